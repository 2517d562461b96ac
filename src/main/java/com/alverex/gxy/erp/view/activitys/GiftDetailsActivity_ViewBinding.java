/*
 * Finds the gift details activity's fourteen views in a root view and assigns them to its fields.
 * Unlike GiftActivity_ViewBinding, it attaches no click listeners, so unbind only has to null
 * those fields. One binding supports one bind and one unbind.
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

public class GiftDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private GiftDetailsActivity target;

  public GiftDetailsActivity_ViewBinding(GiftDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so an id missing from source, or a view of another type, throws with
   * the quoted field name. Fields are filled in the listed order, so a failure leaves the earlier
   * ones already set.
   */
  public GiftDetailsActivity_ViewBinding(GiftDetailsActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpLinearLayoutDealInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_dealInfo, "field 'erpLinearLayoutDealInfo'", LinearLayout.class);
    target.erpTvChooseCustomerName = Utils.findRequiredViewAsType(source, R.id.erp_tv_chooseCustomerName, "field 'erpTvChooseCustomerName'", TextView.class);
    target.erpTvChooseCustomerPhone = Utils.findRequiredViewAsType(source, R.id.erp_tv_chooseCustomerPhone, "field 'erpTvChooseCustomerPhone'", TextView.class);
    target.erpRecrclerview = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview, "field 'erpRecrclerview'", RecyclerView.class);
    target.erpTvSalesMan1 = Utils.findRequiredViewAsType(source, R.id.erp_tv_salesMan1, "field 'erpTvSalesMan1'", TextView.class);
    target.erpTvSalesMan2 = Utils.findRequiredViewAsType(source, R.id.erp_tv_salesMan2, "field 'erpTvSalesMan2'", TextView.class);
    target.erpEtRemark = Utils.findRequiredViewAsType(source, R.id.erp_et_remark, "field 'erpEtRemark'", EditText.class);
    target.erpTvMakeManage = Utils.findRequiredViewAsType(source, R.id.erp_tv_makeManage, "field 'erpTvMakeManage'", TextView.class);
    target.erpTvMakeTime = Utils.findRequiredViewAsType(source, R.id.erp_tv_makeTime, "field 'erpTvMakeTime'", TextView.class);
    target.erpTvCheckManager = Utils.findRequiredViewAsType(source, R.id.erp_tv_checkManager, "field 'erpTvCheckManager'", TextView.class);
    target.erpTvCheckTime = Utils.findRequiredViewAsType(source, R.id.erp_tv_checkTime, "field 'erpTvCheckTime'", TextView.class);
    target.erpLayoutDetails = Utils.findRequiredViewAsType(source, R.id.erp_layout_details, "field 'erpLayoutDetails'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GiftDetailsActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer references its views, and any later use of
    // these fields finds null.
    target.titleName = null;
    target.tlCustom = null;
    target.erpLinearLayoutDealInfo = null;
    target.erpTvChooseCustomerName = null;
    target.erpTvChooseCustomerPhone = null;
    target.erpRecrclerview = null;
    target.erpTvSalesMan1 = null;
    target.erpTvSalesMan2 = null;
    target.erpEtRemark = null;
    target.erpTvMakeManage = null;
    target.erpTvMakeTime = null;
    target.erpTvCheckManager = null;
    target.erpTvCheckTime = null;
    target.erpLayoutDetails = null;
  }
}
