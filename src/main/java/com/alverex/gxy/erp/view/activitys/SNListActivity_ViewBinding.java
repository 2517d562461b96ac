/*
 * Connects the three annotated view fields of SNListActivity to views looked up by id, and sets
 * them to null on unbind. The one-argument constructor uses the window's decor view as the root. A
 * missing view or a view of the wrong type makes construction fail.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

/**
 * butterknife为SNListActivity生成的视图绑定类
 */
public class SNListActivity_ViewBinding implements Unbinder {
    private SNListActivity target;

    public SNListActivity_ViewBinding(SNListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SNListActivity_ViewBinding(SNListActivity target, View source) {
        this.target = target;

        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        target.erpRecrclerviewShowsn = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_showsn, "field 'erpRecrclerviewShowsn'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SNListActivity target = this.target;
        // A second call to unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.tlCustom = null;
        target.erpRecrclerviewShowsn = null;
    }
}
