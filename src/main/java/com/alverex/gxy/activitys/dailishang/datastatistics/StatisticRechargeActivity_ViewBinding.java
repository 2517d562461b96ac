/*
 * Binds the six views that StatisticRechargeActivity declares with @BindView, looking each up by
 * id and casting it to its declared type. No listeners are set, so unbind() only clears those
 * fields, and it throws if called twice.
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

public class StatisticRechargeActivity_ViewBinding implements Unbinder {
  private StatisticRechargeActivity target;

  public StatisticRechargeActivity_ViewBinding(StatisticRechargeActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticRechargeActivity_ViewBinding(StatisticRechargeActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.todayRecharge = Utils.findRequiredViewAsType(source, R.id.statistic_today_recharge, "field 'todayRecharge'", TextView.class);
    target.monthRecharge = Utils.findRequiredViewAsType(source, R.id.statistic_month_recharge, "field 'monthRecharge'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StatisticRechargeActivity target = this.target;
    // target is nulled before the fields so that a repeated unbind fails at the check above.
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
