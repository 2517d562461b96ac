/*
 * Looks up the gift activity's views in a root view, assigns them to the activity's fields, and
 * sends clicks on eight of them (erpTvList through erpBtnSubmit) to the activity's single
 * onViewClicked method. The constructor does every lookup at once. unbind reverses this: it nulls
 * each assigned field and removes each stored click listener. One binding supports one bind and
 * one unbind, and a second unbind throws.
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

public class GiftActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private GiftActivity target;

  /**
   * This field and the seven like it keep the clickable view apart from the activity's own field.
   * That lets unbind still reach the view to remove its listener after it has nulled the
   * activity's field.
   */
  private View erpTvListView;

  private View erpTvChooseCustomerNameView;

  private View erpTvChooseCustomerPhoneView;

  private View erpTvChooseAddCommodityView;

  private View erpTvSalesMan1View;

  private View erpTvSalesMan2View;

  private View erpBtnDraftView;

  private View erpBtnSubmitView;

  public GiftActivity_ViewBinding(GiftActivity target) {
    // Binds against the window's decor view, so lookups search the whole activity layout. The
    // activity's content must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it. Every lookup is
   * required: Utils throws an IllegalStateException naming the quoted field (and method) if an id
   * is absent from source, and castView throws if the view has another type.
   */
  public GiftActivity_ViewBinding(final GiftActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpLinearLayoutDealInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_dealInfo, "field 'erpLinearLayoutDealInfo'", LinearLayout.class);
    // One local is reused for each clickable view. Each view is found once, cast into the
    // activity's field, kept in the matching ...View field, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.erp_tv_list, "field 'erpTvList' and method 'onViewClicked'");
    target.erpTvList = Utils.castView(view, R.id.erp_tv_list, "field 'erpTvList'", TextView.class);
    erpTvListView = view;
    // The debounce flag is shared by all such listeners, so after one click any other click is
    // ignored until the main thread runs the re-enable step the listener posts. A quick double tap
    // therefore reaches onViewClicked once. All eight listeners pass the clicked view, so
    // onViewClicked has to tell the sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.erpRecrclerview = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview, "field 'erpRecrclerview'", RecyclerView.class);
    target.erpLinearLayoutCommodityInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_commodityInfo, "field 'erpLinearLayoutCommodityInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.erp_tv_chooseAddCommodity, "field 'erpTvChooseAddCommodity' and method 'onViewClicked'");
    target.erpTvChooseAddCommodity = Utils.castView(view, R.id.erp_tv_chooseAddCommodity, "field 'erpTvChooseAddCommodity'", TextView.class);
    erpTvChooseAddCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Copies target into a local before clearing the field, so the rest of the method can still
    // null the activity's views.
    GiftActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.erpLinearLayoutDealInfo = null;
    target.erpTvList = null;
    target.erpTvChooseCustomerName = null;
    target.erpTvChooseCustomerPhone = null;
    target.erpRecrclerview = null;
    target.erpLinearLayoutCommodityInfo = null;
    target.erpTvChooseAddCommodity = null;
    target.erpTvSalesMan1 = null;
    target.erpTvSalesMan2 = null;
    target.erpEtRemark = null;
    target.erpBtnDraft = null;
    target.erpBtnSubmit = null;

    // Listeners are removed, and not only dropped, because each anonymous listener holds the
    // activity. A view that outlived this binding would otherwise keep calling into it.
    erpTvListView.setOnClickListener(null);
    erpTvListView = null;
    erpTvChooseCustomerNameView.setOnClickListener(null);
    erpTvChooseCustomerNameView = null;
    erpTvChooseCustomerPhoneView.setOnClickListener(null);
    erpTvChooseCustomerPhoneView = null;
    erpTvChooseAddCommodityView.setOnClickListener(null);
    erpTvChooseAddCommodityView = null;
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
