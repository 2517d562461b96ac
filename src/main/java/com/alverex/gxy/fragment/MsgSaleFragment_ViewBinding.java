/*
 * Binds four views by the IDs recyclerView, swipeLayout, content and mark into mRecyclerView,
 * mSwipelayout, contentTv and markIv, with no click handling. unbind() clears the four fields and
 * rejects a second call.
 */
package com.alverex.gxy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class MsgSaleFragment_ViewBinding implements Unbinder {
  private MsgSaleFragment target;

  public MsgSaleFragment_ViewBinding(MsgSaleFragment target, View source) {
    this.target = target;

    // Lookups run in order and stop at the first view that is missing or has the wrong type, so
    // the fields after it stay unset.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipelayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipelayout'", SwipeRefreshLayout.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TextView.class);
    target.markIv = Utils.findRequiredViewAsType(source, R.id.mark, "field 'markIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MsgSaleFragment target = this.target;
    // After the first unbind(), this.target is null, so a repeated call throws rather than
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipelayout = null;
    target.contentTv = null;
    target.markIv = null;
  }
}
