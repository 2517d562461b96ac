/*
 * Connects the views of the ReceiveBillOrderActivity layout to the activity's fields and wires
 * their clicks. The constructor looks up each view by id under a root view, casts it to the
 * field's type and stores it in the activity. Seven of these views also get a debouncing click
 * listener that forwards to the activity's single onViewClicked method. Those seven views are kept
 * in this object's own fields so that unbind can detach their listeners later. Construct it on the
 * UI thread after the layout is in place, and call unbind only once; afterwards every bound field
 * of the activity is null.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

/**
 * Holds the activity until unbind runs, plus the clickable views whose listeners must be removed
 * then.
 */
public class ReceiveBillOrderActivity_ViewBinding implements Unbinder {
  private ReceiveBillOrderActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the other six View fields below
   * serve the same purpose for their own ids.
   */
  private View erpTvChooseSupplyUnitView;

  private View erpTvListView;

  private View erpTvChooseAddCommodityView;

  private View erpTvManagerView;

  private View erpEtHandTimeView;

  private View erpBtnDraftView;

  private View erpBtnSubmitView;

  @UiThread
  public ReceiveBillOrderActivity_ViewBinding(ReceiveBillOrderActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveBillOrderActivity_ViewBinding(final ReceiveBillOrderActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is looked up first, then cast into the
    // activity field, saved locally and given a listener.
    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    // findRequiredView throws an IllegalStateException that quotes this description when the id is
    // absent from the layout, so a layout missing this view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.erp_tv_chooseSupplyUnit, "field 'erpTvChooseSupplyUnit' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, which catches a layout and field type
    // mismatch when binding.
    target.erpTvChooseSupplyUnit = Utils.castView(view, R.id.erp_tv_chooseSupplyUnit, "field 'erpTvChooseSupplyUnit'", TextView.class);
    erpTvChooseSupplyUnitView = view;
    // Debouncing drops rapid repeat taps, so a double tap cannot start the same action twice. All
    // seven listeners call the same onViewClicked, so that method must branch on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erpLinearLayoutCommodityInfomation = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_commodityInfomation, "field 'erpLinearLayoutCommodityInfomation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.erp_tv_list, "field 'erpTvList' and method 'onViewClicked'");
    target.erpTvList = Utils.castView(view, R.id.erp_tv_list, "field 'erpTvList'", TextView.class);
    erpTvListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erpRecrclerviewCommodityInfomation = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_commodityInfomation, "field 'erpRecrclerviewCommodityInfomation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.erp_tv_chooseAddCommodity, "field 'erpTvChooseAddCommodity' and method 'onViewClicked'");
    target.erpTvChooseAddCommodity = Utils.castView(view, R.id.erp_tv_chooseAddCommodity, "field 'erpTvChooseAddCommodity'", TextView.class);
    erpTvChooseAddCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erpTvCommodityInfomationCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_commodityInfomation_countAll, "field 'erpTvCommodityInfomationCountAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.erp_tv_manager, "field 'erpTvManager' and method 'onViewClicked'");
    target.erpTvManager = Utils.castView(view, R.id.erp_tv_manager, "field 'erpTvManager'", TextView.class);
    erpTvManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Although the id and field name suggest an edit field, it is bound and cast as a TextView and
    // handled as a clickable view.
    view = Utils.findRequiredView(source, R.id.erp_et_handTime, "field 'erpEtHandTime' and method 'onViewClicked'");
    target.erpEtHandTime = Utils.castView(view, R.id.erp_et_handTime, "field 'erpEtHandTime'", TextView.class);
    erpEtHandTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erpEtRemark = Utils.findRequiredViewAsType(source, R.id.erp_et_remark, "field 'erpEtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.erp_btn_draft, "field 'erpBtnDraft' and method 'onViewClicked'");
    target.erpBtnDraft = Utils.castView(view, R.id.erp_btn_draft, "field 'erpBtnDraft'", Button.class);
    erpBtnDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.erpLinearLayoutDealInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_dealInfo, "field 'erpLinearLayoutDealInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveBillOrderActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the view tree.
    target.titleName = null;
    target.tlCustom = null;
    target.erpTvChooseSupplyUnit = null;
    target.erpLinearLayoutCommodityInfomation = null;
    target.erpTvList = null;
    target.erpRecrclerviewCommodityInfomation = null;
    target.erpTvChooseAddCommodity = null;
    target.erpTvCommodityInfomationCountAll = null;
    target.erpTvManager = null;
    target.erpEtHandTime = null;
    target.erpEtRemark = null;
    target.erpBtnDraft = null;
    target.erpBtnSubmit = null;
    target.erpLinearLayoutDealInfo = null;

    // Clearing each listener drops the anonymous listener that captured the activity, so the view
    // no longer references it.
    erpTvChooseSupplyUnitView.setOnClickListener(null);
    erpTvChooseSupplyUnitView = null;
    erpTvListView.setOnClickListener(null);
    erpTvListView = null;
    erpTvChooseAddCommodityView.setOnClickListener(null);
    erpTvChooseAddCommodityView = null;
    erpTvManagerView.setOnClickListener(null);
    erpTvManagerView = null;
    erpEtHandTimeView.setOnClickListener(null);
    erpEtHandTimeView = null;
    erpBtnDraftView.setOnClickListener(null);
    erpBtnDraftView = null;
    erpBtnSubmitView.setOnClickListener(null);
    erpBtnSubmitView = null;
  }
}
