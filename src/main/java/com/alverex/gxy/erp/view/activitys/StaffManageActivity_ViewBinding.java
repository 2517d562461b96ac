/*
 * Binds the eleven views of StaffManageActivity into its fields. Clicks on the add button and on
 * the staff-list text are routed to onViewClicked through debouncing listeners. Those two
 * clickable views are also kept in fields so unbind can detach their listeners. unbind nulls every
 * field and throws IllegalStateException if called a second time.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class StaffManageActivity_ViewBinding implements Unbinder {
    private StaffManageActivity target;

    /**
     * Held only so unbind can remove this view's click listener.
     */
    private View erpBtnAddView;
    private View erpTvStaffListView;

    public StaffManageActivity_ViewBinding(StaffManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can call it.
     */
    public StaffManageActivity_ViewBinding(final StaffManageActivity target, View source) {
        this.target = target;

        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        View view;
        // The untyped lookup comes first because the raw view is needed both for the cast and for
        // the listener.
        view = Utils.findRequiredView(source, R.id.erp_btn_add, "field 'erpBtnAdd' and method 'onViewClicked'");
        target.erpBtnAdd = Utils.castView(view, R.id.erp_btn_add, "field 'erpBtnAdd'", Button.class);
        erpBtnAddView = view;
        // ButterKnife's debouncing listener ignores further clicks on bound views until the next
        // main-loop pass, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.erpEtLoginAccount = Utils.findRequiredViewAsType(source, R.id.erp_et_loginAccount, "field 'erpEtLoginAccount'", EditText.class);
        target.erpEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.erp_et_loginPassword, "field 'erpEtLoginPassword'", EditText.class);
        target.erpEtStaffName = Utils.findRequiredViewAsType(source, R.id.erp_et_staffName, "field 'erpEtStaffName'", EditText.class);
        target.erpTvCurrentDepot = Utils.findRequiredViewAsType(source, R.id.erp_tv_currentDepot, "field 'erpTvCurrentDepot'", TextView.class);
        target.erpRadioButton1 = Utils.findRequiredViewAsType(source, R.id.erp_radioButton1, "field 'erpRadioButton1'", RadioButton.class);
        target.erpRadioButton2 = Utils.findRequiredViewAsType(source, R.id.erp_radioButton2, "field 'erpRadioButton2'", RadioButton.class);
        target.erpRadioGroup = Utils.findRequiredViewAsType(source, R.id.erp_radioGroup, "field 'erpRadioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.erp_tv_staffList, "field 'erpTvStaffList' and method 'onViewClicked'");
        target.erpTvStaffList = Utils.castView(view, R.id.erp_tv_staffList, "field 'erpTvStaffList'", TextView.class);
        erpTvStaffListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StaffManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeat call fail at the check above.
        this.target = null;

        target.titleName = null;
        target.tlCustom = null;
        target.erpBtnAdd = null;
        target.erpEtLoginAccount = null;
        target.erpEtLoginPassword = null;
        target.erpEtStaffName = null;
        target.erpTvCurrentDepot = null;
        target.erpRadioButton1 = null;
        target.erpRadioButton2 = null;
        target.erpRadioGroup = null;
        target.erpTvStaffList = null;

        // Removing the listeners drops their references to the activity.
        erpBtnAddView.setOnClickListener(null);
        erpBtnAddView = null;
        erpTvStaffListView.setOnClickListener(null);
        erpTvStaffListView = null;
    }
}
