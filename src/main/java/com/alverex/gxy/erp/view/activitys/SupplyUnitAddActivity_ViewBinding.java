/*
 * Binds SupplyUnitAddActivity's layout views into its fields and sends clicks on the supply-unit
 * text view and the add button to the activity's onViewClicked. unbind later undoes both steps.
 * The two clickable views are also kept here, so unbind can detach their listeners after the
 * activity's own fields have been cleared. A binding instance supports one bind and one unbind; a
 * second unbind throws.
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

public class SupplyUnitAddActivity_ViewBinding implements Unbinder {
  private SupplyUnitAddActivity target;

  private View erpTvSupplyUnitView;

  private View erpBtnAddView;

  public SupplyUnitAddActivity_ViewBinding(SupplyUnitAddActivity target) {
    // The decor view holds the whole window, so every id below must already be inflated into it.
    // The activity's content view has to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SupplyUnitAddActivity_ViewBinding(final SupplyUnitAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // description is used in that error message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    // The view is fetched once and then used both to fill the field and to register the click
    // handler. Its description therefore names both uses.
    View view = Utils.findRequiredView(source, R.id.erp_tv_supplyUnit, "field 'erpTvSupplyUnit' and method 'onViewClicked'");
    target.erpTvSupplyUnit = Utils.castView(view, R.id.erp_tv_supplyUnit, "field 'erpTvSupplyUnit'", TextView.class);
    erpTvSupplyUnitView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erpEtSupplyUnitInput = Utils.findRequiredViewAsType(source, R.id.erp_et_supplyUnitInput, "field 'erpEtSupplyUnitInput'", EditText.class);
    target.erpEtContactName = Utils.findRequiredViewAsType(source, R.id.erp_et_contactName, "field 'erpEtContactName'", EditText.class);
    target.erpEtContact = Utils.findRequiredViewAsType(source, R.id.erp_et_contact, "field 'erpEtContact'", EditText.class);
    target.erpEtRemark = Utils.findRequiredViewAsType(source, R.id.erp_et_remark, "field 'erpEtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.erp_btn_add, "field 'erpBtnAdd' and method 'onViewClicked'");
    target.erpBtnAdd = Utils.castView(view, R.id.erp_btn_add, "field 'erpBtnAdd'", Button.class);
    // This view is kept for unbind, because the target field will already be null by the time the
    // listener is removed.
    erpBtnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplyUnitAddActivity target = this.target;
    // Reading and nulling target first makes a second unbind call fail here, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.erpTvSupplyUnit = null;
    target.erpEtSupplyUnitInput = null;
    target.erpEtContactName = null;
    target.erpEtContact = null;
    target.erpEtRemark = null;
    target.erpBtnAdd = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // activity.
    erpTvSupplyUnitView.setOnClickListener(null);
    erpTvSupplyUnitView = null;
    erpBtnAddView.setOnClickListener(null);
    erpBtnAddView = null;
  }
}
