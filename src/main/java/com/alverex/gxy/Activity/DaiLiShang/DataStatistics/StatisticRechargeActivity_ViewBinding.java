/*
 * Binds the recharge statistics screen's views through ButterKnife. The constructor looks up each
 * view by id in the given root and assigns it to the activity field of the same name, and unbind
 * clears those fields again. The one-argument constructor uses the activity window's decor view as
 * that root.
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

public class StatisticRechargeActivity_ViewBinding implements Unbinder {
  private StatisticRechargeActivity target;

  @UiThread
  public StatisticRechargeActivity_ViewBinding(StatisticRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticRechargeActivity_ViewBinding(StatisticRechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has another type, so a layout change fails here at binding time.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.todayRecharge = Utils.findRequiredViewAsType(source, R.id.statistic_today_recharge, "field 'todayRecharge'", TextView.class);
    target.monthRecharge = Utils.findRequiredViewAsType(source, R.id.statistic_month_recharge, "field 'monthRecharge'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticRechargeActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.todayRecharge = null;
    target.monthRecharge = null;
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
