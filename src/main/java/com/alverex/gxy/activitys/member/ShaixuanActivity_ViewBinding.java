/*
 * ButterKnife binder that connects ShaixuanActivity's annotated fields and its click handler to
 * views. The constructor looks up each id under a source view and casts it into the matching
 * target field. For the eight clickable ids it also attaches a listener that calls target.OnClick,
 * and it keeps those views in its own fields. unbind nulls the target's fields, detaches those
 * listeners and drops its references, and it may run only once.
 */
package com.alverex.gxy.activitys.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShaixuanActivity_ViewBinding implements Unbinder {
  private ShaixuanActivity target;

  /**
   * These views are kept only so unbind can remove the click listeners set on them.
   */
  private View titleBackView;
  private View shaixuanView;
  private View bdyhView;
  private View xtyhView;
  private View scyhView;
  private View qtyhView;
  private View startTimeView;
  private View endTimeView;

  public ShaixuanActivity_ViewBinding(ShaixuanActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShaixuanActivity_ViewBinding(final ShaixuanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'backIv' and method 'OnClick'");
    target.backIv = Utils.castView(view, R.id.title_back, "field 'backIv'", ImageView.class);
    titleBackView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely. Otherwise
    // it forwards the clicked view to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // titleTv has no click handler, so it is found and cast in one call and no view is kept for
    // it.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shaixuan, "field 'shaixuanTv' and method 'OnClick'");
    target.shaixuanTv = Utils.castView(view, R.id.shaixuan, "field 'shaixuanTv'", TextView.class);
    shaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.addTv = Utils.findRequiredViewAsType(source, R.id.add, "field 'addTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bdyh, "field 'bdyhTv' and method 'OnClick'");
    target.bdyhTv = Utils.castView(view, R.id.bdyh, "field 'bdyhTv'", TextView.class);
    bdyhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtyh, "field 'xtyhTv' and method 'OnClick'");
    target.xtyhTv = Utils.castView(view, R.id.xtyh, "field 'xtyhTv'", TextView.class);
    xtyhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scyh, "field 'scyhTv' and method 'OnClick'");
    target.scyhTv = Utils.castView(view, R.id.scyh, "field 'scyhTv'", TextView.class);
    scyhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qtyh, "field 'qtyhTv' and method 'OnClick'");
    target.qtyhTv = Utils.castView(view, R.id.qtyh, "field 'qtyhTv'", TextView.class);
    qtyhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTv' and method 'OnClick'");
    target.startTv = Utils.castView(view, R.id.start_time, "field 'startTv'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTv' and method 'OnClick'");
    target.endTv = Utils.castView(view, R.id.end_time, "field 'endTv'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    ShaixuanActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds these views after unbinding.
    target.backIv = null;
    target.titleTv = null;
    target.shaixuanTv = null;
    target.addTv = null;
    target.bdyhTv = null;
    target.xtyhTv = null;
    target.scyhTv = null;
    target.qtyhTv = null;
    target.startTv = null;
    target.endTv = null;
    target.mFlowLayout = null;

    // Each listener is removed before the reference is dropped, so these views stop calling into
    // the old target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    shaixuanView.setOnClickListener(null);
    shaixuanView = null;
    bdyhView.setOnClickListener(null);
    bdyhView = null;
    xtyhView.setOnClickListener(null);
    xtyhView = null;
    scyhView.setOnClickListener(null);
    scyhView = null;
    qtyhView.setOnClickListener(null);
    qtyhView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
