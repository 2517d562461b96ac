/*
 * Binds the toolbar, list, title, submit button and input field of the activity's layout into its
 * underscore-named fields. No click handler is attached here, so the submit button does nothing
 * until the activity adds a listener itself. unbind() nulls the five fields and can run only once.
 */
package com.alverex.gxy.activitys.maintenance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class AddRepairActivity_ViewBinding implements Unbinder {
  private AddRepairActivity target;

  public AddRepairActivity_ViewBinding(AddRepairActivity target) {
    // The decor view is the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddRepairActivity_ViewBinding(AddRepairActivity target, View source) {
    this.target = target;

    target.tl_custom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tl_custom'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // Bound without a listener, unlike the debounced submit buttons bound elsewhere.
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    // Cast to EditText, so the view with this id in the layout must be an EditText or one of its
    // subclasses.
    target.tv_repair = Utils.findRequiredViewAsType(source, R.id.tv_repair, "field 'tv_repair'", EditText.class);
  }

  @Override
  public void unbind() {
    AddRepairActivity target = this.target;
    // Clears target before the fields, making any repeated unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_custom = null;
    target.recyclerView = null;
    target.title_name = null;
    target.btn_submit = null;
    target.tv_repair = null;
  }
}
