/*
 * Connects Register2Activity's annotated fields and click handlers to the views of its layout. The
 * constructor looks up each required view by id, casting it to the field's type, and wires the
 * send-code and submit views to SendYanZhenMa and Submit through debouncing click listeners. It
 * keeps those two views so that unbind can detach their listeners; unbind also nulls every bound
 * field and may run only once per binding.
 */
package com.alverex.gxy.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.alverex.gxy.View.ClearWriteEditText;

public class Register2Activity_ViewBinding implements Unbinder {
  private Register2Activity target;

  /**
   * Held only so that unbind can remove the click listener from the send-code view.
   */
  private View view2131231080;

  /**
   * Held only so that unbind can remove the click listener from the submit button.
   */
  private View view2131231081;

  @UiThread
  public Register2Activity_ViewBinding(Register2Activity target) {
    // Lookups start from the window's decor view, so they find the views only once the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register2Activity_ViewBinding(final Register2Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is absent or the view has
    // another type, so a layout mismatch fails at bind time.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.register2Number = Utils.findRequiredViewAsType(source, R.id.register2_number, "field 'register2Number'", ClearWriteEditText.class);
    target.register2Yanzhengma = Utils.findRequiredViewAsType(source, R.id.register2_yanzhengma, "field 'register2Yanzhengma'", ClearWriteEditText.class);
    // One view serves both a field and a handler, so its description names both.
    view = Utils.findRequiredView(source, R.id.register2_sendyanzhengma, "field 'register2Sendyanzhengma' and method 'SendYanZhenMa'");
    target.register2Sendyanzhengma = Utils.castView(view, R.id.register2_sendyanzhengma, "field 'register2Sendyanzhengma'", TextView.class);
    view2131231080 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // posted, so rapid taps reach SendYanZhenMa once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SendYanZhenMa(p0);
      }
    });
    target.register2Password = Utils.findRequiredViewAsType(source, R.id.register2_password, "field 'register2Password'", ClearWriteEditText.class);
    target.register2Password2 = Utils.findRequiredViewAsType(source, R.id.register2_password2, "field 'register2Password2'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.register2_submit, "field 'register2Submit' and method 'Submit'");
    target.register2Submit = Utils.castView(view, R.id.register2_submit, "field 'register2Submit'", Button.class);
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Register2Activity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.register2Number = null;
    target.register2Yanzhengma = null;
    target.register2Sendyanzhengma = null;
    target.register2Password = null;
    target.register2Password2 = null;
    target.register2Submit = null;

    // Detaching the listeners stops the views from keeping the activity reachable through their
    // click callbacks.
    view2131231080.setOnClickListener(null);
    view2131231080 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
  }
}
