/*
 * Binds the register layout's views into the fields of Register2Activity and routes taps on the
 * back image, the send-code text and the submit view to its Back, SendYanZhenMa and Submit
 * methods. The two-argument constructor looks up each id under the given root view and casts it to
 * the field's type. Where a method is bound, it also attaches a debouncing click listener. The
 * three clickable views are kept here so unbind can detach their listeners. unbind clears
 * everything once, and a second call throws IllegalStateException.
 */
package com.alverex.gxy.activitys.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.telnolin.lib_common.view.ClearWriteEditText;

public class Register2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private Register2Activity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View imgBackRegisterView;

  private View sendYanZhenMaView;

  private View submitView;

  /**
   * Uses the activity window's decor view as the search root, so the content view must already be
   * set when this runs.
   */
  public Register2Activity_ViewBinding(Register2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Register2Activity_ViewBinding(final Register2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBackRegister, "field 'imgBackRegister' and method 'Back'");
    target.imgBackRegister = Utils.castView(view, R.id.imgBackRegister, "field 'imgBackRegister'", ImageView.class);
    imgBackRegisterView = view;
    // Each tap is handed to Back with the tapped view; the debouncing listener filters rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back(p0);
      }
    });
    target.register2Number = Utils.findRequiredViewAsType(source, R.id.register2_number, "field 'register2Number'", ClearWriteEditText.class);
    target.register2Yanzhengma = Utils.findRequiredViewAsType(source, R.id.register2_yanzhengma, "field 'register2Yanzhengma'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.register2_sendyanzhengma, "field 'register2Sendyanzhengma' and method 'SendYanZhenMa'");
    target.register2Sendyanzhengma = Utils.castView(view, R.id.register2_sendyanzhengma, "field 'register2Sendyanzhengma'", TextView.class);
    sendYanZhenMaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SendYanZhenMa(p0);
      }
    });
    target.register2Password = Utils.findRequiredViewAsType(source, R.id.register2_password, "field 'register2Password'", ClearWriteEditText.class);
    target.register2Password2 = Utils.findRequiredViewAsType(source, R.id.register2_password2, "field 'register2Password2'", ClearWriteEditText.class);
    target.register2Promocode = Utils.findRequiredViewAsType(source, R.id.register2_promocode, "field 'register2Promocode'", ClearWriteEditText.class);
    target.hjbTv = Utils.findRequiredViewAsType(source, R.id.hjb_tv, "field 'hjbTv'", TextView.class);
    // Only a method is bound for the submit view, so the activity has no field for it and only
    // submitView keeps a reference.
    view = Utils.findRequiredView(source, R.id.register2_submit, "method 'Submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Register2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind stops at the check above.
    this.target = null;

    target.imgBackRegister = null;
    target.register2Number = null;
    target.register2Yanzhengma = null;
    target.register2Sendyanzhengma = null;
    target.register2Password = null;
    target.register2Password2 = null;
    target.register2Promocode = null;
    target.hjbTv = null;

    // Listeners are removed so the views no longer call into the released activity.
    imgBackRegisterView.setOnClickListener(null);
    imgBackRegisterView = null;
    sendYanZhenMaView.setOnClickListener(null);
    sendYanZhenMaView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
