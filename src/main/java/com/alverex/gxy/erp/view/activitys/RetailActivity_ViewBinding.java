/*
 * Connects RetailActivity's fields to the views in its layout and sends clicks on ten of those
 * views to the activity's single onViewClicked handler. The constructor looks up every view under
 * one root and stores it in the matching field. For each clickable view it also keeps a reference
 * here. unbind later uses those references to remove the listeners, then clears the activity's
 * fields and its own. A binding supports exactly one unbind; a second call throws.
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

public class RetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound from construction until unbind; a null value means unbind has
   * already run.
   */
  private RetailActivity target;

  /**
   * Each view7f... field holds one clickable view so unbind can remove its listener; the
   * activity's own field for that view is cleared separately.
   */
  private View view7f0902ed;

  private View view7f0902d3;

  private View view7f090293;

  private View view7f0902ea;

  private View view7f0902eb;

  private View view7f0902ec;

  private View view7f0902e0;

  private View view7f0902e1;

  private View view7f0901fd;

  private View view7f0901fe;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise every required lookup fails.
   */
  public RetailActivity_ViewBinding(RetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing ID or a view of another type throws. The quoted
   * description in the exception names the field, and the method too where one is involved.
   */
  public RetailActivity_ViewBinding(final RetailActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    // Looks the view up untyped first and casts it afterwards, so the same reference can be kept
    // for removing the listener in unbind.
    View view = Utils.findRequiredView(source, R.id.erp_tv_retail_list, "field 'erpTvRetailList' and method 'onViewClicked'");
    target.erpTvRetailList = Utils.castView(view, R.id.erp_tv_retail_list, "field 'erpTvRetailList'", TextView.class);
    view7f0902ed = view;
    // Every clickable view forwards to the same onViewClicked with itself as the argument, so the
    // handler must tell views apart by ID. The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two RecyclerViews are only bound; any adapter or click handling for their rows is set up
    // by the activity.
    target.erpRecrclerviewRetail = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_retail, "field 'erpRecrclerviewRetail'", RecyclerView.class);
    target.erp_recrclerview = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview, "field 'erp_recrclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.erp_tv_purchaseOrder_chooseAddCommodity, "field 'erpTvPurchaseOrderChooseAddCommodity' and method 'onViewClicked'");
    target.erpTvPurchaseOrderChooseAddCommodity = Utils.castView(view, R.id.erp_tv_purchaseOrder_chooseAddCommodity, "field 'erpTvPurchaseOrderChooseAddCommodity'", TextView.class);
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_chooseAddCommodity, "field 'erp_tv_chooseAddCommodity' and method 'onViewClicked'");
    target.erp_tv_chooseAddCommodity = Utils.castView(view, R.id.erp_tv_chooseAddCommodity, "field 'erp_tv_chooseAddCommodity'", TextView.class);
    view7f090293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Total labels are bound without listeners; only the views that are also stored in a view7f...
    // field respond to clicks here.
    target.erpTvRetialCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_retial_countAll, "field 'erpTvRetialCountAll'", TextView.class);
    target.erpTvRetailActurePayCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_retail_acturePay_countAll, "field 'erpTvRetailActurePayCountAll'", TextView.class);
    target.erpRecrclerviewRetailActurePay = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_retail_acturePay, "field 'erpRecrclerviewRetailActurePay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.erp_tv_retail_acturePay_more, "field 'erpTvRetailActurePayMore' and method 'onViewClicked'");
    target.erpTvRetailActurePayMore = Utils.castView(view, R.id.erp_tv_retail_acturePay_more, "field 'erpTvRetailActurePayMore'", TextView.class);
    view7f0902ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_retail_chooseCustomerName, "field 'erpTvRetailChooseCustomerName' and method 'onViewClicked'");
    target.erpTvRetailChooseCustomerName = Utils.castView(view, R.id.erp_tv_retail_chooseCustomerName, "field 'erpTvRetailChooseCustomerName'", TextView.class);
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_retail_chooseCustomerPhone, "field 'erpTvRetailChooseCustomerPhone' and method 'onViewClicked'");
    target.erpTvRetailChooseCustomerPhone = Utils.castView(view, R.id.erp_tv_retail_chooseCustomerPhone, "field 'erpTvRetailChooseCustomerPhone'", TextView.class);
    view7f0902ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_ratail_salesMan1, "field 'erpTvRatailSalesMan1' and method 'onViewClicked'");
    target.erpTvRatailSalesMan1 = Utils.castView(view, R.id.erp_tv_ratail_salesMan1, "field 'erpTvRatailSalesMan1'", TextView.class);
    view7f0902e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_ratail_salesMan2, "field 'erpTvRatailSalesMan2' and method 'onViewClicked'");
    target.erpTvRatailSalesMan2 = Utils.castView(view, R.id.erp_tv_ratail_salesMan2, "field 'erpTvRatailSalesMan2'", TextView.class);
    view7f0902e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remark EditText is only bound, not clickable, so it has no view7f... field and needs
    // nothing removed in unbind.
    target.erpEtRetailRemark = Utils.findRequiredViewAsType(source, R.id.erp_et_retail_remark, "field 'erpEtRetailRemark'", EditText.class);
    // The draft and submit buttons report to the same onViewClicked as the text views, so the
    // handler's ID check is what separates saving a draft from submitting.
    view = Utils.findRequiredView(source, R.id.erp_btn_retail_draft, "field 'erpBtnRetailDraft' and method 'onViewClicked'");
    target.erpBtnRetailDraft = Utils.castView(view, R.id.erp_btn_retail_draft, "field 'erpBtnRetailDraft'", Button.class);
    view7f0901fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_btn_retail_submit, "field 'erpBtnRetailSubmit' and method 'onViewClicked'");
    target.erpBtnRetailSubmit = Utils.castView(view, R.id.erp_btn_retail_submit, "field 'erpBtnRetailSubmit'", Button.class);
    view7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields (ID label and section containers) are plain bindings with no listeners.
    target.erpRetailId = Utils.findRequiredViewAsType(source, R.id.erp_retail_id, "field 'erpRetailId'", TextView.class);
    target.erpLinearLayoutDealInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_dealInfo, "field 'erpLinearLayoutDealInfo'", LinearLayout.class);
    target.erpLinearLayoutPayInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_payInfo, "field 'erpLinearLayoutPayInfo'", LinearLayout.class);
    target.erpLinearLayoutCustomInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_customInfo, "field 'erpLinearLayoutCustomInfo'", LinearLayout.class);
    target.erpLinearLayoutCommodityInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_commodityInfo, "field 'erpLinearLayoutCommodityInfo'", LinearLayout.class);
    target.erpLinearLayoutSendCommodityInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_send_commodityInfo, "field 'erpLinearLayoutSendCommodityInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored target before the per-field work, so any later call hits the guard above.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer holds references to
    // its views.
    target.titleName = null;
    target.tlCustom = null;
    target.erpTvRetailList = null;
    target.erpRecrclerviewRetail = null;
    target.erp_recrclerview = null;
    target.erpTvPurchaseOrderChooseAddCommodity = null;
    target.erp_tv_chooseAddCommodity = null;
    target.erpTvRetialCountAll = null;
    target.erpTvRetailActurePayCountAll = null;
    target.erpRecrclerviewRetailActurePay = null;
    target.erpTvRetailActurePayMore = null;
    target.erpTvRetailChooseCustomerName = null;
    target.erpTvRetailChooseCustomerPhone = null;
    target.erpTvRatailSalesMan1 = null;
    target.erpTvRatailSalesMan2 = null;
    target.erpEtRetailRemark = null;
    target.erpBtnRetailDraft = null;
    target.erpBtnRetailSubmit = null;
    target.erpRetailId = null;
    target.erpLinearLayoutDealInfo = null;
    target.erpLinearLayoutPayInfo = null;
    target.erpLinearLayoutCustomInfo = null;
    target.erpLinearLayoutCommodityInfo = null;
    target.erpLinearLayoutSendCommodityInfo = null;

    // Removes each listener before dropping the stored view, so clicks can no longer reach the
    // activity. All ten fields were set in the constructor, so none is null here.
    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
    view7f090293.setOnClickListener(null);
    view7f090293 = null;
    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f0902ec.setOnClickListener(null);
    view7f0902ec = null;
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
  }
}
