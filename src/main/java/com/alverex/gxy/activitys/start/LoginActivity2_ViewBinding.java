/*
 * Connects four views of LoginActivity2 to its click methods: login_button to submit,
 * linearVersionName to agreement, tvAgreement to agreementIntent and tvAgreement2 to
 * agreementIntent2. Each listener is a DebouncingOnClickListener, which ignores repeat clicks
 * until it re-enables itself on the main thread. The view references are kept so that unbind can
 * detach the listeners, and unbind may run once.
 */
package com.alverex.gxy.activitys.start;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class LoginActivity2_ViewBinding implements Unbinder {
    private LoginActivity2 target;

    private View view7f09050b;
    private View view7f09049f;
    private View view7f0908e2;
    private View view7f0908e3;

    public LoginActivity2_ViewBinding(LoginActivity2 target) {
        // Searches from the window's decor view, so the ids are found anywhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity2_ViewBinding(final LoginActivity2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the string names the bound method in
        // that error.
        view = Utils.findRequiredView(source, R.id.login_button, "method 'submit'");
        view7f09050b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearVersionName, "method 'agreement'");
        view7f09049f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreement(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'agreementIntent'");
        view7f0908e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreementIntent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAgreement2, "method 'agreementIntent2'");
        view7f0908e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreementIntent2(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // A second call throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Clearing each listener drops the anonymous class that holds target, and nulling the
        // fields drops the views.
        view7f09050b.setOnClickListener(null);
        view7f09050b = null;
        view7f09049f.setOnClickListener(null);
        view7f09049f = null;
        view7f0908e2.setOnClickListener(null);
        view7f0908e2 = null;
        view7f0908e3.setOnClickListener(null);
        view7f0908e3 = null;
    }
}
