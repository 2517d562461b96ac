/*
 * Binds the single index_tv view of IndexActivity2 to indexTv and throws if the layout lacks it.
 * unbind nulls the field, and a second unbind throws because target is cleared first.
 */
package com.alverex.gxy.activitys.start;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class IndexActivity2_ViewBinding implements Unbinder {
  private IndexActivity2 target;

  public IndexActivity2_ViewBinding(IndexActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndexActivity2_ViewBinding(IndexActivity2 target, View source) {
    this.target = target;

    target.indexTv = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'indexTv'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexTv = null;
  }
}
