/*
 * Connects YunDianAddAndModifyGoodsActivity to its layout under ButterKnife's Unbinder contract.
 * The two-argument constructor finds each required view by id in the given root and stores it in
 * the activity's matching field. It also attaches debounced click listeners that call vid and
 * submit. The one-argument constructor uses the window's decor view as the root. unbind nulls
 * every field it set, detaches both listeners, and throws IllegalStateException if called a second
 * time.
 */
package com.alverex.gxy.activitys.shanghu.yundian;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.telnolin.lib_common.view.ClearWriteEditText;

public class YunDianAddAndModifyGoodsActivity_ViewBinding implements Unbinder {
    private YunDianAddAndModifyGoodsActivity target;

    /**
     * Kept so unbind can detach the click listeners set here.
     */
    private View vidClickView;
    private View submitClickView;

    public YunDianAddAndModifyGoodsActivity_ViewBinding(YunDianAddAndModifyGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YunDianAddAndModifyGoodsActivity_ViewBinding(final YunDianAddAndModifyGoodsActivity target, View source) {
        this.target = target;

        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        View view;
        // Looked up once and used for both the field and the listener; Utils.castView checks that
        // the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.yundian_addgoods_vid, "field 'yundianAddgoodsVid' and method 'vid'");
        target.yundianAddgoodsVid = Utils.castView(view, R.id.yundian_addgoods_vid, "field 'yundianAddgoodsVid'", ImageView.class);
        vidClickView = view;
        // DebouncingOnClickListener forwards the click to vid and drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.vid(p0);
            }
        });
        target.yundianAddgoodsName = Utils.findRequiredViewAsType(source, R.id.yundian_addgoods_name, "field 'yundianAddgoodsName'", ClearWriteEditText.class);
        target.yundianAddgoodsPrice = Utils.findRequiredViewAsType(source, R.id.yundian_addgoods_price, "field 'yundianAddgoodsPrice'", ClearWriteEditText.class);
        target.yundianAddgoodsContant = Utils.findRequiredViewAsType(source, R.id.yundian_addgoods_contant, "field 'yundianAddgoodsContant'", EditText.class);
        view = Utils.findRequiredView(source, R.id.yundian_addgoods_submit, "field 'yundianAddgoodsSubmit' and method 'submit'");
        target.yundianAddgoodsSubmit = Utils.castView(view, R.id.yundian_addgoods_submit, "field 'yundianAddgoodsSubmit'", Button.class);
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YunDianAddAndModifyGoodsActivity target = this.target;
        // target doubles as the bound flag: a null value means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.tlCustom = null;
        target.recyclerView = null;
        target.yundianAddgoodsVid = null;
        target.yundianAddgoodsName = null;
        target.yundianAddgoodsPrice = null;
        target.yundianAddgoodsContant = null;
        target.yundianAddgoodsSubmit = null;

        // Detaching the listeners releases the anonymous listener objects, which hold the activity
        // captured as target.
        vidClickView.setOnClickListener(null);
        vidClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
    }
}
