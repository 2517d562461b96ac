/*
 * Wires Register2Activity's annotated fields to views under a root view and routes two button
 * clicks to its handler methods; unbind undoes all of it. The one-argument constructor uses the
 * activity's decor view as the root. The required lookups throw when a view is absent or of the
 * wrong type. The send-code view is both a field and a click target, so it is looked up once and
 * then cast. Only the two clickable views are kept here, so unbind can detach their listeners.
 */
package com.alverex.gxy.Activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.alverex.gxy.View.ClearWriteEditText;

public class Register2Activity_ViewBinding implements Unbinder {
  private Register2Activity target;

  /**
   * The send-code view, kept only so unbind can remove its click listener.
   */
  private View view2131231252;

  /**
   * The submit view, which has no activity field and is kept only for unbind.
   */
  private View view2131231253;

  @UiThread
  public Register2Activity_ViewBinding(Register2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register2Activity_ViewBinding(final Register2Activity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.register2Number = Utils.findRequiredViewAsType(source, R.id.register2_number, "field 'register2Number'", ClearWriteEditText.class);
    target.register2Yanzhengma = Utils.findRequiredViewAsType(source, R.id.register2_yanzhengma, "field 'register2Yanzhengma'", ClearWriteEditText.class);
    // Looked up once, because the same view fills register2Sendyanzhengma and takes the
    // SendYanZhenMa listener.
    view = Utils.findRequiredView(source, R.id.register2_sendyanzhengma, "field 'register2Sendyanzhengma' and method 'SendYanZhenMa'");
    target.register2Sendyanzhengma = Utils.castView(view, R.id.register2_sendyanzhengma, "field 'register2Sendyanzhengma'", TextView.class);
    view2131231252 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SendYanZhenMa(p0);
      }
    });
    target.register2Password = Utils.findRequiredViewAsType(source, R.id.register2_password, "field 'register2Password'", ClearWriteEditText.class);
    target.register2Password2 = Utils.findRequiredViewAsType(source, R.id.register2_password2, "field 'register2Password2'", ClearWriteEditText.class);
    target.register2Promocode = Utils.findRequiredViewAsType(source, R.id.register2_promocode, "field 'register2Promocode'", ClearWriteEditText.class);
    // The submit button gets only a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.register2_submit, "method 'Submit'");
    view2131231253 = view;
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
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.register2Number = null;
    target.register2Yanzhengma = null;
    target.register2Sendyanzhengma = null;
    target.register2Password = null;
    target.register2Password2 = null;
    target.register2Promocode = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
    view2131231253.setOnClickListener(null);
    view2131231253 = null;
  }
}
