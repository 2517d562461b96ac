/*
 * Connects ForgetActivity's eight view fields to layout views by id and routes clicks on the
 * send-code and submit views to SendYanZhenMa and Submit through debouncing listeners. The two
 * clickable views are kept in fields so that unbind can detach their listeners after nulling every
 * target field. unbind may run only once.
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

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  /**
   * Hold the send-code and submit views so that unbind can remove their click listeners after the
   * target's fields are cleared.
   */
  private View view2131230944;

  private View view2131230945;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.forgetNumber = Utils.findRequiredViewAsType(source, R.id.forget_number, "field 'forgetNumber'", ClearWriteEditText.class);
    target.forgetYanzhengma = Utils.findRequiredViewAsType(source, R.id.forget_yanzhengma, "field 'forgetYanzhengma'", ClearWriteEditText.class);
    // One found view serves both the type-checked field and the click listener; the message names
    // both, so a missing id reports which field and which method needed it.
    view = Utils.findRequiredView(source, R.id.forget_sendyanzhengma, "field 'forgetSendyanzhengma' and method 'SendYanZhenMa'");
    target.forgetSendyanzhengma = Utils.castView(view, R.id.forget_sendyanzhengma, "field 'forgetSendyanzhengma'", TextView.class);
    view2131230944 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the previous one, so a quick double tap does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SendYanZhenMa(p0);
      }
    });
    target.forgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'forgetPassword'", ClearWriteEditText.class);
    target.forgetPassword2 = Utils.findRequiredViewAsType(source, R.id.forget_password2, "field 'forgetPassword2'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_submit, "field 'forgetSubmit' and method 'Submit'");
    target.forgetSubmit = Utils.castView(view, R.id.forget_submit, "field 'forgetSubmit'", Button.class);
    view2131230945 = view;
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
    ForgetActivity target = this.target;
    // A second call throws here; target is nulled before the fields, so repeated calls are caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.forgetNumber = null;
    target.forgetYanzhengma = null;
    target.forgetSendyanzhengma = null;
    target.forgetPassword = null;
    target.forgetPassword2 = null;
    target.forgetSubmit = null;

    // The listeners are detached through the references held here, so this works even though the
    // target's fields are already null.
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
  }
}
