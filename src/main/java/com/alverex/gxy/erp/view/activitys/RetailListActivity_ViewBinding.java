/*
 * Looks up RetailListActivity's five bound views by id, assigns them to its fields, and clears
 * those fields on unbind. Each lookup is required, so a missing id or a view of the wrong type
 * fails binding with a message that names the field.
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

public class RetailListActivity_ViewBinding implements Unbinder {
  private RetailListActivity target;

  public RetailListActivity_ViewBinding(RetailListActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RetailListActivity_ViewBinding(RetailListActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.erpSwiperRefreshLayoutRetail = Utils.findRequiredViewAsType(source, R.id.erp_swiperRefreshLayout_retail, "field 'erpSwiperRefreshLayoutRetail'", SwipeRefreshLayout.class);
    target.erpRecrclerViewRetail = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView_retail, "field 'erpRecrclerViewRetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RetailListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call; clearing it also drops
    // this object's reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.search = null;
    target.erpSwiperRefreshLayoutRetail = null;
    target.erpRecrclerViewRetail = null;
  }
}
