/*
 * Connects MsgTaskListActivity2's annotated fields and its click handler to the views in its
 * layout. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it. For the back button and the two tabs, it also attaches a debouncing click listener
 * that forwards to OnClick. Those three views are kept in fields so unbind can detach their
 * listeners; unbind also clears every bound field and may run only once.
 */
package com.alverex.gxy.activitys.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class MsgTaskListActivity2_ViewBinding implements Unbinder {
  private MsgTaskListActivity2 target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View view7f0908b1;

  private View view7f0900d4;

  private View view7f090a27;

  public MsgTaskListActivity2_ViewBinding(MsgTaskListActivity2 target) {
    // With no source given, views are searched in the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MsgTaskListActivity2_ViewBinding(final MsgTaskListActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'backIv' and method 'OnClick'");
    target.backIv = Utils.castView(view, R.id.title_back, "field 'backIv'", ImageView.class);
    view7f0908b1 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, then
    // calls doClick, which passes the view to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.usual, "field 'usualLl' and method 'OnClick'");
    target.usualLl = Utils.castView(view, R.id.usual, "field 'usualLl'", LinearLayout.class);
    view7f090a27 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthdayLl' and method 'OnClick'");
    target.birthdayLl = Utils.castView(view, R.id.birthday, "field 'birthdayLl'", LinearLayout.class);
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.usualTv = Utils.findRequiredViewAsType(source, R.id.usual_text, "field 'usualTv'", TextView.class);
    target.usualView = Utils.findRequiredView(source, R.id.usual_view, "field 'usualView'");
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_text, "field 'birthdayTv'", TextView.class);
    target.birthdayView = Utils.findRequiredView(source, R.id.birthday_view, "field 'birthdayView'");
    target.contentFl = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MsgTaskListActivity2 target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.usualLl = null;
    target.birthdayLl = null;
    target.usualTv = null;
    target.usualView = null;
    target.birthdayTv = null;
    target.birthdayView = null;
    target.contentFl = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    view7f0908b1.setOnClickListener(null);
    view7f0908b1 = null;
    view7f090a27.setOnClickListener(null);
    view7f090a27 = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
  }
}
