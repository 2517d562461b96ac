/*
 * Binds a CommodityManagement_Color to its views. The title, toolbar and colour-name input are
 * assigned directly. The colour-list text and the add button also get debouncing click listeners
 * that call the activity's onViewClicked with the tapped view. The two clickable views are held
 * here so unbind can detach their listeners; unbind clears every field it set and refuses a second
 * call.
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

public class CommodityManagement_Color_ViewBinding implements Unbinder {
  private CommodityManagement_Color target;

  private View view2131296921;

  private View view2131296757;

  /**
   * Uses the decor view as the lookup root, which needs the content view to be set first.
   */
  public CommodityManagement_Color_ViewBinding(CommodityManagement_Color target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommodityManagement_Color_ViewBinding(final CommodityManagement_Color target, View source
      ) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.erpEtColorName = Utils.findRequiredViewAsType(source, R.id.erp_et_colorName, "field 'erpEtColorName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.erp_tv_colorManagement, "field 'erpTvColorManagement' and method 'onViewClicked'");
    target.erpTvColorManagement = Utils.castView(view, R.id.erp_tv_colorManagement, "field 'erpTvColorManagement'", TextView.class);
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity toggles this same Button's clickable flag while a save is pending, which keeps
    // taps from reaching the listener set here until it is re-enabled.
    view = Utils.findRequiredView(source, R.id.erp_btn_add, "field 'erpBtnAdd' and method 'onViewClicked'");
    target.erpBtnAdd = Utils.castView(view, R.id.erp_btn_add, "field 'erpBtnAdd'", Button.class);
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityManagement_Color target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.erpEtColorName = null;
    target.erpTvColorManagement = null;
    target.erpBtnAdd = null;

    // Listeners are removed before the fields are nulled, since these fields are the only
    // references left to those views.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
  }
}
