/*
 * Connects Report2 to its layout: the constructor finds each view by id, assigns it to the
 * matching Report2 field and wires clicks. The submit button goes to submit, and all four image
 * views share onViewClicked, which tells them apart by id. unbind clears the fields and then
 * removes the five listeners through the views kept here.
 */
package com.alverex.gxy.Activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.alverex.gxy.View.ClearWriteEditText;
import com.alverex.gxy.View.ReboundScrollView;

/**
 * Keeps the target and the five clickable views so unbind can reach them after the activity fields
 * are nulled.
 */
public class Report2_ViewBinding implements Unbinder {
  private Report2 target;

  private View submitView;
  private View back1View;
  private View back2View;
  private View back3View;
  private View back4View;

  @UiThread
  public Report2_ViewBinding(Report2 target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Report2_ViewBinding(final Report2 target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.report2Realname = Utils.findRequiredViewAsType(source, R.id.report2_realname, "field 'report2Realname'", ClearWriteEditText.class);
    target.report2Idcard = Utils.findRequiredViewAsType(source, R.id.report2_idcard, "field 'report2Idcard'", ClearWriteEditText.class);
    // The id is looked up once and then cast, so the same view serves as both the field value and
    // the listener owner.
    View view = Utils.findRequiredView(source, R.id.report2_submit, "field 'report2Submit' and method 'submit'");
    target.report2Submit = Utils.castView(view, R.id.report2_submit, "field 'report2Submit'", Button.class);
    submitView = view;
    // Debouncing ignores repeat clicks until a re-enable posted to the main thread runs, guarding
    // against a double submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // The scroll view is bound as a field only and gets no listener.
    target.report2Scrollview = Utils.findRequiredViewAsType(source, R.id.report2_scrollview, "field 'report2Scrollview'", ReboundScrollView.class);
    // The four image views follow the same pattern and differ only in id, field and stored
    // reference.
    view = Utils.findRequiredView(source, R.id.report2_back1, "field 'report2Back1' and method 'onViewClicked'");
    target.report2Back1 = Utils.castView(view, R.id.report2_back1, "field 'report2Back1'", ImageView.class);
    back1View = view;
    // All four image listeners call the same method; onViewClicked switches on the view id to
    // choose the target image and save name.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report2_back2, "field 'report2Back2' and method 'onViewClicked'");
    target.report2Back2 = Utils.castView(view, R.id.report2_back2, "field 'report2Back2'", ImageView.class);
    back2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report2_back3, "field 'report2Back3' and method 'onViewClicked'");
    target.report2Back3 = Utils.castView(view, R.id.report2_back3, "field 'report2Back3'", ImageView.class);
    back3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report2_back4, "field 'report2Back4' and method 'onViewClicked'");
    target.report2Back4 = Utils.castView(view, R.id.report2_back4, "field 'report2Back4'", ImageView.class);
    back4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Report2 target = this.target;
    // unbind may be called only once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a failure partway through still counts as
    // unbound.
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

    // Removing each listener drops the view's reference to the handler, which holds the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    back1View.setOnClickListener(null);
    back1View = null;
    back2View.setOnClickListener(null);
    back2View = null;
    back3View.setOnClickListener(null);
    back3View = null;
    back4View.setOnClickListener(null);
    back4View = null;
  }
}
