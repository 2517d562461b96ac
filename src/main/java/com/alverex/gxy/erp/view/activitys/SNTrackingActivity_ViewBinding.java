/*
 * Connects the four annotated view fields of SNTrackingActivity, including the search box and the
 * results RecyclerView, to views looked up by id, and sets them to null on unbind. The
 * one-argument constructor searches the activity window's decor view. Every lookup is required, so
 * a missing view or a view of the wrong type makes construction fail.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

/**
 * butterknife为SNTrackingActivity生成的视图绑定类
 */
public class SNTrackingActivity_ViewBinding implements Unbinder {
    private SNTrackingActivity target;

    public SNTrackingActivity_ViewBinding(SNTrackingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SNTrackingActivity_ViewBinding(SNTrackingActivity target, View source) {
        this.target = target;

        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.erpRecrclerView = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView, "field 'erpRecrclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SNTrackingActivity target = this.target;
        // Calling unbind a second time throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.tlCustom = null;
        target.search = null;
        target.erpRecrclerView=null;
    }
}
