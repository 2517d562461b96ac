/*
 * Wires RechargeRecordFragment's list and swipe-refresh fields to the inflated layout's views and
 * clears them on unbind.
 */
package com.alverex.gxy.fragment.dailishang;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class RechargeRecordFragment_ViewBinding implements Unbinder {
  private RechargeRecordFragment target;

  public RechargeRecordFragment_ViewBinding(RechargeRecordFragment target, View source) {
    this.target = target;

    // Throws if salesman_recyclerview or salesman_storelist_swipe is missing or has an unexpected
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.salesman_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipelayout = Utils.findRequiredViewAsType(source, R.id.salesman_storelist_swipe, "field 'mSwipelayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RechargeRecordFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipelayout = null;
  }
}
