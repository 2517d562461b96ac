/*
 * Binds GuanYuActivity's title TextView and Toolbar fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, so it
 * must run after the content view is set.
 */
package com.alverex.gxy.Activity.xuanXiang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class GuanYuActivity_ViewBinding implements Unbinder {
  private GuanYuActivity target;

  @UiThread
  public GuanYuActivity_ViewBinding(GuanYuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanYuActivity_ViewBinding(GuanYuActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanYuActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call fail here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
  }
}
