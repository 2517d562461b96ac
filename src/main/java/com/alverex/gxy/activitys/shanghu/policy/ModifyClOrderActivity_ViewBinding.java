/*
 * Wires click handling for the order-modification screen through ButterKnife, without storing any
 * views on the activity. The constructor finds five required views, attaches a debounced listener
 * to each that calls the matching activity handler, and keeps the views so `unbind()` can remove
 * those listeners once. If any id is missing from the layout, the constructor throws.
 */
package com.alverex.gxy.activitys.shanghu.policy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class ModifyClOrderActivity_ViewBinding implements Unbinder {
  private ModifyClOrderActivity target;

  private View orderExampleVideoView;

  private View orderExamplePicView;

  private View orderPhoneModelView;

  private View orderOnloadVideoView;

  private View orderSubmitView;

  /**
   * Lookups start at the window's decor view, so the activity's layout must be set before this
   * runs.
   */
  public ModifyClOrderActivity_ViewBinding(ModifyClOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyClOrderActivity_ViewBinding(final ModifyClOrderActivity target, View source) {
    this.target = target;

    View view;
    // Both example views call `onViewClicked` with the clicked view, which is how the handler can
    // tell them apart.
    view = Utils.findRequiredView(source, R.id.order_example_video, "method 'onViewClicked'");
    orderExampleVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_example_pic, "method 'onViewClicked'");
    orderExamplePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_phone_model, "method 'choisePhoneModel'");
    orderPhoneModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choisePhoneModel();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_onload_video, "method 'onLoadVideo'");
    orderOnloadVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_submit, "method 'submit'");
    orderSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // `submit` takes no argument here, while the new-order binding passes the clicked view.
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds `target` already null and throws, so callers must unbind exactly once.
    ModifyClOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only listeners are detached, since no activity fields were assigned. Each removed listener
    // held the activity through its captured `target`.
    orderExampleVideoView.setOnClickListener(null);
    orderExampleVideoView = null;
    orderExamplePicView.setOnClickListener(null);
    orderExamplePicView = null;
    orderPhoneModelView.setOnClickListener(null);
    orderPhoneModelView = null;
    orderOnloadVideoView.setOnClickListener(null);
    orderOnloadVideoView = null;
    orderSubmitView.setOnClickListener(null);
    orderSubmitView = null;
  }
}
