/*
 * Binds StoreManageChildDetailActivity's fields to the views of its layout with ButterKnife, and
 * routes clicks on seven views to the activity's single onViewClicked handler, which tells them
 * apart by the clicked view. The constructor looks up each view by id, casts it to the field's
 * declared type and assigns it to the activity. For clickable views it also installs a debouncing
 * listener and keeps the view in a field of this class. unbind() reverses that work once: it nulls
 * every activity field, detaches every listener and drops the target, so the binding cannot be
 * used again afterwards.
 */
package com.alverex.gxy.Activity.Shanghu.StoreManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class StoreManageChildDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; the constructor sets it and unbind() clears it, and unbind() checks it
   * for null so a second call is refused.
   */
  private StoreManageChildDetailActivity target;

  /**
   * Views that received click listeners, held here so unbind() can detach the listeners; the
   * check-picture and submit views are kept only here, because the activity has no field for them.
   */
  private View storedetailSearchtimeBeginView;
  private View storedetailSearchtimeEndView;
  private View shopdetailDealwithView;
  private View shopdetailFirstmoneyBtnView;
  private View shopdetailTypeBtnView;
  private View storedetailCheckpicView;
  private View storedetailSearchtimeSubmitView;

  @UiThread
  public StoreManageChildDetailActivity_ViewBinding(StoreManageChildDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreManageChildDetailActivity_ViewBinding(final StoreManageChildDetailActivity target,
      View source) {
    // Stored first so unbind() can later find the activity whose fields it must clear.
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent from the layout or the view is not of the requested class, so a layout change fails
    // at bind time rather than as a later null.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.storedetail_swipe, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.storedetail_search, "field 'search'", ClearWriteEditText.class);
    // Clickable views are found as plain Views and cast separately, because the same view also
    // gets a listener; the description names both the field and the method, so a failure message
    // mentions both.
    View view = Utils.findRequiredView(source, R.id.storedetail_searchtime_begin, "field 'storedetailSearchtimeBegin' and method 'onViewClicked'");
    target.storedetailSearchtimeBegin = Utils.castView(view, R.id.storedetail_searchtime_begin, "field 'storedetailSearchtimeBegin'", TextView.class);
    storedetailSearchtimeBeginView = view;
    // The debouncing listener ignores a click that arrives while a previous debounced click is
    // still being handled, then forwards the view to onViewClicked; every listener in this class
    // forwards to that same method, so the handler has to switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.storedetail_searchtime_end, "field 'storedetailSearchtimeEnd' and method 'onViewClicked'");
    target.storedetailSearchtimeEnd = Utils.castView(view, R.id.storedetail_searchtime_end, "field 'storedetailSearchtimeEnd'", TextView.class);
    storedetailSearchtimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound with a one-step lookup and cast, with no listener and no field
    // in this class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.storedetailSearchtimeLl = Utils.findRequiredViewAsType(source, R.id.storedetail_searchtime_ll, "field 'storedetailSearchtimeLl'", LinearLayout.class);
    target.storedetailTopLl = Utils.findRequiredViewAsType(source, R.id.storedetail_top_ll, "field 'storedetailTopLl'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.shopdetailName = Utils.findRequiredViewAsType(source, R.id.shopdetail_name, "field 'shopdetailName'", TextView.class);
    target.shopdetailAdmin = Utils.findRequiredViewAsType(source, R.id.shopdetail_admin, "field 'shopdetailAdmin'", TextView.class);
    target.shopdetailAddress = Utils.findRequiredViewAsType(source, R.id.shopdetail_address, "field 'shopdetailAddress'", TextView.class);
    target.shopdetailMoney = Utils.findRequiredViewAsType(source, R.id.shopdetail_money, "field 'shopdetailMoney'", TextView.class);
    target.shopdetailPhonenumber = Utils.findRequiredViewAsType(source, R.id.shopdetail_phonenumber, "field 'shopdetailPhonenumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopdetail_dealwith, "field 'shopdetailDealwith' and method 'onViewClicked'");
    target.shopdetailDealwith = Utils.castView(view, R.id.shopdetail_dealwith, "field 'shopdetailDealwith'", Button.class);
    shopdetailDealwithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopdetailFirstmoney = Utils.findRequiredViewAsType(source, R.id.shopdetail_firstmoney, "field 'shopdetailFirstmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopdetail_firstmoney_btn, "field 'shopdetailFirstmoneyBtn' and method 'onViewClicked'");
    target.shopdetailFirstmoneyBtn = Utils.castView(view, R.id.shopdetail_firstmoney_btn, "field 'shopdetailFirstmoneyBtn'", LinearLayout.class);
    shopdetailFirstmoneyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopdetailFirstmoneyBtnOutside = Utils.findRequiredViewAsType(source, R.id.shopdetail_firstmoney_btn_outside, "field 'shopdetailFirstmoneyBtnOutside'", LinearLayout.class);
    target.shopdetailType = Utils.findRequiredViewAsType(source, R.id.shopdetail_type, "field 'shopdetailType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopdetail_type_btn, "field 'shopdetailTypeBtn' and method 'onViewClicked'");
    target.shopdetailTypeBtn = Utils.castView(view, R.id.shopdetail_type_btn, "field 'shopdetailTypeBtn'", LinearLayout.class);
    shopdetailTypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopdetailTypeLl = Utils.findRequiredViewAsType(source, R.id.shopdetail_type_ll, "field 'shopdetailTypeLl'", LinearLayout.class);
    target.shopdetailTypeTv = Utils.findRequiredViewAsType(source, R.id.shopdetail_type_tv, "field 'shopdetailTypeTv'", TextView.class);
    target.storedetailTodayOrders = Utils.findRequiredViewAsType(source, R.id.storedetail_today_orders, "field 'storedetailTodayOrders'", TextView.class);
    target.storedetailTodayOrders1 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_orders1, "field 'storedetailTodayOrders1'", TextView.class);
    target.storedetailTodayOrders2 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_orders2, "field 'storedetailTodayOrders2'", TextView.class);
    target.storedetailTodayOrders3 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_orders3, "field 'storedetailTodayOrders3'", TextView.class);
    target.storedetailTodayOrders4 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_orders4, "field 'storedetailTodayOrders4'", TextView.class);
    target.storedetailTodayMoney = Utils.findRequiredViewAsType(source, R.id.storedetail_today_money, "field 'storedetailTodayMoney'", TextView.class);
    target.storedetailTodayMoney1 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_money1, "field 'storedetailTodayMoney1'", TextView.class);
    target.storedetailTodayMoney2 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_money2, "field 'storedetailTodayMoney2'", TextView.class);
    target.storedetailTodayMoney3 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_money3, "field 'storedetailTodayMoney3'", TextView.class);
    target.storedetailTodayMoney4 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_money4, "field 'storedetailTodayMoney4'", TextView.class);
    target.storedetailTodayOrders0 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_orders0, "field 'storedetailTodayOrders0'", TextView.class);
    target.storedetailTodayMoney0 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_money0, "field 'storedetailTodayMoney0'", TextView.class);
    // This view is bound for its click only: the activity has no field for it, so only
    // storedetailCheckpicView keeps it for unbind().
    view = Utils.findRequiredView(source, R.id.storedetail_checkpic, "method 'onViewClicked'");
    storedetailCheckpicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the check-picture view: click only, kept here so the listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.storedetail_searchtime_submit, "method 'onViewClicked'");
    storedetailSearchtimeSubmitView = view;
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
    // Copied to a local before this.target is cleared, so the activity's fields can still be
    // nulled after the binding is marked cleared.
    StoreManageChildDetailActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field on the activity so it holds no view references after unbinding;
    // activity code that touches these fields after unbind() gets a NullPointerException.
    target.swipeLayout = null;
    target.search = null;
    target.storedetailSearchtimeBegin = null;
    target.storedetailSearchtimeEnd = null;
    target.recyclerView = null;
    target.storedetailSearchtimeLl = null;
    target.storedetailTopLl = null;
    target.titleName = null;
    target.tlCustom = null;
    target.shopdetailName = null;
    target.shopdetailAdmin = null;
    target.shopdetailAddress = null;
    target.shopdetailMoney = null;
    target.shopdetailPhonenumber = null;
    target.shopdetailDealwith = null;
    target.shopdetailFirstmoney = null;
    target.shopdetailFirstmoneyBtn = null;
    target.shopdetailFirstmoneyBtnOutside = null;
    target.shopdetailType = null;
    target.shopdetailTypeBtn = null;
    target.shopdetailTypeLl = null;
    target.shopdetailTypeTv = null;
    target.storedetailTodayOrders = null;
    target.storedetailTodayOrders1 = null;
    target.storedetailTodayOrders2 = null;
    target.storedetailTodayOrders3 = null;
    target.storedetailTodayOrders4 = null;
    target.storedetailTodayMoney = null;
    target.storedetailTodayMoney1 = null;
    target.storedetailTodayMoney2 = null;
    target.storedetailTodayMoney3 = null;
    target.storedetailTodayMoney4 = null;
    target.storedetailTodayOrders0 = null;
    target.storedetailTodayMoney0 = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity,
    // and then the view field itself is released.
    storedetailSearchtimeBeginView.setOnClickListener(null);
    storedetailSearchtimeBeginView = null;
    storedetailSearchtimeEndView.setOnClickListener(null);
    storedetailSearchtimeEndView = null;
    shopdetailDealwithView.setOnClickListener(null);
    shopdetailDealwithView = null;
    shopdetailFirstmoneyBtnView.setOnClickListener(null);
    shopdetailFirstmoneyBtnView = null;
    shopdetailTypeBtnView.setOnClickListener(null);
    shopdetailTypeBtnView = null;
    storedetailCheckpicView.setOnClickListener(null);
    storedetailCheckpicView = null;
    storedetailSearchtimeSubmitView.setOnClickListener(null);
    storedetailSearchtimeSubmitView = null;
  }
}
