/*
 * Finds the views of a ForgetActivity layout, stores them in the activity's fields and routes
 * clicks on the back image, the send-code text and the submit button to the activity's Back,
 * SendYanZhenMa and Submit methods. The constructor does all the binding, and unbind undoes it
 * once by nulling those fields and detaching the three listeners.
 */
package com.alverex.gxy.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.telnolin.lib_common.view.ClearWriteEditText;

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings are already cleared.
   */
  private ForgetActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f0903ae;

  private View view7f090355;

  private View view7f090356;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.imgBackForget, "field 'imgBackForget' and method 'Back'");
    target.imgBackForget = Utils.castView(view, R.id.imgBackForget, "field 'imgBackForget'", ImageView.class);
    view7f0903ae = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap calls Back only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back(p0);
      }
    });
    target.forgetNumber = Utils.findRequiredViewAsType(source, R.id.forget_number, "field 'forgetNumber'", ClearWriteEditText.class);
    target.forgetYanzhengma = Utils.findRequiredViewAsType(source, R.id.forget_yanzhengma, "field 'forgetYanzhengma'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_sendyanzhengma, "field 'forgetSendyanzhengma' and method 'SendYanZhenMa'");
    target.forgetSendyanzhengma = Utils.castView(view, R.id.forget_sendyanzhengma, "field 'forgetSendyanzhengma'", TextView.class);
    view7f090355 = view;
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
    view7f090356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackForget = null;
    target.forgetNumber = null;
    target.forgetYanzhengma = null;
    target.forgetSendyanzhengma = null;
    target.forgetPassword = null;
    target.forgetPassword2 = null;
    target.forgetSubmit = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous handlers.
    view7f0903ae.setOnClickListener(null);
    view7f0903ae = null;
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
  }
}
