/*
 * Binds fourteen views of SpilledDetailsActivity's layout to its fields and clears them again on
 * unbind. No click listeners are attached, so unbind only has to null the activity fields and its
 * own reference. A second unbind throws IllegalStateException.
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

public class SpilledDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses null to detect a repeated call.
   */
  private SpilledDetailsActivity target;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set before
   * this runs.
   */
  public SpilledDetailsActivity_ViewBinding(SpilledDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpilledDetailsActivity_ViewBinding(SpilledDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view is
    // of another type, so the layout must contain all fourteen ids.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpLinearLayoutCommodityInfomation = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_commodityInfomation, "field 'erpLinearLayoutCommodityInfomation'", LinearLayout.class);
    target.erpLinearLayoutDealInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_dealInfo, "field 'erpLinearLayoutDealInfo'", LinearLayout.class);
    target.erpRecrclerviewCommodityInfomation = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_commodityInfomation, "field 'erpRecrclerviewCommodityInfomation'", RecyclerView.class);
    target.erpTvCommodityInfomationCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_commodityInfomation_countAll, "field 'erpTvCommodityInfomationCountAll'", TextView.class);
    target.erpTvManager = Utils.findRequiredViewAsType(source, R.id.erp_tv_manager, "field 'erpTvManager'", TextView.class);
    // Bound as a TextView to match the type of the activity field, though the id names an edit
    // text.
    target.erpEtHandTime = Utils.findRequiredViewAsType(source, R.id.erp_et_handTime, "field 'erpEtHandTime'", TextView.class);
    target.erpEtRemark = Utils.findRequiredViewAsType(source, R.id.erp_et_remark, "field 'erpEtRemark'", EditText.class);
    target.erpTvMakeManage = Utils.findRequiredViewAsType(source, R.id.erp_tv_makeManage, "field 'erpTvMakeManage'", TextView.class);
    target.erpTvMakeTime = Utils.findRequiredViewAsType(source, R.id.erp_tv_makeTime, "field 'erpTvMakeTime'", TextView.class);
    target.erpTvCheckManager = Utils.findRequiredViewAsType(source, R.id.erp_tv_checkManager, "field 'erpTvCheckManager'", TextView.class);
    target.erpTvCheckTime = Utils.findRequiredViewAsType(source, R.id.erp_tv_checkTime, "field 'erpTvCheckTime'", TextView.class);
    // The details container is bound last but, like the rest, is checked as required.
    target.erpLayoutDetails = Utils.findRequiredViewAsType(source, R.id.erp_layout_details, "field 'erpLayoutDetails'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The activity is copied to a local and the field nulled first, so the guard rejects any later
    // call while the clearing below still works.
    SpilledDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding its views after unbind.
    target.titleName = null;
    target.tlCustom = null;
    target.erpLinearLayoutCommodityInfomation = null;
    target.erpLinearLayoutDealInfo = null;
    target.erpRecrclerviewCommodityInfomation = null;
    target.erpTvCommodityInfomationCountAll = null;
    target.erpTvManager = null;
    target.erpEtHandTime = null;
    target.erpEtRemark = null;
    target.erpTvMakeManage = null;
    target.erpTvMakeTime = null;
    target.erpTvCheckManager = null;
    target.erpTvCheckTime = null;
    target.erpLayoutDetails = null;
  }
}
