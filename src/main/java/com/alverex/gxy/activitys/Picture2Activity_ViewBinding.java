/*
 * Binds the img_pic view from a root view into Picture2Activity.imgPic, and unbind clears that
 * field again.
 */
package com.alverex.gxy.activitys;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class Picture2Activity_ViewBinding implements Unbinder {
  private Picture2Activity target;

  public Picture2Activity_ViewBinding(Picture2Activity target) {
    // Without an explicit root, lookups run in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Picture2Activity_ViewBinding(Picture2Activity target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    Picture2Activity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
  }
}
