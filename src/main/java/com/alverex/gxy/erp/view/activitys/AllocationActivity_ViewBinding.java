/*
 * Connects an AllocationActivity's annotated fields to views in its layout and routes clicks from
 * seven of them to the activity's onViewClicked. The constructor looks up each view by id, casts
 * it to the field's type and throws if a required view is absent; clickable views are also kept in
 * this object's own fields. unbind then clears the activity's fields and removes the click
 * listeners, after which the object cannot be used again.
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

public class AllocationActivity_ViewBinding implements Unbinder {
  private AllocationActivity target;

  private View erpBtnDraftView;

  private View erpBtnSubmitView;

  private View erpTvAllocationTreasuryView;

  private View erpTvAllocationConsignorView;

  private View erpTvAllocationAgentView;

  private View erpTvAllocationChooseAddCommodityView;

  private View erpTvRetailListView;

  /**
   * The window's decor view is the search root, so the activity's content view must already be
   * set.
   */
  public AllocationActivity_ViewBinding(AllocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllocationActivity_ViewBinding(final AllocationActivity target, View source) {
    this.target = target;

    // A reused holder for each clickable view between lookup, cast and listener setup.
    View view;
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // missing, so a layout change fails here at once instead of later.
    view = Utils.findRequiredView(source, R.id.erp_btn_draft, "field 'erpBtnDraft' and method 'onViewClicked'");
    // castView throws if the view is not a Button, using the same field description in the
    // message.
    target.erpBtnDraft = Utils.castView(view, R.id.erp_btn_draft, "field 'erpBtnDraft'", Button.class);
    // The view is kept so unbind can detach its listener even after the activity field is nulled.
    erpBtnDraftView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap on draft or submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same onViewClicked with the clicked view, leaving the
        // activity to branch on it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_btn_submit, "field 'erpBtnSubmit' and method 'onViewClicked'");
    target.erpBtnSubmit = Utils.castView(view, R.id.erp_btn_submit, "field 'erpBtnSubmit'", Button.class);
    erpBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step and are not kept here.
    target.erpRecrclerviewAllocation = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_allocation, "field 'erpRecrclerviewAllocation'", RecyclerView.class);
    target.erpEtAllocationRemark = Utils.findRequiredViewAsType(source, R.id.erp_et_allocation_remark, "field 'erpEtAllocationRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.erp_tv_allocation_treasury, "field 'erpTvAllocationTreasury' and method 'onViewClicked'");
    target.erpTvAllocationTreasury = Utils.castView(view, R.id.erp_tv_allocation_treasury, "field 'erpTvAllocationTreasury'", TextView.class);
    erpTvAllocationTreasuryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_allocation_consignor, "field 'erpTvAllocationConsignor' and method 'onViewClicked'");
    target.erpTvAllocationConsignor = Utils.castView(view, R.id.erp_tv_allocation_consignor, "field 'erpTvAllocationConsignor'", TextView.class);
    erpTvAllocationConsignorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_allocation_agent, "field 'erpTvAllocationAgent' and method 'onViewClicked'");
    target.erpTvAllocationAgent = Utils.castView(view, R.id.erp_tv_allocation_agent, "field 'erpTvAllocationAgent'", TextView.class);
    erpTvAllocationAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_allocation_chooseAddCommodity, "field 'erpTvAllocationChooseAddCommodity' and method 'onViewClicked'");
    target.erpTvAllocationChooseAddCommodity = Utils.castView(view, R.id.erp_tv_allocation_chooseAddCommodity, "field 'erpTvAllocationChooseAddCommodity'", TextView.class);
    erpTvAllocationChooseAddCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_retail_list, "field 'erpTvRetailList' and method 'onViewClicked'");
    target.erpTvRetailList = Utils.castView(view, R.id.erp_tv_retail_list, "field 'erpTvRetailList'", TextView.class);
    erpTvRetailListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erpLinearLayoutCommodityInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_commodityInfo, "field 'erpLinearLayoutCommodityInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllocationActivity target = this.target;
    // A second unbind throws because target was already cleared; the local copy lets the fields be
    // cleared after this object drops its reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.tlCustom = null;
    target.titleName = null;
    target.erpBtnDraft = null;
    target.erpBtnSubmit = null;
    target.erpRecrclerviewAllocation = null;
    target.erpEtAllocationRemark = null;
    target.erpTvAllocationTreasury = null;
    target.erpTvAllocationConsignor = null;
    target.erpTvAllocationAgent = null;
    target.erpTvAllocationChooseAddCommodity = null;
    target.erpTvRetailList = null;
    target.erpLinearLayoutCommodityInfo = null;

    // Listeners are removed from the kept views too, since each anonymous listener holds the
    // activity.
    erpBtnDraftView.setOnClickListener(null);
    erpBtnDraftView = null;
    erpBtnSubmitView.setOnClickListener(null);
    erpBtnSubmitView = null;
    erpTvAllocationTreasuryView.setOnClickListener(null);
    erpTvAllocationTreasuryView = null;
    erpTvAllocationConsignorView.setOnClickListener(null);
    erpTvAllocationConsignorView = null;
    erpTvAllocationAgentView.setOnClickListener(null);
    erpTvAllocationAgentView = null;
    erpTvAllocationChooseAddCommodityView.setOnClickListener(null);
    erpTvAllocationChooseAddCommodityView = null;
    erpTvRetailListView.setOnClickListener(null);
    erpTvRetailListView = null;
  }
}
