/*
 * Connects a SpilledActivity to views in its layout and sends taps on six of them to its
 * onViewClicked method. The constructor finds each required view by resource id under the source
 * view, casts it to the widget type of the matching activity field and stores it there. For each
 * clickable view it also keeps the view in a private field, so that unbind can later detach the
 * listener. unbind clears the activity fields, removes every listener it set and drops its own
 * references; a second call throws IllegalStateException.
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

public class SpilledActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and treats a null value as proof that it
   * already ran.
   */
  private SpilledActivity target;

  /**
   * Kept only so unbind can remove the click listener; each of the six view fields pairs with one
   * setOnClickListener call in the constructor.
   */
  private View view7f0902be;

  private View view7f090293;

  private View view7f0902c2;

  private View view7f09020a;

  private View view7f0901f9;

  private View view7f0901ff;

  /**
   * Binds against the window's decor view, so the activity's content layout must already be set,
   * since every lookup is for a required view.
   */
  public SpilledActivity_ViewBinding(SpilledActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpilledActivity_ViewBinding(final SpilledActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it is found untyped, cast into the
    // activity field, then kept for unbind.
    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpLinearLayoutCommodityInfomation = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_commodityInfomation, "field 'erpLinearLayoutCommodityInfomation'", LinearLayout.class);
    target.erpLinearLayoutDealInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_dealInfo, "field 'erpLinearLayoutDealInfo'", LinearLayout.class);
    // The description names both the field and the handler and is used in the error raised when
    // the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.erp_tv_list, "field 'erpTvList' and method 'onViewClicked'");
    target.erpTvList = Utils.castView(view, R.id.erp_tv_list, "field 'erpTvList'", TextView.class);
    view7f0902be = view;
    // DebouncingOnClickListener ignores a click that comes too soon after one it accepted, so a
    // quick double tap reaches onViewClicked once. All six views call the same handler, which gets
    // the tapped view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erpRecrclerviewCommodityInfomation = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_commodityInfomation, "field 'erpRecrclerviewCommodityInfomation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.erp_tv_chooseAddCommodity, "field 'erpTvChooseAddCommodity' and method 'onViewClicked'");
    target.erpTvChooseAddCommodity = Utils.castView(view, R.id.erp_tv_chooseAddCommodity, "field 'erpTvChooseAddCommodity'", TextView.class);
    view7f090293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erpTvCommodityInfomationCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_commodityInfomation_countAll, "field 'erpTvCommodityInfomationCountAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.erp_tv_manager, "field 'erpTvManager' and method 'onViewClicked'");
    target.erpTvManager = Utils.castView(view, R.id.erp_tv_manager, "field 'erpTvManager'", TextView.class);
    view7f0902c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The handling-time view is bound as a TextView, not an EditText, and is made clickable like
    // the buttons.
    view = Utils.findRequiredView(source, R.id.erp_et_handTime, "field 'erpEtHandTime' and method 'onViewClicked'");
    target.erpEtHandTime = Utils.castView(view, R.id.erp_et_handTime, "field 'erpEtHandTime'", TextView.class);
    view7f09020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erpEtRemark = Utils.findRequiredViewAsType(source, R.id.erp_et_remark, "field 'erpEtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.erp_btn_draft, "field 'erpBtnDraft' and method 'onViewClicked'");
    target.erpBtnDraft = Utils.castView(view, R.id.erp_btn_draft, "field 'erpBtnDraft'", Button.class);
    view7f0901f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_btn_submit, "field 'erpBtnSubmit' and method 'onViewClicked'");
    target.erpBtnSubmit = Utils.castView(view, R.id.erp_btn_submit, "field 'erpBtnSubmit'", Button.class);
    view7f0901ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The button group is only bound; it gets no listener.
    target.erpLinearLayoutBtnGroup = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_btnGroup, "field 'erpLinearLayoutBtnGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything else, so the guard catches any
    // later call even though the clearing below still needs the activity.
    SpilledActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields stops the activity from holding these view references after
    // unbind.
    target.titleName = null;
    target.tlCustom = null;
    target.erpLinearLayoutCommodityInfomation = null;
    target.erpLinearLayoutDealInfo = null;
    target.erpTvList = null;
    target.erpRecrclerviewCommodityInfomation = null;
    target.erpTvChooseAddCommodity = null;
    target.erpTvCommodityInfomationCountAll = null;
    target.erpTvManager = null;
    target.erpEtHandTime = null;
    target.erpEtRemark = null;
    target.erpBtnDraft = null;
    target.erpBtnSubmit = null;
    target.erpLinearLayoutBtnGroup = null;

    // Each listener is detached before its reference is dropped, so the views no longer hold
    // anonymous listeners that point back to the activity.
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
    view7f090293.setOnClickListener(null);
    view7f090293 = null;
    view7f0902c2.setOnClickListener(null);
    view7f0902c2 = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
  }
}
