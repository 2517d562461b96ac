/*
 * Binds DepotManageActivity's title, toolbar, list label and list to their views under a root
 * view, and sends taps on the btn_store view to the activity's onViewClicked. The button is not
 * stored in the activity; only this binding holds it, so that unbind can detach its listener.
 * Unbind may be called only once.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class DepotManageActivity_ViewBinding implements Unbinder {
  private DepotManageActivity target;

  private View btnStoreView;

  public DepotManageActivity_ViewBinding(DepotManageActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DepotManageActivity_ViewBinding(final DepotManageActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpTvRetailList = Utils.findRequiredViewAsType(source, R.id.erp_tv_retail_list, "field 'erpTvRetailList'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_store, "method 'onViewClicked'");
    btnStoreView = view;
    // Debounced, so a second tap that arrives right after the first is dropped instead of calling
    // onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DepotManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.erpTvRetailList = null;
    target.recyclerView = null;

    btnStoreView.setOnClickListener(null);
    btnStoreView = null;
  }
}
