/*
 * Binds the activity's annotated fields to views found under a given root, routes clicks on six
 * views to onViewClicked, and undoes all of this in unbind. Each lookup requires the view to exist
 * with the right type, so a missing id or a wrong type fails the binding with an exception. Click
 * targets are kept in their own fields so unbind can clear their listeners. unbind works only
 * once, because it sets target to null on the first call.
 */
package com.alverex.gxy.activitys.dailishang.datastatistics;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class AssessStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private AssessStatisticsActivity target;

  /**
   * Kept so unbind can detach listeners. ll_money, ll_dan and ll_store have no field in the
   * activity, so these are the only references held to them.
   */
  private View tvStartDateView;
  private View tvEndDateView;
  private View btnQueryView;
  private View llMoneyView;
  private View llDanView;
  private View llStoreView;

  public AssessStatisticsActivity_ViewBinding(AssessStatisticsActivity target) {
    // Uses the window's decor view as the search root, so the whole activity hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public AssessStatisticsActivity_ViewBinding(final AssessStatisticsActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.title_right_txt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'title_right_txt'", TextView.class);
    target.ll_title_right = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'll_title_right'", LinearLayout.class);
    target.title_right_txt_down = Utils.findRequiredViewAsType(source, R.id.title_right_txt_down, "field 'title_right_txt_down'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    View view;
    // A view that is both a field and a click target is looked up once and cast to the field type.
    // It then gets a debouncing listener that forwards to onViewClicked, where view.getId() picks
    // the branch.
    view = Utils.findRequiredView(source, R.id.tv_startDate, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_startDate, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endDate, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_endDate, "field 'tvEndDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_assess_money = Utils.findRequiredViewAsType(source, R.id.tv_assess_money, "field 'tv_assess_money'", TextView.class);
    target.tv_assess_money_num = Utils.findRequiredViewAsType(source, R.id.tv_assess_money_num, "field 'tv_assess_money_num'", TextView.class);
    target.tv_assess_money_dan = Utils.findRequiredViewAsType(source, R.id.tv_assess_money_dan, "field 'tv_assess_money_dan'", TextView.class);
    target.tv_assess_money_dan_num = Utils.findRequiredViewAsType(source, R.id.tv_assess_money_dan_num, "field 'tv_assess_money_dan_num'", TextView.class);
    target.tv_assess_store = Utils.findRequiredViewAsType(source, R.id.tv_assess_store, "field 'tv_assess_store'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
    target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // These three rows are click targets only; they are looked up but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onViewClicked'");
    llMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dan, "method 'onViewClicked'");
    llDanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store, "method 'onViewClicked'");
    llStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssessStatisticsActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these activity fields gives a NullPointerException.
    target.titleName = null;
    target.title_right_txt = null;
    target.ll_title_right = null;
    target.title_right_txt_down = null;
    target.tlCustom = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tv_assess_money = null;
    target.tv_assess_money_num = null;
    target.tv_assess_money_dan = null;
    target.tv_assess_money_dan_num = null;
    target.tv_assess_store = null;
    target.btnQuery = null;
    target.mRecyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    llMoneyView.setOnClickListener(null);
    llMoneyView = null;
    llDanView.setOnClickListener(null);
    llDanView = null;
    llStoreView.setOnClickListener(null);
    llStoreView = null;
  }
}
