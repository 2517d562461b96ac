/*
 * Fills AgencyReportOrderActivity's list, refresh layout, toolbar, title and search box from its
 * layout, so the activity may use those fields after binding and must not use them after unbind().
 * Every lookup is required, so one missing or mistyped id stops the whole binding with an
 * exception. The fields are cleared as the same set that was filled.
 */
package com.alverex.gxy.activitys.shanghu.agencyRepair;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

/**
 * Binds AgencyReportOrderActivity's views, and releases them again on unbind.
 */
public class AgencyReportOrderActivity_ViewBinding implements Unbinder {
    private AgencyReportOrderActivity target;

    public AgencyReportOrderActivity_ViewBinding(AgencyReportOrderActivity target) {
        // Uses the decor view as the root, which only holds the layout once the activity has set
        // its content view.
        this(target, target.getWindow().getDecorView());
    }

    public AgencyReportOrderActivity_ViewBinding(final AgencyReportOrderActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    }

    @Override
    public void unbind() {
        AgencyReportOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields makes a second call fail at the null check.
        this.target = null;

        target.recyclerView = null;
        target.swipeLayout = null;
        target.tlCustom = null;
        target.titleName = null;
        target.search = null;
    }
}
