/*
 * Connects the order-creation screen's layout to its activity using ButterKnife. The constructor
 * looks up each view by its `_new` id, apart from the shared `title_name` and `tl_custom`, and
 * stores it in a field on the activity. Seven views also get a debounced click listener that
 * forwards to a handler on the activity, and those views are kept here as well. `unbind()` undoes
 * all of it, must run at most once, and leaves the activity's view fields null.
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

public class CreatOrderNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind()`. The null value is how `unbind()` detects a second
   * call.
   */
  private CreatOrderNewActivity target;

  /**
   * This field and the six below keep the views that got a click listener, so `unbind()` can
   * detach those listeners. Views bound only to an activity field are not kept here.
   */
  private View orderOnloadVideoView;

  private View orderExampleVideoView;

  private View orderOnloadPicView;

  private View orderExamplePicView;

  private View orderPhoneModelView;

  private View orderSubmitView;

  private View orderScanView;

  /**
   * Searches under the window's decor view, so the activity's content layout must already be set.
   * Otherwise the first required lookup throws `IllegalStateException`.
   */
  public CreatOrderNewActivity_ViewBinding(CreatOrderNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * `source` may be any root that contains every id below. If one is missing, construction stops
   * with an `IllegalStateException`, and the fields assigned before it stay assigned.
   */
  public CreatOrderNewActivity_ViewBinding(final CreatOrderNewActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` finds and casts in one step. The quoted description appears in the
    // exception message when the id is absent or the view is of another type.
    target.ibWh = Utils.findRequiredViewAsType(source, R.id.ibWh_new, "field 'ibWh'", ImageButton.class);
    target.typeMsgTv = Utils.findRequiredViewAsType(source, R.id.type_msg_new, "field 'typeMsgTv'", TextView.class);
    target.order_select_phone = Utils.findRequiredViewAsType(source, R.id.order_select_phone_new, "field 'order_select_phone'", TextView.class);
    target.llZzSwitch = Utils.findRequiredViewAsType(source, R.id.llZzSwitch_new, "field 'llZzSwitch'", LinearLayout.class);
    target.phone_type_button1 = Utils.findRequiredViewAsType(source, R.id.phone_type_button1_new, "field 'phone_type_button1'", RadioButton.class);
    target.phone_type_button2 = Utils.findRequiredViewAsType(source, R.id.phone_type_button2_new, "field 'phone_type_button2'", RadioButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    // Lookup and cast are split here because the same untyped view is also stored for `unbind()`
    // and given a listener. The description therefore names both the field and the method.
    view = Utils.findRequiredView(source, R.id.order_onload_video_new, "field 'orderOnloadVideo' and method 'onLoadVideo'");
    target.orderOnloadVideo = Utils.castView(view, R.id.order_onload_video_new, "field 'orderOnloadVideo'", ImageView.class);
    orderOnloadVideoView = view;
    // `DebouncingOnClickListener` drops a click that arrives before the previous debounced click
    // has been re-enabled on the main thread. A fast double tap therefore reaches `onLoadVideo`
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadVideo(p0);
      }
    });
    // The example-video, example-picture and scan views all route to `onViewClicked`. That handler
    // receives the clicked view, so it can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.order_example_video_new, "field 'orderExampleVideo' and method 'onViewClicked'");
    target.orderExampleVideo = Utils.castView(view, R.id.order_example_video_new, "field 'orderExampleVideo'", TextView.class);
    orderExampleVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_onload_pic_new, "field 'orderOnloadPic' and method 'onLoadPic'");
    target.orderOnloadPic = Utils.castView(view, R.id.order_onload_pic_new, "field 'orderOnloadPic'", ImageView.class);
    orderOnloadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadPic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_example_pic_new, "field 'orderExamplePic' and method 'onViewClicked'");
    target.orderExamplePic = Utils.castView(view, R.id.order_example_pic_new, "field 'orderExamplePic'", TextView.class);
    orderExamplePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderBianhao = Utils.findRequiredViewAsType(source, R.id.order_bianhao_new, "field 'orderBianhao'", ClearWriteEditText.class);
    target.orderImei = Utils.findRequiredViewAsType(source, R.id.order_imei_new, "field 'orderImei'", ClearWriteEditText.class);
    // The phone-model edit field doubles as a picker: tapping it calls `choisePhoneModel()`, which
    // receives no view.
    view = Utils.findRequiredView(source, R.id.order_phone_model_new, "field 'orderPhoneModel' and method 'choisePhoneModel'");
    target.orderPhoneModel = Utils.castView(view, R.id.order_phone_model_new, "field 'orderPhoneModel'", ClearWriteEditText.class);
    orderPhoneModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choisePhoneModel();
      }
    });
    target.orderPhonePrice = Utils.findRequiredViewAsType(source, R.id.order_phone_price_new, "field 'orderPhonePrice'", ClearWriteEditText.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name_new, "field 'orderName'", ClearWriteEditText.class);
    target.orderPhoneNumber = Utils.findRequiredViewAsType(source, R.id.order_phone_number_new, "field 'orderPhoneNumber'", ClearWriteEditText.class);
    target.orderIdcard = Utils.findRequiredViewAsType(source, R.id.order_idcard_new, "field 'orderIdcard'", ClearWriteEditText.class);
    // Unlike the two modify screens, this `submit` handler receives the clicked view.
    view = Utils.findRequiredView(source, R.id.order_submit_new, "field 'orderSubmit' and method 'submit'");
    target.orderSubmit = Utils.castView(view, R.id.order_submit_new, "field 'orderSubmit'", Button.class);
    orderSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.orderRg = Utils.findRequiredViewAsType(source, R.id.order_rg_new, "field 'orderRg'", MultiLineRadioGroup.class);
    target.zzSwitchButton = Utils.findRequiredViewAsType(source, R.id.order_zz_btn_new, "field 'zzSwitchButton'", SwitchButton.class);
    target.orderPhoneOtherphoneEt = Utils.findRequiredViewAsType(source, R.id.order_phone_otherphone_et_new, "field 'orderPhoneOtherphoneEt'", ClearWriteEditText.class);
    target.orderOtherphoneLl = Utils.findRequiredViewAsType(source, R.id.order_otherphone_ll_new, "field 'orderOtherphoneLl'", LinearLayout.class);
    target.signBtn = Utils.findRequiredViewAsType(source, R.id.sign_btn_new, "field 'signBtn'", Button.class);
    // The scan view gets a listener but no activity field, so this binding holds its only
    // reference.
    view = Utils.findRequiredView(source, R.id.order_scan_new, "method 'onViewClicked'");
    orderScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before any other step. An exception from any later step therefore
    // still makes a repeat call fail with "Bindings already cleared".
    CreatOrderNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field the constructor set stops the activity from holding views after unbind.
    // Touching these fields afterwards gives a `NullPointerException`.
    target.ibWh = null;
    target.typeMsgTv = null;
    target.order_select_phone = null;
    target.llZzSwitch = null;
    target.phone_type_button1 = null;
    target.phone_type_button2 = null;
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
    target.zzSwitchButton = null;
    target.orderPhoneOtherphoneEt = null;
    target.orderOtherphoneLl = null;
    target.signBtn = null;

    // Each anonymous listener captured the constructor's `target` parameter, not this field. The
    // views keep the activity reachable until their listeners are removed here.
    orderOnloadVideoView.setOnClickListener(null);
    orderOnloadVideoView = null;
    orderExampleVideoView.setOnClickListener(null);
    orderExampleVideoView = null;
    orderOnloadPicView.setOnClickListener(null);
    orderOnloadPicView = null;
    orderExamplePicView.setOnClickListener(null);
    orderExamplePicView = null;
    orderPhoneModelView.setOnClickListener(null);
    orderPhoneModelView = null;
    orderSubmitView.setOnClickListener(null);
    orderSubmitView = null;
    orderScanView.setOnClickListener(null);
    orderScanView = null;
  }
}
