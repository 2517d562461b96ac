/*
 * Binds a TaskEverydayFragment to its layout: the constructor finds the recycler view and
 * swipe-refresh layout in the source view and stores them in the fragment's fields, and unbind
 * clears both again, once per binding.
 */
package com.alverex.gxy.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class TaskEverydayFragment_ViewBinding implements Unbinder {
  private TaskEverydayFragment target;

  public TaskEverydayFragment_ViewBinding(TaskEverydayFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipelayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipelayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskEverydayFragment target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipelayout = null;
  }
}
