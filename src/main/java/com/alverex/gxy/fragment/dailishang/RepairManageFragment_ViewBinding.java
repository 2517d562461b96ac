/*
 * Binds RepairManageFragment's recyclerview and swipeLayout from the inflated view in the
 * constructor and sets both to null in unbind(). Because unbind() also clears target, a second
 * call throws IllegalStateException.
 */
package com.alverex.gxy.fragment.dailishang;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class RepairManageFragment_ViewBinding implements Unbinder {
  private RepairManageFragment target;

  @UiThread
  public RepairManageFragment_ViewBinding(RepairManageFragment target, View source) {
    this.target = target;

    // Required lookups throw at bind time if the layout lacks either id, so onCreateView fails
    // right away instead of failing later on a null field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swipeLayout = null;
  }
}
