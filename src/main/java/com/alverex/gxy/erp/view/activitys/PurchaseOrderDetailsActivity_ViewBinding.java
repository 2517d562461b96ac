/*
 * Connects the activity's annotated view fields to views found by id, and disconnects them again.
 * The one-argument constructor searches the whole window; the two-argument constructor searches
 * under a given source view. All 17 fields are looked up as required views of their declared
 * types. unbind clears the stored target, then nulls every field, and a second unbind throws
 * IllegalStateException.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class PurchaseOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; null means the bindings have already been cleared.
   */
  private PurchaseOrderDetailsActivity target;

  public PurchaseOrderDetailsActivity_ViewBinding(PurchaseOrderDetailsActivity target) {
    // The decor view is the root of the activity window, so every id in the content layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseOrderDetailsActivity_ViewBinding(PurchaseOrderDetailsActivity target, View source) {
    this.target = target;

    // The quoted text names the field, for use in the error message if the id is absent or has
    // another type.
    target.erpLayoutDetails = Utils.findRequiredViewAsType(source, R.id.erp_layout_details, "field 'erpLayoutDetails'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpTvPurchaseOrderChooseSupplyUnit = Utils.findRequiredViewAsType(source, R.id.erp_tv_purchaseOrder_chooseSupplyUnit, "field 'erpTvPurchaseOrderChooseSupplyUnit'", TextView.class);
    target.erpRecrclerviewPurchaseOrderCommodityInfomation = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_purchaseOrder_commodityInfomation, "field 'erpRecrclerviewPurchaseOrderCommodityInfomation'", RecyclerView.class);
    target.erpTvPurchaseOrderChooseAddCommodity = Utils.findRequiredViewAsType(source, R.id.erp_tv_purchaseOrder_chooseAddCommodity, "field 'erpTvPurchaseOrderChooseAddCommodity'", TextView.class);
    target.erpTvPurchaseOrderCommodityInfomationCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_purchaseOrder_commodityInfomation_countAll, "field 'erpTvPurchaseOrderCommodityInfomationCountAll'", TextView.class);
    target.erpTvPurchaseOrderActurePayCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_purchaseOrder_acturePay_countAll, "field 'erpTvPurchaseOrderActurePayCountAll'", TextView.class);
    target.erpRecrclerviewPurchaseOrderActurePay = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_purchaseOrder_acturePay, "field 'erpRecrclerviewPurchaseOrderActurePay'", RecyclerView.class);
    target.erpTvPurchaseOrderActurePayMore = Utils.findRequiredViewAsType(source, R.id.erp_tv_purchaseOrder_acturePay_more, "field 'erpTvPurchaseOrderActurePayMore'", TextView.class);
    // The manager field is bound to the erp_tv id as a TextView, matching its declared type.
    target.erpEtPurchaseOrderManager = Utils.findRequiredViewAsType(source, R.id.erp_tv_purchaseOrder_manager, "field 'erpEtPurchaseOrderManager'", TextView.class);
    target.erpEtPurchaseOrderHandTime = Utils.findRequiredViewAsType(source, R.id.erp_et_purchaseOrder_handTime, "field 'erpEtPurchaseOrderHandTime'", TextView.class);
    // The remark is the only field cast to EditText.
    target.erpEtPurchaseOrderRemark = Utils.findRequiredViewAsType(source, R.id.erp_et_purchaseOrder_remark, "field 'erpEtPurchaseOrderRemark'", EditText.class);
    target.erpTvMakeManage = Utils.findRequiredViewAsType(source, R.id.erp_tv_makeManage, "field 'erpTvMakeManage'", TextView.class);
    target.erpTvMakeTime = Utils.findRequiredViewAsType(source, R.id.erp_tv_makeTime, "field 'erpTvMakeTime'", TextView.class);
    target.erpTvCheckManager = Utils.findRequiredViewAsType(source, R.id.erp_tv_checkManager, "field 'erpTvCheckManager'", TextView.class);
    target.erpTvCheckTime = Utils.findRequiredViewAsType(source, R.id.erp_tv_checkTime, "field 'erpTvCheckTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is kept because this.target is cleared before the fields are nulled through it.
    PurchaseOrderDetailsActivity target = this.target;
    // Guards against a second unbind, which finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set back to null so the activity no longer points at the views after
    // unbinding.
    target.erpLayoutDetails = null;
    target.titleName = null;
    target.tlCustom = null;
    target.erpTvPurchaseOrderChooseSupplyUnit = null;
    target.erpRecrclerviewPurchaseOrderCommodityInfomation = null;
    target.erpTvPurchaseOrderChooseAddCommodity = null;
    target.erpTvPurchaseOrderCommodityInfomationCountAll = null;
    target.erpTvPurchaseOrderActurePayCountAll = null;
    target.erpRecrclerviewPurchaseOrderActurePay = null;
    target.erpTvPurchaseOrderActurePayMore = null;
    target.erpEtPurchaseOrderManager = null;
    target.erpEtPurchaseOrderHandTime = null;
    target.erpEtPurchaseOrderRemark = null;
    target.erpTvMakeManage = null;
    target.erpTvMakeTime = null;
    target.erpTvCheckManager = null;
    target.erpTvCheckTime = null;
  }
}
