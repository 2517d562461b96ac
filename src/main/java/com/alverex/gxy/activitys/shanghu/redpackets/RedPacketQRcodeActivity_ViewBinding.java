/*
 * Resolves the QR-code screen's toolbar, title and Banner into the activity's fields. It wires the
 * save button through a debouncing listener to the activity's no-argument onViewClicked. Unbind
 * clears the three fields and detaches the listener, and it throws if called twice.
 */
package com.alverex.gxy.activitys.shanghu.redpackets;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

import com.youth.banner.Banner;

/**
 * Binds RedPacketQRcodeActivity's views and its save click, and releases them again on unbind.
 */
public class RedPacketQRcodeActivity_ViewBinding implements Unbinder {
    private RedPacketQRcodeActivity target;

    /**
     * Only the save button is kept, because it is the only view with a listener that unbind must
     * remove.
     */
    private View btnSaveView;

    public RedPacketQRcodeActivity_ViewBinding(RedPacketQRcodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RedPacketQRcodeActivity_ViewBinding(final RedPacketQRcodeActivity target, View source) {
        this.target = target;

        View view;
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only one view routes here, so the clicked view is not passed on and the handler
                // needs no id check.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RedPacketQRcodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind fails on the check above.
        this.target = null;

        target.tlCustom = null;
        target.titleName = null;
        target.banner = null;

        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
