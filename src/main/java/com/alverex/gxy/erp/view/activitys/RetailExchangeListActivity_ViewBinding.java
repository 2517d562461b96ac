/*
 * Binds the activity's five @BindView fields to their views by id and clears them again on unbind.
 * Each lookup requires a view of the given type to exist, and the quoted field name identifies the
 * field in the error raised when it does not.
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

public class RetailExchangeListActivity_ViewBinding implements Unbinder {
  private RetailExchangeListActivity target;

  public RetailExchangeListActivity_ViewBinding(RetailExchangeListActivity target) {
    // With no explicit source, views are searched under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RetailExchangeListActivity_ViewBinding(RetailExchangeListActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.erpSwiperRefreshLayoutRetail = Utils.findRequiredViewAsType(source, R.id.erp_swiperRefreshLayout_retail, "field 'erpSwiperRefreshLayoutRetail'", SwipeRefreshLayout.class);
    target.erpRecrclerViewRetail = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView_retail, "field 'erpRecrclerViewRetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RetailExchangeListActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds the activity.
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.search = null;
    target.erpSwiperRefreshLayoutRetail = null;
    target.erpRecrclerViewRetail = null;
  }
}
