/*
 * Connects RechargeFragment's two annotated view fields to views in the inflated layout, and
 * clears them again. The constructor looks up each id under source and casts the result, failing
 * if a view is missing or has the wrong type. unbind nulls both fields, and it can run only once.
 */
package com.alverex.gxy.fragment.shanghu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  public RechargeFragment_ViewBinding(RechargeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.salesman_recharge_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipelayout = Utils.findRequiredViewAsType(source, R.id.salesman_recharge_swipelayout, "field 'mSwipelayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipelayout = null;
  }
}
