/*
 * Wires PayActivity's annotated view fields to views found under a root view and routes clicks on
 * the submit button to submit, then undoes all of it in unbind. Each lookup is required, so a
 * missing id or a view of the wrong type makes construction throw. The submit view is also kept in
 * paySubmitView so unbind can remove its listener.
 */
package com.alverex.gxy.activitys.shanghu;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.alverex.gxy.views.MultiLineRadioGroup;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View paySubmitView;

  /**
   * Binds against the window's decor view, so the activity's content layout must already be set
   * when this runs.
   */
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    target.payRefundT1 = Utils.findRequiredViewAsType(source, R.id.pay_refund_t1, "field 'payRefundT1'", TextView.class);
    target.payRefundT2 = Utils.findRequiredViewAsType(source, R.id.pay_refund_t2, "field 'payRefundT2'", TextView.class);
    target.payWeixinLl = Utils.findRequiredViewAsType(source, R.id.pay_weixin_ll, "field 'payWeixinLl'", LinearLayout.class);
    target.payZhifubaoLl = Utils.findRequiredViewAsType(source, R.id.pay_zhifubao_ll, "field 'payZhifubaoLl'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.payWeixin = Utils.findRequiredViewAsType(source, R.id.pay_weixin, "field 'payWeixin'", RadioButton.class);
    target.payZhifubao = Utils.findRequiredViewAsType(source, R.id.pay_zhifubao, "field 'payZhifubao'", RadioButton.class);
    target.pay1000 = Utils.findRequiredViewAsType(source, R.id.pay_1000, "field 'pay1000'", RadioButton.class);
    target.pay2000 = Utils.findRequiredViewAsType(source, R.id.pay_2000, "field 'pay2000'", RadioButton.class);
    target.pay3000 = Utils.findRequiredViewAsType(source, R.id.pay_3000, "field 'pay3000'", RadioButton.class);
    target.pay5000 = Utils.findRequiredViewAsType(source, R.id.pay_5000, "field 'pay5000'", RadioButton.class);
    target.pay8000 = Utils.findRequiredViewAsType(source, R.id.pay_8000, "field 'pay8000'", RadioButton.class);
    target.pay10000 = Utils.findRequiredViewAsType(source, R.id.pay_10000, "field 'pay10000'", RadioButton.class);
    // One lookup serves both the paySubmit field and the click binding. DebouncingOnClickListener
    // drops rapid repeat clicks, on top of the clickable flag that submit clears.
    View view = Utils.findRequiredView(source, R.id.pay_submit, "field 'paySubmit' and method 'submit'");
    target.paySubmit = Utils.castView(view, R.id.pay_submit, "field 'paySubmit'", Button.class);
    paySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.payRadiogroup = Utils.findRequiredViewAsType(source, R.id.pay_radiogroup, "field 'payRadiogroup'", MultiLineRadioGroup.class);
    target.payRadiogroupType = Utils.findRequiredViewAsType(source, R.id.pay_radiogroup_type, "field 'payRadiogroupType'", MultiLineRadioGroup.class);
    target.payCommon = Utils.findRequiredViewAsType(source, R.id.pay_common, "field 'payCommon'", LinearLayout.class);
    target.payRefund = Utils.findRequiredViewAsType(source, R.id.pay_refund, "field 'payRefund'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * Clearing target first makes a second unbind throw instead of running again; afterwards every
   * field bound above is null on the activity.
   */
  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payRefundT1 = null;
    target.payRefundT2 = null;
    target.payWeixinLl = null;
    target.payZhifubaoLl = null;
    target.titleName = null;
    target.tvAgreement = null;
    target.tlCustom = null;
    target.payWeixin = null;
    target.payZhifubao = null;
    target.pay1000 = null;
    target.pay2000 = null;
    target.pay3000 = null;
    target.pay5000 = null;
    target.pay8000 = null;
    target.pay10000 = null;
    target.paySubmit = null;
    target.payRadiogroup = null;
    target.payRadiogroupType = null;
    target.payCommon = null;
    target.payRefund = null;
    target.mRecyclerView = null;

    // Removing the listener drops the view's reference back to the target, which the anonymous
    // listener captured.
    paySubmitView.setOnClickListener(null);
    paySubmitView = null;
  }
}
