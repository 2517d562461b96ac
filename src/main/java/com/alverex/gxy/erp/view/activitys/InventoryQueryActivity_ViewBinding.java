/*
 * Binds InventoryQueryActivity's view fields by id from a root view and sends clicks on the list,
 * store-name and all text views to its onViewClicked. unbind undoes this by clearing every bound
 * field and click listener. The constructor must run before the activity touches those fields, and
 * unbind may run only once.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class InventoryQueryActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; cleared by unbind, which also marks the binding as released.
   */
  private InventoryQueryActivity target;

  /**
   * Kept so unbind can detach the click listener set on this view.
   */
  private View viewErpTvList;

  private View viewErpTvDepotName;

  private View viewErpTvAll;

  @UiThread
  public InventoryQueryActivity_ViewBinding(InventoryQueryActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryQueryActivity_ViewBinding(final InventoryQueryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing or the view has another type; the text
    // names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    // Looked up as a plain View first so the same view can be cast into the field and also given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.erp_tv_list, "field 'erpTvList' and method 'onViewClicked'");
    target.erpTvList = Utils.castView(view, R.id.erp_tv_list, "field 'erpTvList'", TextView.class);
    viewErpTvList = view;
    // The debouncing listener lets rapid repeated taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_depotName, "field 'erpTvDepotName' and method 'onViewClicked'");
    target.erpTvDepotName = Utils.castView(view, R.id.erp_tv_depotName, "field 'erpTvDepotName'", TextView.class);
    viewErpTvDepotName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_all, "field 'erpTvAll' and method 'onViewClicked'");
    target.erpTvAll = Utils.castView(view, R.id.erp_tv_all, "field 'erpTvAll'", TextView.class);
    viewErpTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two lists and three totals views are bound by type only, with no click handling.
    target.erpRecyclerViewTabs = Utils.findRequiredViewAsType(source, R.id.erp_recyclerView_tabs, "field 'erpRecyclerViewTabs'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.erpTvCountMount = Utils.findRequiredViewAsType(source, R.id.erp_tv_count_mount, "field 'erpTvCountMount'", TextView.class);
    target.erpTvCountAvgPrice = Utils.findRequiredViewAsType(source, R.id.erp_tv_count_avgPrice, "field 'erpTvCountAvgPrice'", TextView.class);
    target.erpTvCountPrice = Utils.findRequiredViewAsType(source, R.id.erp_tv_count_price, "field 'erpTvCountPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryQueryActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.titleName = null;
    target.tlCustom = null;
    target.erpTvList = null;
    target.erpTvDepotName = null;
    target.erpTvAll = null;
    target.erpRecyclerViewTabs = null;
    target.recyclerView = null;
    target.erpTvCountMount = null;
    target.erpTvCountAvgPrice = null;
    target.erpTvCountPrice = null;

    // Removing the listeners stops taps from calling into the activity after unbinding.
    viewErpTvList.setOnClickListener(null);
    viewErpTvList = null;
    viewErpTvDepotName.setOnClickListener(null);
    viewErpTvDepotName = null;
    viewErpTvAll.setOnClickListener(null);
    viewErpTvAll = null;
  }
}
