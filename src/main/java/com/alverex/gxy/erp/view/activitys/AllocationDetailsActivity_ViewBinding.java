/*
 * Connects AllocationDetailsActivity's annotated fields to views. The constructor looks up each id
 * in a source view and assigns the matching field; unbind clears those fields again. The
 * one-argument constructor searches the activity window's decor view, so the content layout must
 * already be set. unbind works only once: the target reference is dropped first, so a second call
 * throws.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.Button;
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

public class AllocationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and nulled by unbind, which
   * is how a repeated unbind is detected.
   */
  private AllocationDetailsActivity target;

  @UiThread
  public AllocationDetailsActivity_ViewBinding(AllocationDetailsActivity target) {
    // Searching the decor view covers the toolbar and the content layout together.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllocationDetailsActivity_ViewBinding(AllocationDetailsActivity target, View source) {
    // Every @BindView field in the activity has one lookup below and one matching null-out in
    // unbind; adding a bound view needs both.
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here rather than
    // leaving the field null, and the quoted field name goes into the error message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpTvAllocationTreasury = Utils.findRequiredViewAsType(source, R.id.erp_tv_allocation_treasury, "field 'erpTvAllocationTreasury'", TextView.class);
    target.erpTvAllocationAgent = Utils.findRequiredViewAsType(source, R.id.erp_tv_allocation_agent, "field 'erpTvAllocationAgent'", TextView.class);
    target.erpRecrclerviewAllocation = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_allocation, "field 'erpRecrclerviewAllocation'", RecyclerView.class);
    target.erpLinearLayoutCommodityInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_commodityInfo, "field 'erpLinearLayoutCommodityInfo'", LinearLayout.class);
    target.erpTvAllocationChooseAddCommodity = Utils.findRequiredViewAsType(source, R.id.erp_tv_allocation_chooseAddCommodity, "field 'erpTvAllocationChooseAddCommodity'", TextView.class);
    target.erpTvAllocationConsignor = Utils.findRequiredViewAsType(source, R.id.erp_tv_allocation_consignor, "field 'erpTvAllocationConsignor'", TextView.class);
    target.erpEtAllocationRemark = Utils.findRequiredViewAsType(source, R.id.erp_et_allocation_remark, "field 'erpEtAllocationRemark'", EditText.class);
    target.erpBtnAllocactionDraft = Utils.findRequiredViewAsType(source, R.id.erp_btn_allocaction_draft, "field 'erpBtnAllocactionDraft'", Button.class);
    target.erpBtnAllocationSubmit = Utils.findRequiredViewAsType(source, R.id.erp_btn_allocation_submit, "field 'erpBtnAllocationSubmit'", Button.class);
    target.erpTvMakeManage = Utils.findRequiredViewAsType(source, R.id.erp_tv_makeManage, "field 'erpTvMakeManage'", TextView.class);
    target.erpTvMakeTime = Utils.findRequiredViewAsType(source, R.id.erp_tv_makeTime, "field 'erpTvMakeTime'", TextView.class);
    target.erpTvCheckManager = Utils.findRequiredViewAsType(source, R.id.erp_tv_checkManager, "field 'erpTvCheckManager'", TextView.class);
    target.erpTvCheckTime = Utils.findRequiredViewAsType(source, R.id.erp_tv_checkTime, "field 'erpTvCheckTime'", TextView.class);
    target.erpLayoutDetails = Utils.findRequiredViewAsType(source, R.id.erp_layout_details, "field 'erpLayoutDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllocationDetailsActivity target = this.target;
    // Guards against a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views, so any view field read
    // after unbind is null.
    target.titleName = null;
    target.tlCustom = null;
    target.erpTvAllocationTreasury = null;
    target.erpTvAllocationAgent = null;
    target.erpRecrclerviewAllocation = null;
    target.erpLinearLayoutCommodityInfo = null;
    target.erpTvAllocationChooseAddCommodity = null;
    target.erpTvAllocationConsignor = null;
    target.erpEtAllocationRemark = null;
    target.erpBtnAllocactionDraft = null;
    target.erpBtnAllocationSubmit = null;
    target.erpTvMakeManage = null;
    target.erpTvMakeTime = null;
    target.erpTvCheckManager = null;
    target.erpTvCheckTime = null;
    target.erpLayoutDetails = null;
  }
}
