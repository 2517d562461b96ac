/*
 * Connects RetailExchangeDetailsActivity's view fields to the views of its layout. The constructor
 * looks up each view by id under a source view, by default the window's decor view, checks its
 * type and stores it in the matching field. unbind then clears the target reference and every
 * field. The binding works once: after unbind has run, a second call throws.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class RetailExchangeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private RetailExchangeDetailsActivity target;

  /**
   * Uses the decor view as the root, so the activity's content view must already be set and must
   * contain every id looked up below.
   */
  public RetailExchangeDetailsActivity_ViewBinding(RetailExchangeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetailExchangeDetailsActivity_ViewBinding(RetailExchangeDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field (the quoted text) when the id is
    // absent or the view has another type, so a layout without one of these ids stops binding at
    // that line.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpTvChooseCustomerName = Utils.findRequiredViewAsType(source, R.id.erp_tv_chooseCustomerName, "field 'erpTvChooseCustomerName'", TextView.class);
    target.erpTvChooseCustomerPhone = Utils.findRequiredViewAsType(source, R.id.erp_tv_chooseCustomerPhone, "field 'erpTvChooseCustomerPhone'", TextView.class);
    target.erpRecrclerview = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview, "field 'erpRecrclerview'", RecyclerView.class);
    target.erpTvCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_countAll, "field 'erpTvCountAll'", TextView.class);
    target.erpRecrclerview2 = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview2, "field 'erpRecrclerview2'", RecyclerView.class);
    target.erpTvCountAll2 = Utils.findRequiredViewAsType(source, R.id.erp_tv_countAll2, "field 'erpTvCountAll2'", TextView.class);
    target.erpTvActurePayCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_acturePay_countAll, "field 'erpTvActurePayCountAll'", TextView.class);
    target.erpRecrclerviewActurePay = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_acturePay, "field 'erpRecrclerviewActurePay'", RecyclerView.class);
    target.erpTvSalesMan1 = Utils.findRequiredViewAsType(source, R.id.erp_tv_salesMan1, "field 'erpTvSalesMan1'", TextView.class);
    target.erpTvSalesMan2 = Utils.findRequiredViewAsType(source, R.id.erp_tv_salesMan2, "field 'erpTvSalesMan2'", TextView.class);
    target.erpEtRemark = Utils.findRequiredViewAsType(source, R.id.erp_et_remark, "field 'erpEtRemark'", EditText.class);
    target.erpTvMakeManage = Utils.findRequiredViewAsType(source, R.id.erp_tv_makeManage, "field 'erpTvMakeManage'", TextView.class);
    target.erpTvMakeTime = Utils.findRequiredViewAsType(source, R.id.erp_tv_makeTime, "field 'erpTvMakeTime'", TextView.class);
    target.erpTvCheckManager = Utils.findRequiredViewAsType(source, R.id.erp_tv_checkManager, "field 'erpTvCheckManager'", TextView.class);
    target.erpTvCheckTime = Utils.findRequiredViewAsType(source, R.id.erp_tv_checkTime, "field 'erpTvCheckTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RetailExchangeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; any later use of these
    // fields in the activity finds null.
    target.titleName = null;
    target.tlCustom = null;
    target.erpTvChooseCustomerName = null;
    target.erpTvChooseCustomerPhone = null;
    target.erpRecrclerview = null;
    target.erpTvCountAll = null;
    target.erpRecrclerview2 = null;
    target.erpTvCountAll2 = null;
    target.erpTvActurePayCountAll = null;
    target.erpRecrclerviewActurePay = null;
    target.erpTvSalesMan1 = null;
    target.erpTvSalesMan2 = null;
    target.erpEtRemark = null;
    target.erpTvMakeManage = null;
    target.erpTvMakeTime = null;
    target.erpTvCheckManager = null;
    target.erpTvCheckTime = null;
  }
}
