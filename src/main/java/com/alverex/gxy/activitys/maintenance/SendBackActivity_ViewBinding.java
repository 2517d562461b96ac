/*
 * Binds SendBackActivity's annotated fields to views found by id and clears them again on unbind.
 * Each id must resolve to a view of the declared type in the given source. The single-argument
 * constructor searches the window's decor view.
 */
package com.alverex.gxy.activitys.maintenance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class SendBackActivity_ViewBinding implements Unbinder {
  private SendBackActivity target;

  public SendBackActivity_ViewBinding(SendBackActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public SendBackActivity_ViewBinding(SendBackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, naming the
    // field in the message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.btn_history_address = Utils.findRequiredViewAsType(source, R.id.btn_history_address, "field 'btn_history_address'", Button.class);
  }

  @Override
  public void unbind() {
    SendBackActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.btn_submit = null;
    target.btn_history_address = null;
  }
}
