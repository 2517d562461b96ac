/*
 * Connects the fields of a YanChangBaoActivity to views found by resource id, and sends clicks on
 * six of those views to the activity's handler methods. The one-argument constructor searches the
 * activity's whole window. The two-argument one searches a root view the caller supplies. Each
 * clickable view is also kept in a private field of this object, so unbind can remove its listener
 * after the activity's fields are cleared. The expected order is one construction, then at most
 * one unbind call, because a second unbind throws IllegalStateException.
 */
package com.alverex.gxy.Activity.Shanghu.BaoDan;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.telnolin.lib_common.view.ClearWriteEditText;

public class YanChangBaoActivity_ViewBinding implements Unbinder {
  private YanChangBaoActivity target;

  /**
   * Holds the clickable views apart from the target's fields, so unbind can still reach them after
   * it has nulled the target.
   */
  private View yanchangbaoOnloadVideoView;
  private View yanchangbaoExampleVideoView;
  private View yanchangbaoOnloadPicView;
  private View yanchangbaoExamplePicView;
  private View yanchangbaoPhoneModelView;
  private View yanchangbaoSubmitView;

  @UiThread
  public YanChangBaoActivity_ViewBinding(YanChangBaoActivity target) {
    // Using the decor view as the root means every view in the window is searchable. The layout
    // must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YanChangBaoActivity_ViewBinding(final YanChangBaoActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    // findRequiredView throws if the id is absent from the source tree. The description string
    // exists only to name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.yanchangbao_onload_video, "field 'yanchangbaoOnloadVideo' and method 'onLoadVideo'");
    // castView throws if the view is not an ImageView, so a layout that changes the widget type
    // fails here rather than at first use.
    target.yanchangbaoOnloadVideo = Utils.castView(view, R.id.yanchangbao_onload_video, "field 'yanchangbaoOnloadVideo'", ImageView.class);
    yanchangbaoOnloadVideoView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls onLoadVideo only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadVideo(p0);
      }
    });
    // The example-video and example-picture views both go to onViewClicked, which has to tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.yanchangbao_example_video, "field 'yanchangbaoExampleVideo' and method 'onViewClicked'");
    target.yanchangbaoExampleVideo = Utils.castView(view, R.id.yanchangbao_example_video, "field 'yanchangbaoExampleVideo'", TextView.class);
    yanchangbaoExampleVideoView = view;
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
    // This view is an edit field, yet a click calls choisePhoneModel with no argument rather than
    // passing the clicked view.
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
    target.yanchangbaoType = Utils.findRequiredViewAsType(source, R.id.yanchangbao_type, "field 'yanchangbaoType'", ClearWriteEditText.class);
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
    target.agrement = Utils.findRequiredViewAsType(source, R.id.agrement, "field 'agrement'", TextView.class);
    target.yanchangbaoPhoneOtherphoneEt = Utils.findRequiredViewAsType(source, R.id.yanchangbao_phone_otherphone_et, "field 'yanchangbaoPhoneOtherphoneEt'", ClearWriteEditText.class);
    target.yanchangbaoOtherphoneLl = Utils.findRequiredViewAsType(source, R.id.yanchangbao_otherphone_ll, "field 'yanchangbaoOtherphoneLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any other work, so a repeated call hits the
    // null check and throws instead of clearing twice.
    YanChangBaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.yanchangbaoType = null;
    target.yanchangbaoName = null;
    target.yanchangbaoPhoneNumber = null;
    target.yanchangbaoIdcard = null;
    target.yanchangbaoSubmit = null;
    target.agrement = null;
    target.yanchangbaoPhoneOtherphoneEt = null;
    target.yanchangbaoOtherphoneLl = null;

    // Removing the listeners drops the anonymous listeners that capture the target, so the views
    // no longer hold the activity alive.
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
