/*
 * Binds StoreManageChildActivity's fields to its layout, wires its add button, and undoes both on
 * unbind. The constructor looks up five storedetail_today_qj text views, five
 * storedetail_today_total text views and the scroll view by id, and each of these lookups is
 * required. Clicks on storemanage_add go to target.onViewClicked(). unbind is meant to run once
 * after construction: it drops the target, nulls every bound field and detaches the click
 * listener.
 */
package com.alverex.gxy.activitys.shanghu.storemanage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class StoreManageChildActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null here means the bindings were already released.
     */
    private StoreManageChildActivity target;

    /**
     * Kept only so unbind can remove the listener it set, because the add button has no field on
     * the target.
     */
    private View storemanageAddView;

    @UiThread
    public StoreManageChildActivity_ViewBinding(StoreManageChildActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreManageChildActivity_ViewBinding(final StoreManageChildActivity target, View source) {
        this.target = target;

        target.storedetail_today_qj1 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_qj1, "field 'storedetail_today_qj1'", TextView.class);
        target.storedetail_today_qj2 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_qj2, "field 'storedetail_today_qj2'", TextView.class);
        target.storedetail_today_qj3 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_qj3, "field 'storedetail_today_qj3'", TextView.class);
        target.storedetail_today_qj4 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_qj4, "field 'storedetail_today_qj4'", TextView.class);
        target.storedetail_today_qj5 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_qj5, "field 'storedetail_today_qj5'", TextView.class);
        target.storedetail_today_total1 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_total1, "field 'storedetail_today_total1'", TextView.class);
        target.storedetail_today_total2 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_total2, "field 'storedetail_today_total2'", TextView.class);
        target.storedetail_today_total3 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_total3, "field 'storedetail_today_total3'", TextView.class);
        target.storedetail_today_total4 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_total4, "field 'storedetail_today_total4'", TextView.class);
        target.storedetail_today_total5 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_total5, "field 'storedetail_today_total5'", TextView.class);

        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);

        // This is a required lookup, and the quoted method name labels the error raised if the
        // layout lacks storemanage_add.
        View view = Utils.findRequiredView(source, R.id.storemanage_add, "method 'onViewClicked'");
        storemanageAddView = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

    }

    @Override
    public void unbind() {
        StoreManageChildActivity target = this.target;
        // A second call throws here rather than passing silently, because the first call already
        // nulled the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.storedetail_today_qj1 = null;
        target.storedetail_today_qj2 = null;
        target.storedetail_today_qj3 = null;
        target.storedetail_today_qj4 = null;
        target.storedetail_today_qj5 = null;
        target.storedetail_today_total1 = null;
        target.storedetail_today_total2 = null;
        target.storedetail_today_total3 = null;
        target.storedetail_today_total4 = null;
        target.storedetail_today_total5 = null;
        target.mNestedScrollView = null;

        // Detaching the listener stops the anonymous class from keeping the target reachable after
        // unbind.
        storemanageAddView.setOnClickListener(null);
        storemanageAddView = null;
    }
}
