/*
 * Connects a MsgRechargeActivity to the views of its layout: the constructor finds each view by
 * resource id, casts it to the field's declared type and stores it on the activity. It also sends
 * clicks from ten of those views to the activity's single OnClick method. The views form six
 * parallel numbered groups (button, num, img, money and zen, each 1 to 6), plus a title bar, a
 * commit button and two payment rows. unbind reverses all of this once and clears the references
 * so the detached views stop pointing back at the activity.
 */
package com.alverex.gxy.activitys.message;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

/**
 * Holds the bound activity and each clickable view, so that unbind can find the views again and
 * remove their listeners.
 */
public class MsgRechargeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private MsgRechargeActivity target;

    /**
     * The ten fields below keep the views that received a click listener, one per clickable
     * control, in the order they were bound.
     */
    private View view7f0908b1;
    private View view7f090120;
    private View view7f090121;
    private View view7f090122;
    private View view7f090123;
    private View view7f090124;
    private View view7f090125;
    private View view7f090176;
    private View view7f090639;
    private View view7f09063b;

    /**
     * Searches the activity's window decor view, so it only works after the activity's content
     * view is set; before that, every required lookup fails.
     */
    public MsgRechargeActivity_ViewBinding(MsgRechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in source order; if a lookup or cast throws partway through, the fields and listeners
     * set before it stay on target, and no binding is returned to unbind them.
     */
    public MsgRechargeActivity_ViewBinding(final MsgRechargeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent from source; the
        // text names the field and method so the error points at them.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'backIv' and method 'OnClick'");
        // castView throws if the found view is not an ImageView, keeping the field's type correct.
        target.backIv = Utils.castView(view, R.id.title_back, "field 'backIv'", ImageView.class);
        view7f0908b1 = view;
        // The debouncing listener drops a second click that arrives before clicks are re-enabled
        // on the main thread, so a fast double tap calls OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Captures the final parameter target rather than this.target, so clearing the
                // field in unbind does not release the activity; removing the listener does.
                target.OnClick(p0);
            }
        });
        // The title text has no listener, so it needs no entry among the kept view fields.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleTv'", TextView.class);
        // The same pattern repeats for button_1 to button_6: look up, cast to LinearLayout, keep
        // the view, attach a listener that calls OnClick.
        view = Utils.findRequiredView(source, R.id.button_1, "field 'button1' and method 'OnClick'");
        target.button1 = Utils.castView(view, R.id.button_1, "field 'button1'", LinearLayout.class);
        view7f090120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_2, "field 'button2' and method 'OnClick'");
        target.button2 = Utils.castView(view, R.id.button_2, "field 'button2'", LinearLayout.class);
        view7f090121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_3, "field 'button3' and method 'OnClick'");
        target.button3 = Utils.castView(view, R.id.button_3, "field 'button3'", LinearLayout.class);
        view7f090122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_4, "field 'button4' and method 'OnClick'");
        target.button4 = Utils.castView(view, R.id.button_4, "field 'button4'", LinearLayout.class);
        view7f090123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_5, "field 'button5' and method 'OnClick'");
        target.button5 = Utils.castView(view, R.id.button_5, "field 'button5'", LinearLayout.class);
        view7f090124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_6, "field 'button6' and method 'OnClick'");
        target.button6 = Utils.castView(view, R.id.button_6, "field 'button6'", LinearLayout.class);
        view7f090125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The numbered TextViews, ImageViews and money TextViews that follow are display-only:
        // each is looked up and typed in one call, with no listener and no kept view.
        target.numTv1 = Utils.findRequiredViewAsType(source, R.id.num_1, "field 'numTv1'", TextView.class);
        target.numTv2 = Utils.findRequiredViewAsType(source, R.id.num_2, "field 'numTv2'", TextView.class);
        target.numTv3 = Utils.findRequiredViewAsType(source, R.id.num_3, "field 'numTv3'", TextView.class);
        target.numTv4 = Utils.findRequiredViewAsType(source, R.id.num_4, "field 'numTv4'", TextView.class);
        target.numTv5 = Utils.findRequiredViewAsType(source, R.id.num_5, "field 'numTv5'", TextView.class);
        target.numTv6 = Utils.findRequiredViewAsType(source, R.id.num_6, "field 'numTv6'", TextView.class);
        target.Iv1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'Iv1'", ImageView.class);
        target.Iv2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'Iv2'", ImageView.class);
        target.Iv3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'Iv3'", ImageView.class);
        target.Iv4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'Iv4'", ImageView.class);
        target.Iv5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'Iv5'", ImageView.class);
        target.Iv6 = Utils.findRequiredViewAsType(source, R.id.img_6, "field 'Iv6'", ImageView.class);
        target.moneyTv1 = Utils.findRequiredViewAsType(source, R.id.money_1, "field 'moneyTv1'", TextView.class);
        target.moneyTv2 = Utils.findRequiredViewAsType(source, R.id.money_2, "field 'moneyTv2'", TextView.class);
        target.moneyTv3 = Utils.findRequiredViewAsType(source, R.id.money_3, "field 'moneyTv3'", TextView.class);
        target.moneyTv4 = Utils.findRequiredViewAsType(source, R.id.money_4, "field 'moneyTv4'", TextView.class);
        target.moneyTv5 = Utils.findRequiredViewAsType(source, R.id.money_5, "field 'moneyTv5'", TextView.class);
        target.moneyTv6 = Utils.findRequiredViewAsType(source, R.id.money_6, "field 'moneyTv6'", TextView.class);
        // The commit Button goes to the same OnClick as the other controls; the handler gets only
        // the clicked View to tell them apart.
        view = Utils.findRequiredView(source, R.id.commit, "field 'commintBtn' and method 'OnClick'");
        target.commintBtn = Utils.castView(view, R.id.commit, "field 'commintBtn'", Button.class);
        view7f090176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The zen TextViews complete the six-slot set; slot n here pairs with button n, num n, img
        // n and money n only by shared number.
        target.zenTv1 = Utils.findRequiredViewAsType(source, R.id.zen_1, "field 'zenTv1'", TextView.class);
        target.zenTv2 = Utils.findRequiredViewAsType(source, R.id.zen_2, "field 'zenTv2'", TextView.class);
        target.zenTv3 = Utils.findRequiredViewAsType(source, R.id.zen_3, "field 'zenTv3'", TextView.class);
        target.zenTv4 = Utils.findRequiredViewAsType(source, R.id.zen_4, "field 'zenTv4'", TextView.class);
        target.zenTv5 = Utils.findRequiredViewAsType(source, R.id.zen_5, "field 'zenTv5'", TextView.class);
        target.zenTv6 = Utils.findRequiredViewAsType(source, R.id.zen_6, "field 'zenTv6'", TextView.class);
        // The two payment rows are clickable containers; their selection images are bound
        // separately below as wxIv and zfbIv.
        view = Utils.findRequiredView(source, R.id.pay_weixin, "field 'wxLl' and method 'OnClick'");
        target.wxLl = Utils.castView(view, R.id.pay_weixin, "field 'wxLl'", LinearLayout.class);
        view7f090639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_zhifubao, "field 'zfbLl' and method 'OnClick'");
        target.zfbLl = Utils.castView(view, R.id.pay_zhifubao, "field 'zfbLl'", LinearLayout.class);
        view7f09063b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The last two lookups are plain images with no listener; a missing id still throws.
        target.wxIv = Utils.findRequiredViewAsType(source, R.id.choose_weixin, "field 'wxIv'", ImageView.class);
        target.zfbIv = Utils.findRequiredViewAsType(source, R.id.choose_zhifubao, "field 'zfbIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copies the field to a local so the activity can still be cleared after this.target is
        // set to null.
        MsgRechargeActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing, because the first call left the
        // field null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first marks the binding as spent before any other work is done.
        this.target = null;

        // Sets every bound field on the activity back to null, including the display-only views,
        // so the activity no longer holds the view tree.
        target.backIv = null;
        target.titleTv = null;
        target.button1 = null;
        target.button2 = null;
        target.button3 = null;
        target.button4 = null;
        target.button5 = null;
        target.button6 = null;
        target.numTv1 = null;
        target.numTv2 = null;
        target.numTv3 = null;
        target.numTv4 = null;
        target.numTv5 = null;
        target.numTv6 = null;
        target.Iv1 = null;
        target.Iv2 = null;
        target.Iv3 = null;
        target.Iv4 = null;
        target.Iv5 = null;
        target.Iv6 = null;
        target.moneyTv1 = null;
        target.moneyTv2 = null;
        target.moneyTv3 = null;
        target.moneyTv4 = null;
        target.moneyTv5 = null;
        target.moneyTv6 = null;
        target.commintBtn = null;
        target.zenTv1 = null;
        target.zenTv2 = null;
        target.zenTv3 = null;
        target.zenTv4 = null;
        target.zenTv5 = null;
        target.zenTv6 = null;
        target.wxLl = null;
        target.zfbLl = null;
        target.wxIv = null;
        target.zfbIv = null;

        // Each kept view drops its listener before its reference is cleared; otherwise the view
        // would keep the anonymous listener, and through it the captured activity, reachable.
        view7f0908b1.setOnClickListener(null);
        view7f0908b1 = null;
        view7f090120.setOnClickListener(null);
        view7f090120 = null;
        view7f090121.setOnClickListener(null);
        view7f090121 = null;
        view7f090122.setOnClickListener(null);
        view7f090122 = null;
        view7f090123.setOnClickListener(null);
        view7f090123 = null;
        view7f090124.setOnClickListener(null);
        view7f090124 = null;
        view7f090125.setOnClickListener(null);
        view7f090125 = null;
        view7f090176.setOnClickListener(null);
        view7f090176 = null;
        view7f090639.setOnClickListener(null);
        view7f090639 = null;
        view7f09063b.setOnClickListener(null);
        view7f09063b = null;
    }
}
