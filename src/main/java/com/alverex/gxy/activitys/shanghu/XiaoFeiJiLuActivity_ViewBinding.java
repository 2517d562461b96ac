/*
 * Looks up the activity's four annotated view fields by id under a root view and assigns them,
 * then nulls them again on unbind.
 */
package com.alverex.gxy.activitys.shanghu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class XiaoFeiJiLuActivity_ViewBinding implements Unbinder {
  private XiaoFeiJiLuActivity target;

  public XiaoFeiJiLuActivity_ViewBinding(XiaoFeiJiLuActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public XiaoFeiJiLuActivity_ViewBinding(XiaoFeiJiLuActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted text names the
    // field in the failure message if the view is missing.
    target.recyclerViewNew = Utils.findRequiredViewAsType(source, R.id.recycler_view_new, "field 'recyclerViewNew'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
  }

  @Override
  public void unbind() {
    XiaoFeiJiLuActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewNew = null;
    target.swipeLayout = null;
    target.titleName = null;
    target.tlCustom = null;
  }
}
