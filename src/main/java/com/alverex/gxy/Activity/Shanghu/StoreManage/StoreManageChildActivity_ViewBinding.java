/*
 * Binds StoreManageChildActivity's view fields to views found by id in its layout, and wires the
 * add button to the activity's onViewClicked. unbind is meant to run once after binding: it clears
 * every bound field and the button's click listener, and a second call throws.
 */
package com.alverex.gxy.Activity.Shanghu.StoreManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.alverex.gxy.View.ClearWriteEditText;

public class StoreManageChildActivity_ViewBinding implements Unbinder {
    private StoreManageChildActivity target;

    private View storemanageAddView;

    @UiThread
    public StoreManageChildActivity_ViewBinding(StoreManageChildActivity target) {
        // Given only an activity, lookups start from the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreManageChildActivity_ViewBinding(final StoreManageChildActivity target, View source) {
        this.target = target;

        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ClearWriteEditText.class);
        // The add button is kept both in the activity field and here, so unbind can still detach
        // its listener after that field is nulled.
        View view = Utils.findRequiredView(source, R.id.storemanage_add, "field 'storemanageAdd' and method 'onViewClicked'");
        target.storemanageAdd = Utils.castView(view, R.id.storemanage_add, "field 'storemanageAdd'", TextView.class);
        storemanageAddView = view;
        // DebouncingOnClickListener filters repeated rapid taps, so a quick double tap does not
        // open two add dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreManageChildActivity target = this.target;
        // target doubles as the bound flag: null means the bindings are already cleared, so a
        // repeated unbind is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.tlCustom = null;
        target.search = null;
        target.storemanageAdd = null;
        target.recyclerview = null;
        target.swipeLayout = null;

        storemanageAddView.setOnClickListener(null);
        storemanageAddView = null;
    }
}
