/*
 * Binds the policy center screen's views, found by resource id, to the activity's fields: text
 * views, layouts, two recycler views, a refresh layout, a search edit text and a title bar. Eight
 * views get debouncing click listeners, and all of them call the activity's single onViewClicked.
 * Seven of these clickable views are also stored in fields, while baodan_select is bound for
 * clicks only. Construction must happen after the layout is set, because every lookup is required.
 * unbind can run once: it nulls every field it set and removes all eight listeners, and a second
 * call throws IllegalStateException.
 */
package com.alverex.gxy.activitys.shanghu.policy;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.alverex.gxy.R;
import com.telnolin.lib_common.view.ClearWriteEditText;
import com.telnolin.lib_common.view.ClickableLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PolicyCenterActivity_ViewBinding implements Unbinder {
  private PolicyCenterActivity target;

  /**
   * These fields hold the clickable views only so unbind can remove their listeners;
   * baodanSelectView has no counterpart field in the activity.
   */
  private View baodanPayView;

  private View baodanYanchangbaoView;

  private View baodanYiwaibaoView;

  private View baodanYiwaibao2View;

  private View baodanYanchangbao2View;

  private View baodanSuipingbaoView;

  private View baodanYiwaibaobiaozhunbanView;

  private View baodanSelectView;

  /**
   * Uses the window's decor view as the search root, so calling this before the content view
   * exists makes the first required lookup fail.
   */
  public PolicyCenterActivity_ViewBinding(PolicyCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PolicyCenterActivity_ViewBinding(final PolicyCenterActivity target, View source) {
    this.target = target;

    View view;
    // Plain field bindings attach no listener; findRequiredViewAsType throws if the id is missing
    // from source or the view is not of the given class.
    target.zxLl = Utils.findRequiredViewAsType(source, R.id.zx_ll, "field 'zxLl'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.ph1CurrentTv = Utils.findRequiredViewAsType(source, R.id.ph1_current_tv, "field 'ph1CurrentTv'", TextView.class);
    target.ph1ResidueTv = Utils.findRequiredViewAsType(source, R.id.ph1_residue_tv, "field 'ph1ResidueTv'", TextView.class);
    target.ph1TotalTv = Utils.findRequiredViewAsType(source, R.id.ph1_total_tv, "field 'ph1TotalTv'", TextView.class);
    target.ph2CurrentTv = Utils.findRequiredViewAsType(source, R.id.ph2_current_tv, "field 'ph2CurrentTv'", TextView.class);
    target.ph2ResidueTv = Utils.findRequiredViewAsType(source, R.id.ph2_residue_tv, "field 'ph2ResidueTv'", TextView.class);
    target.ph2TotalTv = Utils.findRequiredViewAsType(source, R.id.ph2_total_tv, "field 'ph2TotalTv'", TextView.class);
    target.ph3CurrentTv = Utils.findRequiredViewAsType(source, R.id.ph3_current_tv, "field 'ph3CurrentTv'", TextView.class);
    target.ph3ResidueTv = Utils.findRequiredViewAsType(source, R.id.ph3_residue_tv, "field 'ph3ResidueTv'", TextView.class);
    target.ph3TotalTv = Utils.findRequiredViewAsType(source, R.id.ph3_total_tv, "field 'ph3TotalTv'", TextView.class);
    target.phLl = Utils.findRequiredViewAsType(source, R.id.ph_ll, "field 'phLl'", LinearLayout.class);
    target.baodanYiwaibaoTv = Utils.findRequiredViewAsType(source, R.id.baodan_yiwaibao_tv, "field 'baodanYiwaibaoTv'", TextView.class);
    target.baodanMainlayout = Utils.findRequiredViewAsType(source, R.id.baodan_mainlayout, "field 'baodanMainlayout'", CoordinatorLayout.class);
    // recyclerStartOrder and recyclerview are separate RecyclerViews bound from different ids, so
    // code that changes one list does not affect the other.
    target.recyclerStartOrder = Utils.findRequiredViewAsType(source, R.id.recyclerStartOrder, "field 'recyclerStartOrder'", RecyclerView.class);
    target.baodanMoney = Utils.findRequiredViewAsType(source, R.id.baodan_money, "field 'baodanMoney'", TextView.class);
    // baodan_pay is both a Button field and a click target: the lookup and cast fill the field,
    // and the same view instance gets the listener.
    view = Utils.findRequiredView(source, R.id.baodan_pay, "field 'baodanPay' and method 'onViewClicked'");
    target.baodanPay = Utils.castView(view, R.id.baodan_pay, "field 'baodanPay'", Button.class);
    baodanPayView = view;
    // Each listener captures the final target, so it keeps the activity reachable from the view
    // until unbind detaches it; quick repeat clicks are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name's capitalisation differs from the id's; ButterKnife matches by the id
    // argument, so renaming one does not rename the other.
    view = Utils.findRequiredView(source, R.id.baodan_yanchangbao, "field 'BaoDanYanchangbao' and method 'onViewClicked'");
    target.BaoDanYanchangbao = Utils.castView(view, R.id.baodan_yanchangbao, "field 'BaoDanYanchangbao'", ClickableLinearLayout.class);
    baodanYanchangbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Ids in this layout mix upper-case and lower-case prefixes, and each id here must match the
    // layout file exactly or the required lookup throws.
    view = Utils.findRequiredView(source, R.id.BaoDan_yiwaibao, "field 'BaoDanYiwaibao' and method 'onViewClicked'");
    target.BaoDanYiwaibao = Utils.castView(view, R.id.BaoDan_yiwaibao, "field 'BaoDanYiwaibao'", ClickableLinearLayout.class);
    baodanYiwaibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BaoDan_yiwaibao2, "field 'BaoDanYiwaibao2' and method 'onViewClicked'");
    target.BaoDanYiwaibao2 = Utils.castView(view, R.id.BaoDan_yiwaibao2, "field 'BaoDanYiwaibao2'", ClickableLinearLayout.class);
    baodanYiwaibao2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baodan_yanchangbao2, "field 'BaoDanYanchangbao2' and method 'onViewClicked'");
    target.BaoDanYanchangbao2 = Utils.castView(view, R.id.baodan_yanchangbao2, "field 'BaoDanYanchangbao2'", ClickableLinearLayout.class);
    baodanYanchangbao2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field named search is bound to R.id.baodan_search; the quoted description names the
    // field, not the id.
    target.search = Utils.findRequiredViewAsType(source, R.id.baodan_search, "field 'search'", ClearWriteEditText.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.baodanMoneyfrom = Utils.findRequiredViewAsType(source, R.id.baodan_moneyfrom, "field 'baodanMoneyfrom'", TextView.class);
    target.baodanLl = Utils.findRequiredViewAsType(source, R.id.baodan_ll, "field 'baodanLl'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.BaoDan_suipingbao, "field 'BaoDanSuipingbao' and method 'onViewClicked'");
    target.BaoDanSuipingbao = Utils.castView(view, R.id.BaoDan_suipingbao, "field 'BaoDanSuipingbao'", ClickableLinearLayout.class);
    baodanSuipingbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BaoDan_yiwaibaobiaozhunban, "field 'BaoDanYiwaibaobiaozhunban' and method 'onViewClicked'");
    target.BaoDanYiwaibaobiaozhunban = Utils.castView(view, R.id.BaoDan_yiwaibaobiaozhunban, "field 'BaoDanYiwaibaobiaozhunban'", ClickableLinearLayout.class);
    baodanYiwaibaobiaozhunbanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // baodan_select has no field, so it is looked up untyped and kept only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.baodan_select, "method 'onViewClicked'");
    baodanSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners funnel into this one method, so the activity has to branch on the
        // clicked view to decide what to do.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target field is nulled before any other work, so a repeated unbind fails fast on the
    // null check instead of dereferencing views that were already cleared.
    PolicyCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even if the activity
    // object itself lives on.
    target.zxLl = null;
    target.titleBar = null;
    target.ph1CurrentTv = null;
    target.ph1ResidueTv = null;
    target.ph1TotalTv = null;
    target.ph2CurrentTv = null;
    target.ph2ResidueTv = null;
    target.ph2TotalTv = null;
    target.ph3CurrentTv = null;
    target.ph3ResidueTv = null;
    target.ph3TotalTv = null;
    target.phLl = null;
    target.baodanYiwaibaoTv = null;
    target.baodanMainlayout = null;
    target.recyclerStartOrder = null;
    target.baodanMoney = null;
    target.baodanPay = null;
    target.BaoDanYanchangbao = null;
    target.BaoDanYiwaibao = null;
    target.BaoDanYiwaibao2 = null;
    target.BaoDanYanchangbao2 = null;
    target.search = null;
    target.appbarLayout = null;
    target.baodanMoneyfrom = null;
    target.baodanLl = null;
    target.recyclerview = null;
    target.swipeLayout = null;
    target.BaoDanSuipingbao = null;
    target.BaoDanYiwaibaobiaozhunban = null;

    // Each listener is removed before its view reference is dropped, so no view keeps a listener
    // holding the activity.
    baodanPayView.setOnClickListener(null);
    baodanPayView = null;
    baodanYanchangbaoView.setOnClickListener(null);
    baodanYanchangbaoView = null;
    baodanYiwaibaoView.setOnClickListener(null);
    baodanYiwaibaoView = null;
    baodanYiwaibao2View.setOnClickListener(null);
    baodanYiwaibao2View = null;
    baodanYanchangbao2View.setOnClickListener(null);
    baodanYanchangbao2View = null;
    baodanSuipingbaoView.setOnClickListener(null);
    baodanSuipingbaoView = null;
    baodanYiwaibaobiaozhunbanView.setOnClickListener(null);
    baodanYiwaibaobiaozhunbanView = null;
    baodanSelectView.setOnClickListener(null);
    baodanSelectView = null;
  }
}
