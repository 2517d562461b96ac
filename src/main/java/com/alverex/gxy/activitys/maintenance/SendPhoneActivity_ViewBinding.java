/*
 * ButterKnife binder for SendPhoneActivity. The constructor looks up each annotated view by id
 * inside a root view, checks its type, and stores it into the activity's matching field. unbind
 * clears the same fields once the activity no longer needs them.
 */
package com.alverex.gxy.activitys.maintenance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class SendPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, which is how a second unbind is detected.
   */
  private SendPhoneActivity target;

  public SendPhoneActivity_ViewBinding(SendPhoneActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so any view id in
    // the whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The fields are assigned directly rather than through setters, so the activity's bound fields
   * must stay non-private and the binder must stay in the same package.
   */
  public SendPhoneActivity_ViewBinding(SendPhoneActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type. A layout change therefore shows up when the screen is bound.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.tl_custom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tl_custom'", Toolbar.class);
    target.rb_send = Utils.findRequiredViewAsType(source, R.id.rb_send, "field 'rb_send'", RadioButton.class);
    target.rb_present = Utils.findRequiredViewAsType(source, R.id.rb_present, "field 'rb_present'", RadioButton.class);
    target.tv_back_name = Utils.findRequiredViewAsType(source, R.id.tv_back_name, "field 'tv_back_name'", TextView.class);
    target.tv_back_phone = Utils.findRequiredViewAsType(source, R.id.tv_back_phone, "field 'tv_back_phone'", TextView.class);
    target.tv_back_address = Utils.findRequiredViewAsType(source, R.id.tv_back_address, "field 'tv_back_address'", TextView.class);
    target.tv_tracking_number = Utils.findRequiredViewAsType(source, R.id.tv_tracking_number, "field 'tv_tracking_number'", EditText.class);
    target.tv_tracking_money = Utils.findRequiredViewAsType(source, R.id.tv_tracking_money, "field 'tv_tracking_money'", EditText.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  public void unbind() {
    SendPhoneActivity target = this.target;
    // Calling unbind twice throws this exception instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field releases the activity's references to the view tree.
    target.title_name = null;
    target.tl_custom = null;
    target.rb_send = null;
    target.rb_present = null;
    target.tv_back_name = null;
    target.tv_back_phone = null;
    target.tv_back_address = null;
    target.tv_tracking_number = null;
    target.tv_tracking_money = null;
    target.ll_info = null;
    target.btn_submit = null;
  }
}
