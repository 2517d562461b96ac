/*
 * Connects PictureActivity's mViewPager field to the PhotoViewPager with id picture_viewpager.
 * unbind releases it again, and only one unbind per binding is allowed.
 */
package com.alverex.gxy.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.alverex.gxy.View.PhotoViewPager;

public class PictureActivity_ViewBinding implements Unbinder {
  private PictureActivity target;

  @UiThread
  public PictureActivity_ViewBinding(PictureActivity target) {
    // With no explicit root, the lookup starts from the window's decor view, so the layout must
    // already be inflated into it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureActivity_ViewBinding(PictureActivity target, View source) {
    this.target = target;

    // Throws if picture_viewpager is missing or is not a PhotoViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.picture_viewpager,
        "field 'mViewPager'", PhotoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.mViewPager = null;
  }
}
