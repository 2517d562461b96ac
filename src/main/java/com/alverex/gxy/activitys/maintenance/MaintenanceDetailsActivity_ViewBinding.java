/*
 * Binds the activity's annotated view fields by resource id and clears them again on unbind. Each
 * lookup is a required find-and-cast on the given root view, with the field name passed as the
 * description used in error messages.
 */
package com.alverex.gxy.activitys.maintenance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.suke.widget.SwitchButton;

public class MaintenanceDetailsActivity_ViewBinding implements Unbinder {
  private MaintenanceDetailsActivity target;

  /**
   * With no root view given, the activity window's decor view is used as the source for the
   * lookups.
   */
  public MaintenanceDetailsActivity_ViewBinding(MaintenanceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Keeps the target so unbind can clear the same fields later; all eleven views are looked up
   * from source.
   */
  public MaintenanceDetailsActivity_ViewBinding(MaintenanceDetailsActivity target, View source) {
    this.target = target;

    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.tl_custom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tl_custom'", Toolbar.class);
    target.rv_record = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rv_record'", RecyclerView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.order_extend_btn = Utils.findRequiredViewAsType(source, R.id.order_extend_btn, "field 'order_extend_btn'", SwitchButton.class);
    target.ll_add_record = Utils.findRequiredViewAsType(source, R.id.ll_add_record, "field 'll_add_record'", LinearLayout.class);
    target.ll_the_end = Utils.findRequiredViewAsType(source, R.id.ll_the_end, "field 'll_the_end'", LinearLayout.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", EditText.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", EditText.class);
    target.etMachineSerialNo = Utils.findRequiredViewAsType(source, R.id.etMachineSerialNo, "field 'etMachineSerialNo'", EditText.class);
  }

  /**
   * Sets every bound field back to null, so the activity must not touch its views after this call.
   */
  @Override
  public void unbind() {
    MaintenanceDetailsActivity target = this.target;
    // A second call fails, because the target reference is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_name = null;
    target.tl_custom = null;
    target.rv_record = null;
    target.rv_photo = null;
    target.order_extend_btn = null;
    target.ll_add_record = null;
    target.ll_the_end = null;
    target.btn_submit = null;
    target.tv_money = null;
    target.tv_project = null;
    target.etMachineSerialNo = null;
  }
}
