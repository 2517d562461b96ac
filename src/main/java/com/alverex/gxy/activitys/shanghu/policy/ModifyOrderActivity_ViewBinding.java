/*
 * Binds the order-editing screen's layout to its activity with ButterKnife, using ids without the
 * `_new` suffix. The constructor assigns each required view to an activity field, and five views
 * also get a debounced click listener that calls back into the activity. Those five are also
 * stored here, so `unbind()` can detach their listeners after nulling every activity field.
 * `unbind()` throws if called twice, and the constructor throws on the first missing or mistyped
 * id.
 */
package com.alverex.gxy.activitys.shanghu.policy;

import android.view.View;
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
import com.alverex.gxy.views.FlowRadioGroup;
import com.alverex.gxy.views.MultiLineRadioGroup;
import com.telnolin.lib_common.view.ClearWriteEditText;
import com.suke.widget.SwitchButton;

public class ModifyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by `unbind()`. Null means the bindings are gone.
   */
  private ModifyOrderActivity target;

  /**
   * This field and the four below hold only the clickable views, for listener removal. Plain field
   * bindings are not tracked here.
   */
  private View orderOnloadVideoView;

  private View orderExampleVideoView;

  private View orderExamplePicView;

  private View orderPhoneModelView;

  private View orderSubmitView;

  /**
   * Uses the window's decor view as the search root, so the content layout has to be set first.
   */
  public ModifyOrderActivity_ViewBinding(ModifyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and a failure stops construction with the earlier fields already
   * assigned on the activity.
   */
  public ModifyOrderActivity_ViewBinding(final ModifyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.order_onload_video, "field 'orderOnloadVideo' and method 'onLoadVideo'");
    target.orderOnloadVideo = Utils.castView(view, R.id.order_onload_video, "field 'orderOnloadVideo'", ImageView.class);
    orderOnloadVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_example_video, "field 'orderExampleVideo' and method 'onViewClicked'");
    target.orderExampleVideo = Utils.castView(view, R.id.order_example_video, "field 'orderExampleVideo'", TextView.class);
    orderExampleVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The upload-picture view is bound as a field only. Unlike the new-order screen, it has no
    // click listener here.
    target.orderbaoOnloadPic = Utils.findRequiredViewAsType(source, R.id.order_onload_pic, "field 'orderbaoOnloadPic'", ImageView.class);
    // The example-video and example-picture views share `onViewClicked`, which receives the
    // clicked view to distinguish them.
    view = Utils.findRequiredView(source, R.id.order_example_pic, "field 'orderExamplePic' and method 'onViewClicked'");
    target.orderExamplePic = Utils.castView(view, R.id.order_example_pic, "field 'orderExamplePic'", TextView.class);
    orderExamplePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPhoneType = Utils.findRequiredViewAsType(source, R.id.llPhoneType, "field 'llPhoneType'", LinearLayout.class);
    target.modifybaodanTypePic = Utils.findRequiredViewAsType(source, R.id.modify_type_pic, "field 'modifybaodanTypePic'", ImageView.class);
    target.modifyTypeTex = Utils.findRequiredViewAsType(source, R.id.modify_type_tex, "field 'modifyTypeTex'", TextView.class);
    target.modifybianhao = Utils.findRequiredViewAsType(source, R.id.modify_bianhao, "field 'modifybianhao'", TextView.class);
    target.modifyAmount = Utils.findRequiredViewAsType(source, R.id.modify_amount, "field 'modifyAmount'", TextView.class);
    target.orderImei = Utils.findRequiredViewAsType(source, R.id.order_imei, "field 'orderImei'", ClearWriteEditText.class);
    // Tapping the phone-model field calls `choisePhoneModel()`, which receives no view.
    view = Utils.findRequiredView(source, R.id.order_phone_model, "field 'orderPhoneModel' and method 'choisePhoneModel'");
    target.orderPhoneModel = Utils.castView(view, R.id.order_phone_model, "field 'orderPhoneModel'", ClearWriteEditText.class);
    orderPhoneModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choisePhoneModel();
      }
    });
    target.orderPhonePrice = Utils.findRequiredViewAsType(source, R.id.order_phone_price, "field 'orderPhonePrice'", ClearWriteEditText.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", ClearWriteEditText.class);
    target.orderPhoneNumber = Utils.findRequiredViewAsType(source, R.id.order_phone_number, "field 'orderPhoneNumber'", ClearWriteEditText.class);
    target.orderStoreRemark = Utils.findRequiredViewAsType(source, R.id.order_store_remark, "field 'orderStoreRemark'", ClearWriteEditText.class);
    target.orderIdcard = Utils.findRequiredViewAsType(source, R.id.order_idcard, "field 'orderIdcard'", ClearWriteEditText.class);
    // Two separate `SwitchButton` instances are bound, `orderButton` and `order_zz_btn`, from
    // distinct ids.
    target.orderButton = Utils.findRequiredViewAsType(source, R.id.order_extend_btn, "field 'orderButton'", SwitchButton.class);
    target.order_zz_btn = Utils.findRequiredViewAsType(source, R.id.order_zz_btn, "field 'order_zz_btn'", SwitchButton.class);
    target.modifyButtonTextview = Utils.findRequiredViewAsType(source, R.id.modify_button_textview, "field 'modifyButtonTextview'", TextView.class);
    target.ibWh = Utils.findRequiredViewAsType(source, R.id.ibWh, "field 'ibWh'", ImageButton.class);
    target.orderPhoneOtherphoneEt = Utils.findRequiredViewAsType(source, R.id.order_phone_otherphone_et, "field 'orderPhoneOtherphoneEt'", ClearWriteEditText.class);
    // Assigned without a type check or cast, so the activity field must accept a plain `View`.
    target.orderOtherphoneLl = Utils.findRequiredView(source, R.id.order_otherphone_ll, "field 'orderOtherphoneLl'");
    target.orderRg = Utils.findRequiredViewAsType(source, R.id.order_rg, "field 'orderRg'", MultiLineRadioGroup.class);
    // The screen holds two radio groups of different custom types: a `MultiLineRadioGroup` and a
    // `FlowRadioGroup`.
    target.orderRg1 = Utils.findRequiredViewAsType(source, R.id.order_rg1, "field 'orderRg1'", FlowRadioGroup.class);
    target.orderAgrement = Utils.findRequiredViewAsType(source, R.id.order_agrement, "field 'orderAgrement'", TextView.class);
    target.phone_type_button1 = Utils.findRequiredViewAsType(source, R.id.phone_type_button1, "field 'phone_type_button1'", RadioButton.class);
    target.phone_type_button2 = Utils.findRequiredViewAsType(source, R.id.phone_type_button2, "field 'phone_type_button2'", RadioButton.class);
    target.modify_getErrorMessage = Utils.findRequiredViewAsType(source, R.id.modify_getErrorMessage, "field 'modify_getErrorMessage'", TextView.class);
    target.llZzSwitch = Utils.findRequiredViewAsType(source, R.id.llZzSwitch, "field 'llZzSwitch'", LinearLayout.class);
    target.typeMsgTv = Utils.findRequiredViewAsType(source, R.id.type_msg, "field 'typeMsgTv'", TextView.class);
    // The submit view gets a listener but no activity field, so only `orderSubmitView` refers to
    // it.
    view = Utils.findRequiredView(source, R.id.order_submit, "method 'submit'");
    orderSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing `target` first makes any later call throw "Bindings already cleared", even if a
    // step below fails.
    ModifyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is reset, including the listener-free ones such
    // as `orderbaoOnloadPic` and `orderOtherphoneLl`.
    target.titleName = null;
    target.tlCustom = null;
    target.orderOnloadVideo = null;
    target.orderExampleVideo = null;
    target.orderbaoOnloadPic = null;
    target.orderExamplePic = null;
    target.llPhoneType = null;
    target.modifybaodanTypePic = null;
    target.modifyTypeTex = null;
    target.modifybianhao = null;
    target.modifyAmount = null;
    target.orderImei = null;
    target.orderPhoneModel = null;
    target.orderPhonePrice = null;
    target.orderName = null;
    target.orderPhoneNumber = null;
    target.orderStoreRemark = null;
    target.orderIdcard = null;
    target.orderButton = null;
    target.order_zz_btn = null;
    target.modifyButtonTextview = null;
    target.ibWh = null;
    target.orderPhoneOtherphoneEt = null;
    target.orderOtherphoneLl = null;
    target.orderRg = null;
    target.orderRg1 = null;
    target.orderAgrement = null;
    target.phone_type_button1 = null;
    target.phone_type_button2 = null;
    target.modify_getErrorMessage = null;
    target.llZzSwitch = null;
    target.typeMsgTv = null;

    // The listeners captured the activity through the constructor parameter. Removing them breaks
    // the views' path back to it, and nulling the fields drops this binding's references to the
    // views.
    orderOnloadVideoView.setOnClickListener(null);
    orderOnloadVideoView = null;
    orderExampleVideoView.setOnClickListener(null);
    orderExampleVideoView = null;
    orderExamplePicView.setOnClickListener(null);
    orderExamplePicView = null;
    orderPhoneModelView.setOnClickListener(null);
    orderPhoneModelView = null;
    orderSubmitView.setOnClickListener(null);
    orderSubmitView = null;
  }
}
