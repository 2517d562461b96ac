/*
 * Binds the title, toolbar and button of a StoreManageActivity to its fields and routes clicks on
 * the button to onViewClicked. unbind reverses this once. Lookups are required, so a missing id or
 * wrong view type fails while the binding is constructed.
 */
package com.alverex.gxy.Activity.Shanghu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class StoreManageActivity_ViewBinding implements Unbinder {
  private StoreManageActivity target;

  /**
   * Kept so unbind can remove the click listener after the fields are cleared.
   */
  private View storemanagBtn1View;

  @UiThread
  public StoreManageActivity_ViewBinding(StoreManageActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreManageActivity_ViewBinding(final StoreManageActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.storemanag_btn_1, "field 'storemanagBtn1' and method 'onViewClicked'");
    target.storemanagBtn1 = Utils.castView(view, R.id.storemanag_btn_1, "field 'storemanagBtn1'", LinearLayout.class);
    storemanagBtn1View = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreManageActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.storemanagBtn1 = null;

    storemanagBtn1View.setOnClickListener(null);
    storemanagBtn1View = null;
  }
}
