/*
 * Assigns five views of an AllocationInActivity's layout to its fields: title, toolbar, list,
 * swipe refresh container and search box. No clicks are wired here, so unbind only clears those
 * fields.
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

public class AllocationInActivity_ViewBinding implements Unbinder {
  private AllocationInActivity target;

  public AllocationInActivity_ViewBinding(AllocationInActivity target) {
    // The decor view is the search root, so this form needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  public AllocationInActivity_ViewBinding(AllocationInActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpRecrclerViewRetail = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView_retail, "field 'erpRecrclerViewRetail'", RecyclerView.class);
    target.erpSwiperRefreshLayoutRetail = Utils.findRequiredViewAsType(source, R.id.erp_swiperRefreshLayout_retail, "field 'erpSwiperRefreshLayoutRetail'", SwipeRefreshLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
  }

  @Override
  public void unbind() {
    AllocationInActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.erpRecrclerViewRetail = null;
    target.erpSwiperRefreshLayoutRetail = null;
    target.search = null;
  }
}
