/*
 * Binds a CommodityManagement_Category to its views. The title, toolbar and level input are looked
 * up and assigned. The commit button and the basic-info text are also given debouncing click
 * listeners that forward the tapped view to the activity's onViewClicked. Those two clickable
 * views are kept in this object so unbind can remove their listeners, and unbind nulls every
 * activity field it set.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class CommodityManagement_Category_ViewBinding implements Unbinder {
  private CommodityManagement_Category target;

  private View view2131296774;

  private View view2131296923;

  /**
   * Searches the activity's decor view, so the content layout must already be set.
   */
  public CommodityManagement_Category_ViewBinding(CommodityManagement_Category target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommodityManagement_Category_ViewBinding(final CommodityManagement_Category target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpEtSecoreLevel = Utils.findRequiredViewAsType(source, R.id.erp_et_secoreLevel, "field 'erpEtSecoreLevel'", EditText.class);
    // Each clickable view is fetched once, cast to its field type, remembered here and given its
    // listener. A missing id or a wrong type ends construction with an error naming the field.
    view = Utils.findRequiredView(source, R.id.erp_et_bt_commit, "field 'erpEtBtCommit' and method 'onViewClicked'");
    target.erpEtBtCommit = Utils.castView(view, R.id.erp_et_bt_commit, "field 'erpEtBtCommit'", Button.class);
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_tv_commodityBasicInfo, "field 'erpTvCommodityBasicInfo' and method 'onViewClicked'");
    target.erpTvCommodityBasicInfo = Utils.castView(view, R.id.erp_tv_commodityBasicInfo, "field 'erpTvCommodityBasicInfo'", TextView.class);
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityManagement_Category target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.erpEtSecoreLevel = null;
    target.erpEtBtCommit = null;
    target.erpTvCommodityBasicInfo = null;

    // Listeners are removed before the references are dropped, since these fields are the only way
    // left to reach the two views.
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
  }
}
