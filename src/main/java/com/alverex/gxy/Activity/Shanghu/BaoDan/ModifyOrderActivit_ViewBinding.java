/*
 * Binds the views of a ModifyOrderActivit layout to the activity's fields, connects five clickable
 * views to its handler methods, and undoes both in unbind. All lookups run in the two-argument
 * constructor against a source view. Each required lookup throws if its id is absent or the view
 * has another type, so the layout and the field types must stay in step. Clickable views are kept
 * in private fields so unbind can detach their listeners after clearing the target's fields.
 * unbind may run only once per binding.
 */
package com.alverex.gxy.Activity.Shanghu.BaoDan;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.telnolin.lib_common.view.ClearWriteEditText;
import com.alverex.gxy.views.MultiLineRadioGroup;
import com.suke.widget.SwitchButton;

public class ModifyOrderActivit_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private ModifyOrderActivit target;

  /**
   * Views that were given click listeners, held so unbind can remove those listeners. Each is
   * non-null from construction until unbind.
   */
  private View view2131231128;

  private View view2131231121;

  private View view2131231120;

  private View view2131231130;

  private View view2131231137;

  /**
   * Uses the activity window's decor view as the lookup root, so the content view must already be
   * set or the required lookups throw.
   */
  @UiThread
  public ModifyOrderActivit_ViewBinding(ModifyOrderActivit target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyOrderActivit_ViewBinding(final ModifyOrderActivit target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it, throwing IllegalStateException
    // that names the quoted field if the view is missing. The quoted text only feeds that message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    // For a view that is both a field and a click target, it is looked up once, cast into the
    // field, remembered for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.order_onload_video, "field 'orderOnloadVideo' and method 'onLoadVideo'");
    target.orderOnloadVideo = Utils.castView(view, R.id.order_onload_video, "field 'orderOnloadVideo'", ImageView.class);
    view2131231128 = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier click has been
    // released on a later main-thread post, so a quick double tap calls onLoadVideo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_example_video, "field 'orderExampleVideo' and method 'onViewClicked'");
    target.orderExampleVideo = Utils.castView(view, R.id.order_example_video, "field 'orderExampleVideo'", TextView.class);
    view2131231121 = view;
    // Both example views call the same onViewClicked, which receives the clicked view p0 so it can
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no listener, so it is not among the held views.
    target.orderbaoOnloadPic = Utils.findRequiredViewAsType(source, R.id.order_onload_pic, "field 'orderbaoOnloadPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.order_example_pic, "field 'orderExamplePic' and method 'onViewClicked'");
    target.orderExamplePic = Utils.castView(view, R.id.order_example_pic, "field 'orderExamplePic'", TextView.class);
    view2131231120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.modifybaodanTypePic = Utils.findRequiredViewAsType(source, R.id.modify_type_pic, "field 'modifybaodanTypePic'", ImageView.class);
    target.modifyTypeTex = Utils.findRequiredViewAsType(source, R.id.modify_type_tex, "field 'modifyTypeTex'", TextView.class);
    target.modifybianhao = Utils.findRequiredViewAsType(source, R.id.modify_bianhao, "field 'modifybianhao'", TextView.class);
    target.modifyAmount = Utils.findRequiredViewAsType(source, R.id.modify_amount, "field 'modifyAmount'", TextView.class);
    target.orderImei = Utils.findRequiredViewAsType(source, R.id.order_imei, "field 'orderImei'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.order_phone_model, "field 'orderPhoneModel' and method 'choisePhoneModel'");
    target.orderPhoneModel = Utils.castView(view, R.id.order_phone_model, "field 'orderPhoneModel'", ClearWriteEditText.class);
    view2131231130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // choisePhoneModel takes no argument, so the clicked view p0 is dropped.
        target.choisePhoneModel();
      }
    });
    target.orderPhonePrice = Utils.findRequiredViewAsType(source, R.id.order_phone_price, "field 'orderPhonePrice'", ClearWriteEditText.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", ClearWriteEditText.class);
    target.orderPhoneNumber = Utils.findRequiredViewAsType(source, R.id.order_phone_number, "field 'orderPhoneNumber'", ClearWriteEditText.class);
    target.orderIdcard = Utils.findRequiredViewAsType(source, R.id.order_idcard, "field 'orderIdcard'", ClearWriteEditText.class);
    target.orderButton = Utils.findRequiredViewAsType(source, R.id.order_extend_btn, "field 'orderButton'", SwitchButton.class);
    target.modifyButtonTextview = Utils.findRequiredViewAsType(source, R.id.modify_button_textview, "field 'modifyButtonTextview'", TextView.class);
    target.orderPhoneOtherphoneEt = Utils.findRequiredViewAsType(source, R.id.order_phone_otherphone_et, "field 'orderPhoneOtherphoneEt'", ClearWriteEditText.class);
    target.orderOtherphoneLl = Utils.findRequiredViewAsType(source, R.id.order_otherphone_ll, "field 'orderOtherphoneLl'", LinearLayout.class);
    target.orderPhoneTypecontent = Utils.findRequiredViewAsType(source, R.id.order_phone_typecontent, "field 'orderPhoneTypecontent'", TextView.class);
    target.orderRg = Utils.findRequiredViewAsType(source, R.id.order_rg, "field 'orderRg'", MultiLineRadioGroup.class);
    target.orderAgrement = Utils.findRequiredViewAsType(source, R.id.order_agrement, "field 'orderAgrement'", TextView.class);
    // order_submit is looked up only for its listener and never stored on the activity. The held
    // view is the sole reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.order_submit, "method 'submit'");
    view2131231137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so its fields can still be nulled
    // after the binding lets go of the activity.
    ModifyOrderActivit target = this.target;
    // A second unbind finds target null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views of a torn-down view tree.
    target.titleName = null;
    target.tlCustom = null;
    target.orderOnloadVideo = null;
    target.orderExampleVideo = null;
    target.orderbaoOnloadPic = null;
    target.orderExamplePic = null;
    target.modifybaodanTypePic = null;
    target.modifyTypeTex = null;
    target.modifybianhao = null;
    target.modifyAmount = null;
    target.orderImei = null;
    target.orderPhoneModel = null;
    target.orderPhonePrice = null;
    target.orderName = null;
    target.orderPhoneNumber = null;
    target.orderIdcard = null;
    target.orderButton = null;
    target.modifyButtonTextview = null;
    target.orderPhoneOtherphoneEt = null;
    target.orderOtherphoneLl = null;
    target.orderPhoneTypecontent = null;
    target.orderRg = null;
    target.orderAgrement = null;

    // Removing each listener frees the anonymous class, which captures target, from its view. The
    // held reference is then dropped.
    view2131231128.setOnClickListener(null);
    view2131231128 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131231130.setOnClickListener(null);
    view2131231130 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
  }
}
