/*
 * Binds MPictureActivity's imgPic field to the img_pic ImageView found under a source view, which
 * defaults to the window's decor view. unbind clears the field again.
 */
package com.alverex.gxy.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class MPictureActivity_ViewBinding implements Unbinder {
  private MPictureActivity target;

  @UiThread
  public MPictureActivity_ViewBinding(MPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MPictureActivity_ViewBinding(MPictureActivity target, View source) {
    this.target = target;

    // Fails with an exception if img_pic is missing or is not an ImageView.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MPictureActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
  }
}
