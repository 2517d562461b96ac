/*
 * Binds the reported-order detail screen by resolving twenty-seven required views into the
 * activity's fields. Seven of them are ImageViews, and each image also gets a debouncing click
 * listener that forwards the tapped view to the activity's single onViewClicked(View). The binding
 * keeps every clicked image in its own field so that unbind can remove the listeners. Unbind first
 * nulls all activity fields, and it throws on a second call. The lookups run in order, so one
 * missing or mistyped id stops binding at that point.
 */
package com.alverex.gxy.activitys.shanghu.repair;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

import com.telnolin.lib_common.view.NumberProgressBar;

/**
 * Binds ReportedOrderDetailActivity's views and its image clicks, and releases them again on unbind.
 */
public class ReportedOrderDetailActivity_ViewBinding implements Unbinder {
    private ReportedOrderDetailActivity target;

    /**
     * The seven fields are declared in a different order from the one in which they are bound, and
     * unbind clears them in this declared order. Order does not matter, because each field is set
     * exactly once in the constructor.
     */
    private View back2View;
    private View slideView;
    private View idcardView;
    private View damage2View;
    private View damageView;
    private View backView;
    private View back3View;

    /**
     * The lookups search the window's decor view, so the activity must set its content view before
     * creating this binding.
     */
    public ReportedOrderDetailActivity_ViewBinding(ReportedOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportedOrderDetailActivity_ViewBinding(final ReportedOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing text id throws here, and then none of the later views, including the clickable
        // images, get bound or wired.
        target.orderid = Utils.findRequiredViewAsType(source, R.id.orderid, "field 'orderid'", TextView.class);
        target.reportorderid = Utils.findRequiredViewAsType(source, R.id.reportorderid, "field 'reportorderid'", TextView.class);
        // reportorderidCopy is bound only as a TextView, and no click handler is attached to it in
        // this class.
        target.reportorderidCopy = Utils.findRequiredViewAsType(source, R.id.reportorderidCopy, "field 'reportorderidCopy'", TextView.class);
        target.reportorderUser = Utils.findRequiredViewAsType(source, R.id.reportorderUser, "field 'reportorderUser'", TextView.class);
        target.reportorderPhoneName = Utils.findRequiredViewAsType(source, R.id.reportorderPhoneName, "field 'reportorderPhoneName'", TextView.class);
        target.reportorderPhoneNumber = Utils.findRequiredViewAsType(source, R.id.reportorderPhoneNumber, "field 'reportorderPhoneNumber'", TextView.class);
        target.reportorderPhoneSN = Utils.findRequiredViewAsType(source, R.id.reportorderPhoneSN, "field 'reportorderPhoneSN'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        // Each image is stored twice: it is cast into the activity's ImageView field, and it is
        // kept in damageView so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.damage, "field 'damage' and method 'onViewClicked'");
        target.damage = Utils.castView(view, R.id.damage, "field 'damage'", ImageView.class);
        damageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven images call this same handler, which receives the tapped view and must
                // branch on its id to know which image was pressed.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.slide, "field 'slide' and method 'onViewClicked'");
        target.slide = Utils.castView(view, R.id.slide, "field 'slide'", ImageView.class);
        slideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.idcard, "field 'idcard' and method 'onViewClicked'");
        target.idcard = Utils.castView(view, R.id.idcard, "field 'idcard'", ImageView.class);
        idcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.reported_type = Utils.findRequiredViewAsType(source, R.id.reported_type, "field 'reported_type'", TextView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        // The view with id progressbar must be a NumberProgressBar in the layout, or the typed
        // lookup throws.
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", NumberProgressBar.class);
        target.progressbarLl = Utils.findRequiredViewAsType(source, R.id.progressbar_ll, "field 'progressbarLl'", LinearLayout.class);
        // Here the field names differ from the ids. bz1Ll comes from bz1, bz2Ll from bz2 and dqLl
        // from dq, and the three TextViews below come from damage_detail, type_name and address.
        target.bz1Ll = Utils.findRequiredViewAsType(source, R.id.bz1, "field 'bz1Ll'", LinearLayout.class);
        target.bz2Ll = Utils.findRequiredViewAsType(source, R.id.bz2, "field 'bz2Ll'", LinearLayout.class);
        target.dqLl = Utils.findRequiredViewAsType(source, R.id.dq, "field 'dqLl'", LinearLayout.class);
        target.damageDetailTv = Utils.findRequiredViewAsType(source, R.id.damage_detail, "field 'damageDetailTv'", TextView.class);
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeNameTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTv'", TextView.class);
        // damage2, back2 and back3 are bound after the text views, but they follow the same
        // cast-store-listen pattern as the first four images.
        view = Utils.findRequiredView(source, R.id.damage2, "field 'damage2' and method 'onViewClicked'");
        target.damage2 = Utils.castView(view, R.id.damage2, "field 'damage2'", ImageView.class);
        damage2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back2, "field 'back2' and method 'onViewClicked'");
        target.back2 = Utils.castView(view, R.id.back2, "field 'back2'", ImageView.class);
        back2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back3, "field 'back3' and method 'onViewClicked'");
        target.back3 = Utils.castView(view, R.id.back3, "field 'back3'", ImageView.class);
        back3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReportedOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field, so a repeated unbind fails on the check above rather than
        // running over half-cleared state.
        this.target = null;

        // Every field the constructor sets is nulled here. A field added there must be added here
        // too, or the activity keeps that view after unbind.
        target.orderid = null;
        target.reportorderid = null;
        target.reportorderidCopy = null;
        target.reportorderUser = null;
        target.reportorderPhoneName = null;
        target.reportorderPhoneNumber = null;
        target.reportorderPhoneSN = null;
        target.status = null;
        target.damage = null;
        target.back = null;
        target.slide = null;
        target.idcard = null;
        target.time = null;
        target.reported_type = null;
        target.titleName = null;
        target.tlCustom = null;
        target.progressbar = null;
        target.progressbarLl = null;
        target.bz1Ll = null;
        target.bz2Ll = null;
        target.dqLl = null;
        target.damageDetailTv = null;
        target.typeNameTv = null;
        target.addressTv = null;
        target.damage2 = null;
        target.back2 = null;
        target.back3 = null;

        // Removing each listener drops its captured reference to the activity, so the images no
        // longer keep the activity reachable.
        back2View.setOnClickListener(null);
        back2View = null;
        slideView.setOnClickListener(null);
        slideView = null;
        idcardView.setOnClickListener(null);
        idcardView = null;
        damage2View.setOnClickListener(null);
        damage2View = null;
        damageView.setOnClickListener(null);
        damageView = null;
        backView.setOnClickListener(null);
        backView = null;
        back3View.setOnClickListener(null);
        back3View = null;
    }
}
