/*
 * Connects StorePopularizeActivity's @BindView fields to views in its layout and later releases
 * them. A constructor looks up each view by id and stores it in the matching field. unbind nulls
 * those fields and throws if it is called a second time.
 */
package com.alverex.gxy.Activity.Shanghu.StoreManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StorePopularizeActivity_ViewBinding implements Unbinder {
  private StorePopularizeActivity target;

  @UiThread
  public StorePopularizeActivity_ViewBinding(StorePopularizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorePopularizeActivity_ViewBinding(StorePopularizeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has another type, so a layout mismatch shows up at bind time.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.storePopularizeMagicindicator = Utils.findRequiredViewAsType(source, R.id.store_popularize_magicindicator, "field 'storePopularizeMagicindicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.store_popularize_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePopularizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.storePopularizeMagicindicator = null;
    target.mViewPager = null;
  }
}
