/*
 * Butter Knife binder for LianXiActivity that only keeps the activity reference and later releases
 * it.
 */
package com.alverex.gxy.activitys.xuanxiang;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * The activity binds no fields (it finds its CommonTitleBar itself); this only holds the target.
 */
public class LianXiActivity_ViewBinding implements Unbinder {
  private LianXiActivity target;

  @UiThread
  public LianXiActivity_ViewBinding(LianXiActivity target) {
    // Searches from the window's decor view, although no view is looked up here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LianXiActivity_ViewBinding(LianXiActivity target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    LianXiActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
