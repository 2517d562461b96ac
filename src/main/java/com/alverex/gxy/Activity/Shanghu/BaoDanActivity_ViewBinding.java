/*
 * Binds the views of a BaoDanActivity layout to the activity's fields and wires four clickable
 * views to its handler methods, then undoes all of it in unbind. The constructors look up every
 * view by resource id under a root view and cast each one to its declared type, so a missing or
 * wrongly typed view fails while the binding is being constructed. unbind must come after
 * construction and may run only once. It clears the activity's fields and removes the click
 * listeners held here.
 */
package com.alverex.gxy.Activity.Shanghu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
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

public class BaoDanActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private BaoDanActivity target;

  /**
   * The four clicked views are kept here so unbind can detach their listeners after the activity's
   * own fields have been cleared.
   */
  private View payView;
  private View yanChangBaoView;
  private View yiWaiBaoView;
  private View chongZhiJiLuView;

  @UiThread
  public BaoDanActivity_ViewBinding(BaoDanActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // content. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoDanActivity_ViewBinding(final BaoDanActivity target, View source) {
    this.target = target;

    // Required lookup: it throws if no view with this id exists under source, and the string names
    // the field in that error message.
    target.baodanMoney = Utils.findRequiredViewAsType(source, R.id.baodan_money, "field 'baodanMoney'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the same view is cast to the
    // field's type and then given a listener.
    view = Utils.findRequiredView(source, R.id.baodan_pay, "field 'baodanPay' and method 'pay'");
    target.baodanPay = Utils.castView(view, R.id.baodan_pay, "field 'baodanPay'", Button.class);
    payView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to the activity's
    // handler, with the clicked view as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay(p0);
      }
    });
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.BaoDan_yanchangbao, "field 'BaoDanYanchangbao' and method 'yanChangBao'");
    target.BaoDanYanchangbao = Utils.castView(view, R.id.BaoDan_yanchangbao, "field 'BaoDanYanchangbao'", ClickableLinearlayout.class);
    yanChangBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yanChangBao(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BaoDan_yiwaibao, "field 'BaoDanYiwaibao' and method 'yiWaiBao'");
    target.BaoDanYiwaibao = Utils.castView(view, R.id.BaoDan_yiwaibao, "field 'BaoDanYiwaibao'", ClickableLinearlayout.class);
    yiWaiBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yiWaiBao(p0);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.baodan_search, "field 'search'", ClearWriteEditText.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.baodan_chong_zhi_ji_lu, "field 'baodanChongZhiJiLu' and method 'baodanChongZhiJiLu'");
    target.baodanChongZhiJiLu = Utils.castView(view, R.id.baodan_chong_zhi_ji_lu, "field 'baodanChongZhiJiLu'", TextView.class);
    chongZhiJiLuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three handlers, this one is called without the view argument.
        target.baodanChongZhiJiLu();
      }
    });
    target.baodanMoneyfrom = Utils.findRequiredViewAsType(source, R.id.baodan_moneyfrom, "field 'baodanMoneyfrom'", TextView.class);
    target.baodanLl = Utils.findRequiredViewAsType(source, R.id.baodan_ll, "field 'baodanLl'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoDanActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed after the fields are nulled. Each anonymous listener captures target,
    // so detaching them drops the views' references back to the activity.
    payView.setOnClickListener(null);
    payView = null;
    yanChangBaoView.setOnClickListener(null);
    yanChangBaoView = null;
    yiWaiBaoView.setOnClickListener(null);
    yiWaiBaoView = null;
    chongZhiJiLuView.setOnClickListener(null);
    chongZhiJiLuView = null;
  }
}
