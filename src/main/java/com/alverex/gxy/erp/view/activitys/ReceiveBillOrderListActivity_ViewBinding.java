/*
 * Binds the activity's five @BindView fields to views found by id under a root view, failing if
 * any is missing, and clears them again on unbind, which may run only once per binding.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class ReceiveBillOrderListActivity_ViewBinding implements Unbinder {
  private ReceiveBillOrderListActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this constructor runs.
   */
  public ReceiveBillOrderListActivity_ViewBinding(ReceiveBillOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveBillOrderListActivity_ViewBinding(ReceiveBillOrderListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.erpRecrclerView = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView, "field 'erpRecrclerView'", RecyclerView.class);
    target.erpSwiperRefreshLayout = Utils.findRequiredViewAsType(source, R.id.erp_swiperRefreshLayout, "field 'erpSwiperRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReceiveBillOrderListActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.search = null;
    target.erpRecrclerView = null;
    target.erpSwiperRefreshLayout = null;
  }
}
