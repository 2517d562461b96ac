/*
 * Fills the activity's five annotated view fields from a root view and clears them on unbind. The
 * one-argument constructor uses the window's decor view as that root. Each lookup is required, so
 * a missing view or one of the wrong type fails at bind time.
 */
package com.alverex.gxy.activitys.shanghu.yundian;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class YunDianActivity_ViewBinding implements Unbinder {
    private YunDianActivity target;

    @UiThread
    public YunDianActivity_ViewBinding(YunDianActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YunDianActivity_ViewBinding(YunDianActivity target, View source) {
        this.target = target;

        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.yundianLl = Utils.findRequiredViewAsType(source, R.id.yundian_ll, "field 'yundianLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YunDianActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlCustom = null;
        target.recyclerview = null;
        target.swipeLayout = null;
        target.titleName = null;
        target.yundianLl = null;
    }
}
