/*
 * Binds QuerySalesCommodityActivity's title, toolbar, confirm button, list and swipe-refresh
 * layout to their views under a root view, and forwards button taps to the activity's
 * onViewClicked. The button is stored both in the activity's btnOk field and in this binding,
 * which needs its own reference to remove the listener on unbind. Unbind may run only once, and
 * afterwards the activity's view fields are null.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class QuerySalesCommodityActivity_ViewBinding implements Unbinder {
  private QuerySalesCommodityActivity target;

  private View btnOkView;

  public QuerySalesCommodityActivity_ViewBinding(QuerySalesCommodityActivity target) {
    // With no explicit root, the window's decor view is searched, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public QuerySalesCommodityActivity_ViewBinding(final QuerySalesCommodityActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    // The description string is used only in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // Taps in quick succession are debounced, so onViewClicked runs once for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.erpRecrclerViewSalesCommodity = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView_salesCommodity, "field 'erpRecrclerViewSalesCommodity'", RecyclerView.class);
    target.erpSwiperRefreshLayoutSalesCommodity = Utils.findRequiredViewAsType(source, R.id.erp_swiperRefreshLayout_salesCommodity, "field 'erpSwiperRefreshLayoutSalesCommodity'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QuerySalesCommodityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.btnOk = null;
    target.erpRecrclerViewSalesCommodity = null;
    target.erpSwiperRefreshLayoutSalesCommodity = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
