/*
 * Connects StoreListFragment's recycler view and swipe layout fields to views in the inflated
 * layout, and clears them again. The constructor finds and casts each id under source, failing if
 * a view is missing or has the wrong type. unbind nulls both fields, and it works only once.
 */
package com.alverex.gxy.fragment.shanghu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class StoreListFragment_ViewBinding implements Unbinder {
  private StoreListFragment target;

  public StoreListFragment_ViewBinding(StoreListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.salesman_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.salesman_storelist_swipe, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields is what makes a repeated unbind throw.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeLayout = null;
  }
}
