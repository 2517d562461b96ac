/*
 * Binds the six required views of QueryCustomerInfoActivity into its fields by id and type. Clicks
 * on the erp_btn_sure view are routed to the activity's onViewClicked through a
 * DebouncingOnClickListener. unbind nulls the fields, detaches that listener and may run only
 * once.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class QueryCustomerInfoActivity_ViewBinding implements Unbinder {
  private QueryCustomerInfoActivity target;

  /**
   * Keeps the button so unbind can remove its click listener after the activity's fields are
   * cleared.
   */
  private View view7f090200;

  public QueryCustomerInfoActivity_ViewBinding(QueryCustomerInfoActivity target) {
    // Searches from the window's decor view, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public QueryCustomerInfoActivity_ViewBinding(final QueryCustomerInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    // Looked up as a plain View first, so the same reference serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.erp_btn_sure, "field 'erpBtnSure' and method 'onViewClicked'");
    target.erpBtnSure = Utils.castView(view, R.id.erp_btn_sure, "field 'erpBtnSure'", Button.class);
    view7f090200 = view;
    // Filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.erpRecrclerViewCustomerInfo = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView_customerInfo, "field 'erpRecrclerViewCustomerInfo'", RecyclerView.class);
    target.erpSwiperRefreshLayoutCustomerInfo = Utils.findRequiredViewAsType(source, R.id.erp_swiperRefreshLayout_customerInfo, "field 'erpSwiperRefreshLayoutCustomerInfo'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QueryCustomerInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.search = null;
    target.erpBtnSure = null;
    target.erpRecrclerViewCustomerInfo = null;
    target.erpSwiperRefreshLayoutCustomerInfo = null;

    // Removing the listener drops the reference to the activity that the listener holds through
    // the captured target.
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
  }
}
