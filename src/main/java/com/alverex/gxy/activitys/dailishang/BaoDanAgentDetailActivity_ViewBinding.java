/*
 * Binds the order detail screen's views to the activity's fields and routes their clicks to the
 * activity. The constructor looks up each view by id under the given root and assigns it to a
 * field of the target. Every lookup is required, so a missing id or a view of the wrong class
 * stops binding with an exception. Six clickable views are also kept in this class's own fields
 * and get debounced listeners that all call the same target.onViewClicked, so the activity must
 * tell them apart by the view it receives. unbind undoes all of this and can run only once.
 */
package com.alverex.gxy.activitys.dailishang;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.alverex.gxy.R;
import com.alverex.gxy.views.ClickFatherAndChildLinearLayout;
import com.telnolin.lib_common.view.NumberProgressBar;

/**
 * Holds the activity and its clickable views between construction and unbind, so that unbind can
 * detach exactly the listeners that were attached.
 */
public class BaoDanAgentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null, and that null is what marks
     * the binding as cleared.
     */
    private BaoDanAgentDetailActivity target;

    /**
     * Each of these six fields holds the same view object as one of the target's clickable fields;
     * they are kept here so unbind can remove their listeners after the target's fields are
     * nulled.
     */
    private View view7f0903d6;
    private View view7f0900bc;
    private View view7f0900c3;
    private View view7f0900c0;
    private View view7f0907fb;
    private View view7f090186;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set, or every required lookup fails.
     */
    public BaoDanAgentDetailActivity_ViewBinding(BaoDanAgentDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous click listener below captures it and calls back into
     * it.
     */
    public BaoDanAgentDetailActivity_ViewBinding(final BaoDanAgentDetailActivity target, View source) {
        this.target = target;

        // The quoted text only names the field in the exception message thrown when the id is
        // absent or the view is not a TextView.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        target.infoUsername = Utils.findRequiredViewAsType(source, R.id.info_username, "field 'infoUsername'", TextView.class);
        target.infoOrderno = Utils.findRequiredViewAsType(source, R.id.info_orderno, "field 'infoOrderno'", TextView.class);
        target.infoContactphone = Utils.findRequiredViewAsType(source, R.id.info_contactphone, "field 'infoContactphone'", TextView.class);
        // Clickable views are found and cast in two steps because the same view object is stored
        // in this class's field for the listener and also assigned, cast to its type, to the
        // target's field.
        view7f0903d6 = Utils.findRequiredView(source, R.id.info_qrcode, "field 'infoQrcode' and method 'onViewClicked'");
        target.infoQrcode = Utils.castView(view7f0903d6, R.id.info_qrcode, "field 'infoQrcode'", ImageView.class);
        // The debouncing listener filters repeated taps in quick succession before they reach
        // onViewClicked.
        view7f0903d6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.baodandetailOrderdate = Utils.findRequiredViewAsType(source, R.id.baodandetail_orderdate, "field 'baodandetailOrderdate'", TextView.class);
        target.baodandetailEndatdate = Utils.findRequiredViewAsType(source, R.id.baodandetail_endatdate, "field 'baodandetailEndatdate'", TextView.class);
        target.baodandetailPhonetype = Utils.findRequiredViewAsType(source, R.id.baodandetail_phonetype, "field 'baodandetailPhonetype'", TextView.class);
        target.baodandetailImei = Utils.findRequiredViewAsType(source, R.id.baodandetail_imei, "field 'baodandetailImei'", TextView.class);
        target.baodandetailIdcard = Utils.findRequiredViewAsType(source, R.id.baodandetail_idcard, "field 'baodandetailIdcard'", TextView.class);
        target.baodandetailPhoneprice = Utils.findRequiredViewAsType(source, R.id.baodandetail_phoneprice, "field 'baodandetailPhoneprice'", TextView.class);
        target.baodandetailStatus = Utils.findRequiredViewAsType(source, R.id.baodandetail_status, "field 'baodandetailStatus'", TextView.class);
        target.baodandetailToubaojiage = Utils.findRequiredViewAsType(source, R.id.baodandetail_toubaojiage, "field 'baodandetailToubaojiage'", TextView.class);
        // The video player is bound by its own type, so the layout must declare a
        // JZVideoPlayerStandard under this id.
        target.baodandetailVid = Utils.findRequiredViewAsType(source, R.id.baodandetail_vid, "field 'baodandetailVid'", JZVideoPlayerStandard.class);
        // The cast checks the custom layout class, so a plain LinearLayout under this id would
        // fail binding.
        target.baodandetailVidLl = Utils.findRequiredViewAsType(source, R.id.baodandetail_vid_ll, "field 'baodandetailVidLl'", ClickFatherAndChildLinearLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", NumberProgressBar.class);
        target.progressbarLl = Utils.findRequiredViewAsType(source, R.id.progressbar_ll, "field 'progressbarLl'", LinearLayout.class);
        view7f0900bc = Utils.findRequiredView(source, R.id.baodandetail_pic, "field 'baodandetailPic' and method 'onViewClicked'");
        target.baodandetailPic = Utils.castView(view7f0900bc, R.id.baodandetail_pic, "field 'baodandetailPic'", ImageView.class);
        view7f0900bc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cannot-play text is clickable and shares the same handler as the image, QR code and
        // submit views.
        view7f0900c3 = Utils.findRequiredView(source, R.id.baodandetail_vid_cantplay, "field 'baodandetailVidCantplay' and method 'onViewClicked'");
        target.baodandetailVidCantplay = Utils.castView(view7f0900c3, R.id.baodandetail_vid_cantplay, "field 'baodandetailVidCantplay'", TextView.class);
        view7f0900c3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0900c0 = Utils.findRequiredView(source, R.id.baodandetail_submit, "field 'baodandetailSubmit' and method 'onViewClicked'");
        target.baodandetailSubmit = Utils.castView(view7f0900c0, R.id.baodandetail_submit, "field 'baodandetailSubmit'", Button.class);
        view7f0900c0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0907fb = Utils.findRequiredView(source, R.id.sign_show, "field 'signShowIv' and method 'onViewClicked'");
        target.signShowIv = Utils.castView(view7f0907fb, R.id.sign_show, "field 'signShowIv'", ImageView.class);
        view7f0907fb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rbOrderTv is bound without a listener; of the nearby views, only the copy view is
        // clickable.
        target.rbOrderTv = Utils.findRequiredViewAsType(source, R.id.baodandetail_rbOrder, "field 'rbOrderTv'", TextView.class);
        view7f090186 = Utils.findRequiredView(source, R.id.copy, "field 'copyTv' and method 'onViewClicked'");
        target.copyTv = Utils.castView(view7f090186, R.id.copy, "field 'copyTv'", TextView.class);
        view7f090186.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views have no click handling and are assigned straight to the target, but
        // they are still required, so every one of these ids must exist in the layout.
        target.info_dw=Utils.findRequiredViewAsType(source, R.id.info_dw, "field 'info_dw'", TextView.class);
        target.baodandetail_shop=Utils.findRequiredViewAsType(source, R.id.baodandetail_shop, "field 'baodandetail_shop'", TextView.class);
        target.baodandetail_address=Utils.findRequiredViewAsType(source, R.id.baodandetail_address, "field 'baodandetail_address'", TextView.class);
        // Bound as a RelativeLayout, so the layout's container under this id must be of that
        // class.
        target.rbOrderNoRl=Utils.findRequiredViewAsType(source, R.id.rbOrderNo, "field 'rbOrderNoRl'", RelativeLayout.class);
        target.info_store_remark=Utils.findRequiredViewAsType(source, R.id.info_store_remark, "field 'info_store_remark'", TextView.class);
        target.info_phone_type=Utils.findRequiredViewAsType(source, R.id.info_phone_type, "field 'info_phone_type'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local before nulling the field, so the fields can still be
        // cleared while a second call finds null and throws.
        BaoDanAgentDetailActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.tlCustom = null;
        target.infoUsername = null;
        target.infoOrderno = null;
        target.infoContactphone = null;
        target.infoQrcode = null;
        target.baodandetailOrderdate = null;
        target.baodandetailEndatdate = null;
        target.baodandetailPhonetype = null;
        target.baodandetailImei = null;
        target.baodandetailIdcard = null;
        target.baodandetailPhoneprice = null;
        target.baodandetailStatus = null;
        target.baodandetailToubaojiage = null;
        target.baodandetailVid = null;
        target.baodandetailVidLl = null;
        target.progressbar = null;
        target.progressbarLl = null;
        target.baodandetailPic = null;
        target.baodandetailVidCantplay = null;
        target.baodandetailSubmit = null;
        target.signShowIv = null;
        target.rbOrderTv = null;
        target.copyTv = null;
        target.info_dw=null;
        target.baodandetail_shop=null;
        target.baodandetail_address=null;
        target.rbOrderNoRl=null;
        target.info_store_remark=null;
        target.info_phone_type=null;
        // The listeners capture the target, so clearing them lets the activity be released even if
        // a view outlives it.
        view7f0903d6.setOnClickListener(null);
        view7f0903d6 = null;
        view7f0900bc.setOnClickListener(null);
        view7f0900bc = null;
        view7f0900c3.setOnClickListener(null);
        view7f0900c3 = null;
        view7f0900c0.setOnClickListener(null);
        view7f0900c0 = null;
        view7f0907fb.setOnClickListener(null);
        view7f0907fb = null;
        view7f090186.setOnClickListener(null);
        view7f090186 = null;
    }
}
