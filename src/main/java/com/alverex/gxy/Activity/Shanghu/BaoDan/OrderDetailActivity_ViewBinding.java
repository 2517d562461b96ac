/*
 * Connects OrderDetailActivity's bound fields and its onViewClicked handler to views found under a
 * root view. The constructor looks up each required view by id, casts it into the matching field,
 * and gives the repair, picture and QR code views click listeners that forward to onViewClicked.
 * Those three views are kept so unbind can remove their listeners. unbind clears every field and
 * listener, and may run only once.
 */
package com.alverex.gxy.Activity.Shanghu.BaoDan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.alverex.gxy.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and its null value is what marks the bindings as already cleared.
   */
  private OrderDetailActivity target;

  /**
   * These three view references exist only so that unbind can detach their listeners.
   */
  private View repairView;

  private View infoPicView;

  private View infoQrcodeView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description text is what Butter Knife puts in the exception it throws when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.repair, "field 'repair' and method 'onViewClicked'");
    target.repair = Utils.castView(view, R.id.repair, "field 'repair'", Button.class);
    repairView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, then passes the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // info_qrcode has no field, so only its click listener is bound, and only its view is stored.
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
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repair = null;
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

    // Removing the listeners drops the references they hold back to the activity; the stored views
    // are then cleared as well.
    repairView.setOnClickListener(null);
    repairView = null;
    infoPicView.setOnClickListener(null);
    infoPicView = null;
    infoQrcodeView.setOnClickListener(null);
    infoQrcodeView = null;
  }
}
