/*
 * Connects ReportActivity's annotated fields and click method to its layout. The constructor looks
 * up each required view under source and assigns it to the activity's field. For the six clickable
 * views it also installs a DebouncingOnClickListener that forwards to onViewClicked, which tells
 * them apart by view id. Those six views are kept in fields so that unbind can detach their
 * listeners. unbind may run only once; afterwards every bound field of the activity is null.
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

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ReportActivity target;

  /**
   * These six references exist only so that unbind can remove the click listeners it installed.
   */
  private View erpTvListClickView;
  private View erpTvChooseAddCommodityClickView;
  private View erpTvManagerClickView;
  private View erpEtHandTimeClickView;
  private View erpBtnDraftClickView;
  private View erpBtnSubmitClickView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has a different type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpLinearLayoutCommodityInfomation = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_commodityInfomation, "field 'erpLinearLayoutCommodityInfomation'", LinearLayout.class);
    target.erpLinearLayoutDealInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_dealInfo, "field 'erpLinearLayoutDealInfo'", LinearLayout.class);
    View view;
    // Lookup and cast are separate steps here so that the uncast view can be kept for listener
    // removal and have its listener attached.
    view = Utils.findRequiredView(source, R.id.erp_tv_list, "field 'erpTvList' and method 'onViewClicked'");
    target.erpTvList = Utils.castView(view, R.id.erp_tv_list, "field 'erpTvList'", TextView.class);
    erpTvListClickView = view;
    // Each listener captures target and forwards the clicked view. Butter Knife's debouncing base
    // class drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erpRecrclerviewCommodityInfomation = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_commodityInfomation, "field 'erpRecrclerviewCommodityInfomation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.erp_tv_chooseAddCommodity, "field 'erpTvChooseAddCommodity' and method 'onViewClicked'");
    target.erpTvChooseAddCommodity = Utils.castView(view, R.id.erp_tv_chooseAddCommodity, "field 'erpTvChooseAddCommodity'", TextView.class);
    erpTvChooseAddCommodityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_manager, "field 'erpTvManager' and method 'onViewClicked'");
    target.erpTvManager = Utils.castView(view, R.id.erp_tv_manager, "field 'erpTvManager'", TextView.class);
    erpTvManagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_et_handTime, "field 'erpEtHandTime' and method 'onViewClicked'");
    target.erpEtHandTime = Utils.castView(view, R.id.erp_et_handTime, "field 'erpEtHandTime'", TextView.class);
    erpEtHandTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erpEtRemark = Utils.findRequiredViewAsType(source, R.id.erp_et_remark, "field 'erpEtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.erp_btn_draft, "field 'erpBtnDraft' and method 'onViewClicked'");
    target.erpBtnDraft = Utils.castView(view, R.id.erp_btn_draft, "field 'erpBtnDraft'", Button.class);
    erpBtnDraftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_btn_submit, "field 'erpBtnSubmit' and method 'onViewClicked'");
    target.erpBtnSubmit = Utils.castView(view, R.id.erp_btn_submit, "field 'erpBtnSubmit'", Button.class);
    erpBtnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erpLinearLayoutBtnGroup = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_btnGroup, "field 'erpLinearLayoutBtnGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second call throws instead of acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as cleared before any field is reset.
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.erpLinearLayoutCommodityInfomation = null;
    target.erpLinearLayoutDealInfo = null;
    target.erpTvList = null;
    target.erpRecrclerviewCommodityInfomation = null;
    target.erpTvChooseAddCommodity = null;
    target.erpTvManager = null;
    target.erpEtHandTime = null;
    target.erpEtRemark = null;
    target.erpBtnDraft = null;
    target.erpBtnSubmit = null;
    target.erpLinearLayoutBtnGroup = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer point back to it.
    erpTvListClickView.setOnClickListener(null);
    erpTvListClickView = null;
    erpTvChooseAddCommodityClickView.setOnClickListener(null);
    erpTvChooseAddCommodityClickView = null;
    erpTvManagerClickView.setOnClickListener(null);
    erpTvManagerClickView = null;
    erpEtHandTimeClickView.setOnClickListener(null);
    erpEtHandTimeClickView = null;
    erpBtnDraftClickView.setOnClickListener(null);
    erpBtnDraftClickView = null;
    erpBtnSubmitClickView.setOnClickListener(null);
    erpBtnSubmitClickView = null;
  }
}
