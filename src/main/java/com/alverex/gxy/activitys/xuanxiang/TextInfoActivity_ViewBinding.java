/*
 * Binds TextInfoActivity's seven view fields from a source view tree and routes clicks on the
 * address field and the commit button to choiseaddress and commit. Its own references to those two
 * clickable views let unbind detach their listeners. unbind also nulls every bound field on the
 * activity and may run only once.
 */
package com.alverex.gxy.activitys.xuanxiang;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.telnolin.lib_common.view.ClearWriteEditText;

public class TextInfoActivity_ViewBinding implements Unbinder {
    private TextInfoActivity target;

    private View addressView;
    private View commitView;

    @UiThread
    public TextInfoActivity_ViewBinding(TextInfoActivity target) {
        // Looks up views from the window's decor view, so every required ID must already be in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TextInfoActivity_ViewBinding(final TextInfoActivity target, View source) {
        this.target = target;

        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        target.nameET = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameET'", ClearWriteEditText.class);
        target.detailaddressET = Utils.findRequiredViewAsType(source, R.id.detailaddress, "field 'detailaddressET'", ClearWriteEditText.class);
        target.truenameET = Utils.findRequiredViewAsType(source, R.id.truename, "field 'truenameET'", ClearWriteEditText.class);
        target.idcardET = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcardET'", ClearWriteEditText.class);
        View view;
        // The address field is both a bound field and a click target. Each tap goes through the
        // debounced listener to choiseaddress.
        view = Utils.findRequiredView(source, R.id.address, "field 'addressET' and method 'choiseaddress'");
        target.addressET = Utils.castView(view, R.id.address, "field 'addressET'", ClearWriteEditText.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.choiseaddress(view);
            }
        });
        // The commit button is looked up only for its click listener, and no activity field holds
        // it.
        view = Utils.findRequiredView(source, R.id.commit, "method 'commit'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.commit(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TextInfoActivity target = this.target;
        // Because target is nulled before cleanup, a repeated unbind throws here instead of
        // touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.tlCustom = null;
        target.nameET = null;
        target.detailaddressET = null;
        target.truenameET = null;
        target.idcardET = null;
        target.addressET = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        addressView.setOnClickListener(null);
        addressView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
