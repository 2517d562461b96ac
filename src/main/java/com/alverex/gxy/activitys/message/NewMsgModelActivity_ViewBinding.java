/*
 * Binds NewMsgModelActivity's annotated fields to views found under a root view, and routes clicks
 * on the back icon, the type selector and the commit button to its OnClick. Those three views are
 * kept in fields so that unbind can remove their listeners after it clears the activity's fields.
 * A second unbind throws.
 */
package com.alverex.gxy.activitys.message;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class NewMsgModelActivity_ViewBinding implements Unbinder {
  private NewMsgModelActivity target;

  /**
   * Each of these three fields holds a clickable view so that unbind can detach its listener.
   */
  private View view7f0908b1;

  private View view7f090886;

  private View view7f090176;

  public NewMsgModelActivity_ViewBinding(NewMsgModelActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewMsgModelActivity_ViewBinding(final NewMsgModelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'backIv' and method 'OnClick'");
    target.backIv = Utils.castView(view, R.id.title_back, "field 'backIv'", ImageView.class);
    view7f0908b1 = view;
    // A debouncing listener ignores further clicks until the main thread's next pass, so a quick
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.task_type_select, "field 'selectRl' and method 'OnClick'");
    target.selectRl = Utils.castView(view, R.id.task_type_select, "field 'selectRl'", RelativeLayout.class);
    view7f090886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.taskTv = Utils.findRequiredViewAsType(source, R.id.task_type, "field 'taskTv'", TextView.class);
    target.msgContentEt = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'msgContentEt'", EditText.class);
    target.msgNumTv = Utils.findRequiredViewAsType(source, R.id.msg_num, "field 'msgNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commitBtn' and method 'OnClick'");
    target.commitBtn = Utils.castView(view, R.id.commit, "field 'commitBtn'", Button.class);
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewMsgModelActivity target = this.target;
    // target is cleared below, so calling unbind a second time ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.selectRl = null;
    target.taskTv = null;
    target.msgContentEt = null;
    target.msgNumTv = null;
    target.commitBtn = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view7f0908b1.setOnClickListener(null);
    view7f0908b1 = null;
    view7f090886.setOnClickListener(null);
    view7f090886 = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
  }
}
