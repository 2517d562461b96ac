/*
 * Connects InventoryQueryInfoActivity's annotated fields to views found by id under a root view,
 * and routes confirm-button clicks to onViewClicked through a debouncing listener. unbind undoes
 * this, clearing the fields and the listener, and may run only once.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class InventoryQueryInfoActivity_ViewBinding implements Unbinder {
  private InventoryQueryInfoActivity target;

  private View erpBtnSureView;

  @UiThread
  public InventoryQueryInfoActivity_ViewBinding(InventoryQueryInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryQueryInfoActivity_ViewBinding(final InventoryQueryInfoActivity target,
      View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpRecrclerView = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView, "field 'erpRecrclerView'", RecyclerView.class);
    target.erpTvChooseCount = Utils.findRequiredViewAsType(source, R.id.erp_tv_chooseCount, "field 'erpTvChooseCount'", TextView.class);
    View view;
    // The required lookup fails with this description if the id is missing, and the same view
    // serves both the field and the click method.
    view = Utils.findRequiredView(source, R.id.erp_btn_sure, "field 'erpBtnSure' and method 'onViewClicked'");
    target.erpBtnSure = Utils.castView(view, R.id.erp_btn_sure, "field 'erpBtnSure'", Button.class);
    erpBtnSureView = view;
    // The debouncing listener passes the clicked view on, letting onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryQueryInfoActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.erpRecrclerView = null;
    target.erpTvChooseCount = null;
    target.erpBtnSure = null;

    // The listener is removed so that the button no longer refers back to the activity.
    erpBtnSureView.setOnClickListener(null);
    erpBtnSureView = null;
  }
}
