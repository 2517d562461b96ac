/*
 * Binds twenty of RetailReturnActivity's view fields by id and gives nine of those views a click
 * listener that forwards to the activity's onViewClicked. Each clickable view is also kept in a
 * field of this class, so unbind can still detach its listener after the activity's fields are
 * nulled. Plain views such as the section layouts, the lists and the remark box are only assigned.
 * Lookups are required, so a missing id or a wrong view type fails binding with a message that
 * names the field and, for clickable views, the method too.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class RetailReturnActivity_ViewBinding implements Unbinder {
  private RetailReturnActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View chooseAddCommodityView;
  private View retailReturnListView;
  private View chooseCustomerNameView;
  private View chooseCustomerPhoneView;
  private View acturePayMoreView;
  private View salesMan1View;
  private View salesMan2View;
  private View draftView;
  private View submitView;

  public RetailReturnActivity_ViewBinding(RetailReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it.
   */
  public RetailReturnActivity_ViewBinding(final RetailReturnActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped for the listener, then cast for the
    // typed field.
    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    // The description names both the field and onViewClicked, so a failed lookup points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.erp_tv_purchaseOrder_chooseAddCommodity, "field 'erpTvPurchaseOrderChooseAddCommodity' and method 'onViewClicked'");
    target.erpTvPurchaseOrderChooseAddCommodity = Utils.castView(view, R.id.erp_tv_purchaseOrder_chooseAddCommodity, "field 'erpTvPurchaseOrderChooseAddCommodity'", TextView.class);
    chooseAddCommodityView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single call to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method, which must tell the views apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    // The three section layouts get no listener, so unbind only nulls them.
    target.erpLinearLayoutPayInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_payInfo, "field 'erpLinearLayoutPayInfo'", LinearLayout.class);
    target.erpLinearLayoutCommodityInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_commodityInfo, "field 'erpLinearLayoutCommodityInfo'", LinearLayout.class);
    target.erpLinearLayoutDealInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_dealInfo, "field 'erpLinearLayoutDealInfo'", LinearLayout.class);
    // Second clickable view; retailReturnListView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.erp_tv_retailreturn_list, "field 'erpTvRetailreturnList' and method 'onViewClicked'");
    target.erpTvRetailreturnList = Utils.castView(view, R.id.erp_tv_retailreturn_list, "field 'erpTvRetailreturnList'", TextView.class);
    retailReturnListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The customer name and phone pickers below follow the same steps: find, cast, store, then
    // listen.
    view = Utils.findRequiredView(source, R.id.erp_tv_retailreturn_chooseCustomerName, "field 'erpTvRetailreturnChooseCustomerName' and method 'onViewClicked'");
    target.erpTvRetailreturnChooseCustomerName = Utils.castView(view, R.id.erp_tv_retailreturn_chooseCustomerName, "field 'erpTvRetailreturnChooseCustomerName'", TextView.class);
    chooseCustomerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_retailreturn_chooseCustomerPhone, "field 'erpTvRetailreturnChooseCustomerPhone' and method 'onViewClicked'");
    target.erpTvRetailreturnChooseCustomerPhone = Utils.castView(view, R.id.erp_tv_retailreturn_chooseCustomerPhone, "field 'erpTvRetailreturnChooseCustomerPhone'", TextView.class);
    chooseCustomerPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both lists and the two total fields are display only and are bound by type alone.
    target.erpRecrclerviewRetailreturn = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_retailreturn, "field 'erpRecrclerviewRetailreturn'", RecyclerView.class);
    target.erpTvRetialreturnCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_retialreturn_countAll, "field 'erpTvRetialreturnCountAll'", TextView.class);
    target.erpTvRetailreturnActurePayCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_retailreturn_acturePay_countAll, "field 'erpTvRetailreturnActurePayCountAll'", TextView.class);
    target.erpRecrclerviewRetailreturnActurePay = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_retailreturn_acturePay, "field 'erpRecrclerviewRetailreturnActurePay'", RecyclerView.class);
    // The "more" view for the payment list is clickable, unlike the list and totals bound just
    // before it.
    view = Utils.findRequiredView(source, R.id.erp_tv_retailreturn_acturePay_more, "field 'erpTvRetailreturnActurePayMore' and method 'onViewClicked'");
    target.erpTvRetailreturnActurePayMore = Utils.castView(view, R.id.erp_tv_retailreturn_acturePay_more, "field 'erpTvRetailreturnActurePayMore'", TextView.class);
    acturePayMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the two sales staff fields gets its own stored view and its own listener.
    view = Utils.findRequiredView(source, R.id.erp_tv_ratailreturn_salesMan1, "field 'erpTvRatailreturnSalesMan1' and method 'onViewClicked'");
    target.erpTvRatailreturnSalesMan1 = Utils.castView(view, R.id.erp_tv_ratailreturn_salesMan1, "field 'erpTvRatailreturnSalesMan1'", TextView.class);
    salesMan1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_ratailreturn_salesMan2, "field 'erpTvRatailreturnSalesMan2' and method 'onViewClicked'");
    target.erpTvRatailreturnSalesMan2 = Utils.castView(view, R.id.erp_tv_ratailreturn_salesMan2, "field 'erpTvRatailreturnSalesMan2'", TextView.class);
    salesMan2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remark input is an EditText with no listener.
    target.erpEtRetailreturnRemark = Utils.findRequiredViewAsType(source, R.id.erp_et_retailreturn_remark, "field 'erpEtRetailreturnRemark'", EditText.class);
    // The draft and submit buttons are the last two clickable views; both are cast to Button.
    view = Utils.findRequiredView(source, R.id.erp_btn_draft, "field 'erpBtnDraft' and method 'onViewClicked'");
    target.erpBtnDraft = Utils.castView(view, R.id.erp_btn_draft, "field 'erpBtnDraft'", Button.class);
    draftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_btn_submit, "field 'erpBtnSubmit' and method 'onViewClicked'");
    target.erpBtnSubmit = Utils.castView(view, R.id.erp_btn_submit, "field 'erpBtnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The button group layout is the last field bound and has no listener.
    target.erpLinearLayoutBtnGroup = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_btnGroup, "field 'erpLinearLayoutBtnGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RetailReturnActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views; the listeners still hold
    // the activity until they are removed below.
    target.titleName = null;
    target.tlCustom = null;
    target.erpTvPurchaseOrderChooseAddCommodity = null;
    target.erpLinearLayoutPayInfo = null;
    target.erpLinearLayoutCommodityInfo = null;
    target.erpLinearLayoutDealInfo = null;
    target.erpTvRetailreturnList = null;
    target.erpTvRetailreturnChooseCustomerName = null;
    target.erpTvRetailreturnChooseCustomerPhone = null;
    target.erpRecrclerviewRetailreturn = null;
    target.erpTvRetialreturnCountAll = null;
    target.erpTvRetailreturnActurePayCountAll = null;
    target.erpRecrclerviewRetailreturnActurePay = null;
    target.erpTvRetailreturnActurePayMore = null;
    target.erpTvRatailreturnSalesMan1 = null;
    target.erpTvRatailreturnSalesMan2 = null;
    target.erpEtRetailreturnRemark = null;
    target.erpBtnDraft = null;
    target.erpBtnSubmit = null;
    target.erpLinearLayoutBtnGroup = null;

    // Removing each listener drops its captured target, so a view that outlives the binding no
    // longer keeps the activity reachable; each stored view is then nulled.
    chooseAddCommodityView.setOnClickListener(null);
    chooseAddCommodityView = null;
    retailReturnListView.setOnClickListener(null);
    retailReturnListView = null;
    chooseCustomerNameView.setOnClickListener(null);
    chooseCustomerNameView = null;
    chooseCustomerPhoneView.setOnClickListener(null);
    chooseCustomerPhoneView = null;
    acturePayMoreView.setOnClickListener(null);
    acturePayMoreView = null;
    salesMan1View.setOnClickListener(null);
    salesMan1View = null;
    salesMan2View.setOnClickListener(null);
    salesMan2View = null;
    draftView.setOnClickListener(null);
    draftView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
