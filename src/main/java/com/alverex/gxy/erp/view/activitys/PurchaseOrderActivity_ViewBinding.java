/*
 * Connects PurchaseOrderActivity's view fields to its layout and routes nine clickable views to
 * the activity's single onViewClicked(View) handler, in ButterKnife's binding form. The
 * constructor looks up each id and casts it. For each clickable view it attaches a debouncing
 * listener and keeps the view in a private field. unbind nulls the activity's twenty-one view
 * fields and then detaches those nine listeners, so the order is construct once, then unbind once.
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

/**
 * 进货订单
 */
public class PurchaseOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect that it already ran.
   */
  private PurchaseOrderActivity target;

  /**
   * These nine fields exist only so unbind can find each clickable view again and remove its
   * listener; the activity never reads them.
   */
  private View listView;
  private View chooseSupplyUnitView;
  private View addCommodityView;
  private View addCommodity2View;
  private View actualPayMoreView;
  private View managerView;
  private View handTimeView;
  private View draftView;
  private View submitView;

    /**
     * Looks views up in the window's decor view, so the activity's content must be set before this
     * runs.
     */
    public PurchaseOrderActivity_ViewBinding(PurchaseOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

    public PurchaseOrderActivity_ViewBinding(final PurchaseOrderActivity target, View source) {
        this.target = target;

        // Title and toolbar are plain lookups with no click handling.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        // One local is reused for every clickable lookup; each result is stored in its own field
        // before the next lookup overwrites it.
        View view;
        // Lookup and type check are split into findRequiredView and castView so the untyped view
        // can also get a listener; the message names both field and method for the error text.
        view = Utils.findRequiredView(source, R.id.erp_tv_purchaseOrder_list, "field 'erpTvPurchaseOrderList' and method 'onViewClicked'");
        target.erpTvPurchaseOrderList = Utils.castView(view, R.id.erp_tv_purchaseOrder_list, "field 'erpTvPurchaseOrderList'", TextView.class);
        listView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to this same handler, which must tell them apart
                // by the view it is given.
                target.onViewClicked(p0);
            }
        });
        // The supplier choice is routed through the shared handler like the other clickable views.
        view = Utils.findRequiredView(source, R.id.erp_tv_purchaseOrder_chooseSupplyUnit, "field 'erpTvPurchaseOrderChooseSupplyUnit' and method 'onViewClicked'");
        target.erpTvPurchaseOrderChooseSupplyUnit = Utils.castView(view, R.id.erp_tv_purchaseOrder_chooseSupplyUnit, "field 'erpTvPurchaseOrderChooseSupplyUnit'", TextView.class);
        chooseSupplyUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three recycler views are bound as plain fields; no listener is set on them here.
        target.erpRecrclerviewPurchaseOrderCommodityInfomation = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_purchaseOrder_commodityInfomation, "field 'erpRecrclerviewPurchaseOrderCommodityInfomation'", RecyclerView.class);
        target.erpRecrclerviewPurchaseOrderCommodityInfomation2 = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_purchaseOrder_commodityInfomation2, "field 'erpRecrclerviewPurchaseOrderCommodityInfomation2'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.erp_tv_purchaseOrder_chooseAddCommodity, "field 'erpTvPurchaseOrderChooseAddCommodity' and method 'onViewClicked'");
        target.erpTvPurchaseOrderChooseAddCommodity = Utils.castView(view, R.id.erp_tv_purchaseOrder_chooseAddCommodity, "field 'erpTvPurchaseOrderChooseAddCommodity'", TextView.class);
        addCommodityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.erp_tv_purchaseOrder_chooseAddCommodity2, "field 'erpTvPurchaseOrderChooseAddCommodity2' and method 'onViewClicked'");
        target.erpTvPurchaseOrderChooseAddCommodity2 = Utils.castView(view, R.id.erp_tv_purchaseOrder_chooseAddCommodity2, "field 'erpTvPurchaseOrderChooseAddCommodity2'", TextView.class);
        addCommodity2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Total fields are plain TextViews with no click handling.
        target.erpTvPurchaseOrderCommodityInfomationCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_purchaseOrder_commodityInfomation_countAll, "field 'erpTvPurchaseOrderCommodityInfomationCountAll'", TextView.class);
        target.erpTvPurchaseOrderActurePayCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_purchaseOrder_acturePay_countAll, "field 'erpTvPurchaseOrderActurePayCountAll'", TextView.class);
        target.erpRecrclerviewPurchaseOrderActurePay = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_purchaseOrder_acturePay, "field 'erpRecrclerviewPurchaseOrderActurePay'", RecyclerView.class);
        // The "more" entry under actual payment is the fifth clickable view kept for unbind.
        view = Utils.findRequiredView(source, R.id.erp_tv_purchaseOrder_acturePay_more, "field 'erpTvPurchaseOrderActurePayMore' and method 'onViewClicked'");
        target.erpTvPurchaseOrderActurePayMore = Utils.castView(view, R.id.erp_tv_purchaseOrder_acturePay_more, "field 'erpTvPurchaseOrderActurePayMore'", TextView.class);
        actualPayMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.erp_tv_purchaseOrder_manager, "field 'erpEtPurchaseOrderManager' and method 'onViewClicked'");
        target.erpEtPurchaseOrderManager = Utils.castView(view, R.id.erp_tv_purchaseOrder_manager, "field 'erpEtPurchaseOrderManager'", TextView.class);
        managerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.erp_et_purchaseOrder_handTime, "field 'erpEtPurchaseOrderHandTime' and method 'onViewClicked'");
        target.erpEtPurchaseOrderHandTime = Utils.castView(view, R.id.erp_et_purchaseOrder_handTime, "field 'erpEtPurchaseOrderHandTime'", TextView.class);
        handTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remark field is the only EditText and has no listener; its text is read by whatever
        // code uses the field.
        target.erpEtPurchaseOrderRemark = Utils.findRequiredViewAsType(source, R.id.erp_et_purchaseOrder_remark, "field 'erpEtPurchaseOrderRemark'", EditText.class);
        // Draft and submit buttons also go to the shared handler, so both are debounced against
        // double taps.
        view = Utils.findRequiredView(source, R.id.erp_btn_purchaseOrder_draft, "field 'erpBtnPurchaseOrderDraft' and method 'onViewClicked'");
        target.erpBtnPurchaseOrderDraft = Utils.castView(view, R.id.erp_btn_purchaseOrder_draft, "field 'erpBtnPurchaseOrderDraft'", Button.class);
        draftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.erp_btn_purchaseOrder_submit, "field 'erpBtnPurchaseOrderSubmit' and method 'onViewClicked'");
        target.erpBtnPurchaseOrderSubmit = Utils.castView(view, R.id.erp_btn_purchaseOrder_submit, "field 'erpBtnPurchaseOrderSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four section containers are bound without listeners.
        target.erpLinearLayoutCommodityInfomation = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_commodityInfomation, "field 'erpLinearLayoutCommodityInfomation'", LinearLayout.class);
        target.erpLinearLayoutCommodityInfomation2 = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_commodityInfomation2, "field 'erpLinearLayoutCommodityInfomation2'", LinearLayout.class);
        target.erpLinearLayoutPayInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_payInfo, "field 'erpLinearLayoutPayInfo'", LinearLayout.class);
        target.erpLinearLayoutDealInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_dealInfo, "field 'erpLinearLayoutDealInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    PurchaseOrderActivity target = this.target;
    // Throws if unbind runs twice, since target would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-one activity fields are cleared first; only after that are the nine kept views
    // released.
    target.titleName = null;
    target.tlCustom = null;
    target.erpTvPurchaseOrderList = null;
    target.erpTvPurchaseOrderChooseSupplyUnit = null;
    target.erpRecrclerviewPurchaseOrderCommodityInfomation = null;
    target.erpRecrclerviewPurchaseOrderCommodityInfomation2 = null;
    target.erpTvPurchaseOrderChooseAddCommodity = null;
    target.erpTvPurchaseOrderChooseAddCommodity2 = null;
    target.erpTvPurchaseOrderCommodityInfomationCountAll = null;
    target.erpTvPurchaseOrderActurePayCountAll = null;
    target.erpRecrclerviewPurchaseOrderActurePay = null;
    target.erpTvPurchaseOrderActurePayMore = null;
    target.erpEtPurchaseOrderManager = null;
    target.erpEtPurchaseOrderHandTime = null;
    target.erpEtPurchaseOrderRemark = null;
    target.erpBtnPurchaseOrderDraft = null;
    target.erpBtnPurchaseOrderSubmit = null;
    target.erpLinearLayoutCommodityInfomation = null;
    target.erpLinearLayoutCommodityInfomation2 = null;
    target.erpLinearLayoutPayInfo = null;
    target.erpLinearLayoutDealInfo = null;

        // Each anonymous listener holds the final target, so removing it cuts the link from the
        // view back to the activity before the field is cleared.
        listView.setOnClickListener(null);
        listView = null;
        chooseSupplyUnitView.setOnClickListener(null);
        chooseSupplyUnitView = null;
        addCommodityView.setOnClickListener(null);
        addCommodityView = null;
        addCommodity2View.setOnClickListener(null);
        addCommodity2View = null;
        actualPayMoreView.setOnClickListener(null);
        actualPayMoreView = null;
        managerView.setOnClickListener(null);
        managerView = null;
        handTimeView.setOnClickListener(null);
        handTimeView = null;
        draftView.setOnClickListener(null);
        draftView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
