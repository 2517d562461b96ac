/*
 * Connects each view field of MaintenanceInformationActivity to its view in the layout by id, and
 * clears those fields again on unbind. The one-argument constructor searches the activity window's
 * decor view, while the two-argument one accepts any root view. Each lookup uses ButterKnife's
 * required-view check, so a missing view or one of another type fails at once, and the error
 * message names the field.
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

/**
 * Keeps the activity only until unbind, which nulls this reference so that a second unbind call
 * throws.
 */
public class MaintenanceInformationActivity_ViewBinding implements Unbinder {
    private MaintenanceInformationActivity target;

    public MaintenanceInformationActivity_ViewBinding(MaintenanceInformationActivity target) {
        // Uses the whole window as the search root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every field is assigned here, in the constructor, so the activity's views are ready before
     * any of its methods read them.
     */
    public MaintenanceInformationActivity_ViewBinding(MaintenanceInformationActivity target, View source) {
        this.target = target;

        // The string argument appears only in the error raised when the view is absent or has the
        // wrong type.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        target.ll_select_maintenance = Utils.findRequiredViewAsType(source, R.id.ll_select_maintenance, "field 'll_select_maintenance'", LinearLayout.class);
        target.tv_maintenance_name = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_name, "field 'tv_maintenance_name'", TextView.class);
        target.tv_maintenance_phone = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_phone, "field 'tv_maintenance_phone'", TextView.class);
        target.tv_maintenance_address = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_address, "field 'tv_maintenance_address'", TextView.class);
        target.ll_maintenance_info = Utils.findRequiredViewAsType(source, R.id.ll_maintenance_info, "field 'll_maintenance_info'", LinearLayout.class);
        target.rb_send = Utils.findRequiredViewAsType(source, R.id.rb_send, "field 'rb_send'", RadioButton.class);
        target.rb_present = Utils.findRequiredViewAsType(source, R.id.rb_present, "field 'rb_present'", RadioButton.class);
        target.tv_tracking_number = Utils.findRequiredViewAsType(source, R.id.tv_tracking_number, "field 'tv_tracking_number'", EditText.class);
        target.ll_express = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'll_express'", LinearLayout.class);
        target.ll_select_back_address = Utils.findRequiredViewAsType(source, R.id.ll_select_back_address, "field 'll_select_back_address'", LinearLayout.class);
        target.tv_back_name = Utils.findRequiredViewAsType(source, R.id.tv_back_name, "field 'tv_back_name'", TextView.class);
        target.tv_maintenance_remark = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_remark, "field 'tv_maintenance_remark'", TextView.class);
        target.tv_back_phone = Utils.findRequiredViewAsType(source, R.id.tv_back_phone, "field 'tv_back_phone'", TextView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
        target.tv_back_address = Utils.findRequiredViewAsType(source, R.id.tv_back_address, "field 'tv_back_address'", TextView.class);
        target.ll_back_address = Utils.findRequiredViewAsType(source, R.id.ll_back_address, "field 'll_back_address'", LinearLayout.class);
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
        target.tvDefaultHistoryAddress = Utils.findRequiredViewAsType(source, R.id.tvDefaultHistoryAddress, "field 'tvDefaultHistoryAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        MaintenanceInformationActivity target = this.target;
        // Guards against a double unbind. It throws instead of silently doing nothing the second
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the activity's view references. Any later access to these
        // fields in the activity will find null.
        target.titleName = null;
        target.tlCustom = null;
        target.ll_select_maintenance = null;
        target.tv_maintenance_name = null;
        target.tv_maintenance_phone = null;
        target.tv_maintenance_address = null;
        target.ll_maintenance_info = null;
        target.rb_send = null;
        target.rb_present = null;
        target.tv_tracking_number = null;
        target.ll_express = null;
        target.ll_select_back_address = null;
        target.tv_back_name = null;
        target.tv_maintenance_remark = null;
        target.tv_back_phone = null;
        target.tvCopy = null;
        target.tv_back_address = null;
        target.ll_back_address = null;
        target.btn_submit = null;
        target.tvDefaultHistoryAddress = null;
    }
}
