/*
 * Connects the YiWaiBaoActivity fields to the views of its layout and routes clicks on six of
 * those views to the activity's handler methods. The constructor looks up each view by resource id
 * under the given root and stores it into the matching activity field. For each clickable view, it
 * also keeps the view in a private field of this class so the listener can be removed later.
 * unbind reverses this by clearing every activity field, detaching those listeners and dropping
 * the activity reference. Create it on the UI thread once the layout is set, and call unbind at
 * most once.
 */
package com.alverex.gxy.Activity.Shanghu.BaoDan;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.telnolin.lib_common.view.ClearWriteEditText;
import com.suke.widget.SwitchButton;

public class YiWaiBaoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private YiWaiBaoActivity target;

  /**
   * Views that were given click listeners, kept here only so unbind can remove those listeners
   * after the activity fields are already cleared.
   */
  private View yanchangbaoOnloadVideoView;
  private View yanchangbaoExampleVideoView;
  private View yanchangbaoOnloadPicView;
  private View yanchangbaoExamplePicView;
  private View yanchangbaoPhoneModelView;
  private View yanchangbaoSubmitView;

  @UiThread
  public YiWaiBaoActivity_ViewBinding(YiWaiBaoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiWaiBaoActivity_ViewBinding(final YiWaiBaoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw view before the typed cast and is the view
    // the listener is attached to.
    View view;
    // Each findRequired call throws if the id is missing under source, and the typed variants also
    // throw if the view is not of the stated class, so the layout must contain every id below.
    target.agrement = Utils.findRequiredViewAsType(source, R.id.agrement, "field 'agrement'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.yanchangbao_onload_video, "field 'yanchangbaoOnloadVideo' and method 'onLoadVideo'");
    target.yanchangbaoOnloadVideo = Utils.castView(view, R.id.yanchangbao_onload_video, "field 'yanchangbaoOnloadVideo'", ImageView.class);
    yanchangbaoOnloadVideoView = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until a
    // runnable posted to the view's queue re-enables them, so a fast double tap calls onLoadVideo
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yanchangbao_example_video, "field 'yanchangbaoExampleVideo' and method 'onViewClicked'");
    target.yanchangbaoExampleVideo = Utils.castView(view, R.id.yanchangbao_example_video, "field 'yanchangbaoExampleVideo'", TextView.class);
    yanchangbaoExampleVideoView = view;
    // Both example views, this one and the picture one below, forward to the same onViewClicked
    // and pass the clicked view so the activity can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yanchangbao_onload_pic, "field 'yanchangbaoOnloadPic' and method 'onLoadPic'");
    target.yanchangbaoOnloadPic = Utils.castView(view, R.id.yanchangbao_onload_pic, "field 'yanchangbaoOnloadPic'", ImageView.class);
    yanchangbaoOnloadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadPic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yanchangbao_example_pic, "field 'yanchangbaoExamplePic' and method 'onViewClicked'");
    target.yanchangbaoExamplePic = Utils.castView(view, R.id.yanchangbao_example_pic, "field 'yanchangbaoExamplePic'", TextView.class);
    yanchangbaoExamplePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yanchangbaoBianhao = Utils.findRequiredViewAsType(source, R.id.yanchangbao_bianhao, "field 'yanchangbaoBianhao'", ClearWriteEditText.class);
    target.yanchangbaoImei = Utils.findRequiredViewAsType(source, R.id.yanchangbao_imei, "field 'yanchangbaoImei'", ClearWriteEditText.class);
    // The phone model field is an edit text that also takes clicks; its handler, choisePhoneModel,
    // receives no view argument.
    view = Utils.findRequiredView(source, R.id.yanchangbao_phone_model, "field 'yanchangbaoPhoneModel' and method 'choisePhoneModel'");
    target.yanchangbaoPhoneModel = Utils.castView(view, R.id.yanchangbao_phone_model, "field 'yanchangbaoPhoneModel'", ClearWriteEditText.class);
    yanchangbaoPhoneModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choisePhoneModel();
      }
    });
    target.yanchangbaoPhonePrice = Utils.findRequiredViewAsType(source, R.id.yanchangbao_phone_price, "field 'yanchangbaoPhonePrice'", ClearWriteEditText.class);
    target.yanchangbaoName = Utils.findRequiredViewAsType(source, R.id.yanchangbao_name, "field 'yanchangbaoName'", ClearWriteEditText.class);
    target.yanchangbaoPhoneNumber = Utils.findRequiredViewAsType(source, R.id.yanchangbao_phone_number, "field 'yanchangbaoPhoneNumber'", ClearWriteEditText.class);
    target.yanchangbaoIdcard = Utils.findRequiredViewAsType(source, R.id.yanchangbao_idcard, "field 'yanchangbaoIdcard'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.yanchangbao_submit, "field 'yanchangbaoSubmit' and method 'submit'");
    target.yanchangbaoSubmit = Utils.castView(view, R.id.yanchangbao_submit, "field 'yanchangbaoSubmit'", Button.class);
    yanchangbaoSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // Radio buttons, group, switch and the other-phone container are bound without listeners, so
    // any reaction to them must be wired in the activity itself.
    target.yiwaibaoBtn1 = Utils.findRequiredViewAsType(source, R.id.yiwaibao_btn1, "field 'yiwaibaoBtn1'", RadioButton.class);
    target.yiwaibaoBtn2 = Utils.findRequiredViewAsType(source, R.id.yiwaibao_btn2, "field 'yiwaibaoBtn2'", RadioButton.class);
    target.yiwaibaoBtn3 = Utils.findRequiredViewAsType(source, R.id.yiwaibao_btn3, "field 'yiwaibaoBtn3'", RadioButton.class);
    target.yiwaibaoRg = Utils.findRequiredViewAsType(source, R.id.yiwaibao_rg, "field 'yiwaibaoRg'", RadioGroup.class);
    target.yanchangbaoButton = Utils.findRequiredViewAsType(source, R.id.yanchangbao_button, "field 'yanchangbaoButton'", SwitchButton.class);
    target.yiwaibaoPhoneTypecontent = Utils.findRequiredViewAsType(source, R.id.yiwaibao_phone_typecontent, "field 'yiwaibaoPhoneTypecontent'", TextView.class);
    target.yanchangbaoPhoneOtherphoneEt = Utils.findRequiredViewAsType(source, R.id.yanchangbao_phone_otherphone_et, "field 'yanchangbaoPhoneOtherphoneEt'", ClearWriteEditText.class);
    target.yanchangbaoOtherphoneLl = Utils.findRequiredViewAsType(source, R.id.yanchangbao_otherphone_ll, "field 'yanchangbaoOtherphoneLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field, so the method can still clear the
    // activity's fields after marking this binding as cleared.
    YiWaiBaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agrement = null;
    target.titleName = null;
    target.tlCustom = null;
    target.yanchangbaoOnloadVideo = null;
    target.yanchangbaoExampleVideo = null;
    target.yanchangbaoOnloadPic = null;
    target.yanchangbaoExamplePic = null;
    target.yanchangbaoBianhao = null;
    target.yanchangbaoImei = null;
    target.yanchangbaoPhoneModel = null;
    target.yanchangbaoPhonePrice = null;
    target.yanchangbaoName = null;
    target.yanchangbaoPhoneNumber = null;
    target.yanchangbaoIdcard = null;
    target.yanchangbaoSubmit = null;
    target.yiwaibaoBtn1 = null;
    target.yiwaibaoBtn2 = null;
    target.yiwaibaoBtn3 = null;
    target.yiwaibaoRg = null;
    target.yanchangbaoButton = null;
    target.yiwaibaoPhoneTypecontent = null;
    target.yanchangbaoPhoneOtherphoneEt = null;
    target.yanchangbaoOtherphoneLl = null;

    // Listeners are removed through the retained views because the matching activity fields were
    // already set to null above; otherwise the views would keep referring to the activity through
    // their listeners.
    yanchangbaoOnloadVideoView.setOnClickListener(null);
    yanchangbaoOnloadVideoView = null;
    yanchangbaoExampleVideoView.setOnClickListener(null);
    yanchangbaoExampleVideoView = null;
    yanchangbaoOnloadPicView.setOnClickListener(null);
    yanchangbaoOnloadPicView = null;
    yanchangbaoExamplePicView.setOnClickListener(null);
    yanchangbaoExamplePicView = null;
    yanchangbaoPhoneModelView.setOnClickListener(null);
    yanchangbaoPhoneModelView = null;
    yanchangbaoSubmitView.setOnClickListener(null);
    yanchangbaoSubmitView = null;
  }
}
