/*
 * Wires up the views of ShopDetailActivity. Each view is found by id, type-checked and stored in
 * the matching activity field, and eight of them get a click listener that forwards to the
 * activity's onViewClicked. Each clickable view is also kept in a field of this class, so unbind
 * can detach its listener after the activity fields are nulled. Construction must happen once the
 * layout exists, and unbind may run only once.
 */
package com.alverex.gxy.activitys.dailishang;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind relies on this to detect a second call.
   */
  private ShopDetailActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners, since the activity's own
   * fields are nulled before that step.
   */
  private View shopdetailDealwithView;
  private View shopdetailFirstmoneyBtnView;
  private View shopdetailTypeBtnView;
  private View consumMoneyView;
  private View mdtjTvView;
  private View tvShopNameView;
  private View tvShopAddressView;
  private View tvShopPhoneView;

  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Uses the decor view as the search root, which covers the whole window including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found as a plain View, then cast and stored.
    View view;
    // Display-only fields are found and cast in one step and get no listener.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.shopdetailName = Utils.findRequiredViewAsType(source, R.id.shopdetail_name, "field 'shopdetailName'", TextView.class);
    target.shopdetailAdmin = Utils.findRequiredViewAsType(source, R.id.shopdetail_admin, "field 'shopdetailAdmin'", TextView.class);
    target.shopdetailAddress = Utils.findRequiredViewAsType(source, R.id.shopdetail_address, "field 'shopdetailAddress'", TextView.class);
    target.shopdetailMoney = Utils.findRequiredViewAsType(source, R.id.shopdetail_money, "field 'shopdetailMoney'", TextView.class);
    target.shopdetailPhonenumber = Utils.findRequiredViewAsType(source, R.id.shopdetail_phonenumber, "field 'shopdetailPhonenumber'", TextView.class);
    // The four picture slots are separate ImageView fields, one per id.
    target.shopdetailPic1 = Utils.findRequiredViewAsType(source, R.id.shopdetail_pic_1, "field 'shopdetailPic1'", ImageView.class);
    target.shopdetailPic2 = Utils.findRequiredViewAsType(source, R.id.shopdetail_pic_2, "field 'shopdetailPic2'", ImageView.class);
    target.shopdetailPic3 = Utils.findRequiredViewAsType(source, R.id.shopdetail_pic_3, "field 'shopdetailPic3'", ImageView.class);
    target.shopdetailPic4 = Utils.findRequiredViewAsType(source, R.id.shopdetail_pic_4, "field 'shopdetailPic4'", ImageView.class);
    // findRequiredView fails when the id is absent. The message names both the field and the click
    // method, so either binding can be traced from the error.
    view = Utils.findRequiredView(source, R.id.shopdetail_dealwith, "field 'shopdetailDealwith' and method 'onViewClicked'");
    // castView fails if the found view is not a Button, so the field type and the layout must
    // agree.
    target.shopdetailDealwith = Utils.castView(view, R.id.shopdetail_dealwith, "field 'shopdetailDealwith'", Button.class);
    shopdetailDealwithView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the listener can capture it, and the clicked view is passed on so one
        // handler can tell the buttons apart.
        target.onViewClicked(p0);
      }
    });
    target.shopdetailFirstmoney = Utils.findRequiredViewAsType(source, R.id.shopdetail_firstmoney, "field 'shopdetailFirstmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopdetail_firstmoney_btn, "field 'shopdetailFirstmoneyBtn' and method 'onViewClicked'");
    target.shopdetailFirstmoneyBtn = Utils.castView(view, R.id.shopdetail_firstmoney_btn, "field 'shopdetailFirstmoneyBtn'", LinearLayout.class);
    shopdetailFirstmoneyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This outer container is bound as a field only and receives no listener.
    target.shopdetailFirstmoneyBtnOutside = Utils.findRequiredViewAsType(source, R.id.shopdetail_firstmoney_btn_outside, "field 'shopdetailFirstmoneyBtnOutside'", LinearLayout.class);
    target.shopdetail_head_ll = Utils.findRequiredViewAsType(source, R.id.shopdetail_head_ll, "field 'shopdetail_head_ll'", LinearLayout.class);
    target.shopdetail_head = Utils.findRequiredViewAsType(source, R.id.shopdetail_head, "field 'shopdetail_head'", TextView.class);
    target.shopdetail_money_jd = Utils.findRequiredViewAsType(source, R.id.shopdetail_money_jd, "field 'shopdetail_money_jd'", TextView.class);
    target.shopdetailType = Utils.findRequiredViewAsType(source, R.id.shopdetail_type, "field 'shopdetailType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopdetail_type_btn, "field 'shopdetailTypeBtn' and method 'onViewClicked'");
    target.shopdetailTypeBtn = Utils.castView(view, R.id.shopdetail_type_btn, "field 'shopdetailTypeBtn'", LinearLayout.class);
    shopdetailTypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopdetailTypeLl = Utils.findRequiredViewAsType(source, R.id.shopdetail_type_ll, "field 'shopdetailTypeLl'", LinearLayout.class);
    target.shopdetailTypeTv = Utils.findRequiredViewAsType(source, R.id.shopdetail_type_tv, "field 'shopdetailTypeTv'", TextView.class);
    // The money text view follows the same find, cast, store and listen sequence, but its field
    // here is consumMoneyView.
    view = Utils.findRequiredView(source, R.id.shopdetail_consumMoney, "field 'shopdetailConsumMoney' and method 'onViewClicked'");
    target.shopdetailConsumMoney = Utils.castView(view, R.id.shopdetail_consumMoney, "field 'shopdetailConsumMoney'", TextView.class);
    consumMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other seven listeners, this one calls the no-argument onViewClicked, so this
        // click never reaches the handler that takes a View.
        target.onViewClicked();
      }
    });
    // mdtjTv, tvShopName, tvShopAddress and tvShopPhone are TextViews that act as buttons through
    // the same forwarding listener.
    view = Utils.findRequiredView(source, R.id.mdtj_tv, "field 'mdtjTv' and method 'onViewClicked'");
    target.mdtjTv = Utils.castView(view, R.id.mdtj_tv, "field 'mdtjTv'", TextView.class);
    mdtjTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShopName, "field 'tvShopName' and method 'onViewClicked'");
    target.tvShopName = Utils.castView(view, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    tvShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShopAddress, "field 'tvShopAddress' and method 'onViewClicked'");
    target.tvShopAddress = Utils.castView(view, R.id.tvShopAddress, "field 'tvShopAddress'", TextView.class);
    tvShopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShopPhone, "field 'tvShopPhone' and method 'onViewClicked'");
    target.tvShopPhone = Utils.castView(view, R.id.tvShopPhone, "field 'tvShopPhone'", TextView.class);
    tvShopPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two lookups are display-only fields with no listener.
    target.title_right_txt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'title_right_txt'", TextView.class);
    target.shopdetail_tag = Utils.findRequiredViewAsType(source, R.id.shopdetail_tag, "field 'shopdetail_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the activity's fields can still be
    // nulled below.
    ShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field detaches the views from the activity, so any code that touches them
    // after unbind sees null.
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
    target.shopdetail_head_ll = null;
    target.shopdetail_head = null;
    target.shopdetail_money_jd = null;
    target.shopdetailType = null;
    target.shopdetailTypeBtn = null;
    target.shopdetailTypeLl = null;
    target.shopdetailTypeTv = null;
    target.shopdetailConsumMoney = null;
    target.mdtjTv = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvShopPhone = null;
    target.title_right_txt = null;
    target.shopdetail_tag = null;

    // Removing each listener drops the anonymous class that captured target, so the view tree no
    // longer reaches the activity through it; each stored view is then nulled too.
    shopdetailDealwithView.setOnClickListener(null);
    shopdetailDealwithView = null;
    shopdetailFirstmoneyBtnView.setOnClickListener(null);
    shopdetailFirstmoneyBtnView = null;
    shopdetailTypeBtnView.setOnClickListener(null);
    shopdetailTypeBtnView = null;
    consumMoneyView.setOnClickListener(null);
    consumMoneyView = null;
    mdtjTvView.setOnClickListener(null);
    mdtjTvView = null;
    tvShopNameView.setOnClickListener(null);
    tvShopNameView = null;
    tvShopAddressView.setOnClickListener(null);
    tvShopAddressView = null;
    tvShopPhoneView.setOnClickListener(null);
    tvShopPhoneView = null;
  }
}
