/*
 * Binds SheZhiActivity's title views and two click targets from a source view tree, and unbind
 * undoes all of it. The constructor stores each found view on the activity's fields and keeps its
 * own references to the two clickable views, so unbind can detach their listeners after the
 * activity fields are cleared. unbind may run only once per binding.
 */
package com.alverex.gxy.activitys.xuanxiang;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.telnolin.lib_common.view.ClickableLinearLayout;

public class SheZhiActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a repeated unbind is detected.
     */
    private SheZhiActivity target;

    private View shezhiGaimimaView;
    private View shezhiQuitView;

    @UiThread
    public SheZhiActivity_ViewBinding(SheZhiActivity target) {
        // Uses the window's decor view as the lookup root, so each bound ID must already be in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SheZhiActivity_ViewBinding(final SheZhiActivity target, View source) {
        this.target = target;

        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        View view;
        // One lookup serves both the field and the click source; the description string appears in
        // the error raised when the ID is missing.
        view = Utils.findRequiredView(source, R.id.shezhi_gaimima, "field 'shezhiGaimima' and method 'gaiMiMa'");
        target.shezhiGaimima = Utils.castView(view, R.id.shezhi_gaimima, "field 'shezhiGaimima'", ClickableLinearLayout.class);
        shezhiGaimimaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.gaiMiMa(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.shezhi_quit, "field 'shezhiQuit' and method 'quit'");
        target.shezhiQuit = Utils.castView(view, R.id.shezhi_quit, "field 'shezhiQuit'", Button.class);
        shezhiQuitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.quit(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SheZhiActivity target = this.target;
        // The first unbind nulls target, so a second call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.tlCustom = null;
        target.shezhiGaimima = null;
        target.shezhiQuit = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        shezhiGaimimaView.setOnClickListener(null);
        shezhiGaimimaView = null;
        shezhiQuitView.setOnClickListener(null);
        shezhiQuitView = null;
    }
}
