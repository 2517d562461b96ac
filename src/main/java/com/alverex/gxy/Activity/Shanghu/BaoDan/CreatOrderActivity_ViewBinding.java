/*
 * Looks up the widgets of the order-creation screen by resource id, stores them in fields of
 * CreatOrderActivity, and wires click listeners that forward taps to that activity's handler
 * methods. The constructor does all lookups and wiring in one pass. It must run on the UI thread
 * after the activity's layout has been set. unbind() reverses the work by clearing the activity's
 * fields and detaching every listener, and it may be called only once per binding.
 */
package com.alverex.gxy.Activity.Shanghu.BaoDan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.alverex.gxy.View.ClearWriteEditText;
import com.alverex.gxy.View.MultiLineRadioGroup;
import com.suke.widget.SwitchButton;

public class CreatOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private CreatOrderActivity target;

  /**
   * This and the next six fields keep the clickable views so unbind() can detach their listeners;
   * one of them, the scan button, has no matching activity field.
   */
  private View view2131231128;

  private View view2131231121;

  private View view2131231127;

  private View view2131231120;

  private View view2131231130;

  private View view2131231137;

  private View view2131231136;

  @UiThread
  public CreatOrderActivity_ViewBinding(CreatOrderActivity target) {
    // Uses the window's decor view as the search root so ids anywhere in the activity's content
    // resolve; if the layout is not yet set, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatOrderActivity_ViewBinding(final CreatOrderActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, so the same
    // instance can be cast, stored and wired.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted string names the field in that error.
    target.orderExtendTv = Utils.findRequiredViewAsType(source, R.id.order_extend_tv, "field 'orderExtendTv'", TextView.class);
    target.orderAgrement = Utils.findRequiredViewAsType(source, R.id.order_agrement, "field 'orderAgrement'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    // Found and cast in two steps because the raw view is also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.order_onload_video, "field 'orderOnloadVideo' and method 'onLoadVideo'");
    target.orderOnloadVideo = Utils.castView(view, R.id.order_onload_video, "field 'orderOnloadVideo'", ImageView.class);
    view2131231128 = view;
    // A debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target, so it keeps the activity reachable until it is
        // detached in unbind().
        target.onLoadVideo(p0);
      }
    });
    // Both example views and the scan button forward to the same onViewClicked, which must tell
    // them apart by the id of the view passed in.
    view = Utils.findRequiredView(source, R.id.order_example_video, "field 'orderExampleVideo' and method 'onViewClicked'");
    target.orderExampleVideo = Utils.castView(view, R.id.order_example_video, "field 'orderExampleVideo'", TextView.class);
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_onload_pic, "field 'orderOnloadPic' and method 'onLoadPic'");
    target.orderOnloadPic = Utils.castView(view, R.id.order_onload_pic, "field 'orderOnloadPic'", ImageView.class);
    view2131231127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadPic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_example_pic, "field 'orderExamplePic' and method 'onViewClicked'");
    target.orderExamplePic = Utils.castView(view, R.id.order_example_pic, "field 'orderExamplePic'", TextView.class);
    view2131231120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderBianhao = Utils.findRequiredViewAsType(source, R.id.order_bianhao, "field 'orderBianhao'", ClearWriteEditText.class);
    target.orderImei = Utils.findRequiredViewAsType(source, R.id.order_imei, "field 'orderImei'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.order_phone_model, "field 'orderPhoneModel' and method 'choisePhoneModel'");
    target.orderPhoneModel = Utils.castView(view, R.id.order_phone_model, "field 'orderPhoneModel'", ClearWriteEditText.class);
    view2131231130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, choisePhoneModel takes no view argument.
        target.choisePhoneModel();
      }
    });
    target.orderPhonePrice = Utils.findRequiredViewAsType(source, R.id.order_phone_price, "field 'orderPhonePrice'", ClearWriteEditText.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", ClearWriteEditText.class);
    target.orderPhoneNumber = Utils.findRequiredViewAsType(source, R.id.order_phone_number, "field 'orderPhoneNumber'", ClearWriteEditText.class);
    target.orderIdcard = Utils.findRequiredViewAsType(source, R.id.order_idcard, "field 'orderIdcard'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.order_submit, "field 'orderSubmit' and method 'submit'");
    target.orderSubmit = Utils.castView(view, R.id.order_submit, "field 'orderSubmit'", Button.class);
    view2131231137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounce also guards submit against duplicate orders from a double tap.
        target.submit(p0);
      }
    });
    target.orderRg = Utils.findRequiredViewAsType(source, R.id.order_rg, "field 'orderRg'", MultiLineRadioGroup.class);
    target.orderExtendBtn = Utils.findRequiredViewAsType(source, R.id.order_extend_btn, "field 'orderExtendBtn'", SwitchButton.class);
    target.orderPhoneTypecontent = Utils.findRequiredViewAsType(source, R.id.order_phone_typecontent, "field 'orderPhoneTypecontent'", TextView.class);
    target.orderPhoneOtherphoneEt = Utils.findRequiredViewAsType(source, R.id.order_phone_otherphone_et, "field 'orderPhoneOtherphoneEt'", ClearWriteEditText.class);
    target.orderOtherphoneLl = Utils.findRequiredViewAsType(source, R.id.order_otherphone_ll, "field 'orderOtherphoneLl'", LinearLayout.class);
    // Only the listener is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.order_scan, "method 'onViewClicked'");
    view2131231136 = view;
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
    // Copied to a local variable before the field is cleared, so the nulling below can still reach
    // the activity.
    CreatOrderActivity target = this.target;
    // A second unbind() throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after teardown.
    target.orderExtendTv = null;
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
    target.orderPhoneTypecontent = null;
    target.orderPhoneOtherphoneEt = null;
    target.orderOtherphoneLl = null;

    // Detaching each listener removes the anonymous handlers that capture the activity, so the
    // views no longer keep it reachable.
    view2131231128.setOnClickListener(null);
    view2131231128 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231127.setOnClickListener(null);
    view2131231127 = null;
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131231130.setOnClickListener(null);
    view2131231130 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
  }
}
