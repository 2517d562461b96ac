/*
 * Binds the four views of StaffListActivity's layout into its fields, and clears them again on
 * unbind. The one-argument constructor searches under the window's decor view. Every lookup is
 * required, so a missing id or a wrong type fails at bind time. unbind works only once; a second
 * call throws IllegalStateException.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class StaffListActivity_ViewBinding implements Unbinder {
    private StaffListActivity target;

    public StaffListActivity_ViewBinding(StaffListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StaffListActivity_ViewBinding(StaffListActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the view is missing or has
        // another type.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        target.erpRecrclerView = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView, "field 'erpRecrclerView'", RecyclerView.class);
        target.erpSwiperRefreshLayout = Utils.findRequiredViewAsType(source, R.id.erp_swiperRefreshLayout, "field 'erpSwiperRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        StaffListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.tlCustom = null;
        target.erpRecrclerView = null;
        target.erpSwiperRefreshLayout = null;
    }
}
