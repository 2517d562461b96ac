/*
 * Finds the views of the activity's layout inside a root view, stores them in the activity's
 * annotated fields, and sends taps on the submit button to the activity's no-argument
 * onViewClicked(). All binding happens in the constructor. unbind() undoes it: it nulls the fields
 * and removes the listener so the activity stops holding its views. unbind() may run only once per
 * instance.
 */
package com.alverex.gxy.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

/**
 * Binds AgentApplyActivity's views and click handlers; unbind() releases them.
 */
public class AgentApplyActivity_ViewBinding implements Unbinder {
  private AgentApplyActivity target;

  /**
   * Kept here so unbind() can still reach the button and remove its listener after the activity's
   * btnSubmit field is nulled.
   */
  private View btnSubmitView;

  public AgentApplyActivity_ViewBinding(AgentApplyActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; otherwise
    // each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public AgentApplyActivity_ViewBinding(final AgentApplyActivity target, View source) {
    this.target = target;

    View view;
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contactPhone, "field 'etContactPhone'", EditText.class);
    // One lookup feeds both the typed field and the listener. The description string is what the
    // exception reports if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener ignores further taps until the main thread re-enables clicks, so a
    // quick double tap reaches onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AgentApplyActivity target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNews = null;
    target.etName = null;
    target.etContactPhone = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
