/*
 * Connects AgencyReportOrderDetailActivity's annotated fields to the views of a layout and routes
 * clicks on its seven image views to onViewClicked, then undoes all of it in unbind. The
 * one-argument constructor looks views up in the activity window's decor view, while the
 * two-argument one does the work against any given root view. Each required lookup throws if an id
 * is missing or the view has the wrong type, so the layout must contain every id listed. The seven
 * clickable views are held in fields so that unbind can remove their listeners after the
 * activity's fields are cleared.
 */
package com.alverex.gxy.activitys.shanghu.agencyRepair;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class AgencyReportOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null also marks the binding as already
   * cleared.
   */
  private AgencyReportOrderDetailActivity target;

  /**
   * The seven clickable views are kept only so unbind can detach their listeners. The activity's
   * own fields are nulled first.
   */
  private View viewDamage;

  private View viewBack;

  private View viewSlide;

  private View viewIdcard;

  private View viewDamage2;

  private View viewImageBack;

  private View viewImageOrder;

  @UiThread
  public AgencyReportOrderDetailActivity_ViewBinding(AgencyReportOrderDetailActivity target) {
    // Uses the whole window content as the search root, so every id must be reachable from the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyReportOrderDetailActivity_ViewBinding(final AgencyReportOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Plain fields are found and cast in one step. The quoted text names the field in the
    // exception raised when the view is missing or has another type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.reportOrderTime = Utils.findRequiredViewAsType(source, R.id.reportOrderTime, "field 'reportOrderTime'", TextView.class);
    target.reportOrderInfo = Utils.findRequiredViewAsType(source, R.id.reportOrderInfo, "field 'reportOrderInfo'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    target.repairOrderInfo = Utils.findRequiredViewAsType(source, R.id.repairOrderInfo, "field 'repairOrderInfo'", TextView.class);
    target.tvCopyRepair = Utils.findRequiredViewAsType(source, R.id.tvCopyRepair, "field 'tvCopyRepair'", TextView.class);
    target.linearRepair = Utils.findRequiredViewAsType(source, R.id.linearRepair, "field 'linearRepair'", LinearLayout.class);
    // Clickable views are first found as a plain View and then cast. This keeps the same reference
    // for the saved field, the activity field and the listener. The description names both the
    // field and the onViewClicked method.
    view = Utils.findRequiredView(source, R.id.damage, "field 'damage' and method 'onViewClicked'");
    target.damage = Utils.castView(view, R.id.damage, "field 'damage'", ImageView.class);
    viewDamage = view;
    // The debouncing listener filters repeated clicks before doClick forwards the view to
    // onViewClicked, which then tells the seven images apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slide, "field 'slide' and method 'onViewClicked'");
    target.slide = Utils.castView(view, R.id.slide, "field 'slide'", ImageView.class);
    viewSlide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard, "field 'idcard' and method 'onViewClicked'");
    target.idcard = Utils.castView(view, R.id.idcard, "field 'idcard'", ImageView.class);
    viewIdcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.damage2, "field 'damage2' and method 'onViewClicked'");
    target.damage2 = Utils.castView(view, R.id.damage2, "field 'damage2'", ImageView.class);
    viewDamage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "field 'image_back' and method 'onViewClicked'");
    target.image_back = Utils.castView(view, R.id.image_back, "field 'image_back'", ImageView.class);
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_order, "field 'image_order' and method 'onViewClicked'");
    target.image_order = Utils.castView(view, R.id.image_order, "field 'image_order'", ImageView.class);
    viewImageOrder = view;
    // Same pattern for the quality inspection image, the last of the seven views routed to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining text fields are bound after the clickable images. The order only decides which
    // missing id is reported first.
    target.reportOrderNum = Utils.findRequiredViewAsType(source, R.id.reportOrderNum, "field 'reportOrderNum'", TextView.class);
    target.reportOrderNumCopy = Utils.findRequiredViewAsType(source, R.id.reportOrderNumCopy, "field 'reportOrderNumCopy'", TextView.class);
    target.reportOrderUser = Utils.findRequiredViewAsType(source, R.id.reportOrderUser, "field 'reportOrderUser'", TextView.class);
    target.reportOrderPhoneBrandName = Utils.findRequiredViewAsType(source, R.id.reportOrderPhoneBrandName, "field 'reportOrderPhoneBrandName'", TextView.class);
    target.reportOrderPhoneName = Utils.findRequiredViewAsType(source, R.id.reportOrderPhoneName, "field 'reportOrderPhoneName'", TextView.class);
    target.reportOrderStoreName = Utils.findRequiredViewAsType(source, R.id.reportOrderStoreName, "field 'reportOrderStoreName'", TextView.class);
    target.reportOrderPhoneNumber = Utils.findRequiredViewAsType(source, R.id.reportOrderPhoneNumber, "field 'reportOrderPhoneNumber'", TextView.class);
    target.reportOrderDescribe = Utils.findRequiredViewAsType(source, R.id.reportOrderDescribe, "field 'reportOrderDescribe'", TextView.class);
    target.order_money = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'order_money'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyReportOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the layout's views.
    target.titleName = null;
    target.tlCustom = null;
    target.reportOrderTime = null;
    target.reportOrderInfo = null;
    target.tvCopy = null;
    target.repairOrderInfo = null;
    target.tvCopyRepair = null;
    target.linearRepair = null;
    target.damage = null;
    target.back = null;
    target.slide = null;
    target.idcard = null;
    target.damage2 = null;
    target.image_back = null;
    target.image_order = null;
    target.reportOrderNum = null;
    target.reportOrderNumCopy = null;
    target.reportOrderUser = null;
    target.reportOrderPhoneBrandName = null;
    target.reportOrderPhoneName = null;
    target.reportOrderStoreName = null;
    target.reportOrderPhoneNumber = null;
    target.reportOrderDescribe = null;
    target.order_money = null;
    target.tv_order = null;

    // Listeners are removed through the saved views rather than the activity's fields, which are
    // already null at this point.
    viewDamage.setOnClickListener(null);
    viewDamage = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSlide.setOnClickListener(null);
    viewSlide = null;
    viewIdcard.setOnClickListener(null);
    viewIdcard = null;
    viewDamage2.setOnClickListener(null);
    viewDamage2 = null;
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewImageOrder.setOnClickListener(null);
    viewImageOrder = null;
  }
}
