/*
 * Looks up the order detail screen's views by resource id and assigns each one to the matching
 * field of the activity. Clicks on four of those views (repair, copy, info_pic and info_qrcode)
 * are routed through debouncing listeners to the activity's single onViewClicked method. The
 * constructor must run once the layout is in place, because every lookup is required and fails on
 * a missing id. unbind reverses this once: it nulls the activity's fields and detaches the four
 * listeners, and a second call throws.
 */
package com.alverex.gxy.activitys.shanghu.policy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.alverex.gxy.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Each of these click-target views is kept here only so unbind can detach its listener later,
   * even when the activity has no field for it.
   */
  private View repairView;

  private View copyView;

  private View infoPicView;

  private View infoQrcodeView;

  /**
   * Searches the window's decor view, so it can only find these views after the activity's content
   * view has been set.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener, and its value is
    // copied into the matching *View field before the next lookup.
    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if R.id.repair is
    // absent from source; castView then fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.repair, "field 'repair' and method 'onViewClicked'");
    target.repair = Utils.castView(view, R.id.repair, "field 'repair'", TextView.class);
    repairView = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind removes the listener; the debouncing base class drops repeat clicks that arrive
    // before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click targets call this same method, so the activity can only tell them apart
        // from the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.rbOrder = Utils.findRequiredViewAsType(source, R.id.rb_order, "field 'rbOrder'", RelativeLayout.class);
    target.rbInfoTv = Utils.findRequiredViewAsType(source, R.id.info_rb, "field 'rbInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy, "field 'copyTv' and method 'onViewClicked'");
    target.copyTv = Utils.castView(view, R.id.copy, "field 'copyTv'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.info_phone_type = Utils.findRequiredViewAsType(source, R.id.info_phone_type, "field 'info_phone_type'", TextView.class);
    target.info_dw = Utils.findRequiredViewAsType(source, R.id.info_dw, "field 'info_dw'", TextView.class);
    target.info_store_remark = Utils.findRequiredViewAsType(source, R.id.info_store_remark, "field 'info_store_remark'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.infoUsername = Utils.findRequiredViewAsType(source, R.id.info_username, "field 'infoUsername'", TextView.class);
    target.infoOrderno = Utils.findRequiredViewAsType(source, R.id.info_orderno, "field 'infoOrderno'", TextView.class);
    target.infoContactphone = Utils.findRequiredViewAsType(source, R.id.info_contactphone, "field 'infoContactphone'", TextView.class);
    target.infoCreatdate = Utils.findRequiredViewAsType(source, R.id.info_creatdate, "field 'infoCreatdate'", TextView.class);
    target.infoEnddate = Utils.findRequiredViewAsType(source, R.id.info_enddate, "field 'infoEnddate'", TextView.class);
    target.infoImei = Utils.findRequiredViewAsType(source, R.id.info_imei, "field 'infoImei'", TextView.class);
    target.infoPrice = Utils.findRequiredViewAsType(source, R.id.info_price, "field 'infoPrice'", TextView.class);
    target.infoStatus = Utils.findRequiredViewAsType(source, R.id.info_status, "field 'infoStatus'", TextView.class);
    target.infoAmount = Utils.findRequiredViewAsType(source, R.id.info_amount, "field 'infoAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_pic, "field 'infoPic' and method 'onViewClicked'");
    target.infoPic = Utils.castView(view, R.id.info_pic, "field 'infoPic'", ImageView.class);
    infoPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoVideo = Utils.findRequiredViewAsType(source, R.id.info_video, "field 'infoVideo'", JZVideoPlayerStandard.class);
    target.info_phonename = Utils.findRequiredViewAsType(source, R.id.info_phonename, "field 'info_phonename'", TextView.class);
    target.info_userIDCard = Utils.findRequiredViewAsType(source, R.id.info_userIDCard, "field 'info_userIDCard'", TextView.class);
    // info_qrcode is bound for clicks only, with no activity field, so the view is looked up
    // untyped and kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.info_qrcode, "method 'onViewClicked'");
    infoQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a repeated unbind hits the
    // null check and throws instead of clearing twice.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repair = null;
    target.rbOrder = null;
    target.rbInfoTv = null;
    target.copyTv = null;
    target.info_phone_type = null;
    target.info_dw = null;
    target.info_store_remark = null;
    target.titleName = null;
    target.tlCustom = null;
    target.infoUsername = null;
    target.infoOrderno = null;
    target.infoContactphone = null;
    target.infoCreatdate = null;
    target.infoEnddate = null;
    target.infoImei = null;
    target.infoPrice = null;
    target.infoStatus = null;
    target.infoAmount = null;
    target.infoPic = null;
    target.infoVideo = null;
    target.info_phonename = null;
    target.info_userIDCard = null;

    // Removing each listener drops the view's reference to the activity; nulling the saved view
    // then drops the binding's reference to the view.
    repairView.setOnClickListener(null);
    repairView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    infoPicView.setOnClickListener(null);
    infoPicView = null;
    infoQrcodeView.setOnClickListener(null);
    infoQrcodeView = null;
  }
}
