/*
 * Looks up the retail-details screen's views by resource id, stores them in the activity's fields,
 * and clears those fields again on unbind. The constructor must run after the activity's layout is
 * inflated, because every lookup is required and fails when an id is absent or the view has the
 * wrong type. No listeners are attached here. The binder holds the activity only until unbind,
 * which may be called once.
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

public class RetailDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. Unbind sets this to null, and that null is what marks the
   * binding as cleared.
   */
  private RetailDetailsActivity target;

  /**
   * Binds against the window's decor view, so it searches the whole window. Calling it before the
   * content view is set makes the first required lookup fail.
   */
  public RetailDetailsActivity_ViewBinding(RetailDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source is the root searched for every id, so the same fields can be bound from any view
   * hierarchy that contains these ids.
   */
  public RetailDetailsActivity_ViewBinding(RetailDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view is not of the given class. A layout change that drops or retypes one of these views
    // therefore fails here at bind time, not later as a null field.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpRetailId = Utils.findRequiredViewAsType(source, R.id.erp_retail_id, "field 'erpRetailId'", TextView.class);
    // Three RecyclerViews are bound (here, the next line and erpRecrclerviewRetailActurePay). Each
    // needs its own distinct id in the layout.
    target.erpRecrclerviewRetail = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_retail, "field 'erpRecrclerviewRetail'", RecyclerView.class);
    target.erp_recrclerview = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview, "field 'erp_recrclerview'", RecyclerView.class);
    target.erpTvRetialCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_retial_countAll, "field 'erpTvRetialCountAll'", TextView.class);
    target.erpTvRetailActurePayCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_retail_acturePay_countAll, "field 'erpTvRetailActurePayCountAll'", TextView.class);
    target.erpRecrclerviewRetailActurePay = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_retail_acturePay, "field 'erpRecrclerviewRetailActurePay'", RecyclerView.class);
    target.erpLinearLayoutPayInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_payInfo, "field 'erpLinearLayoutPayInfo'", LinearLayout.class);
    target.erpTvRetailChooseCustomerName = Utils.findRequiredViewAsType(source, R.id.erp_tv_retail_chooseCustomerName, "field 'erpTvRetailChooseCustomerName'", TextView.class);
    target.erpTvRetailChooseCustomerPhone = Utils.findRequiredViewAsType(source, R.id.erp_tv_retail_chooseCustomerPhone, "field 'erpTvRetailChooseCustomerPhone'", TextView.class);
    target.erpLinearLayoutCustomInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_customInfo, "field 'erpLinearLayoutCustomInfo'", LinearLayout.class);
    target.llCommodity = Utils.findRequiredViewAsType(source, R.id.llCommodity, "field 'llCommodity'", LinearLayout.class);
    target.erp_linearLayout_send_commodityInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_send_commodityInfo, "field 'erp_linearLayout_send_commodityInfo'", LinearLayout.class);
    target.llCommodityMoney = Utils.findRequiredViewAsType(source, R.id.llCommodityMoney, "field 'llCommodityMoney'", LinearLayout.class);
    target.erpTvRatailSalesMan1 = Utils.findRequiredViewAsType(source, R.id.erp_tv_ratail_salesMan1, "field 'erpTvRatailSalesMan1'", TextView.class);
    target.erpTvRatailSalesMan2 = Utils.findRequiredViewAsType(source, R.id.erp_tv_ratail_salesMan2, "field 'erpTvRatailSalesMan2'", TextView.class);
    // The remark is the only EditText bound. Every other field is a TextView, LinearLayout,
    // Toolbar or RecyclerView.
    target.erpEtRetailRemark = Utils.findRequiredViewAsType(source, R.id.erp_et_retail_remark, "field 'erpEtRetailRemark'", EditText.class);
    target.erpTvMakeManage = Utils.findRequiredViewAsType(source, R.id.erp_tv_makeManage, "field 'erpTvMakeManage'", TextView.class);
    target.erpTvMakeTime = Utils.findRequiredViewAsType(source, R.id.erp_tv_makeTime, "field 'erpTvMakeTime'", TextView.class);
    target.erpTvCheckManager = Utils.findRequiredViewAsType(source, R.id.erp_tv_checkManager, "field 'erpTvCheckManager'", TextView.class);
    target.erpTvCheckTime = Utils.findRequiredViewAsType(source, R.id.erp_tv_checkTime, "field 'erpTvCheckTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below can still reach
    // the activity.
    RetailDetailsActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be collected even if the activity object
    // outlives it. Any field added to the constructor needs a matching line here.
    target.titleName = null;
    target.tlCustom = null;
    target.erpRetailId = null;
    target.erpRecrclerviewRetail = null;
    target.erp_recrclerview = null;
    target.erpTvRetialCountAll = null;
    target.erpTvRetailActurePayCountAll = null;
    target.erpRecrclerviewRetailActurePay = null;
    target.erpLinearLayoutPayInfo = null;
    target.erpTvRetailChooseCustomerName = null;
    target.erpTvRetailChooseCustomerPhone = null;
    target.erpLinearLayoutCustomInfo = null;
    target.llCommodity = null;
    target.erp_linearLayout_send_commodityInfo = null;
    target.llCommodityMoney = null;
    target.erpTvRatailSalesMan1 = null;
    target.erpTvRatailSalesMan2 = null;
    target.erpEtRetailRemark = null;
    target.erpTvMakeManage = null;
    target.erpTvMakeTime = null;
    target.erpTvCheckManager = null;
    target.erpTvCheckTime = null;
  }
}
