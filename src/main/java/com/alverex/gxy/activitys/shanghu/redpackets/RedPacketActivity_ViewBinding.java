/*
 * Looks up five required views in the activity's window and stores them in its fields. It then
 * attaches debouncing click listeners to the send and withdraw views, and both listeners call back
 * into the activity. The binding keeps its own references to those two views so that unbind can
 * detach their listeners. Unbind also nulls the activity's fields, and it can run only once,
 * because a second call throws.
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

/**
 * Binds RedPacketActivity's views and its send and withdraw clicks, and releases them again on unbind.
 */
public class RedPacketActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value here is what marks the binding as
     * cleared.
     */
    private RedPacketActivity target;

    /**
     * The activity has no field for the send view or the withdraw view, so these are the only
     * references unbind can use to remove their listeners.
     */
    private View giveRedPacketView;
    private View redPacketWithdrawView;

    public RedPacketActivity_ViewBinding(RedPacketActivity target) {
        // The lookups search the window's decor view, so the activity's content view must already
        // be set; otherwise every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.redPacketBalance = Utils.findRequiredViewAsType(source, R.id.red_packet_balance, "field 'redPacketBalance'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.give_red_packet, "method 'onViewClicked'");
        giveRedPacketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
                target.onViewClicked();
            }
        });
        // Withdraw clicks go only to the view-taking handler, which gets the clicked view and can
        // tell it apart from the send view by its id.
        view = Utils.findRequiredView(source, R.id.red_packet_withdraw, "method 'onViewClicked'");
        redPacketWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RedPacketActivity target = this.target;
        // A repeated unbind stops here instead of nulling the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.titleName = null;
        target.redPacketBalance = null;
        target.tlCustom = null;
        target.swipeLayout = null;

        giveRedPacketView.setOnClickListener(null);
        giveRedPacketView = null;
        redPacketWithdrawView.setOnClickListener(null);
        redPacketWithdrawView = null;
    }
}
