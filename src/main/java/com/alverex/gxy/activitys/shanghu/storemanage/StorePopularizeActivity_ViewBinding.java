/*
 * Binds StorePopularizeActivity's title, toolbar, tab indicator and ViewPager by required, typed
 * lookups, and nulls them on unbind.
 */
package com.alverex.gxy.activitys.shanghu.storemanage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StorePopularizeActivity_ViewBinding implements Unbinder {
  private StorePopularizeActivity target;

  @UiThread
  public StorePopularizeActivity_ViewBinding(StorePopularizeActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorePopularizeActivity_ViewBinding(StorePopularizeActivity target,
      View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.storePopularizeMagicindicator = Utils.findRequiredViewAsType(source, R.id.store_popularize_magicindicator, "field 'storePopularizeMagicindicator'", MagicIndicator.class);
    // The field name mViewPager differs from its id store_popularize_viewpager. The quoted field
    // name is what the error shows if the id is missing.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.store_popularize_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePopularizeActivity target = this.target;
    // A repeated unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.storePopularizeMagicindicator = null;
    target.mViewPager = null;
  }
}
