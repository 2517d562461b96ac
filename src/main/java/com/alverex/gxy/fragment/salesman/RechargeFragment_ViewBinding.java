/*
 * Butter Knife binder for RechargeFragment: it finds the recycler view and swipe layout under the
 * fragment's root view and assigns them to its fields. On unbind it nulls both fields and releases
 * the fragment.
 */
package com.alverex.gxy.fragment.salesman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  @UiThread
  public RechargeFragment_ViewBinding(RechargeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.salesman_recharge_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipelayout = Utils.findRequiredViewAsType(source, R.id.salesman_recharge_swipelayout, "field 'mSwipelayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipelayout = null;
  }
}
