/*
 * Looks up LianXiActivity's title TextView and Toolbar by id, in the given root view or in the
 * window's decor view when none is given, and writes them into the activity's fields; unbind nulls
 * them again.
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

public class LianXiActivity_ViewBinding implements Unbinder {
  private LianXiActivity target;

  @UiThread
  public LianXiActivity_ViewBinding(LianXiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LianXiActivity_ViewBinding(LianXiActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LianXiActivity target = this.target;
    // A null target means unbind already ran once, so a repeated call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
  }
}
