/*
 * Binds BxtkActivity's title text, toolbar and image fields to views found under a root view.
 * There are no click handlers, so unbind only has to null those three fields.
 */
package com.alverex.gxy.activitys.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class BxtkActivity_ViewBinding implements Unbinder {
  private BxtkActivity target;

  public BxtkActivity_ViewBinding(BxtkActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BxtkActivity_ViewBinding(BxtkActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleTv'", TextView.class);
    target.customTb = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'customTb'", Toolbar.class);
    target.tkIv = Utils.findRequiredViewAsType(source, R.id.tk_iv, "field 'tkIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    BxtkActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.customTb = null;
    target.tkIv = null;
  }
}
