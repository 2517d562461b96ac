/*
 * Binds StaffEditActivity's annotated fields to views and routes clicks on its two buttons to
 * onViewClicked. The constructor finds seven required views under the source view, or under the
 * window decor view in the one-argument form. For each button it keeps its own reference beside
 * the activity field. unbind nulls the activity fields, then uses those kept references to remove
 * the click listeners, and it may run only once.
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

public class StaffEditActivity_ViewBinding implements Unbinder {
  private StaffEditActivity target;

  /**
   * Kept so unbind can remove this button's listener after the activity field has been nulled.
   */
  private View erpBtnAddView;

  private View erpBtnRemoveView;

  public StaffEditActivity_ViewBinding(StaffEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffEditActivity_ViewBinding(final StaffEditActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    View view;
    // findRequiredView and castView split the lookup from the type check, so the error text can
    // name both the field and the click method.
    view = Utils.findRequiredView(source, R.id.erp_btn_add, "field 'erpBtnAdd' and method 'onViewClicked'");
    target.erpBtnAdd = Utils.castView(view, R.id.erp_btn_add, "field 'erpBtnAdd'", Button.class);
    erpBtnAddView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its posted re-enable
    // runs, then forwards the click to onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_btn_remove, "field 'erpBtnRemove' and method 'onViewClicked'");
    target.erpBtnRemove = Utils.castView(view, R.id.erp_btn_remove, "field 'erpBtnRemove'", Button.class);
    erpBtnRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erpEtLoginAccount = Utils.findRequiredViewAsType(source, R.id.erp_et_loginAccount, "field 'erpEtLoginAccount'", EditText.class);
    target.erpEtStaffName = Utils.findRequiredViewAsType(source, R.id.erp_et_staffName, "field 'erpEtStaffName'", EditText.class);
    target.erpTvCurrentDepot = Utils.findRequiredViewAsType(source, R.id.erp_tv_currentDepot, "field 'erpTvCurrentDepot'", TextView.class);
  }

  @Override
  public void unbind() {
    StaffEditActivity target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.erpBtnAdd = null;
    target.erpBtnRemove = null;
    target.erpEtLoginAccount = null;
    target.erpEtStaffName = null;
    target.erpTvCurrentDepot = null;

    // Detaching the listeners ends their hold on the activity, since each anonymous listener
    // captures target.
    erpBtnAddView.setOnClickListener(null);
    erpBtnAddView = null;
    erpBtnRemoveView.setOnClickListener(null);
    erpBtnRemoveView = null;
  }
}
