/*
 * Connects the activity's four annotated view fields to the views with matching ids under a root
 * view, and sets them back to null on unbind. Each lookup is required, so a missing id or a view
 * of the wrong type fails at bind time.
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

public class ExpenseCalendarFragment_ViewBinding implements Unbinder {
  private ExpenseCalendarFragment target;

  public ExpenseCalendarFragment_ViewBinding(ExpenseCalendarFragment target) {
    // With no root given, the search starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ExpenseCalendarFragment_ViewBinding(ExpenseCalendarFragment target, View source) {
    this.target = target;

    target.recyclerViewNew = Utils.findRequiredViewAsType(source, R.id.recycler_view_new, "field 'recyclerViewNew'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ExpenseCalendarFragment target = this.target;
    // Because target is set to null below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewNew = null;
    target.swipeLayout = null;
    target.titleName = null;
    target.tlCustom = null;
  }
}
