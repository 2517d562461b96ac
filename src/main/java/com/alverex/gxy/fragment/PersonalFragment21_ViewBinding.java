/*
 * Wires a profile screen by finding views by ID. It binds an avatar image, name and role text, an
 * edit row, two ClickableLinearLayout rows and five further rows. Every clickable view forwards
 * the clicked View to onViewClicked(View), so the fragment dispatches on view ID. The rows shezhi,
 * query, guanyu, lianxi and advice get a listener but no fragment field, so the fragment sees them
 * only through the handler's argument. unbind() nulls the six fragment fields and then detaches
 * all nine listeners through the private View fields.
 */
package com.alverex.gxy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.telnolin.lib_common.view.ClickableLinearLayout;

/**
 * Binds PersonalFragment21's views and click handlers; unbind() releases them.
 */
public class PersonalFragment21_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind(); a null value marks the bindings as released.
   */
  private PersonalFragment21 target;

  /**
   * These nine views carry listeners. Four are also fragment fields and five are not, and these
   * private copies are the only handle unbind() has on the latter.
   */
  private View personalHeadView;
  private View personal2ModifyView;
  private View personal2YhxyView;
  private View personal2YsView;
  private View personal2ShezhiView;
  private View personal2QueryView;
  private View personal2GuanyuView;
  private View personal2LianxiView;
  private View personal2AdviceView;

  /**
   * target is final so the anonymous listeners can capture it; each click calls into it until the
   * listener is removed.
   */
  public PersonalFragment21_ViewBinding(final PersonalFragment21 target, View source) {
    this.target = target;

    View view;
    // The avatar is both a stored ImageView and a click source.
    view = Utils.findRequiredView(source, R.id.personal_head, "field 'personalHead' and method 'onViewClicked'");
    target.personalHead = Utils.castView(view, R.id.personal_head, "field 'personalHead'", ImageView.class);
    personalHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Name and role are display-only TextViews with no handler.
    target.personalName = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'personalName'", TextView.class);
    target.personalRole = Utils.findRequiredViewAsType(source, R.id.personal_role, "field 'personalRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal2_modify, "field 'personal2Modify' and method 'onViewClicked'");
    target.personal2Modify = Utils.castView(view, R.id.personal2_modify, "field 'personal2Modify'", LinearLayout.class);
    personal2ModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description strings repeat the fragment's underscore field names, so the error message
    // points at the right field if the ID is missing.
    view = Utils.findRequiredView(source, R.id.personal2_yhxy, "field 'personal2_yhxy' and method 'onViewClicked'");
    target.personal2_yhxy = Utils.castView(view, R.id.personal2_yhxy, "field 'personal2_yhxy'", ClickableLinearLayout.class);
    personal2YhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal2_ys, "field 'personal2_ys' and method 'onViewClicked'");
    target.personal2_ys = Utils.castView(view, R.id.personal2_ys, "field 'personal2_ys'", ClickableLinearLayout.class);
    personal2YsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only to attach a listener. The description mentions just the method, and the
    // lookup still throws if the ID is missing from the layout.
    view = Utils.findRequiredView(source, R.id.personal2_shezhi, "method 'onViewClicked'");
    personal2ShezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // query, guanyu, lianxi and advice below follow the same listener-only pattern, so renaming
    // one of these IDs breaks binding even though the fragment stores none of these views.
    view = Utils.findRequiredView(source, R.id.personal2_query, "method 'onViewClicked'");
    personal2QueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal2_guanyu, "method 'onViewClicked'");
    personal2GuanyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal2_lianxi, "method 'onViewClicked'");
    personal2LianxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal2_advice, "method 'onViewClicked'");
    personal2AdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalFragment21 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six views the fragment stores are nulled here. The five listener-only rows are
    // released below through the private fields.
    target.personalHead = null;
    target.personalName = null;
    target.personalRole = null;
    target.personal2Modify = null;
    target.personal2_yhxy = null;
    target.personal2_ys = null;

    // Removing every listener drops the captured fragment reference from each view, even for the
    // rows the fragment never held.
    personalHeadView.setOnClickListener(null);
    personalHeadView = null;
    personal2ModifyView.setOnClickListener(null);
    personal2ModifyView = null;
    personal2YhxyView.setOnClickListener(null);
    personal2YhxyView = null;
    personal2YsView.setOnClickListener(null);
    personal2YsView = null;
    personal2ShezhiView.setOnClickListener(null);
    personal2ShezhiView = null;
    personal2QueryView.setOnClickListener(null);
    personal2QueryView = null;
    personal2GuanyuView.setOnClickListener(null);
    personal2GuanyuView = null;
    personal2LianxiView.setOnClickListener(null);
    personal2LianxiView = null;
    personal2AdviceView.setOnClickListener(null);
    personal2AdviceView = null;
  }
}
