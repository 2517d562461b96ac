/*
 * Connects CreateAgencyRepairActivity to its layout. The order and return-address inputs get plain
 * fields, and nine clickable views get a field plus a click listener that forwards to the
 * activity's onViewClicked(View). The clickable views are also kept in this object's own fields
 * because unbind() must take their listeners off again; otherwise the activity would stay
 * reachable through them. Construction binds everything at once, and unbind() undoes it exactly
 * once; a second call throws.
 */
package com.alverex.gxy.activitys.shanghu.agencyRepair;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

import com.telnolin.lib_common.view.ClearWriteEditText;

/**
 * Binds CreateAgencyRepairActivity's views and its clicks, and releases them again on unbind.
 */
public class CreateAgencyRepairActivity_ViewBinding implements Unbinder {
    private CreateAgencyRepairActivity target;

    /**
     * Views that carry a listener set here. unbind() uses them to clear those listeners, so each
     * must be assigned in the constructor before unbind() runs.
     */
    private View linearDestoryType1View;
    private View linearDestoryType2View;
    private View linearDestoryType3View;
    private View tvHistoryAddressView;
    private View repairView;
    private View imageBackView;
    private View imageIdcardView;
    private View imageSlideView;
    /**
     * Holds the view with id damage, which the activity knows as imageDamage.
     */
    private View damageView;

    /**
     * Binds against the window's decor view, so call it only after the layout has been set on the
     * activity.
     */
    public CreateAgencyRepairActivity_ViewBinding(CreateAgencyRepairActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateAgencyRepairActivity_ViewBinding(final CreateAgencyRepairActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found once, cast into the activity's field, stored here,
        // then given its listener.
        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.title_right_txt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'title_right_txt'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        // findRequiredView throws if the id is absent; the message names both the field and the
        // click method, since this view serves both.
        view = Utils.findRequiredView(source, R.id.tvHistoryAddress, "field 'tvHistoryAddress' and method 'onViewClicked'");
        target.tvHistoryAddress = Utils.castView(view, R.id.tvHistoryAddress, "field 'tvHistoryAddress'", TextView.class);
        tvHistoryAddressView = view;
        // The debouncing listener drops a second tap that arrives before it has re-enabled itself,
        // so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here calls the same onViewClicked with the clicked view, so the
                // activity has to tell the views apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        // Input fields with no listener; they are only found and cast to ClearWriteEditText.
        target.order_name = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'order_name'", ClearWriteEditText.class);
        target.order_phone_number = Utils.findRequiredViewAsType(source, R.id.order_phone_number, "field 'order_phone_number'", ClearWriteEditText.class);
        target.order_phone_brand_name = Utils.findRequiredViewAsType(source, R.id.order_phone_brand_name, "field 'order_phone_brand_name'", ClearWriteEditText.class);
        target.order_phone_type = Utils.findRequiredViewAsType(source, R.id.order_phone_type, "field 'order_phone_type'", ClearWriteEditText.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", ClearWriteEditText.class);
        // The three damage-type images are bound without clicks; clicks go to the
        // linearDestoryType1 to 3 layouts instead.
        target.imgDestoryType1 = Utils.findRequiredViewAsType(source, R.id.imgDestoryType1, "field 'imgDestoryType1'", ImageView.class);
        target.imgDestoryType2 = Utils.findRequiredViewAsType(source, R.id.imgDestoryType2, "field 'imgDestoryType2'", ImageView.class);
        target.imgDestoryType3 = Utils.findRequiredViewAsType(source, R.id.imgDestoryType3, "field 'imgDestoryType3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linearDestoryType1, "field 'linearDestoryType1' and method 'onViewClicked'");
        target.linearDestoryType1 = Utils.castView(view, R.id.linearDestoryType1, "field 'linearDestoryType1'", LinearLayout.class);
        // Kept so that unbind() can remove this view's listener.
        linearDestoryType1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearDestoryType2, "field 'linearDestoryType2' and method 'onViewClicked'");
        target.linearDestoryType2 = Utils.castView(view, R.id.linearDestoryType2, "field 'linearDestoryType2'", LinearLayout.class);
        linearDestoryType2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearDestoryType3, "field 'linearDestoryType3' and method 'onViewClicked'");
        target.linearDestoryType3 = Utils.castView(view, R.id.linearDestoryType3, "field 'linearDestoryType3'", LinearLayout.class);
        linearDestoryType3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.back_name = Utils.findRequiredViewAsType(source, R.id.back_name, "field 'back_name'", ClearWriteEditText.class);
        // back_address is a plain EditText, unlike the other return-address inputs.
        target.back_address = Utils.findRequiredViewAsType(source, R.id.back_address, "field 'back_address'", EditText.class);
        target.back_phone_number = Utils.findRequiredViewAsType(source, R.id.back_phone_number, "field 'back_phone_number'", ClearWriteEditText.class);
        // The ids bz1 and bz2 are bound to the fields named bz1Ll and bz2Ll.
        target.bz1Ll = Utils.findRequiredViewAsType(source, R.id.bz1, "field 'bz1Ll'", LinearLayout.class);
        target.bz2Ll = Utils.findRequiredViewAsType(source, R.id.bz2, "field 'bz2Ll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.image_idcard, "field 'imageIdcard' and method 'onViewClicked'");
        target.imageIdcard = Utils.castView(view, R.id.image_idcard, "field 'imageIdcard'", ImageView.class);
        imageIdcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        imageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_slide, "field 'imageSlide' and method 'onViewClicked'");
        target.imageSlide = Utils.castView(view, R.id.image_slide, "field 'imageSlide'", ImageView.class);
        imageSlideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id damage fills the field imageDamage; the message strings use the field name.
        view = Utils.findRequiredView(source, R.id.damage, "field 'imageDamage' and method 'onViewClicked'");
        target.imageDamage = Utils.castView(view, R.id.damage, "field 'imageDamage'", ImageView.class);
        damageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
        // repair gets only a listener and no field in the activity, so the view is reachable
        // afterwards only through repairView.
        view = Utils.findRequiredView(source, R.id.repair, "method 'onViewClicked'");
        repairView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the activity's fields first and then removes each listener through the stored views,
     * so nothing set up in the constructor keeps pointing at the activity.
     */
    @Override
    public void unbind() {
        CreateAgencyRepairActivity target = this.target;
        // A null target means unbind() already ran; the stored view fields are then null too, so
        // carrying on would fail anyway.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before any field is touched, so a second call stops at the check above.
        this.target = null;

        // Covers every field the constructor set; a field added there must be nulled here too.
        target.titleName = null;
        target.title_right_txt = null;
        target.tlCustom = null;
        target.tvHistoryAddress = null;
        target.order_name = null;
        target.order_phone_number = null;
        target.order_phone_brand_name = null;
        target.order_phone_type = null;
        target.tvDescribe = null;
        target.imgDestoryType1 = null;
        target.imgDestoryType2 = null;
        target.imgDestoryType3 = null;
        target.linearDestoryType1 = null;
        target.linearDestoryType2 = null;
        target.linearDestoryType3 = null;
        target.back_name = null;
        target.back_address = null;
        target.back_phone_number = null;
        target.bz1Ll = null;
        target.bz2Ll = null;
        target.imageIdcard = null;
        target.imageBack = null;
        target.imageSlide = null;
        target.imageDamage = null;
        target.banner = null;
        target.tvCopy = null;

        // setOnClickListener(null) lets go of the anonymous listener, which holds the activity.
        // The view field is then nulled so this object drops the view as well.
        linearDestoryType1View.setOnClickListener(null);
        linearDestoryType1View = null;
        linearDestoryType2View.setOnClickListener(null);
        linearDestoryType2View = null;
        linearDestoryType3View.setOnClickListener(null);
        linearDestoryType3View = null;
        tvHistoryAddressView.setOnClickListener(null);
        tvHistoryAddressView = null;
        repairView.setOnClickListener(null);
        repairView = null;
        imageBackView.setOnClickListener(null);
        imageBackView = null;
        imageIdcardView.setOnClickListener(null);
        imageIdcardView = null;
        imageSlideView.setOnClickListener(null);
        imageSlideView = null;
        damageView.setOnClickListener(null);
        damageView = null;
    }
}
