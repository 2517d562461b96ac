/*
 * Wires ScanSNActivity's annotated fields to views found under a root view, and routes clicks on
 * its five clickable views to onViewClicked. The one-argument constructor uses the window's decor
 * view as the root, and each lookup throws if a required id is missing or has the wrong type. Each
 * clickable view is kept in its own field so unbind can remove its listener, and unbind nulls
 * every bound field on the activity. A second call to unbind throws.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.alverex.gxy.R;

public class ScanSNActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the bindings; it is set to null by unbind, which is how a
     * repeated unbind is detected.
     */
    private ScanSNActivity target;

    /**
     * Holds the five views that got click listeners, one per clickable id, so unbind can detach
     * each listener.
     */
    private View view7f09023a;
    private View view7f090236;
    private View view7f09020b;
    private View view7f09020c;
    private View view7f0901f6;

    public ScanSNActivity_ViewBinding(ScanSNActivity target) {
        // The decor view covers the whole window, so any id in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ScanSNActivity_ViewBinding(final ScanSNActivity target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        target.erpTvProductName = Utils.findRequiredViewAsType(source, R.id.erp_tv_productName, "field 'erpTvProductName'", TextView.class);
        target.erpTvScanUnderline = Utils.findRequiredViewAsType(source, R.id.erp_tv_scan_underline, "field 'erpTvScanUnderline'", TextView.class);
        // The view is found and cast in two steps because the uncast view is also needed to attach
        // the listener; the message names both the field and the method for the error.
        view = Utils.findRequiredView(source, R.id.erp_linearLayout_scan, "field 'erpLinearLayoutScan' and method 'onViewClicked'");
        target.erpLinearLayoutScan = Utils.castView(view, R.id.erp_linearLayout_scan, "field 'erpLinearLayoutScan'", LinearLayout.class);
        view7f09023a = view;
        // Every listener forwards to the same onViewClicked, which tells the views apart by id;
        // the debouncing base drops a click that arrives right after another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.erpTvInputUnderline = Utils.findRequiredViewAsType(source, R.id.erp_tv_input_underline, "field 'erpTvInputUnderline'", TextView.class);
        view = Utils.findRequiredView(source, R.id.erp_linearLayout_input, "field 'erpLinearLayoutInput' and method 'onViewClicked'");
        target.erpLinearLayoutInput = Utils.castView(view, R.id.erp_linearLayout_input, "field 'erpLinearLayoutInput'", LinearLayout.class);
        view7f090236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.erpRelativeLayoutScanView = Utils.findRequiredViewAsType(source, R.id.erp_relativeLayout_scanView, "field 'erpRelativeLayoutScanView'", RelativeLayout.class);
        // The text field also gets a listener, but onViewClicked has no case for its id, so its
        // clicks reach the default branch and do nothing.
        view = Utils.findRequiredView(source, R.id.erp_et_inputView_sn, "field 'erpEtInputViewSn' and method 'onViewClicked'");
        target.erpEtInputViewSn = Utils.castView(view, R.id.erp_et_inputView_sn, "field 'erpEtInputViewSn'", EditText.class);
        view7f09020b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.erp_et_inputView_sure, "field 'erpEtInputViewSure' and method 'onViewClicked'");
        target.erpEtInputViewSure = Utils.castView(view, R.id.erp_et_inputView_sure, "field 'erpEtInputViewSure'", TextView.class);
        view7f09020c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.erpRelativeLayoutInputView = Utils.findRequiredViewAsType(source, R.id.erp_relativeLayout_inputView, "field 'erpRelativeLayoutInputView'", RelativeLayout.class);
        target.erpRecrclerviewAddsn = Utils.findRequiredViewAsType(source, R.id.erp_recrclerview_addsn, "field 'erpRecrclerviewAddsn'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.erp_btn_addsn_sure, "field 'erpBtnAddsnSure' and method 'onViewClicked'");
        target.erpBtnAddsnSure = Utils.castView(view, R.id.erp_btn_addsn_sure, "field 'erpBtnAddsnSure'", Button.class);
        view7f0901f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.erpZxingviewScan = Utils.findRequiredViewAsType(source, R.id.erp_zxingview_scan, "field 'erpZxingviewScan'", QRCodeView.class);
        // Bound as a plain View with no cast; the activity passes it to hideInput.
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    }

    @Override
    public void unbind() {
        ScanSNActivity target = this.target;
        // The target is cleared first, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds these views after unbind.
        target.titleName = null;
        target.tlCustom = null;
        target.erpTvProductName = null;
        target.erpTvScanUnderline = null;
        target.erpLinearLayoutScan = null;
        target.erpTvInputUnderline = null;
        target.erpLinearLayoutInput = null;
        target.erpRelativeLayoutScanView = null;
        target.erpEtInputViewSn = null;
        target.erpEtInputViewSure = null;
        target.erpRelativeLayoutInputView = null;
        target.erpRecrclerviewAddsn = null;
        target.erpBtnAddsnSure = null;
        target.erpZxingviewScan = null;
        target.rootView = null;

        // Removing each listener also releases it, and with it the target it refers to.
        view7f09023a.setOnClickListener(null);
        view7f09023a = null;
        view7f090236.setOnClickListener(null);
        view7f090236 = null;
        view7f09020b.setOnClickListener(null);
        view7f09020b = null;
        view7f09020c.setOnClickListener(null);
        view7f09020c = null;
        view7f0901f6.setOnClickListener(null);
        view7f0901f6 = null;
    }
}
