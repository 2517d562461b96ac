/*
 * Connects AdvancedAuditActivity's annotated view fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view. Each
 * lookup requires the view to exist and to have the field's type. unbind nulls every bound field
 * and may run only once per binding.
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

public class AdvancedAuditActivity_ViewBinding implements Unbinder {
  private AdvancedAuditActivity target;

  public AdvancedAuditActivity_ViewBinding(AdvancedAuditActivity target) {
    // The decor view holds the whole window content, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public AdvancedAuditActivity_ViewBinding(AdvancedAuditActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.erpRecrclerViewAdvanceAudit = Utils.findRequiredViewAsType(source, R.id.erp_recrclerView_advanceAudit, "field 'erpRecrclerViewAdvanceAudit'", RecyclerView.class);
    target.erpSwiperRefreshLayoutAdvanceAudit = Utils.findRequiredViewAsType(source, R.id.erp_swiperRefreshLayout_advanceAudit, "field 'erpSwiperRefreshLayoutAdvanceAudit'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AdvancedAuditActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer holds the activity once unbind has
    // run.
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.search = null;
    target.erpRecrclerViewAdvanceAudit = null;
    target.erpSwiperRefreshLayoutAdvanceAudit = null;
  }
}
