/*
 * Binds a RestockingActivity's views and click handling to a view tree, then releases them again.
 * The constructor finds each required view by id in the source tree and stores it in the
 * activity's matching field. Eight of those views also get a private reference here and a
 * DebouncingOnClickListener. Every one of those listeners forwards the click to the activity's
 * single onViewClicked(View). unbind() must come after construction and can run only once: it
 * nulls the activity's fields, detaches the eight listeners and drops the held references.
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

/**
 * RestockingActivity_ViewBinding
 *
 * @description: 采购进货界面的视图绑定
 */
public class RestockingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind() sets this to null, which is how a second
   * unbind() call is detected and refused.
   */
  private RestockingActivity target;

  /**
   * Views that got a click listener, kept only so unbind() can remove those listeners; each is set
   * once during construction and cleared in unbind().
   */
  private View view2131755720;
  private View view2131756026;
  private View view2131755262;
  private View view2131756028;
  private View view2131756032;
  private View view2131756036;
  private View view2131756037;
  private View view2131756039;

  /**
   * Searches the whole window decor view, so each bound id may sit anywhere in the activity's
   * window but must be present there.
   */
  public RestockingActivity_ViewBinding(RestockingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view goes through four steps: find it once, cast it into the activity field,
   * keep it for unbind(), then attach its listener. The quoted text names the field and method in
   * the error raised when the id is absent or the view has another type.
   */
  public RestockingActivity_ViewBinding(final RestockingActivity target, View source) {
    this.target = target;

    // Reused temporary that holds each clickable view between lookup and cast.
    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpLinearLayoutCommodityInfomation = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_commodityInfomation, "field 'erpLinearLayoutCommodityInfomation'", LinearLayout.class);
    target.erpLinearLayoutPayInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_payInfo, "field 'erpLinearLayoutPayInfo'", LinearLayout.class);
    target.erpLinearLayoutDealInfo = Utils.findRequiredViewAsType(source, R.id.erp_linearLayout_dealInfo, "field 'erpLinearLayoutDealInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.erp_tv_Restocking_list, "field 'erpTvRestockingList' and method 'onViewClicked'");
    target.erpTvRestockingList = Utils.castView(view, R.id.erp_tv_Restocking_list, "field 'erpTvRestockingList'", TextView.class);
    view2131755720 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession. Because all
    // eight listeners call the same onViewClicked, that method must tell the source apart by the
    // view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_chooseSupplyUnit, "field 'erpTvChooseSupplyUnit' and method 'onViewClicked'");
    target.erpTvChooseSupplyUnit = Utils.castView(view, R.id.erp_tv_chooseSupplyUnit, "field 'erpTvChooseSupplyUnit'", TextView.class);
    view2131756026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups like this one get no listener, so no reference is kept for them and unbind()
    // only nulls the activity field.
    target.erpRecrclerviewCommodityInfomation = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_commodityInfomation, "field 'erpRecrclerviewCommodityInfomation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.erp_tv_chooseAddCommodity, "field 'erpTvChooseAddCommodity' and method 'onViewClicked'");
    target.erpTvChooseAddCommodity = Utils.castView(view, R.id.erp_tv_chooseAddCommodity, "field 'erpTvChooseAddCommodity'", TextView.class);
    view2131755262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erpTvCommodityInfomationCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_commodityInfomation_countAll, "field 'erpTvCommodityInfomationCountAll'", TextView.class);
    target.erpTvActurePayCountAll = Utils.findRequiredViewAsType(source, R.id.erp_tv_acturePay_countAll, "field 'erpTvActurePayCountAll'", TextView.class);
    target.erpRecrclerviewActurePay = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_acturePay, "field 'erpRecrclerviewActurePay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.erp_tv_manager, "field 'erpTvManager' and method 'onViewClicked'");
    target.erpTvManager = Utils.castView(view, R.id.erp_tv_manager, "field 'erpTvManager'", TextView.class);
    view2131756028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // erpEtHandTime is bound as a TextView, not an EditText, and its clicks go to onViewClicked
    // like those of the other seven clickable views.
    view = Utils.findRequiredView(source, R.id.erp_et_handTime, "field 'erpEtHandTime' and method 'onViewClicked'");
    target.erpEtHandTime = Utils.castView(view, R.id.erp_et_handTime, "field 'erpEtHandTime'", TextView.class);
    view2131756032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // erpEtRemark is the only EditText bound here, and it gets no listener.
    target.erpEtRemark = Utils.findRequiredViewAsType(source, R.id.erp_et_remark, "field 'erpEtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.erp_btn_draft, "field 'erpBtnDraft' and method 'onViewClicked'");
    target.erpBtnDraft = Utils.castView(view, R.id.erp_btn_draft, "field 'erpBtnDraft'", Button.class);
    view2131756036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_btn_submit, "field 'erpBtnSubmit' and method 'onViewClicked'");
    target.erpBtnSubmit = Utils.castView(view, R.id.erp_btn_submit, "field 'erpBtnSubmit'", Button.class);
    view2131756037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_acturePay_more, "field 'erpTvActurePayMore' and method 'onViewClicked'");
    target.erpTvActurePayMore = Utils.castView(view, R.id.erp_tv_acturePay_more, "field 'erpTvActurePayMore'", TextView.class);
    view2131756039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is copied into a local and the field is cleared before anything else. A repeat call
   * therefore throws instead of nulling the fields twice. After that the activity's view fields
   * are cleared, and the listeners are detached last.
   */
  @Override public void unbind() {
    RestockingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.erpLinearLayoutCommodityInfomation = null;
    target.erpLinearLayoutPayInfo = null;
    target.erpLinearLayoutDealInfo = null;
    target.erpTvRestockingList = null;
    target.erpTvChooseSupplyUnit = null;
    target.erpRecrclerviewCommodityInfomation = null;
    target.erpTvChooseAddCommodity = null;
    target.erpTvCommodityInfomationCountAll = null;
    target.erpTvActurePayCountAll = null;
    target.erpRecrclerviewActurePay = null;
    target.erpTvManager = null;
    target.erpEtHandTime = null;
    target.erpEtRemark = null;
    target.erpBtnDraft = null;
    target.erpBtnSubmit = null;
    target.erpTvActurePayMore = null;

    // Removing each listener drops the anonymous class that captures target, so the views no
    // longer reach the activity; each held view reference is then cleared.
    view2131755720.setOnClickListener(null);
    view2131755720 = null;
    view2131756026.setOnClickListener(null);
    view2131756026 = null;
    view2131755262.setOnClickListener(null);
    view2131755262 = null;
    view2131756028.setOnClickListener(null);
    view2131756028 = null;
    view2131756032.setOnClickListener(null);
    view2131756032 = null;
    view2131756036.setOnClickListener(null);
    view2131756036 = null;
    view2131756037.setOnClickListener(null);
    view2131756037 = null;
    view2131756039.setOnClickListener(null);
    view2131756039 = null;
  }
}
