/*
 * Connects DailiStoreTotalActivity's thirty-two view fields to views in its layout and routes
 * clicks on the select button to the activity's onViewClicked. The constructors perform every
 * lookup at once, and a missing id or wrong view type throws during construction. unbind reverses
 * this by nulling every field and detaching the click listener. It may run only once, because a
 * second call finds target already null and throws.
 */
package com.alverex.gxy.activitys.dailishang;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DailiStoreTotalActivity_ViewBinding implements Unbinder {
  private DailiStoreTotalActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View selectView;

  public DailiStoreTotalActivity_ViewBinding(DailiStoreTotalActivity target) {
    // With no explicit root, lookups search the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DailiStoreTotalActivity_ViewBinding(final DailiStoreTotalActivity target, View source) {
    this.target = target;

    target.mReboundScrollView = Utils.findRequiredViewAsType(source, R.id.mReboundScrollView, "field 'mReboundScrollView'", ScrollView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    // Found as a plain View first because the same view needs both the field assignment and a
    // click listener; the description names both for the error message.
    View view = Utils.findRequiredView(source, R.id.select, "field 'selectBtn' and method 'onViewClicked'");
    target.selectBtn = Utils.castView(view, R.id.select, "field 'selectBtn'", Button.class);
    selectView = view;
    // The debouncing listener ignores a further click that arrives before its reset is posted back
    // to the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final in the constructor so this listener can capture it.
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups are plain field bindings; field names need not match their ids, e.g.
    // moneyTv is bound to storedetail_today_money.
    target.rechargeMoneyTv = Utils.findRequiredViewAsType(source, R.id.recharge_money, "field 'rechargeMoneyTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.storedetail_today_money, "field 'moneyTv'", TextView.class);
    target.ycbTv = Utils.findRequiredViewAsType(source, R.id.mdtj_ycb, "field 'ycbTv'", TextView.class);
    target.bz1Tv = Utils.findRequiredViewAsType(source, R.id.mdtj_bz1, "field 'bz1Tv'", TextView.class);
    target.bz2Tv = Utils.findRequiredViewAsType(source, R.id.mdtj_bz2, "field 'bz2Tv'", TextView.class);
    target.bz3Tv = Utils.findRequiredViewAsType(source, R.id.mdtj_bz3, "field 'bz3Tv'", TextView.class);
    target.bz4Tv = Utils.findRequiredViewAsType(source, R.id.mdtj_bz4, "field 'bz4Tv'", TextView.class);
    target.qj1Tv = Utils.findRequiredViewAsType(source, R.id.mdtj_qj1, "field 'qj1Tv'", TextView.class);
    target.qj2Tv = Utils.findRequiredViewAsType(source, R.id.mdtj_qj2, "field 'qj2Tv'", TextView.class);
    target.qj3Tv = Utils.findRequiredViewAsType(source, R.id.mdtj_qj3, "field 'qj3Tv'", TextView.class);
    target.qj4Tv = Utils.findRequiredViewAsType(source, R.id.mdtj_qj4, "field 'qj4Tv'", TextView.class);
    target.qj5Tv = Utils.findRequiredViewAsType(source, R.id.mdtj_qj5, "field 'qj5Tv'", TextView.class);
    target.mdtj_zs = Utils.findRequiredViewAsType(source, R.id.mdtj_zs, "field 'mdtj_zs'", TextView.class);
    target.mdtj_zz1 = Utils.findRequiredViewAsType(source, R.id.mdtj_zz1, "field 'mdtj_zz1'", TextView.class);
    target.mdtj_zz2 = Utils.findRequiredViewAsType(source, R.id.mdtj_zz2, "field 'mdtj_zz2'", TextView.class);
    target.mdtj_zz3 = Utils.findRequiredViewAsType(source, R.id.mdtj_zz3, "field 'mdtj_zz3'", TextView.class);
    target.mdtj_zz4 = Utils.findRequiredViewAsType(source, R.id.mdtj_zz4, "field 'mdtj_zz4'", TextView.class);
    target.mdtj_zz5 = Utils.findRequiredViewAsType(source, R.id.mdtj_zz5, "field 'mdtj_zz5'", TextView.class);
    target.mdtj_cc1 = Utils.findRequiredViewAsType(source, R.id.mdtj_cc1, "field 'mdtj_cc1'", TextView.class);
    target.mdtj_cc2 = Utils.findRequiredViewAsType(source, R.id.mdtj_cc2, "field 'mdtj_cc2'", TextView.class);
    target.mdtj_cc3 = Utils.findRequiredViewAsType(source, R.id.mdtj_cc3, "field 'mdtj_cc3'", TextView.class);
    target.mdtj_cc4 = Utils.findRequiredViewAsType(source, R.id.mdtj_cc4, "field 'mdtj_cc4'", TextView.class);
    target.mdtj_cc5 = Utils.findRequiredViewAsType(source, R.id.mdtj_cc5, "field 'mdtj_cc5'", TextView.class);
    target.mdtj_zd1 = Utils.findRequiredViewAsType(source, R.id.mdtj_zd1, "field 'mdtj_zd1'", TextView.class);
    target.mdtj_zd2 = Utils.findRequiredViewAsType(source, R.id.mdtj_zd2, "field 'mdtj_zd2'", TextView.class);
    target.mdtj_zd3 = Utils.findRequiredViewAsType(source, R.id.mdtj_zd3, "field 'mdtj_zd3'", TextView.class);
    // The indicator and pager fields are bound by type like the text views, so a layout holding a
    // different view class under these ids throws here.
    target.storePopularizeMagicindicator = Utils.findRequiredViewAsType(source, R.id.store_popularize_magicindicator, "field 'storePopularizeMagicindicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.store_popularize_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DailiStoreTotalActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so the guard trips on any later call.
    this.target = null;

    target.mReboundScrollView = null;
    target.titleName = null;
    target.tlCustom = null;
    target.selectBtn = null;
    target.rechargeMoneyTv = null;
    target.moneyTv = null;
    target.ycbTv = null;
    target.bz1Tv = null;
    target.bz2Tv = null;
    target.bz3Tv = null;
    target.bz4Tv = null;
    target.qj1Tv = null;
    target.qj2Tv = null;
    target.qj3Tv = null;
    target.qj4Tv = null;
    target.qj5Tv = null;
    target.mdtj_zs = null;
    target.mdtj_zz1 = null;
    target.mdtj_zz2 = null;
    target.mdtj_zz3 = null;
    target.mdtj_zz4 = null;
    target.mdtj_zz5 = null;
    target.mdtj_cc1 = null;
    target.mdtj_cc2 = null;
    target.mdtj_cc3 = null;
    target.mdtj_cc4 = null;
    target.mdtj_cc5 = null;
    target.mdtj_zd1 = null;
    target.mdtj_zd2 = null;
    target.mdtj_zd3 = null;
    target.storePopularizeMagicindicator = null;
    target.mViewPager = null;

    // Removing the listener drops the anonymous listener that captured target, so the view no
    // longer holds a reference to the activity.
    selectView.setOnClickListener(null);
    selectView = null;
  }
}
