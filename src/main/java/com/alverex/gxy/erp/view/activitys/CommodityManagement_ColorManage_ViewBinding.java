/*
 * Binds CommodityManagement_ColorManage's toolbar, import label, list and title to their views
 * under a root view. Taps on the import label go to the activity's onViewClicked. Unbind clears
 * the fields and detaches that click listener, and it may be called only once.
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

public class CommodityManagement_ColorManage_ViewBinding implements Unbinder {
  private CommodityManagement_ColorManage target;

  /**
   * Kept apart from the target's field so that unbind can still remove the listener after the
   * target reference is dropped.
   */
  private View erpTvImportView;

  public CommodityManagement_ColorManage_ViewBinding(CommodityManagement_ColorManage target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommodityManagement_ColorManage_ViewBinding(final CommodityManagement_ColorManage target, View source) {
    this.target = target;

    View view;
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.erp_tv_import, "field 'erpTvImport' and method 'onViewClicked'");
    target.erpTvImport = Utils.castView(view, R.id.erp_tv_import, "field 'erpTvImport'", TextView.class);
    erpTvImportView = view;
    // The debouncing listener drops a tap that arrives too soon after another, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
  }

  @Override
  public void unbind() {
    CommodityManagement_ColorManage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind is caught by the check above.
    this.target = null;

    target.tlCustom = null;
    target.erpTvImport = null;
    target.recyclerView = null;
    target.titleName = null;

    erpTvImportView.setOnClickListener(null);
    erpTvImportView = null;
  }
}
