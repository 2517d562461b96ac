/*
 * Binds the views of an OrderActivity layout to its fields, connects five clickable views to its
 * click handling, and reverses both in unbind. All lookups run in the two-argument constructor
 * against a source view. Each required lookup throws if the id is missing or the view has a
 * different type, so the layout ids and the field types must match. Every listener calls the same
 * onViewClicked with the clicked view, so that method has to tell the senders apart. unbind clears
 * the fields and listeners and may be called only once.
 */
package com.alverex.gxy.Activity.Shanghu.BaoDan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.alverex.gxy.View.ClearWriteEditText;
import com.alverex.gxy.View.ClickableLinearlayout;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views. It is nulled by unbind, which is how a repeated unbind is
   * caught.
   */
  private OrderActivity target;

  /**
   * Views given click listeners, kept only so unbind can detach those listeners. Each is set in
   * the constructor and cleared in unbind.
   */
  private View view2131230795;

  private View view2131230801;

  private View view2131230721;

  private View view2131230790;

  private View view2131230797;

  /**
   * Looks views up from the window's decor view, so the activity's content view must already be
   * set, or the first required lookup throws.
   */
  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view cannot be cast. The quoted text is used only in that message.
    target.zxLl = Utils.findRequiredViewAsType(source, R.id.zx_ll, "field 'zxLl'", LinearLayout.class);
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
    target.baodanMoney = Utils.findRequiredViewAsType(source, R.id.baodan_money, "field 'baodanMoney'", TextView.class);
    // Click targets that are also fields follow one order: look up once, cast into the field,
    // remember the view for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.baodan_pay, "field 'baodanPay' and method 'onViewClicked'");
    target.baodanPay = Utils.castView(view, R.id.baodan_pay, "field 'baodanPay'", Button.class);
    view2131230795 = view;
    // DebouncingOnClickListener drops a click that comes before an earlier click has been released
    // on a later main-thread post, so a double tap on pay reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.baodan_yanchangbao, "field 'BaoDanYanchangbao' and method 'onViewClicked'");
    target.BaoDanYanchangbao = Utils.castView(view, R.id.baodan_yanchangbao, "field 'BaoDanYanchangbao'", ClickableLinearlayout.class);
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id is spelled with different capitalisation from its neighbours. Resource ids are
    // case-sensitive, so it must match the layout exactly.
    view = Utils.findRequiredView(source, R.id.BaoDan_yiwaibao, "field 'BaoDanYiwaibao' and method 'onViewClicked'");
    target.BaoDanYiwaibao = Utils.castView(view, R.id.BaoDan_yiwaibao, "field 'BaoDanYiwaibao'", ClickableLinearlayout.class);
    view2131230721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named search but bound from baodan_search. Binding goes by the id, not the
    // field name.
    target.search = Utils.findRequiredViewAsType(source, R.id.baodan_search, "field 'search'", ClearWriteEditText.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.baodan_chong_zhi_ji_lu, "field 'baodanChongZhiJiLu' and method 'onViewClicked'");
    target.baodanChongZhiJiLu = Utils.castView(view, R.id.baodan_chong_zhi_ji_lu, "field 'baodanChongZhiJiLu'", TextView.class);
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baodanMoneyfrom = Utils.findRequiredViewAsType(source, R.id.baodan_moneyfrom, "field 'baodanMoneyfrom'", TextView.class);
    target.baodanLl = Utils.findRequiredViewAsType(source, R.id.baodan_ll, "field 'baodanLl'", LinearLayout.class);
    // The ids recyclerView and swipeLayout are camel-cased, unlike the others, and must match the
    // layout's spelling.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // baodan_select gets only a listener and no field, so the held view is the only reference
    // unbind has to it.
    view = Utils.findRequiredView(source, R.id.baodan_select, "method 'onViewClicked'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes the target into a local before nulling the field, so its fields can still be cleared
    // afterwards.
    OrderActivity target = this.target;
    // Calling unbind twice throws here rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views of a discarded layout.
    target.zxLl = null;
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
    target.baodanMoney = null;
    target.baodanPay = null;
    target.tlCustom = null;
    target.BaoDanYanchangbao = null;
    target.BaoDanYiwaibao = null;
    target.search = null;
    target.collapsingToolbar = null;
    target.appbarLayout = null;
    target.baodanChongZhiJiLu = null;
    target.baodanMoneyfrom = null;
    target.baodanLl = null;
    target.recyclerview = null;
    target.swipeLayout = null;

    // Detaching each listener releases the anonymous class that captures target. The held view is
    // nulled after its listener, because it is needed for that call.
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
    view2131230721.setOnClickListener(null);
    view2131230721 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
