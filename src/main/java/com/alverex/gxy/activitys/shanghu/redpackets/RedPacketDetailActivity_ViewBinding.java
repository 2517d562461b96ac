/*
 * Connects RedPacketDetailActivity's bound fields to views found in the given source view, by
 * default the window's decor view. It also routes clicks on item_qrcode_img to the activity's
 * onViewClicked. unbind nulls every bound field and removes that click listener, and it may run
 * only once.
 */
package com.alverex.gxy.activitys.shanghu.redpackets;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class RedPacketDetailActivity_ViewBinding implements Unbinder {
    private RedPacketDetailActivity target;

    private View itemQrcodeImgView;

    public RedPacketDetailActivity_ViewBinding(RedPacketDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RedPacketDetailActivity_ViewBinding(final RedPacketDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // message names the field.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        target.itemTv1 = Utils.findRequiredViewAsType(source, R.id.item_tv1, "field 'itemTv1'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.item_qrcode_img, "method 'onViewClicked'");
        itemQrcodeImgView = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly, so one tap opens the
        // QR screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RedPacketDetailActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.tlCustom = null;
        target.itemTv1 = null;
        target.recyclerView = null;
        target.swipeLayout = null;

        // Removing the listener drops the view's reference to the activity held through the
        // anonymous click handler.
        itemQrcodeImgView.setOnClickListener(null);
        itemQrcodeImgView = null;
    }
}
