/*
 * Generated view binding for the phone search activity: the constructors look up the four
 * annotated views by id in a source view, which defaults to the window's decor view, and write
 * them into the activity's fields. unbind sets those fields back to null.
 */
package com.alverex.gxy.activitys.shanghu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class SelectPhoneActivity_ViewBinding implements Unbinder {
  private SelectPhoneActivity target;

  public SelectPhoneActivity_ViewBinding(SelectPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPhoneActivity_ViewBinding(SelectPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and names
    // the field in the message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.erpRecrclerViewRetail = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView_retail, "field 'erpRecrclerViewRetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectPhoneActivity target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.search = null;
    target.erpRecrclerViewRetail = null;
  }
}
