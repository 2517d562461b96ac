/*
 * Binds DaiLiQueryActivity's four view fields by id and clears them again on unbind. The
 * one-argument constructor searches from the window's decor view, so binding must happen after the
 * activity's content view is set.
 */
package com.alverex.gxy.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.alverex.gxy.View.ClearWriteEditText;

public class DaiLiQueryActivity_ViewBinding implements Unbinder {
    private DaiLiQueryActivity target;

    @UiThread
    public DaiLiQueryActivity_ViewBinding(DaiLiQueryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DaiLiQueryActivity_ViewBinding(DaiLiQueryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type, naming the field in the message.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        target.baodanquerySearch = Utils.findRequiredViewAsType(source, R.id.baodanquery_search, "field 'baodanquerySearch'", ClearWriteEditText.class);
        target.baodanqueryRecycler = Utils.findRequiredViewAsType(source, R.id.baodanquery_recycler, "field 'baodanqueryRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DaiLiQueryActivity target = this.target;
        // A second unbind call fails here; target is cleared before the fields, so they are nulled
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.tlCustom = null;
        target.baodanquerySearch = null;
        target.baodanqueryRecycler = null;
    }
}
