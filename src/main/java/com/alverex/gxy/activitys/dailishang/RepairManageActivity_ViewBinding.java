/*
 * Looks up the four views RepairManageActivity binds and stores them in its fields, and unbind
 * clears them again.
 */
package com.alverex.gxy.activitys.dailishang;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.telnolin.lib_common.view.ClearWriteEditText;

public class RepairManageActivity_ViewBinding implements Unbinder {
    private RepairManageActivity target;

    public RepairManageActivity_ViewBinding(RepairManageActivity target) {
        // Searches the window's decor view, so the layout must already be set when this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public RepairManageActivity_ViewBinding(RepairManageActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        target.checkshopSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'checkshopSearch'", ClearWriteEditText.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.checkshop_viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RepairManageActivity target = this.target;
        // A second call throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.tlCustom = null;
        target.checkshopSearch = null;
        target.mViewPager = null;
    }
}
