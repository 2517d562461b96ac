/*
 * ButterKnife-style view binding for CreatOrderActivity: it looks up each layout view by id,
 * stores it in the activity's matching field and wires click views to the activity's handler
 * methods. The constructor must run after the layout is set, since every lookup is required and
 * fails if a view is missing. unbind reverses the work once: it clears the activity fields,
 * detaches every click listener it added and drops its own references. Views that only need a
 * listener are also kept here, so unbind can reach them later.
 */
package com.alverex.gxy.activitys.shanghu.policy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.alverex.gxy.views.MultiLineRadioGroup;
import com.telnolin.lib_common.view.ClearWriteEditText;
import com.suke.widget.SwitchButton;

public class CreatOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CreatOrderActivity target;

  /**
   * Each View field in this block holds one view that received a click listener, kept so unbind
   * can remove it again.
   */
  private View onloadVideoView;

  private View exampleVideoView;

  private View onloadPicView;

  private View examplePicView;

  private View phoneModelView;

  private View submitView;

  private View scanView;

  /**
   * Used when binding the activity itself: views are searched from the window's decor view, so the
   * content view must already be set.
   */
  public CreatOrderActivity_ViewBinding(CreatOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreatOrderActivity_ViewBinding(final CreatOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted description names the field in that error message.
    target.orderExtendTv = Utils.findRequiredViewAsType(source, R.id.order_extend_tv, "field 'orderExtendTv'", TextView.class);
    target.ibWh = Utils.findRequiredViewAsType(source, R.id.ibWh, "field 'ibWh'", ImageButton.class);
    target.typeMsgTv = Utils.findRequiredViewAsType(source, R.id.type_msg, "field 'typeMsgTv'", TextView.class);
    target.order_select_phone = Utils.findRequiredViewAsType(source, R.id.order_select_phone, "field 'order_select_phone'", TextView.class);
    target.llZzSwitch = Utils.findRequiredViewAsType(source, R.id.llZzSwitch, "field 'llZzSwitch'", LinearLayout.class);
    target.phone_type_button1 = Utils.findRequiredViewAsType(source, R.id.phone_type_button1, "field 'phone_type_button1'", RadioButton.class);
    target.phone_type_button2 = Utils.findRequiredViewAsType(source, R.id.phone_type_button2, "field 'phone_type_button2'", RadioButton.class);
    target.title_right_txt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'title_right_txt'", TextView.class);
    target.orderAgrement = Utils.findRequiredViewAsType(source, R.id.order_agrement, "field 'orderAgrement'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    // Clickable views are found once as plain Views, then cast for the field, so the same instance
    // fills the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.order_onload_video, "field 'orderOnloadVideo' and method 'onLoadVideo'");
    target.orderOnloadVideo = Utils.castView(view, R.id.order_onload_video, "field 'orderOnloadVideo'", ImageView.class);
    onloadVideoView = view;
    // The debouncing listener ignores a click that follows another too soon, so a double tap
    // cannot run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadVideo(p0);
      }
    });
    // onViewClicked also handles the example picture and the scan button, so the activity method
    // must tell the three apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.order_example_video, "field 'orderExampleVideo' and method 'onViewClicked'");
    target.orderExampleVideo = Utils.castView(view, R.id.order_example_video, "field 'orderExampleVideo'", TextView.class);
    exampleVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_onload_pic, "field 'orderOnloadPic' and method 'onLoadPic'");
    target.orderOnloadPic = Utils.castView(view, R.id.order_onload_pic, "field 'orderOnloadPic'", ImageView.class);
    onloadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadPic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_example_pic, "field 'orderExamplePic' and method 'onViewClicked'");
    target.orderExamplePic = Utils.castView(view, R.id.order_example_pic, "field 'orderExamplePic'", TextView.class);
    examplePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderBianhao = Utils.findRequiredViewAsType(source, R.id.order_bianhao, "field 'orderBianhao'", ClearWriteEditText.class);
    target.orderImei = Utils.findRequiredViewAsType(source, R.id.order_imei, "field 'orderImei'", ClearWriteEditText.class);
    // The phone-model field is an edit text bound to a click handler. choisePhoneModel takes no
    // argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.order_phone_model, "field 'orderPhoneModel' and method 'choisePhoneModel'");
    target.orderPhoneModel = Utils.castView(view, R.id.order_phone_model, "field 'orderPhoneModel'", ClearWriteEditText.class);
    phoneModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choisePhoneModel();
      }
    });
    target.orderPhonePrice = Utils.findRequiredViewAsType(source, R.id.order_phone_price, "field 'orderPhonePrice'", ClearWriteEditText.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", ClearWriteEditText.class);
    target.orderPhoneNumber = Utils.findRequiredViewAsType(source, R.id.order_phone_number, "field 'orderPhoneNumber'", ClearWriteEditText.class);
    target.orderIdcard = Utils.findRequiredViewAsType(source, R.id.order_idcard, "field 'orderIdcard'", ClearWriteEditText.class);
    // The submit button's clicks go through the same debouncing, which limits repeat submissions
    // from fast taps.
    view = Utils.findRequiredView(source, R.id.order_submit, "field 'orderSubmit' and method 'submit'");
    target.orderSubmit = Utils.castView(view, R.id.order_submit, "field 'orderSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.orderRg = Utils.findRequiredViewAsType(source, R.id.order_rg, "field 'orderRg'", MultiLineRadioGroup.class);
    target.orderExtendBtn = Utils.findRequiredViewAsType(source, R.id.order_extend_btn, "field 'orderExtendBtn'", SwitchButton.class);
    target.zzSwitchButton = Utils.findRequiredViewAsType(source, R.id.order_zz_btn, "field 'zzSwitchButton'", SwitchButton.class);
    target.orderPhoneOtherphoneEt = Utils.findRequiredViewAsType(source, R.id.order_phone_otherphone_et, "field 'orderPhoneOtherphoneEt'", ClearWriteEditText.class);
    target.orderOtherphoneLl = Utils.findRequiredViewAsType(source, R.id.order_otherphone_ll, "field 'orderOtherphoneLl'", LinearLayout.class);
    target.signBtn = Utils.findRequiredViewAsType(source, R.id.sign_btn, "field 'signBtn'", Button.class);
    // The scan button is bound only for its click method, with no field on the activity, so
    // scanView is the only reference to it here.
    view = Utils.findRequiredView(source, R.id.order_scan, "method 'onViewClicked'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreatOrderActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the activity holds no view references after
    // unbinding.
    target.orderExtendTv = null;
    target.ibWh = null;
    target.typeMsgTv = null;
    target.order_select_phone = null;
    target.llZzSwitch = null;
    target.phone_type_button1 = null;
    target.phone_type_button2 = null;
    target.title_right_txt = null;
    target.orderAgrement = null;
    target.titleName = null;
    target.tlCustom = null;
    target.orderOnloadVideo = null;
    target.orderExampleVideo = null;
    target.orderOnloadPic = null;
    target.orderExamplePic = null;
    target.orderBianhao = null;
    target.orderImei = null;
    target.orderPhoneModel = null;
    target.orderPhonePrice = null;
    target.orderName = null;
    target.orderPhoneNumber = null;
    target.orderIdcard = null;
    target.orderSubmit = null;
    target.orderRg = null;
    target.orderExtendBtn = null;
    target.zzSwitchButton = null;
    target.orderPhoneOtherphoneEt = null;
    target.orderOtherphoneLl = null;
    target.signBtn = null;

    // Removes each listener added in the constructor. Each anonymous listener holds the activity,
    // so a view left attached would keep it reachable.
    onloadVideoView.setOnClickListener(null);
    onloadVideoView = null;
    exampleVideoView.setOnClickListener(null);
    exampleVideoView = null;
    onloadPicView.setOnClickListener(null);
    onloadPicView = null;
    examplePicView.setOnClickListener(null);
    examplePicView = null;
    phoneModelView.setOnClickListener(null);
    phoneModelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
