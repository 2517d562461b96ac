/*
 * Finds the single RecyclerView in the root view supplied by the caller and assigns it to
 * mRecyclerView. unbind() sets it back to null and refuses a second call.
 */
package com.alverex.gxy.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

/**
 * Binds ApplicationFragment3's views; unbind() releases them.
 */
public class ApplicationFragment3_ViewBinding implements Unbinder {
  private ApplicationFragment3 target;

  public ApplicationFragment3_ViewBinding(ApplicationFragment3 target, View source) {
    this.target = target;

    // A missing view with this ID, or one that is not a RecyclerView, makes this call throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApplicationFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
