/*
 * Connects BaoDanAgentDetailActivity's annotated fields and click handler to the views of its
 * layout, and later undoes that connection. The constructor looks up each id under the given root
 * and stores the view in the matching field, failing if a view is missing or of the wrong type.
 * Three views, the can't-play hint, the submit button and the picture, also get a debouncing click
 * listener that forwards to onViewClicked. They are kept in fields so unbind can remove those
 * listeners, and unbind may run only once.
 */
package com.alverex.gxy.Activity.DaiLiShang;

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
import com.alverex.gxy.View.ClickFatherAndChildLinearLayout;

public class BaoDanAgentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private BaoDanAgentDetailActivity target;

  private View vidCantplayView;
  private View submitView;
  private View picView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  @UiThread
  public BaoDanAgentDetailActivity_ViewBinding(BaoDanAgentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoDanAgentDetailActivity_ViewBinding(final BaoDanAgentDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used here instead of findRequiredViewAsType because the plain view is
    // also needed to attach the click listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.baodandetail_vid_cantplay, "field 'baodandetailVidCantplay' and method 'onViewClicked'");
    target.baodandetailVidCantplay = Utils.castView(view, R.id.baodandetail_vid_cantplay, "field 'baodandetailVidCantplay'", TextView.class);
    vidCantplayView = view;
    // The debouncing listener suppresses rapid repeat clicks and then calls onViewClicked with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baodandetailVidLl = Utils.findRequiredViewAsType(source, R.id.baodandetail_vid_ll, "field 'baodandetailVidLl'", ClickFatherAndChildLinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.baodandetailStorename = Utils.findRequiredViewAsType(source, R.id.baodandetail_storename, "field 'baodandetailStorename'", TextView.class);
    target.baodandetailImei = Utils.findRequiredViewAsType(source, R.id.baodandetail_imei, "field 'baodandetailImei'", TextView.class);
    target.baodandetailPhonetype = Utils.findRequiredViewAsType(source, R.id.baodandetail_phonetype, "field 'baodandetailPhonetype'", TextView.class);
    target.baodandetailPhonenumber = Utils.findRequiredViewAsType(source, R.id.baodandetail_phonenumber, "field 'baodandetailPhonenumber'", TextView.class);
    target.baodandetailIdcard = Utils.findRequiredViewAsType(source, R.id.baodandetail_idcard, "field 'baodandetailIdcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.baodandetail_submit, "field 'baodandetaildealwith' and method 'onViewClicked'");
    target.baodandetaildealwith = Utils.castView(view, R.id.baodandetail_submit, "field 'baodandetaildealwith'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baodandetail_pic, "field 'baodandetailPic' and method 'onViewClicked'");
    target.baodandetailPic = Utils.castView(view, R.id.baodandetail_pic, "field 'baodandetailPic'", ImageView.class);
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baodandetailVid = Utils.findRequiredViewAsType(source, R.id.baodandetail_vid, "field 'baodandetailVid'", JZVideoPlayerStandard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoDanAgentDetailActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.baodandetailVidCantplay = null;
    target.baodandetailVidLl = null;
    target.titleName = null;
    target.tlCustom = null;
    target.baodandetailStorename = null;
    target.baodandetailImei = null;
    target.baodandetailPhonetype = null;
    target.baodandetailPhonenumber = null;
    target.baodandetailIdcard = null;
    target.baodandetaildealwith = null;
    target.baodandetailPic = null;
    target.baodandetailVid = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    vidCantplayView.setOnClickListener(null);
    vidCantplayView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    picView.setOnClickListener(null);
    picView = null;
  }
}
