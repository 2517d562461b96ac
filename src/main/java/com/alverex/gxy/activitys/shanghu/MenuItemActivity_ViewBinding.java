/*
 * The constructors fill titleBar and mRecyclerView from a root view, using the decor view when
 * only the activity is given. unbind() clears both fields and, because it first drops its own
 * target, throws if called a second time.
 */
package com.alverex.gxy.activitys.shanghu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds MenuItemActivity's views; unbind() releases them.
 */
public class MenuItemActivity_ViewBinding implements Unbinder {
  private MenuItemActivity target;

  public MenuItemActivity_ViewBinding(MenuItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MenuItemActivity_ViewBinding(MenuItemActivity target, View source) {
    this.target = target;

    // Throws when the layout has no titleBar id or that view is not a CommonTitleBar, so a bad
    // layout fails at bind time rather than on first use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MenuItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRecyclerView = null;
  }
}
