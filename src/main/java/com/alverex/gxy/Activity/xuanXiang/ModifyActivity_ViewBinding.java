/*
 * Connects ModifyActivity to its layout: it finds the title, toolbar, three password fields and
 * submit button by id and stores them in the activity's fields, and routes clicks on the submit
 * button to submit. unbind reverses both steps, nulling the fields and removing the click
 * listener.
 */
package com.alverex.gxy.Activity.xuanXiang;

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

public class ModifyActivity_ViewBinding implements Unbinder {
  private ModifyActivity target;

  /**
   * Keeps the submit button even after its field in the activity is cleared, so unbind can still
   * remove the listener.
   */
  private View view2131231089;

  @UiThread
  public ModifyActivity_ViewBinding(ModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyActivity_ViewBinding(final ModifyActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.modifyPassword1 = Utils.findRequiredViewAsType(source, R.id.modify_password1, "field 'modifyPassword1'", ClearWriteEditText.class);
    target.modifyPassword2 = Utils.findRequiredViewAsType(source, R.id.modify_password2, "field 'modifyPassword2'", ClearWriteEditText.class);
    target.modifyPassword3 = Utils.findRequiredViewAsType(source, R.id.modify_password3, "field 'modifyPassword3'", ClearWriteEditText.class);
    // The button is found as a plain View first because the same view both fills modifySubmit and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.modify_submit, "field 'modifySubmit' and method 'submit'");
    target.modifySubmit = Utils.castView(view, R.id.modify_submit, "field 'modifySubmit'", Button.class);
    view2131231089 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.modifyPassword1 = null;
    target.modifyPassword2 = null;
    target.modifyPassword3 = null;
    target.modifySubmit = null;

    view2131231089.setOnClickListener(null);
    view2131231089 = null;
  }
}
