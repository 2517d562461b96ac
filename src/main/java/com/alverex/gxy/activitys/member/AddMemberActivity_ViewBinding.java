/*
 * Connects an AddMemberActivity to its layout. It looks up each required view by id, casts it into
 * the matching activity field, and routes clicks on the back, birth and commit views to the
 * activity's OnClick. unbind reverses this by clearing the fields and listeners, and it may run
 * only once.
 */
package com.alverex.gxy.activitys.member;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class AddMemberActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null once unbinding has run.
   */
  private AddMemberActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View backClickView;
  private View birthClickView;
  private View commitClickView;

  @UiThread
  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'backIv' and method 'OnClick'");
    target.backIv = Utils.castView(view, R.id.title_back, "field 'backIv'", ImageView.class);
    backClickView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a fast double tap on commit
    // does not normally reach OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleTv'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.birth, "field 'birthTv' and method 'OnClick'");
    target.birthTv = Utils.castView(view, R.id.birth, "field 'birthTv'", TextView.class);
    birthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.addressEdit = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressEdit'", EditText.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remarkEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commitBtn' and method 'OnClick'");
    target.commitBtn = Utils.castView(view, R.id.commit, "field 'commitBtn'", Button.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMemberActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.nameEdit = null;
    target.phoneEdit = null;
    target.birthTv = null;
    target.addressEdit = null;
    target.remarkEdit = null;
    target.commitBtn = null;

    // Removing the listeners stops the views from holding references back to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    birthClickView.setOnClickListener(null);
    birthClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
