/*
 * Connects InventoryShow5Activity's annotated fields to views found by id under a root view, and
 * routes clicks on the confirm text to onViewClicked through a debouncing listener. unbind clears
 * the fields and the listener, and may run only once per binding.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class InventoryShow5Activity_ViewBinding implements Unbinder {
  private InventoryShow5Activity target;

  private View tvSureView;

  @UiThread
  public InventoryShow5Activity_ViewBinding(InventoryShow5Activity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryShow5Activity_ViewBinding(final InventoryShow5Activity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpRecrclerView = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView, "field 'erpRecrclerView'", RecyclerView.class);
    target.erpSwiperRefreshLayout = Utils.findRequiredViewAsType(source, R.id.erp_swiperRefreshLayout, "field 'erpSwiperRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // One required lookup serves both the tvSure field and the click method, and the description
    // is used if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryShow5Activity target = this.target;
    // A second unbind call fails because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.erpRecrclerView = null;
    target.erpSwiperRefreshLayout = null;
    target.tvSure = null;

    // The listener is removed so that the view no longer refers back to the activity.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
