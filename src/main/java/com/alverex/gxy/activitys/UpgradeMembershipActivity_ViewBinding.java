/*
 * Binds the membership upgrade screen's title, toolbar, list, plan texts and radio group into the
 * activity's fields. Taps on the submit button and on the two plan rows all go to the same
 * onViewClicked(View). The tapped view is passed in, so the activity must tell the three apart by
 * id. Each clickable view is also kept in a private field. unbind() nulls the activity's fields,
 * detaches all three listeners and can run only once.
 */
package com.alverex.gxy.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.alverex.gxy.views.MultiLineRadioGroup;

/**
 * Binds UpgradeMembershipActivity's views and click handlers; unbind() releases them.
 */
public class UpgradeMembershipActivity_ViewBinding implements Unbinder {
  private UpgradeMembershipActivity target;

  /**
   * Private copies of the clickable views. unbind() uses them to detach listeners after the
   * activity's own fields are already nulled.
   */
  private View llSetMeal1View;
  private View llSetMeal2View;
  private View btnSubmitView;

  public UpgradeMembershipActivity_ViewBinding(UpgradeMembershipActivity target) {
    // Uses the decor view as the root. Every id below is required, so the layout must already be
    // inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public UpgradeMembershipActivity_ViewBinding(final UpgradeMembershipActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvSetMealName = Utils.findRequiredViewAsType(source, R.id.tvSetMealName, "field 'tvSetMealName'", TextView.class);
    target.tvSetMealCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tvSetMealCurrentPrice, "field 'tvSetMealCurrentPrice'", TextView.class);
    target.tvSetMealOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvSetMealOriginalPrice, "field 'tvSetMealOriginalPrice'", TextView.class);
    target.tvSetMeal = Utils.findRequiredViewAsType(source, R.id.tvSetMeal, "field 'tvSetMeal'", TextView.class);
    // The view is looked up once and cast for the field. The same untyped reference gets the
    // listener, so the cast type never limits which view is clickable.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Debounced: further taps are ignored until the main thread re-enables clicks, which keeps a
    // double tap on submit from calling onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same dispatch as submit; onViewClicked receives this row as p0, so selecting a plan and
    // submitting share one handler.
    view = Utils.findRequiredView(source, R.id.llSetMeal1, "field 'llSetMeal1' and method 'onViewClicked'");
    target.llSetMeal1 = Utils.castView(view, R.id.llSetMeal1, "field 'llSetMeal1'", LinearLayout.class);
    llSetMeal1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second plan row follows the same pattern. A third row would need its own lookup, field,
    // listener and matching clear in unbind().
    view = Utils.findRequiredView(source, R.id.llSetMeal2, "field 'llSetMeal2' and method 'onViewClicked'");
    target.llSetMeal2 = Utils.castView(view, R.id.llSetMeal2, "field 'llSetMeal2'", LinearLayout.class);
    llSetMeal2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio group has no listener here; any selection handling is up to the activity.
    target.mMultiLineRadioGroup = Utils.findRequiredViewAsType(source, R.id.mMultiLineRadioGroup, "field 'mMultiLineRadioGroup'", MultiLineRadioGroup.class);
  }

  @Override
  public void unbind() {
    UpgradeMembershipActivity target = this.target;
    // Throws on a repeated call; target is cleared right after, so the bindings cannot be undone
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.mRecyclerView = null;
    target.tvSetMealName = null;
    target.tvSetMealCurrentPrice = null;
    target.tvSetMealOriginalPrice = null;
    target.tvSetMeal = null;
    target.btnSubmit = null;
    target.llSetMeal1 = null;
    target.llSetMeal2 = null;
    target.mMultiLineRadioGroup = null;

    // Listeners are removed through the private copies, since the activity's own fields were
    // nulled just above.
    llSetMeal1View.setOnClickListener(null);
    llSetMeal1View = null;
    llSetMeal2View.setOnClickListener(null);
    llSetMeal2View = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
