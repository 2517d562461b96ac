/*
 * Binds the four views StatisticsStoreActivity reads to its fields, and clears them on unbind, in
 * the shape ButterKnife generates. The one-argument constructor searches the activity's window
 * decor view, while the two-argument one searches any given root. findRequiredViewAsType fails if
 * a view is missing or has the wrong type.
 */
package com.alverex.gxy.Activity.DaiLiShang.DataStatistics;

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

public class StatisticsStoreActivity_ViewBinding implements Unbinder {
  private StatisticsStoreActivity target;

  @UiThread
  public StatisticsStoreActivity_ViewBinding(StatisticsStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsStoreActivity_ViewBinding(StatisticsStoreActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.statistics_store_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.statistics_store_swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsStoreActivity target = this.target;
    // A second call to unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first so the binding no longer holds the activity after unbinding.
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
