/*
 * Binds the retail-exchange screen's views into the activity, wires ten of them to the activity's
 * single click handler, and undoes both on unbind. Each clickable view is looked up once, cast
 * into the activity field, kept in a private field of this binder, and given a debounced listener
 * that forwards the clicked view to onViewClicked. The activity must therefore tell clicks apart
 * by the view's id. Unbind clears the activity's fields first and then detaches listeners through
 * the binder's own copies, which is why those copies exist. Binding must follow layout inflation,
 * and unbind may run only once.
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

public class RetailExchangeActivity_ViewBinding implements Unbinder {
  private RetailExchangeActivity target;

  /**
   * Binder-held references to the clickable views. Unbind needs them because the activity's
   * matching fields are nulled before the listeners are removed.
   */
  private View erpTvListView;

  private View erpTvChooseCustomerNameView;

  private View erpTvChooseCustomerPhoneView;

  private View erpTvChooseAddCommodityView;

  private View erpTvChooseAddCommodity2View;

  private View erpTvActurePayMoreView;

  private View erpTvSalesMan1View;

  private View erpTvSalesMan2View;

  private View erpBtnDraftView;

  private View erpBtnSubmitView;

  /**
   * Searches the whole window via its decor view, so the activity's content view must already be
   * set.
   */
  public RetailExchangeActivity_ViewBinding(RetailExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Target is final because every anonymous listener below captures it. Those listeners keep the
   * activity reachable from its views until unbind detaches them.
   */
  public RetailExchangeActivity_ViewBinding(final RetailExchangeActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups throw IllegalStateException naming the quoted field when the id is missing or
    // the view has another class.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpLinearLayoutCommodityInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_commodityInfo, "field 'erpLinearLayoutCommodityInfo'", LinearLayout.class);
    target.erpLinearLayoutDealInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_dealInfo, "field 'erpLinearLayoutDealInfo'", LinearLayout.class);
    // Clickable views use a two-step lookup. findRequiredView fails on a missing id with a message
    // naming both the field and onViewClicked, then castView fails separately on a wrong type. The
    // same View object goes to the activity field, the binder field and the listener.
    view = Utils.findRequiredView(source, R.id.erp_tv_list, "field 'erpTvList' and method 'onViewClicked'");
    target.erpTvList = Utils.castView(view, R.id.erp_tv_list, "field 'erpTvList'", TextView.class);
    erpTvListView = view;
    // DebouncingOnClickListener calls doClick only while ButterKnife's shared click gate is open,
    // and reopens the gate on a later main-thread message. A rapid double tap on this or any other
    // debounced view therefore delivers one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so onViewClicked can switch on its id to tell the ten
        // bound controls apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_chooseCustomerName, "field 'erpTvChooseCustomerName' and method 'onViewClicked'");
    target.erpTvChooseCustomerName = Utils.castView(view, R.id.erp_tv_chooseCustomerName, "field 'erpTvChooseCustomerName'", TextView.class);
    erpTvChooseCustomerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_chooseCustomerPhone, "field 'erpTvChooseCustomerPhone' and method 'onViewClicked'");
    target.erpTvChooseCustomerPhone = Utils.castView(view, R.id.erp_tv_chooseCustomerPhone, "field 'erpTvChooseCustomerPhone'", TextView.class);
    erpTvChooseCustomerPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // erpRecrclerview and erpRecrclerview2 are separate ids with separate totals. Their add
    // controls, erpTvChooseAddCommodity and erpTvChooseAddCommodity2, both fire the same
    // onViewClicked and differ only by id.
    target.erpRecrclerview = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview, "field 'erpRecrclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.erp_tv_chooseAddCommodity, "field 'erpTvChooseAddCommodity' and method 'onViewClicked'");
    target.erpTvChooseAddCommodity = Utils.castView(view, R.id.erp_tv_chooseAddCommodity, "field 'erpTvChooseAddCommodity'", TextView.class);
    erpTvChooseAddCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erpTvCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_countAll, "field 'erpTvCountAll'", TextView.class);
    target.erpRecrclerview2 = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview2, "field 'erpRecrclerview2'", RecyclerView.class);
    target.erpLinearLayoutCommodityInfo2 = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_commodityInfo2, "field 'erpLinearLayoutCommodityInfo2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.erp_tv_chooseAddCommodity2, "field 'erpTvChooseAddCommodity2' and method 'onViewClicked'");
    target.erpTvChooseAddCommodity2 = Utils.castView(view, R.id.erp_tv_chooseAddCommodity2, "field 'erpTvChooseAddCommodity2'", TextView.class);
    erpTvChooseAddCommodity2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erpTvCountAll2 = Utils.findRequiredViewAsType(source, R.id.erp_tv_countAll2, "field 'erpTvCountAll2'", TextView.class);
    target.erpTvActurePayCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_acturePay_countAll, "field 'erpTvActurePayCountAll'", TextView.class);
    target.erpRecrclerviewActurePay = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_acturePay, "field 'erpRecrclerviewActurePay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.erp_tv_acturePay_more, "field 'erpTvActurePayMore' and method 'onViewClicked'");
    target.erpTvActurePayMore = Utils.castView(view, R.id.erp_tv_acturePay_more, "field 'erpTvActurePayMore'", TextView.class);
    erpTvActurePayMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erpLinearLayoutPayInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_payInfo, "field 'erpLinearLayoutPayInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.erp_tv_salesMan1, "field 'erpTvSalesMan1' and method 'onViewClicked'");
    target.erpTvSalesMan1 = Utils.castView(view, R.id.erp_tv_salesMan1, "field 'erpTvSalesMan1'", TextView.class);
    erpTvSalesMan1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_salesMan2, "field 'erpTvSalesMan2' and method 'onViewClicked'");
    target.erpTvSalesMan2 = Utils.castView(view, R.id.erp_tv_salesMan2, "field 'erpTvSalesMan2'", TextView.class);
    erpTvSalesMan2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erpEtRemark = Utils.findRequiredViewAsType(source, R.id.erp_et_remark, "field 'erpEtRemark'", EditText.class);
    // Draft and submit are cast to Button rather than TextView. Changing them to another widget
    // class in the layout makes castView throw here.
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
  }

  @Override
  public void unbind() {
    // Local copy lets the activity's fields be cleared after the binder's own reference is
    // dropped.
    RetailExchangeActivity target = this.target;
    // Throws on a second call because target is nulled just below, so unbind must run exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared here. The views keep their listeners until the
    // block below.
    target.titleName = null;
    target.tlCustom = null;
    target.erpLinearLayoutCommodityInfo = null;
    target.erpLinearLayoutDealInfo = null;
    target.erpTvList = null;
    target.erpTvChooseCustomerName = null;
    target.erpTvChooseCustomerPhone = null;
    target.erpRecrclerview = null;
    target.erpTvChooseAddCommodity = null;
    target.erpTvCountAll = null;
    target.erpRecrclerview2 = null;
    target.erpLinearLayoutCommodityInfo2 = null;
    target.erpTvChooseAddCommodity2 = null;
    target.erpTvCountAll2 = null;
    target.erpTvActurePayCountAll = null;
    target.erpRecrclerviewActurePay = null;
    target.erpTvActurePayMore = null;
    target.erpLinearLayoutPayInfo = null;
    target.erpTvSalesMan1 = null;
    target.erpTvSalesMan2 = null;
    target.erpEtRemark = null;
    target.erpBtnDraft = null;
    target.erpBtnSubmit = null;

    // Removing each listener breaks the chain from view to listener to activity that the
    // constructor created, then the binder's own reference is dropped. A view added with a
    // listener in the constructor needs a matching pair here, or its listener stays attached and
    // keeps the activity reachable.
    erpTvListView.setOnClickListener(null);
    erpTvListView = null;
    erpTvChooseCustomerNameView.setOnClickListener(null);
    erpTvChooseCustomerNameView = null;
    erpTvChooseCustomerPhoneView.setOnClickListener(null);
    erpTvChooseCustomerPhoneView = null;
    erpTvChooseAddCommodityView.setOnClickListener(null);
    erpTvChooseAddCommodityView = null;
    erpTvChooseAddCommodity2View.setOnClickListener(null);
    erpTvChooseAddCommodity2View = null;
    erpTvActurePayMoreView.setOnClickListener(null);
    erpTvActurePayMoreView = null;
    erpTvSalesMan1View.setOnClickListener(null);
    erpTvSalesMan1View = null;
    erpTvSalesMan2View.setOnClickListener(null);
    erpTvSalesMan2View = null;
    erpBtnDraftView.setOnClickListener(null);
    erpBtnDraftView = null;
    erpBtnSubmitView.setOnClickListener(null);
    erpBtnSubmitView = null;
  }
}
