/*
 * Butter Knife binding for Report2. The constructor finds each view by id under a root view,
 * stores it in the activity's fields, and gives the submit button and the four image views
 * debounced listeners that call submit or onViewClicked. The clickable views are also kept in this
 * object, so unbind can detach their listeners after the activity's fields have been nulled.
 * unbind may run only once: the second call throws.
 */
package com.alverex.gxy.activitys.report;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.telnolin.lib_common.view.ClearWriteEditText;
import com.telnolin.lib_common.view.ReboundScrollView;

public class Report2_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind checks this to detect a repeated call.
     */
    private Report2 target;

    /**
     * Kept so unbind can remove the listeners even after the target's fields are cleared.
     */
    private View report2SubmitView;
    private View report2Back1View;
    private View report2Back2View;
    private View report2Back3View;
    private View report2Back4View;

    /**
     * Uses the window's decor view as the root, so ids are looked up across the whole window.
     */
    public Report2_ViewBinding(Report2 target) {
        this(target, target.getWindow().getDecorView());
    }

    public Report2_ViewBinding(final Report2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout without one of these views fails here at bind time, not later with a null.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        target.report2Realname = Utils.findRequiredViewAsType(source, R.id.report2_realname, "field 'report2Realname'", ClearWriteEditText.class);
        target.report2Idcard = Utils.findRequiredViewAsType(source, R.id.report2_idcard, "field 'report2Idcard'", ClearWriteEditText.class);
        // One lookup serves both the field and the click method; the description names both so an
        // error points to either.
        View view = Utils.findRequiredView(source, R.id.report2_submit, "field 'report2Submit' and method 'submit'");
        target.report2Submit = Utils.castView(view, R.id.report2_submit, "field 'report2Submit'", Button.class);
        report2SubmitView = view;
        // The debouncing listener drops extra taps that come in quick succession, so one quick
        // double tap should not call submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        target.report2Scrollview = Utils.findRequiredViewAsType(source, R.id.report2_scrollview, "field 'report2Scrollview'", ReboundScrollView.class);
        // The same local variable is reused for each clickable view; its value is saved in a field
        // before the next lookup.
        view = Utils.findRequiredView(source, R.id.report2_back1, "field 'report2Back1' and method 'onViewClicked'");
        target.report2Back1 = Utils.castView(view, R.id.report2_back1, "field 'report2Back1'", ImageView.class);
        report2Back1View = view;
        // All four image views call the same onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.report2_back2, "field 'report2Back2' and method 'onViewClicked'");
        target.report2Back2 = Utils.castView(view, R.id.report2_back2, "field 'report2Back2'", ImageView.class);
        report2Back2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.report2_back3, "field 'report2Back3' and method 'onViewClicked'");
        target.report2Back3 = Utils.castView(view, R.id.report2_back3, "field 'report2Back3'", ImageView.class);
        report2Back3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.report2_back4, "field 'report2Back4' and method 'onViewClicked'");
        target.report2Back4 = Utils.castView(view, R.id.report2_back4, "field 'report2Back4'", ImageView.class);
        report2Back4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local first and the field is cleared before the rest, so a
        // second call sees null and throws.
        Report2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.tlCustom = null;
        target.report2Realname = null;
        target.report2Idcard = null;
        target.report2Submit = null;
        target.report2Scrollview = null;
        target.report2Back1 = null;
        target.report2Back2 = null;
        target.report2Back3 = null;
        target.report2Back4 = null;

        // Removing the listeners drops the anonymous classes that hold the target, so the views no
        // longer keep the activity alive.
        report2SubmitView.setOnClickListener(null);
        report2SubmitView = null;
        report2Back1View.setOnClickListener(null);
        report2Back1View = null;
        report2Back2View.setOnClickListener(null);
        report2Back2View = null;
        report2Back3View.setOnClickListener(null);
        report2Back3View = null;
        report2Back4View.setOnClickListener(null);
        report2Back4View = null;
    }
}
