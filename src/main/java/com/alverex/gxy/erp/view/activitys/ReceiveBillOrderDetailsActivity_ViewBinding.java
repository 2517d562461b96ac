/*
 * Binds the views of the received-gift order details layout to the fields of
 * ReceiveBillOrderDetailsActivity. The constructor finds each view by id under a root view, casts
 * it to the field's type and assigns it. No click listeners are set, so unbind only clears the
 * activity's fields. Unbind may run only once.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

/**
 * Unlike the binder for the order entry screen, this one keeps no view references of its own,
 * because it sets no listeners that need removing.
 */
public class ReceiveBillOrderDetailsActivity_ViewBinding implements Unbinder {
  private ReceiveBillOrderDetailsActivity target;

  @UiThread
  public ReceiveBillOrderDetailsActivity_ViewBinding(ReceiveBillOrderDetailsActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has a different type. The error names the
   * field, so a layout that does not match the activity fails at bind time.
   */
  @UiThread
  public ReceiveBillOrderDetailsActivity_ViewBinding(ReceiveBillOrderDetailsActivity target,
      View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpTvChooseSupplyUnit = Utils.findRequiredViewAsType(source, R.id.erp_tv_chooseSupplyUnit, "field 'erpTvChooseSupplyUnit'", TextView.class);
    target.erpLinearLayoutCommodityInfomation = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_commodityInfomation, "field 'erpLinearLayoutCommodityInfomation'", LinearLayout.class);
    target.erpRecrclerviewCommodityInfomation = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_commodityInfomation, "field 'erpRecrclerviewCommodityInfomation'", RecyclerView.class);
    target.erpTvCommodityInfomationCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_commodityInfomation_countAll, "field 'erpTvCommodityInfomationCountAll'", TextView.class);
    target.erpTvManager = Utils.findRequiredViewAsType(source, R.id.erp_tv_manager, "field 'erpTvManager'", TextView.class);
    target.erpEtHandTime = Utils.findRequiredViewAsType(source, R.id.erp_et_handTime, "field 'erpEtHandTime'", TextView.class);
    target.erpEtRemark = Utils.findRequiredViewAsType(source, R.id.erp_et_remark, "field 'erpEtRemark'", EditText.class);
    target.erpLinearLayoutDealInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_dealInfo, "field 'erpLinearLayoutDealInfo'", LinearLayout.class);
    // These four deal-info views, the maker, make time, checker and check time, exist only on the
    // details screen and are filled from the order response.
    target.erpTvMakeManage = Utils.findRequiredViewAsType(source, R.id.erp_tv_makeManage, "field 'erpTvMakeManage'", TextView.class);
    target.erpTvMakeTime = Utils.findRequiredViewAsType(source, R.id.erp_tv_makeTime, "field 'erpTvMakeTime'", TextView.class);
    target.erpTvCheckManager = Utils.findRequiredViewAsType(source, R.id.erp_tv_checkManager, "field 'erpTvCheckManager'", TextView.class);
    target.erpTvCheckTime = Utils.findRequiredViewAsType(source, R.id.erp_tv_checkTime, "field 'erpTvCheckTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveBillOrderDetailsActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to views from the destroyed layout.
    target.titleName = null;
    target.tlCustom = null;
    target.erpTvChooseSupplyUnit = null;
    target.erpLinearLayoutCommodityInfomation = null;
    target.erpRecrclerviewCommodityInfomation = null;
    target.erpTvCommodityInfomationCountAll = null;
    target.erpTvManager = null;
    target.erpEtHandTime = null;
    target.erpEtRemark = null;
    target.erpLinearLayoutDealInfo = null;
    target.erpTvMakeManage = null;
    target.erpTvMakeTime = null;
    target.erpTvCheckManager = null;
    target.erpTvCheckTime = null;
  }
}
