/*
 * Binds the views of a CommodityManagement_Product screen to its fields and routes clicks from
 * four of them to its single onViewClicked handler, which receives the clicked View. Each required
 * view is looked up by id under a root view and checked against the field's type, so a missing id
 * or wrong widget class fails during construction rather than later. References to the clickable
 * views are kept here so that unbind can detach their listeners and clear every bound field, after
 * which the binding cannot be used again.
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

/**
 * The holder's target doubles as the "still bound" flag: a non-null value means the fields on the
 * target are live.
 */
public class CommodityManagement_Product_ViewBinding implements Unbinder {
  private CommodityManagement_Product target;

  /**
   * These four clickable views are kept separately from the target's fields because unbind must
   * reach them to remove their listeners after the target fields have been cleared.
   */
  private View productManagementView;
  private View basicPropertiesView;
  private View secordPropertiesView;
  private View btnAddView;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must exist somewhere in the
   * activity's content.
   */
  public CommodityManagement_Product_ViewBinding(CommodityManagement_Product target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for each id; any id absent under it makes the lookup
   * throw and stops the binding.
   */
  public CommodityManagement_Product_ViewBinding(final CommodityManagement_Product target,
      View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    View view;
    // The lookup's description string names both the field and the handler so a failure message
    // says which one needed the missing view.
    view = Utils.findRequiredView(source, R.id.erp_tv_productManagement, "field 'erpTvProductManagement' and method 'onViewClicked'");
    target.erpTvProductManagement = Utils.castView(view, R.id.erp_tv_productManagement, "field 'erpTvProductManagement'", TextView.class);
    productManagementView = view;
    // Debouncing suppresses rapid repeated clicks; the handler tells the four views apart by the
    // View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_et_basicProperties, "field 'erpEtBasicProperties' and method 'onViewClicked'");
    target.erpEtBasicProperties = Utils.castView(view, R.id.erp_et_basicProperties, "field 'erpEtBasicProperties'", TextView.class);
    basicPropertiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erp_et_secordProperties, "field 'erpEtSecordProperties' and method 'onViewClicked'");
    target.erpEtSecordProperties = Utils.castView(view, R.id.erp_et_secordProperties, "field 'erpEtSecordProperties'", TextView.class);
    secordPropertiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three inputs take no click handler, so they need no stored view reference.
    target.erpTvGoodsName = Utils.findRequiredViewAsType(source, R.id.erp_tv_goodsName, "field 'erpTvGoodsName'", EditText.class);
    target.erpTvPurchasePrice = Utils.findRequiredViewAsType(source, R.id.erp_tv_purchasePrice, "field 'erpTvPurchasePrice'", EditText.class);
    target.erpTvSalePrice = Utils.findRequiredViewAsType(source, R.id.erp_tv_salePrice, "field 'erpTvSalePrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.erp_btn_add, "field 'erpBtnAdd' and method 'onViewClicked'");
    target.erpBtnAdd = Utils.castView(view, R.id.erp_btn_add, "field 'erpBtnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called once, after the constructor; a second call finds the target already null and
   * throws.
   */
  @Override
  public void unbind() {
    CommodityManagement_Product target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so a later call is rejected even if clearing fails
    // part way.
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.erpTvProductManagement = null;
    target.erpEtBasicProperties = null;
    target.erpEtSecordProperties = null;
    target.erpTvGoodsName = null;
    target.erpTvPurchasePrice = null;
    target.erpTvSalePrice = null;
    target.erpBtnAdd = null;

    // Listeners are removed so the views no longer call back into the target once it is released.
    productManagementView.setOnClickListener(null);
    productManagementView = null;
    basicPropertiesView.setOnClickListener(null);
    basicPropertiesView = null;
    secordPropertiesView.setOnClickListener(null);
    secordPropertiesView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
