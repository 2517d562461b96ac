/*
 * Connects RetailReturnDetailsActivity's annotated view fields to the views in its layout, and
 * later clears them. The two-argument constructor looks up each field's view by id inside a root
 * view, checks that it exists and has the declared type, and stores it on the activity. The
 * one-argument form uses the window's decor view as that root. unbind forgets the activity and
 * nulls every bound field, and it can succeed only once.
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

public class RetailReturnDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set by the constructor and nulled by unbind, which is how a second
   * unbind is detected.
   */
  private RetailReturnDetailsActivity target;

  public RetailReturnDetailsActivity_ViewBinding(RetailReturnDetailsActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public RetailReturnDetailsActivity_ViewBinding(RetailReturnDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field from the description string when
    // an id is missing or the view has another type. A layout change therefore shows up at bind
    // time rather than later as a null field.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpTvRetailreturnChooseCustomerName = Utils.findRequiredViewAsType(source, R.id.erp_tv_retailreturn_chooseCustomerName, "field 'erpTvRetailreturnChooseCustomerName'", TextView.class);
    target.erpTvRetailreturnChooseCustomerPhone = Utils.findRequiredViewAsType(source, R.id.erp_tv_retailreturn_chooseCustomerPhone, "field 'erpTvRetailreturnChooseCustomerPhone'", TextView.class);
    target.erpRecrclerviewRetailreturn = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_retailreturn, "field 'erpRecrclerviewRetailreturn'", RecyclerView.class);
    target.erpTvRetialreturnCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_retialreturn_countAll, "field 'erpTvRetialreturnCountAll'", TextView.class);
    target.erpTvRetailreturnActurePayCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_retailreturn_acturePay_countAll, "field 'erpTvRetailreturnActurePayCountAll'", TextView.class);
    target.erpRecrclerviewRetailreturnActurePay = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_retailreturn_acturePay, "field 'erpRecrclerviewRetailreturnActurePay'", RecyclerView.class);
    target.erpTvRatailreturnSalesMan1 = Utils.findRequiredViewAsType(source, R.id.erp_tv_ratailreturn_salesMan1, "field 'erpTvRatailreturnSalesMan1'", TextView.class);
    target.erpTvRatailreturnSalesMan2 = Utils.findRequiredViewAsType(source, R.id.erp_tv_ratailreturn_salesMan2, "field 'erpTvRatailreturnSalesMan2'", TextView.class);
    target.erpEtRetailreturnRemark = Utils.findRequiredViewAsType(source, R.id.erp_et_retailreturn_remark, "field 'erpEtRetailreturnRemark'", EditText.class);
    target.erpTvMakeManage = Utils.findRequiredViewAsType(source, R.id.erp_tv_makeManage, "field 'erpTvMakeManage'", TextView.class);
    target.erpTvMakeTime = Utils.findRequiredViewAsType(source, R.id.erp_tv_makeTime, "field 'erpTvMakeTime'", TextView.class);
    target.erpTvCheckManager = Utils.findRequiredViewAsType(source, R.id.erp_tv_checkManager, "field 'erpTvCheckManager'", TextView.class);
    target.erpTvCheckTime = Utils.findRequiredViewAsType(source, R.id.erp_tv_checkTime, "field 'erpTvCheckTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RetailReturnDetailsActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object still exists; code
    // that reads these fields after unbind sees null.
    target.titleName = null;
    target.tlCustom = null;
    target.erpTvRetailreturnChooseCustomerName = null;
    target.erpTvRetailreturnChooseCustomerPhone = null;
    target.erpRecrclerviewRetailreturn = null;
    target.erpTvRetialreturnCountAll = null;
    target.erpTvRetailreturnActurePayCountAll = null;
    target.erpRecrclerviewRetailreturnActurePay = null;
    target.erpTvRatailreturnSalesMan1 = null;
    target.erpTvRatailreturnSalesMan2 = null;
    target.erpEtRetailreturnRemark = null;
    target.erpTvMakeManage = null;
    target.erpTvMakeTime = null;
    target.erpTvCheckManager = null;
    target.erpTvCheckTime = null;
  }
}
