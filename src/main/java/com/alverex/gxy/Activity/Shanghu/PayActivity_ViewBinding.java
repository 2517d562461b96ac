/*
 * Connects a PayActivity to its layout. The constructor looks up each required view by ID under a
 * root view, stores it in the matching activity field, and attaches the submit button's click
 * handler. unbind then nulls those fields and detaches the handler. The two calls must come in
 * that order, since unbind relies on the target and the stored submit view that the constructor
 * sets.
 */
package com.alverex.gxy.Activity.Shanghu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.alverex.gxy.View.MultiLineRadioGroup;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Kept apart from the activity field so unbind can still detach the click listener after the
   * activity's references are cleared.
   */
  private View paySubmitView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.payRefundT1 = Utils.findRequiredViewAsType(source, R.id.pay_refund_t1, "field 'payRefundT1'", TextView.class);
    target.payRefundT2 = Utils.findRequiredViewAsType(source, R.id.pay_refund_t2, "field 'payRefundT2'", TextView.class);
    target.payWeixinLl = Utils.findRequiredViewAsType(source, R.id.pay_weixin_ll, "field 'payWeixinLl'", LinearLayout.class);
    target.payZhifubaoLl = Utils.findRequiredViewAsType(source, R.id.pay_zhifubao_ll, "field 'payZhifubaoLl'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.payWeixin = Utils.findRequiredViewAsType(source, R.id.pay_weixin, "field 'payWeixin'", RadioButton.class);
    target.payZhifubao = Utils.findRequiredViewAsType(source, R.id.pay_zhifubao, "field 'payZhifubao'", RadioButton.class);
    target.pay1000 = Utils.findRequiredViewAsType(source, R.id.pay_1000, "field 'pay1000'", RadioButton.class);
    target.pay2000 = Utils.findRequiredViewAsType(source, R.id.pay_2000, "field 'pay2000'", RadioButton.class);
    target.pay3000 = Utils.findRequiredViewAsType(source, R.id.pay_3000, "field 'pay3000'", RadioButton.class);
    target.pay5000 = Utils.findRequiredViewAsType(source, R.id.pay_5000, "field 'pay5000'", RadioButton.class);
    target.pay8000 = Utils.findRequiredViewAsType(source, R.id.pay_8000, "field 'pay8000'", RadioButton.class);
    target.pay10000 = Utils.findRequiredViewAsType(source, R.id.pay_10000, "field 'pay10000'", RadioButton.class);
    // The submit view is found once and reused for both the typed field and the click listener, so
    // the description names both.
    View view = Utils.findRequiredView(source, R.id.pay_submit, "field 'paySubmit' and method 'submit'");
    target.paySubmit = Utils.castView(view, R.id.pay_submit, "field 'paySubmit'", Button.class);
    paySubmitView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap normally reaches submit only once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payRefundT1 = null;
    target.payRefundT2 = null;
    target.payWeixinLl = null;
    target.payZhifubaoLl = null;
    target.titleName = null;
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

    // Removing the listener releases the anonymous handler, which still holds the activity through
    // the captured target.
    paySubmitView.setOnClickListener(null);
    paySubmitView = null;
  }
}
