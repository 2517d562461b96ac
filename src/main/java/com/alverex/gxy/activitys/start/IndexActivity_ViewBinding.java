/*
 * Resolves the single required TextView index_tv into the activity's indexTv field and clears it
 * again on unbind, which throws if called a second time.
 */
package com.alverex.gxy.activitys.start;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  public IndexActivity_ViewBinding(IndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Unlike the other bindings, this target parameter is not final, since no click listener
   * captures it.
   */
  public IndexActivity_ViewBinding(IndexActivity target, View source) {
    this.target = target;

    target.indexTv = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'indexTv'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexTv = null;
  }
}
