/*
 * Binds YunDianActiveActivity's fields to its layout and routes clicks on the active view to
 * submit. The constructor resolves each view by id, keeps the active view in activeView and
 * attaches the click listener. unbind nulls the fields, detaches that listener and throws if it is
 * called twice.
 */
package com.alverex.gxy.activitys.shanghu.yundian;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class YunDianActiveActivity_ViewBinding implements Unbinder {
  private YunDianActiveActivity target;

  /**
   * Kept so unbind can still remove the click listener after target.active has been cleared.
   */
  private View activeView;

  @UiThread
  public YunDianActiveActivity_ViewBinding(YunDianActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YunDianActiveActivity_ViewBinding(final YunDianActiveActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    // Looked up once and then cast, because the same view serves both as the active field and as
    // the click source for submit.
    View view = Utils.findRequiredView(source, R.id.active, "field 'active' and method 'submit'");
    target.active = Utils.castView(view, R.id.active, "field 'active'", LinearLayout.class);
    activeView = view;
    // The debouncing listener ignores clicks that follow too quickly, so rapid repeated taps do
    // not each start a request.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.active = null;

    // Detaching the listener stops a later click from calling submit on the released activity.
    activeView.setOnClickListener(null);
    activeView = null;
  }
}
