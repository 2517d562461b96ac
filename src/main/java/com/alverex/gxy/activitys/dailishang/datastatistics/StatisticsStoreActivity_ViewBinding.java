/*
 * Butter Knife binding for StatisticsStoreActivity: the constructor finds the four annotated views
 * under a root view and stores them in the activity's fields, and unbind clears them again.
 */
package com.alverex.gxy.activitys.dailishang.datastatistics;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class StatisticsStoreActivity_ViewBinding implements Unbinder {
  private StatisticsStoreActivity target;

  public StatisticsStoreActivity_ViewBinding(StatisticsStoreActivity target) {
    // When no root is given, the search starts at the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsStoreActivity_ViewBinding(StatisticsStoreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, naming the field in
    // the message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.statistics_store_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.statistics_store_swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StatisticsStoreActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
