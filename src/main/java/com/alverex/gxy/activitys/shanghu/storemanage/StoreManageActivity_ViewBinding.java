/*
 * Binds the store-management screen's title and toolbar into the activity. It routes clicks on
 * storemanage_child_btn and storemanage_salesman_btn through debouncing listeners to the
 * activity's onViewClicked(View). The buttons have no activity fields, so the binding holds them
 * itself. That lets unbind remove their listeners after clearing the two fields, and a second
 * unbind throws.
 */
package com.alverex.gxy.activitys.shanghu.storemanage;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

/**
 * Binds StoreManageActivity's views and its two buttons, and releases them again on unbind.
 */
public class StoreManageActivity_ViewBinding implements Unbinder {
    private StoreManageActivity target;

    /**
     * Held only for unbind. The activity sees these buttons only as the view passed to
     * onViewClicked.
     */
    private View storemanageChildBtnView;
    private View storemanageSalesmanBtnView;

    public StoreManageActivity_ViewBinding(StoreManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StoreManageActivity_ViewBinding(final StoreManageActivity target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        // findRequiredView throws if this id is missing, so both buttons must be present in the
        // layout for the constructor to finish.
        view = Utils.findRequiredView(source, R.id.storemanage_child_btn, "method 'onViewClicked'");
        storemanageChildBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons share this one handler, which has to compare the passed view's id
                // to know which button was tapped.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.storemanage_salesman_btn, "method 'onViewClicked'");
        storemanageSalesmanBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StoreManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.tlCustom = null;

        // Detaching the listeners releases their captured reference to the activity, which stays
        // alive through them otherwise.
        storemanageChildBtnView.setOnClickListener(null);
        storemanageChildBtnView = null;
        storemanageSalesmanBtnView.setOnClickListener(null);
        storemanageSalesmanBtnView = null;
    }
}
