/*
 * Attaches XiaoFeiJiLuActivity's list, refresh layout, title and toolbar fields to their views by
 * ID under a root view. unbind clears them again and may be called only once per binding.
 */
package com.alverex.gxy.Activity.Shanghu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class XiaoFeiJiLuActivity_ViewBinding implements Unbinder {
  private XiaoFeiJiLuActivity target;

  @UiThread
  public XiaoFeiJiLuActivity_ViewBinding(XiaoFeiJiLuActivity target) {
    // Searches from the window's decor view, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaoFeiJiLuActivity_ViewBinding(XiaoFeiJiLuActivity target, View source) {
    this.target = target;

    target.recyclerViewNew = Utils.findRequiredViewAsType(source, R.id.recycler_view_new, "field 'recyclerViewNew'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoFeiJiLuActivity target = this.target;
    // Clearing target first makes any repeated unbind fail fast here rather than null the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewNew = null;
    target.swipeLayout = null;
    target.titleName = null;
    target.tlCustom = null;
  }
}
