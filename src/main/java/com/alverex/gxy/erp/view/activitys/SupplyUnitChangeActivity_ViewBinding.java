/*
 * Binds SupplyUnitChangeActivity's title, toolbar, four input fields and add button into its
 * fields. Clicks on the button are sent to onViewClicked, and unbind undoes all of it. Only the
 * button gets a listener, so it is the only view kept here for unbind.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class SupplyUnitChangeActivity_ViewBinding implements Unbinder {
  private SupplyUnitChangeActivity target;

  private View erpBtnAddView;

  public SupplyUnitChangeActivity_ViewBinding(SupplyUnitChangeActivity target) {
    // The lookup uses the window's decor view. The layout must therefore be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public SupplyUnitChangeActivity_ViewBinding(final SupplyUnitChangeActivity target,
      View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpEtSupplyUnitInput = Utils.findRequiredViewAsType(source, R.id.erp_et_supplyUnitInput, "field 'erpEtSupplyUnitInput'", EditText.class);
    target.erpEtContactName = Utils.findRequiredViewAsType(source, R.id.erp_et_contactName, "field 'erpEtContactName'", EditText.class);
    target.erpEtContact = Utils.findRequiredViewAsType(source, R.id.erp_et_contact, "field 'erpEtContact'", EditText.class);
    target.erpEtRemark = Utils.findRequiredViewAsType(source, R.id.erp_et_remark, "field 'erpEtRemark'", EditText.class);
    // This one lookup both fills erpBtnAdd and gives the view that receives the click handler.
    View view = Utils.findRequiredView(source, R.id.erp_btn_add, "field 'erpBtnAdd' and method 'onViewClicked'");
    target.erpBtnAdd = Utils.castView(view, R.id.erp_btn_add, "field 'erpBtnAdd'", Button.class);
    erpBtnAddView = view;
    // The debouncing listener swallows quick repeated taps before onViewClicked sees them. It adds
    // to the activity's own clickable toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplyUnitChangeActivity target = this.target;
    // Nulling target first makes any later unbind call throw instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.erpEtSupplyUnitInput = null;
    target.erpEtContactName = null;
    target.erpEtContact = null;
    target.erpEtRemark = null;
    target.erpBtnAdd = null;

    // The listener is detached through the saved view because target.erpBtnAdd has already been
    // set to null above.
    erpBtnAddView.setOnClickListener(null);
    erpBtnAddView = null;
  }
}
