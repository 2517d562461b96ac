/*
 * Connects the inventory screen's views to the activity's fields by id and sends clicks from seven
 * of them to the activity's single onViewClicked handler. The constructor looks up each view,
 * keeps each clickable one in a field of its own, and attaches a debouncing click listener to it.
 * unbind reverses this by nulling the activity's fields and removing those listeners. Because all
 * seven listeners call the same method with the clicked view, onViewClicked has to tell them apart
 * by view id.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class InventoryActivity_ViewBinding implements Unbinder {
  private InventoryActivity target;

  /**
   * Each clickable view is kept here only so that unbind can remove its listener; the activity's
   * own field for the same view is cleared separately.
   */
  private View erpTvListView;
  private View erpTvDepotNameView;
  private View erpTvAllView;
  private View erpTvCommodityView;
  private View erpTvSaveView;
  private View erpTvNextView;
  private View erpTvScanCodeView;

  public InventoryActivity_ViewBinding(InventoryActivity target) {
    // The decor view is the lookup root, so this form only works once the activity's layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public InventoryActivity_ViewBinding(final InventoryActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    // findRequiredView fails if the id is missing and castView then checks the type; the
    // description string names both the field and the method, so a failure message points at them.
    view = Utils.findRequiredView(source, R.id.erp_tv_list, "field 'erpTvList' and method 'onViewClicked'");
    target.erpTvList = Utils.castView(view, R.id.erp_tv_list, "field 'erpTvList'", TextView.class);
    erpTvListView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_depotName, "field 'erpTvDepotName' and method 'onViewClicked'");
    target.erpTvDepotName = Utils.castView(view, R.id.erp_tv_depotName, "field 'erpTvDepotName'", TextView.class);
    erpTvDepotNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_all, "field 'erpTvAll' and method 'onViewClicked'");
    target.erpTvAll = Utils.castView(view, R.id.erp_tv_all, "field 'erpTvAll'", TextView.class);
    erpTvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are only looked up and cast, and this binding keeps no
    // reference to them.
    target.erpRecyclerViewTabs = Utils.findRequiredViewAsType(source, R.id.erp_recyclerView_tabs, "field 'erpRecyclerViewTabs'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.erpLinearLayoutNext = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_next, "field 'erpLinearLayoutNext'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.erp_tv_commodity, "field 'erpTvCommodity' and method 'onViewClicked'");
    target.erpTvCommodity = Utils.castView(view, R.id.erp_tv_commodity, "field 'erpTvCommodity'", TextView.class);
    erpTvCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erpLinearLayoutBottom = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_bottom, "field 'erpLinearLayoutBottom'", LinearLayout.class);
    target.erpTvInventoryId = Utils.findRequiredViewAsType(source, R.id.erp_tv_inventoryId, "field 'erpTvInventoryId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.erp_tv_save, "field 'erpTvSave' and method 'onViewClicked'");
    target.erpTvSave = Utils.castView(view, R.id.erp_tv_save, "field 'erpTvSave'", TextView.class);
    erpTvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erpIvIcon1 = Utils.findRequiredViewAsType(source, R.id.erp_iv_icon1, "field 'erpIvIcon1'", ImageView.class);
    target.erpIvIcon2 = Utils.findRequiredViewAsType(source, R.id.erp_iv_icon2, "field 'erpIvIcon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.erp_tv_next, "field 'erpTvNext' and method 'onViewClicked'");
    target.erpTvNext = Utils.castView(view, R.id.erp_tv_next, "field 'erpTvNext'", TextView.class);
    erpTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_scanCode, "field 'erpTvScanCode' and method 'onViewClicked'");
    target.erpTvScanCode = Utils.castView(view, R.id.erp_tv_scanCode, "field 'erpTvScanCode'", TextView.class);
    erpTvScanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InventoryActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.erpTvList = null;
    target.erpTvDepotName = null;
    target.erpTvAll = null;
    target.erpRecyclerViewTabs = null;
    target.recyclerView = null;
    target.erpLinearLayoutNext = null;
    target.erpTvCommodity = null;
    target.erpLinearLayoutBottom = null;
    target.erpTvInventoryId = null;
    target.erpTvSave = null;
    target.erpIvIcon1 = null;
    target.erpIvIcon2 = null;
    target.erpTvNext = null;
    target.erpTvScanCode = null;

    // Removing the listeners leaves these views with no listener that still refers to the
    // activity.
    erpTvListView.setOnClickListener(null);
    erpTvListView = null;
    erpTvDepotNameView.setOnClickListener(null);
    erpTvDepotNameView = null;
    erpTvAllView.setOnClickListener(null);
    erpTvAllView = null;
    erpTvCommodityView.setOnClickListener(null);
    erpTvCommodityView = null;
    erpTvSaveView.setOnClickListener(null);
    erpTvSaveView = null;
    erpTvNextView.setOnClickListener(null);
    erpTvNextView = null;
    erpTvScanCodeView.setOnClickListener(null);
    erpTvScanCodeView = null;
  }
}
