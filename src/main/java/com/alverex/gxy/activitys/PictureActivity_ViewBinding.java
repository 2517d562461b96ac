/*
 * Binds the picture_viewpager view, as a PhotoViewPager, from a root view into
 * PictureActivity.mViewPager, and unbind clears that field again.
 */
package com.alverex.gxy.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.alverex.gxy.views.PhotoViewPager;

public class PictureActivity_ViewBinding implements Unbinder {
  private PictureActivity target;

  public PictureActivity_ViewBinding(PictureActivity target) {
    // Without an explicit root, lookups run in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PictureActivity_ViewBinding(PictureActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.picture_viewpager, "field 'mViewPager'", PhotoViewPager.class);
  }

  @Override
  public void unbind() {
    PictureActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
