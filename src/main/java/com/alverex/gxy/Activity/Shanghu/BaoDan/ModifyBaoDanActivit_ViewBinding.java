/*
 * Binds the views of a ModifyBaoDanActivit screen to that activity's fields, and wires five of
 * them to its click methods. The constructor finds each view by resource id under a root view,
 * casts it to the field's declared type and stores it on the target. The five clickable views are
 * also kept in this object's own fields, so that unbind can later detach their listeners.
 * Construction must happen on the UI thread before the target reads any bound field. After one
 * call to unbind, all of the target's bound fields are null.
 */
package com.alverex.gxy.Activity.Shanghu.BaoDan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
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
import com.alverex.gxy.View.ClearWriteEditText;
import com.suke.widget.SwitchButton;

public class ModifyBaoDanActivit_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; unbind reads a null value here as proof that the
   * bindings are already gone.
   */
  private ModifyBaoDanActivit target;

  /**
   * Each of these five fields holds a view that was given a click listener. They are kept only so
   * that unbind can remove those listeners, because by then the matching target fields have
   * already been nulled.
   */
  private View onloadVideoView;
  private View exampleVideoView;
  private View examplePicView;
  private View phoneModelView;
  private View submitView;

  /**
   * Uses the activity's decor view as the root, so lookups cover the whole window; the content
   * view must be set by then, or the required lookups fail.
   */
  @UiThread
  public ModifyBaoDanActivit_ViewBinding(ModifyBaoDanActivit target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches beneath source. If a required view is missing or has the wrong type, the
   * Utils call throws, and the quoted description names the field in the message. The steps do not
   * depend on each other's order.
   */
  @UiThread
  public ModifyBaoDanActivit_ViewBinding(final ModifyBaoDanActivit target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    // A view that is both a field and a click target is looked up once as a plain View. It is then
    // cast for the field and kept uncast for the listener.
    View view = Utils.findRequiredView(source, R.id.yanchangbao_onload_video, "field 'yanchangbaoOnloadVideo' and method 'onLoadVideo'");
    target.yanchangbaoOnloadVideo = Utils.castView(view, R.id.yanchangbao_onload_video, "field 'yanchangbaoOnloadVideo'", ImageView.class);
    onloadVideoView = view;
    // DebouncingOnClickListener shares one enabled flag with every other such listener and
    // re-enables it on a later main-thread pass. Rapid repeat taps on any bound view are therefore
    // dropped until then.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadVideo(p0);
      }
    });
    // The example video and the example picture both route to onViewClicked(View). The clicked
    // view is passed so the target can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.yanchangbao_example_video, "field 'yanchangbaoExampleVideo' and method 'onViewClicked'");
    target.yanchangbaoExampleVideo = Utils.castView(view, R.id.yanchangbao_example_video, "field 'yanchangbaoExampleVideo'", TextView.class);
    exampleVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yanchangbaoOnloadPic = Utils.findRequiredViewAsType(source, R.id.yanchangbao_onload_pic, "field 'yanchangbaoOnloadPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yanchangbao_example_pic, "field 'yanchangbaoExamplePic' and method 'onViewClicked'");
    target.yanchangbaoExamplePic = Utils.castView(view, R.id.yanchangbao_example_pic, "field 'yanchangbaoExamplePic'", TextView.class);
    examplePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xiugaibaodanTypePic = Utils.findRequiredViewAsType(source, R.id.xiugaibaodan_type_pic, "field 'xiugaibaodanTypePic'", ImageView.class);
    target.xiugaibaodanTypeTex = Utils.findRequiredViewAsType(source, R.id.xiugaibaodan_type_tex, "field 'xiugaibaodanTypeTex'", TextView.class);
    target.modifybianhao = Utils.findRequiredViewAsType(source, R.id.modify_bianhao, "field 'modifybianhao'", TextView.class);
    target.modifyAmount = Utils.findRequiredViewAsType(source, R.id.modify_amount, "field 'modifyAmount'", TextView.class);
    target.yanchangbaoImei = Utils.findRequiredViewAsType(source, R.id.yanchangbao_imei, "field 'yanchangbaoImei'", ClearWriteEditText.class);
    // The phone model view is typed as an edit text, but tapping it calls choisePhoneModel with no
    // argument instead of passing the view.
    view = Utils.findRequiredView(source, R.id.yanchangbao_phone_model, "field 'yanchangbaoPhoneModel' and method 'choisePhoneModel'");
    target.yanchangbaoPhoneModel = Utils.castView(view, R.id.yanchangbao_phone_model, "field 'yanchangbaoPhoneModel'", ClearWriteEditText.class);
    phoneModelView = view;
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
    target.yanchangbaoButton = Utils.findRequiredViewAsType(source, R.id.yanchangbao_button, "field 'yanchangbaoButton'", SwitchButton.class);
    // submit also takes no argument; the debounce keeps a fast double tap from starting two submit
    // calls.
    view = Utils.findRequiredView(source, R.id.yanchangbao_submit, "field 'yanchangbaoSubmit' and method 'submit'");
    target.yanchangbaoSubmit = Utils.castView(view, R.id.yanchangbao_submit, "field 'yanchangbaoSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.yanchangbaoButtonTextview = Utils.findRequiredViewAsType(source, R.id.yanchangbao_button_textview, "field 'yanchangbaoButtonTextview'", TextView.class);
    target.yanchangbaoPhoneOtherphoneEt = Utils.findRequiredViewAsType(source, R.id.yanchangbao_phone_otherphone_et, "field 'yanchangbaoPhoneOtherphoneEt'", ClearWriteEditText.class);
    target.yanchangbaoOtherphoneLl = Utils.findRequiredViewAsType(source, R.id.yanchangbao_otherphone_ll, "field 'yanchangbaoOtherphoneLl'", LinearLayout.class);
    target.yiwaibaoPhoneTypecontent = Utils.findRequiredViewAsType(source, R.id.yiwaibao_phone_typecontent, "field 'yiwaibaoPhoneTypecontent'", TextView.class);
    target.yiwaibaoBtn1 = Utils.findRequiredViewAsType(source, R.id.yiwaibao_btn1, "field 'yiwaibaoBtn1'", RadioButton.class);
    target.yiwaibaoBtn2 = Utils.findRequiredViewAsType(source, R.id.yiwaibao_btn2, "field 'yiwaibaoBtn2'", RadioButton.class);
    target.yiwaibaoBtn3 = Utils.findRequiredViewAsType(source, R.id.yiwaibao_btn3, "field 'yiwaibaoBtn3'", RadioButton.class);
    target.yiwaibaoBtn4 = Utils.findRequiredViewAsType(source, R.id.yiwaibao_btn4, "field 'yiwaibaoBtn4'", RadioButton.class);
    target.yiwaibaoRg = Utils.findRequiredViewAsType(source, R.id.yiwaibao_rg, "field 'yiwaibaoRg'", RadioGroup.class);
    target.agrement = Utils.findRequiredViewAsType(source, R.id.agrement, "field 'agrement'", TextView.class);
  }

  /**
   * Reads and clears target first, so a second call throws IllegalStateException instead of
   * clearing the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ModifyBaoDanActivit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the target keeps no view references after
    // unbind; code that reads them later gets null.
    target.titleName = null;
    target.tlCustom = null;
    target.yanchangbaoOnloadVideo = null;
    target.yanchangbaoExampleVideo = null;
    target.yanchangbaoOnloadPic = null;
    target.yanchangbaoExamplePic = null;
    target.xiugaibaodanTypePic = null;
    target.xiugaibaodanTypeTex = null;
    target.modifybianhao = null;
    target.modifyAmount = null;
    target.yanchangbaoImei = null;
    target.yanchangbaoPhoneModel = null;
    target.yanchangbaoPhonePrice = null;
    target.yanchangbaoName = null;
    target.yanchangbaoPhoneNumber = null;
    target.yanchangbaoIdcard = null;
    target.yanchangbaoButton = null;
    target.yanchangbaoSubmit = null;
    target.yanchangbaoButtonTextview = null;
    target.yanchangbaoPhoneOtherphoneEt = null;
    target.yanchangbaoOtherphoneLl = null;
    target.yiwaibaoPhoneTypecontent = null;
    target.yiwaibaoBtn1 = null;
    target.yiwaibaoBtn2 = null;
    target.yiwaibaoBtn3 = null;
    target.yiwaibaoBtn4 = null;
    target.yiwaibaoRg = null;
    target.agrement = null;

    // Listeners are removed through the kept references, which are then dropped too, leaving this
    // binding holding no views.
    onloadVideoView.setOnClickListener(null);
    onloadVideoView = null;
    exampleVideoView.setOnClickListener(null);
    exampleVideoView = null;
    examplePicView.setOnClickListener(null);
    examplePicView = null;
    phoneModelView.setOnClickListener(null);
    phoneModelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
