/*
 * Puts ConversionMemberActivity's RecyclerView and submit Button into its fields from a root view,
 * and nulls them again on unbind(). The one-argument constructor uses the window's decor view, so
 * the activity's content view must already be set. unbind() works once and throws on a second
 * call.
 */
package com.alverex.gxy.activitys.shanghu;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class ConversionMemberActivity_ViewBinding implements Unbinder {
  private ConversionMemberActivity target;

  public ConversionMemberActivity_ViewBinding(ConversionMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConversionMemberActivity_ViewBinding(ConversionMemberActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.order_submit = Utils.findRequiredViewAsType(source, R.id.order_submit, "field 'order_submit'", Button.class);
  }

  @Override
  public void unbind() {
    ConversionMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before touching the fields is what makes a repeated unbind() fail at the
    // check above.
    this.target = null;

    target.mRecyclerView = null;
    target.order_submit = null;
  }
}
