/*
 * Connects CommodityManagement_ProductManage to its layout. The constructor finds each required
 * view by id, casts it to the field's type and stores it on the target, and routes clicks on the
 * import view to onViewClicked through a debouncing listener. unbind clears those fields and that
 * listener and may run only once.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class CommodityManagement_ProductManage_ViewBinding implements Unbinder {
    private CommodityManagement_ProductManage target;

    private View erpTvImportView;

    /**
     * Uses the activity window's decor view as the root for every lookup.
     */
    public CommodityManagement_ProductManage_ViewBinding(CommodityManagement_ProductManage target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommodityManagement_ProductManage_ViewBinding(final CommodityManagement_ProductManage target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method that depend on this view and goes into
        // the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.erp_tv_import, "field 'erpTvImport' and method 'onViewClicked'");
        target.erpTvImport = Utils.castView(view, R.id.erp_tv_import, "field 'erpTvImport'", TextView.class);
        erpTvImportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.erpExpandableListView = Utils.findRequiredViewAsType(source, R.id.erp_expandableListView, "field 'erpExpandableListView'", ExpandableListView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        target.erpRecrclerviewBasicProperties = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_basicProperties, "field 'erpRecrclerviewBasicProperties'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommodityManagement_ProductManage target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.erpTvImport = null;
        target.erpExpandableListView = null;
        target.titleName = null;
        target.tlCustom = null;
        target.erpRecrclerviewBasicProperties = null;

        // The import view is kept in its own field so its listener can still be removed after the
        // target's field has been cleared.
        erpTvImportView.setOnClickListener(null);
        erpTvImportView = null;
    }
}
