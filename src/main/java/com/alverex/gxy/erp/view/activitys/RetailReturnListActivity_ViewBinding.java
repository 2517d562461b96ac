/*
 * Connects the annotated view fields of RetailReturnListActivity to views looked up by id, and
 * sets them back to null on unbind. The one-argument constructor searches the activity window's
 * decor view. The two-argument constructor fills all five fields from the given root and fails
 * when a required view is missing or has the wrong type.
 */
package com.alverex.gxy.erp.view.activitys;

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
 * butterknife为RetailReturnListActivity生成的视图绑定类
 */
public class RetailReturnListActivity_ViewBinding implements Unbinder {
    private RetailReturnListActivity target;

    public RetailReturnListActivity_ViewBinding(RetailReturnListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RetailReturnListActivity_ViewBinding(RetailReturnListActivity target, View source) {
        this.target = target;

        // Each description string names the field in the error raised when its view cannot be
        // found or cast.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.erpSwiperRefreshLayoutRetail = Utils.findRequiredViewAsType(source, R.id.erp_swiperRefreshLayout_retail, "field 'erpSwiperRefreshLayoutRetail'", SwipeRefreshLayout.class);
        target.erpRecrclerViewRetail = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView_retail, "field 'erpRecrclerViewRetail'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RetailReturnListActivity target = this.target;
        // A second call to unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.tlCustom = null;
        target.search = null;
        target.erpSwiperRefreshLayoutRetail=null;
        target.erpRecrclerViewRetail=null;
    }
}
