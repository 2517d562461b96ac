/*
 * Resolves the report-order list screen's toolbar, title, RecyclerView and SwipeRefreshLayout into
 * the activity's fields, and unbind sets them back to null. No click handlers are bound, so the
 * binding holds no view references of its own, only the activity.
 */
package com.alverex.gxy.activitys.shanghu.repair;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

/**
 * Binds ReportOrderActivity's views, and releases them again on unbind.
 */
public class ReportOrderActivity_ViewBinding implements Unbinder {
    private ReportOrderActivity target;

    public ReportOrderActivity_ViewBinding(ReportOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportOrderActivity_ViewBinding(final ReportOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has another type, which leaves the fields
        // after it unset.
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ReportOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind throw instead of nulling the fields
        // again.
        this.target = null;

        target.tlCustom = null;
        target.titleName = null;
        target.recyclerView = null;
        target.swipeLayout = null;
    }
}
