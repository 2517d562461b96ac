/*
 * Connects the shop detail screen's views through ButterKnife. The constructor resolves each view
 * by id from the root and assigns it to the matching activity field. For three tappable views it
 * also installs a click listener that forwards to the activity's onViewClicked. Those three views
 * are kept in fields so that unbind can remove their listeners after it clears every activity
 * field, and calling unbind twice throws.
 */
package com.alverex.gxy.Activity.DaiLiShang;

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

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  /**
   * Kept so that unbind can detach the listener installed on this view; the next two fields do the
   * same for the first-money and type buttons.
   */
  private View dealwithView;

  private View firstmoneyBtnView;

  private View typeBtnView;

  /**
   * Binds against the whole window content, so every id must exist somewhere in the activity's
   * layout.
   */
  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup result before that view is cast to
    // the field's type and given a listener.
    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.shopdetailName = Utils.findRequiredViewAsType(source, R.id.shopdetail_name, "field 'shopdetailName'", TextView.class);
    target.shopdetailAdmin = Utils.findRequiredViewAsType(source, R.id.shopdetail_admin, "field 'shopdetailAdmin'", TextView.class);
    target.shopdetailAddress = Utils.findRequiredViewAsType(source, R.id.shopdetail_address, "field 'shopdetailAddress'", TextView.class);
    target.shopdetailMoney = Utils.findRequiredViewAsType(source, R.id.shopdetail_money, "field 'shopdetailMoney'", TextView.class);
    target.shopdetailPhonenumber = Utils.findRequiredViewAsType(source, R.id.shopdetail_phonenumber, "field 'shopdetailPhonenumber'", TextView.class);
    target.shopdetailPic1 = Utils.findRequiredViewAsType(source, R.id.shopdetail_pic_1, "field 'shopdetailPic1'", ImageView.class);
    target.shopdetailPic2 = Utils.findRequiredViewAsType(source, R.id.shopdetail_pic_2, "field 'shopdetailPic2'", ImageView.class);
    target.shopdetailPic3 = Utils.findRequiredViewAsType(source, R.id.shopdetail_pic_3, "field 'shopdetailPic3'", ImageView.class);
    target.shopdetailPic4 = Utils.findRequiredViewAsType(source, R.id.shopdetail_pic_4, "field 'shopdetailPic4'", ImageView.class);
    // For views that are both fields and click targets, the lookup and the cast are split, because
    // the uncast view is also needed to attach the listener. The description string names both the
    // field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.shopdetail_dealwith, "field 'shopdetailDealwith' and method 'onViewClicked'");
    target.shopdetailDealwith = Utils.castView(view, R.id.shopdetail_dealwith, "field 'shopdetailDealwith'", Button.class);
    dealwithView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts after a click
    // has run, so a quick double tap reaches onViewClicked once. It passes along the tapped view,
    // so all three buttons call the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopdetailFirstmoney = Utils.findRequiredViewAsType(source, R.id.shopdetail_firstmoney, "field 'shopdetailFirstmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopdetail_firstmoney_btn, "field 'shopdetailFirstmoneyBtn' and method 'onViewClicked'");
    // This button is a LinearLayout, so the cast checks for that type rather than Button.
    target.shopdetailFirstmoneyBtn = Utils.castView(view, R.id.shopdetail_firstmoney_btn, "field 'shopdetailFirstmoneyBtn'", LinearLayout.class);
    firstmoneyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The outer first-money container and the views after it are bound without listeners.
    target.shopdetailFirstmoneyBtnOutside = Utils.findRequiredViewAsType(source, R.id.shopdetail_firstmoney_btn_outside, "field 'shopdetailFirstmoneyBtnOutside'", LinearLayout.class);
    target.shopdetailType = Utils.findRequiredViewAsType(source, R.id.shopdetail_type, "field 'shopdetailType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopdetail_type_btn, "field 'shopdetailTypeBtn' and method 'onViewClicked'");
    target.shopdetailTypeBtn = Utils.castView(view, R.id.shopdetail_type_btn, "field 'shopdetailTypeBtn'", LinearLayout.class);
    typeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopdetailTypeLl = Utils.findRequiredViewAsType(source, R.id.shopdetail_type_ll, "field 'shopdetailTypeLl'", LinearLayout.class);
    target.shopdetailTypeTv = Utils.findRequiredViewAsType(source, R.id.shopdetail_type_tv, "field 'shopdetailTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // target is cleared before the fields, so any later call fails on the null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.shopdetailName = null;
    target.shopdetailAdmin = null;
    target.shopdetailAddress = null;
    target.shopdetailMoney = null;
    target.shopdetailPhonenumber = null;
    target.shopdetailPic1 = null;
    target.shopdetailPic2 = null;
    target.shopdetailPic3 = null;
    target.shopdetailPic4 = null;
    target.shopdetailDealwith = null;
    target.shopdetailFirstmoney = null;
    target.shopdetailFirstmoneyBtn = null;
    target.shopdetailFirstmoneyBtnOutside = null;
    target.shopdetailType = null;
    target.shopdetailTypeBtn = null;
    target.shopdetailTypeLl = null;
    target.shopdetailTypeTv = null;

    // Listeners are removed from the stored views once the activity fields are nulled, because
    // those fields no longer reach the views. Without this step the views would keep listeners
    // that still reference the activity.
    dealwithView.setOnClickListener(null);
    dealwithView = null;
    firstmoneyBtnView.setOnClickListener(null);
    firstmoneyBtnView = null;
    typeBtnView.setOnClickListener(null);
    typeBtnView = null;
  }
}
