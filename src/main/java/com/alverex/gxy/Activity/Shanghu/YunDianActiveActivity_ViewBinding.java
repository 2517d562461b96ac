/*
 * Binds YunDianActiveActivity to its layout with ButterKnife. The constructor finds the title
 * text, the toolbar and the active LinearLayout under a root view, stores them in the activity's
 * fields, and sends taps on active to submit through a debouncing listener. unbind undoes this
 * once.
 */
package com.alverex.gxy.Activity.Shanghu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class YunDianActiveActivity_ViewBinding implements Unbinder {
  private YunDianActiveActivity target;

  private View activeView;

  @UiThread
  public YunDianActiveActivity_ViewBinding(YunDianActiveActivity target) {
    // With no root view given, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YunDianActiveActivity_ViewBinding(final YunDianActiveActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.active, "field 'active' and method 'submit'");
    target.active = Utils.castView(view, R.id.active, "field 'active'", LinearLayout.class);
    // The view is kept here so unbind can still remove the listener after target.active has been
    // cleared.
    activeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YunDianActiveActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.active = null;

    activeView.setOnClickListener(null);
    activeView = null;
  }
}
