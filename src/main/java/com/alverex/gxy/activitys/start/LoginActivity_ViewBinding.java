/*
 * Binds the login screen to its activity. The username and password inputs and linearVersionName
 * are looked up as plain fields. Six other views are both stored in activity fields and wired
 * through debouncing listeners, each to its own method: submit, forget, register, agreement,
 * agreementIntent and agreementIntent2. The binding keeps its own reference to each wired view so
 * that unbind can remove the listeners after nulling the nine activity fields. Unbind throws if
 * run twice, and construction throws on any missing or mistyped id.
 */
package com.alverex.gxy.activitys.start;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The listeners capture the constructor's final parameter, so nulling this field in unbind does
   * not change what they call.
   */
  private LoginActivity target;

  /**
   * One field per wired view, each set once in the constructor and read only by unbind.
   */
  private View loginButtonView;

  private View loginForgetView;

  private View loginRegisterView;

  private View imgVersionNameView;

  private View tvAgreementView;

  private View tvAgreement2View;

  /**
   * The lookups search the window's decor view, so the content view must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginUserName = Utils.findRequiredViewAsType(source, R.id.login_user_name, "field 'loginUserName'", EditText.class);
    target.loginUserPassword = Utils.findRequiredViewAsType(source, R.id.login_user_password, "field 'loginUserPassword'", EditText.class);
    // Unlike the bindings that share one handler, each view here maps to its own method, so none
    // of these methods needs to check the view id.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'submit'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget, "field 'loginForget' and method 'forget'");
    target.loginForget = Utils.castView(view, R.id.login_forget, "field 'loginForget'", TextView.class);
    loginForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forget(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register, "field 'loginRegister' and method 'register'");
    target.loginRegister = Utils.castView(view, R.id.login_register, "field 'loginRegister'", TextView.class);
    loginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register(p0);
      }
    });
    // imgVersionName is an ImageView whose clicks go to agreement. The linearVersionName layout
    // near it is bound only as a field.
    view = Utils.findRequiredView(source, R.id.imgVersionName, "field 'imgVersionName' and method 'agreement'");
    target.imgVersionName = Utils.castView(view, R.id.imgVersionName, "field 'imgVersionName'", ImageView.class);
    imgVersionNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreement(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'agreementIntent'");
    target.tvAgreement = Utils.castView(view, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementIntent(p0);
      }
    });
    // linearVersionName is bound between the two agreement texts but gets no listener, so it is
    // not kept by the binding.
    target.linearVersionName = Utils.findRequiredViewAsType(source, R.id.linearVersionName, "field 'linearVersionName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAgreement2, "field 'tvAgreement2' and method 'agreementIntent2'");
    target.tvAgreement2 = Utils.castView(view, R.id.tvAgreement2, "field 'tvAgreement2'", TextView.class);
    tvAgreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementIntent2(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws at the check above rather than
    // nulling them twice.
    this.target = null;

    target.loginUserName = null;
    target.loginUserPassword = null;
    target.loginButton = null;
    target.loginForget = null;
    target.loginRegister = null;
    target.imgVersionName = null;
    target.tvAgreement = null;
    target.linearVersionName = null;
    target.tvAgreement2 = null;

    // The fields are cleared through the local target before the listeners are removed. Both steps
    // use references the binding already holds, so their order does not affect the result.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    loginForgetView.setOnClickListener(null);
    loginForgetView = null;
    loginRegisterView.setOnClickListener(null);
    loginRegisterView = null;
    imgVersionNameView.setOnClickListener(null);
    imgVersionNameView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvAgreement2View.setOnClickListener(null);
    tvAgreement2View = null;
  }
}
