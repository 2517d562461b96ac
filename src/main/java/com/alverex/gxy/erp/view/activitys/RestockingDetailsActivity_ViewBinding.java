/*
 * Binds the view fields of a RestockingDetailsActivity to views found by id in a view tree, and
 * clears them again. It only assigns fields and attaches no click listeners, so unbind() has no
 * listeners to detach. Construction must come before unbind(), and unbind() can run only once.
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

public class RestockingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Only the target is held; no view references are kept, because no listeners need removing
   * later.
   */
  private RestockingDetailsActivity target;

  /**
   * Uses the window decor view as the search root, so the ids may be anywhere in the activity's
   * window.
   */
  public RestockingDetailsActivity_ViewBinding(RestockingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of another type stops binding with an error
   * naming the quoted field, so the layout must contain all eighteen ids.
   */
  public RestockingDetailsActivity_ViewBinding(RestockingDetailsActivity target,
      View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpLinearLayoutCommodityInfomation = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_commodityInfomation, "field 'erpLinearLayoutCommodityInfomation'", LinearLayout.class);
    target.erpLinearLayoutPayInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_payInfo, "field 'erpLinearLayoutPayInfo'", LinearLayout.class);
    target.erpLinearLayoutDealInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_dealInfo, "field 'erpLinearLayoutDealInfo'", LinearLayout.class);
    target.erpTvChooseSupplyUnit = Utils.findRequiredViewAsType(source, R.id.erp_tv_chooseSupplyUnit, "field 'erpTvChooseSupplyUnit'", TextView.class);
    target.erpRecrclerviewCommodityInfomation = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_commodityInfomation, "field 'erpRecrclerviewCommodityInfomation'", RecyclerView.class);
    target.erpTvCommodityInfomationCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_commodityInfomation_countAll, "field 'erpTvCommodityInfomationCountAll'", TextView.class);
    target.erpTvActurePayCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_acturePay_countAll, "field 'erpTvActurePayCountAll'", TextView.class);
    target.erpRecrclerviewActurePay = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_acturePay, "field 'erpRecrclerviewActurePay'", RecyclerView.class);
    target.erpTvManager = Utils.findRequiredViewAsType(source, R.id.erp_tv_manager, "field 'erpTvManager'", TextView.class);
    // erpEtHandTime is typed TextView to match its field, while erpEtRemark is bound as an
    // EditText.
    target.erpEtHandTime = Utils.findRequiredViewAsType(source, R.id.erp_et_handTime, "field 'erpEtHandTime'", TextView.class);
    target.erpEtRemark = Utils.findRequiredViewAsType(source, R.id.erp_et_remark, "field 'erpEtRemark'", EditText.class);
    target.erpTvMakeManage = Utils.findRequiredViewAsType(source, R.id.erp_tv_makeManage, "field 'erpTvMakeManage'", TextView.class);
    target.erpTvMakeTime = Utils.findRequiredViewAsType(source, R.id.erp_tv_makeTime, "field 'erpTvMakeTime'", TextView.class);
    target.erpTvCheckManager = Utils.findRequiredViewAsType(source, R.id.erp_tv_checkManager, "field 'erpTvCheckManager'", TextView.class);
    target.erpTvCheckTime = Utils.findRequiredViewAsType(source, R.id.erp_tv_checkTime, "field 'erpTvCheckTime'", TextView.class);
    target.erpLinearLayoutDetailsInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_detailsInfo, "field 'erpLinearLayoutDetailsInfo'", LinearLayout.class);
  }

  /**
   * Clearing this.target first makes a second call throw IllegalStateException instead of touching
   * the activity again. Afterwards all eighteen fields are null, so activity code that reads them
   * after unbind gets a NullPointerException.
   */
  @Override public void unbind() {
    RestockingDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.erpLinearLayoutCommodityInfomation = null;
    target.erpLinearLayoutPayInfo = null;
    target.erpLinearLayoutDealInfo = null;
    target.erpTvChooseSupplyUnit = null;
    target.erpRecrclerviewCommodityInfomation = null;
    target.erpTvCommodityInfomationCountAll = null;
    target.erpTvActurePayCountAll = null;
    target.erpRecrclerviewActurePay = null;
    target.erpTvManager = null;
    target.erpEtHandTime = null;
    target.erpEtRemark = null;
    target.erpTvMakeManage = null;
    target.erpTvMakeTime = null;
    target.erpTvCheckManager = null;
    target.erpTvCheckTime = null;
    target.erpLinearLayoutDetailsInfo = null;
  }
}
