/*
 * Connects the views of a layout to fields of AgencyReportOrderDetailNewActivity with ButterKnife,
 * and sends clicks from eight of those views to the activity's single onViewClicked method. The
 * constructor looks up each view by id, casts it to its declared widget type and stores it on the
 * activity. Each clickable view is also kept in a private field of this binding so that its
 * listener can be removed later. unbind reverses all of this: it clears the activity's fields and
 * detaches every listener. It may run only once per binding.
 */
package com.alverex.gxy.activitys.shanghu.agencyRepair;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class AgencyReportOrderDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null doubles as the flag that
   * makes a second unbind call fail.
   */
  private AgencyReportOrderDetailNewActivity target;

  /**
   * This field and the seven other ...Click fields hold the raw clickable views only so that
   * unbind can detach their listeners.
   */
  private View damageClick;

  private View backClick;

  private View slideClick;

  private View idcardClick;

  private View damage2Click;

  private View imageBackClick;

  private View imageOrderClick;

  private View submitClick;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity's content view must therefore already be set when this runs.
   */
  public AgencyReportOrderDetailNewActivity_ViewBinding(AgencyReportOrderDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The root can be given explicitly here. target is final because each anonymous listener below
   * captures it.
   */
  public AgencyReportOrderDetailNewActivity_ViewBinding(final AgencyReportOrderDetailNewActivity target,
      View source) {
    this.target = target;

    // The quoted description only appears in the error raised when the id is absent from source or
    // the view has a different type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.reportOrderTime = Utils.findRequiredViewAsType(source, R.id.reportOrderTime, "field 'reportOrderTime'", TextView.class);
    target.reportOrderInfo = Utils.findRequiredViewAsType(source, R.id.reportOrderInfo, "field 'reportOrderInfo'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    target.repairOrderInfo = Utils.findRequiredViewAsType(source, R.id.repairOrderInfo, "field 'repairOrderInfo'", TextView.class);
    target.tvCopyRepair = Utils.findRequiredViewAsType(source, R.id.tvCopyRepair, "field 'tvCopyRepair'", TextView.class);
    target.linearRepair = Utils.findRequiredViewAsType(source, R.id.linearRepair, "field 'linearRepair'", LinearLayout.class);
    // Reused for each clickable view, because both the cast field and the raw View are needed: the
    // field goes on the activity and the raw View gets the listener.
    View view;
    // The message names both the field and the method, since this one view serves as a field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.damage, "field 'damage' and method 'onViewClicked'");
    target.damage = Utils.castView(view, R.id.damage, "field 'damage'", ImageView.class);
    damageClick = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views call the same handler, and the activity tells them apart from
        // p0, the view that was clicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slide, "field 'slide' and method 'onViewClicked'");
    target.slide = Utils.castView(view, R.id.slide, "field 'slide'", ImageView.class);
    slideClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard, "field 'idcard' and method 'onViewClicked'");
    target.idcard = Utils.castView(view, R.id.idcard, "field 'idcard'", ImageView.class);
    idcardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.damage2, "field 'damage2' and method 'onViewClicked'");
    target.damage2 = Utils.castView(view, R.id.damage2, "field 'damage2'", ImageView.class);
    damage2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "field 'image_back' and method 'onViewClicked'");
    target.image_back = Utils.castView(view, R.id.image_back, "field 'image_back'", ImageView.class);
    imageBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_order, "field 'image_order' and method 'onViewClicked'");
    target.image_order = Utils.castView(view, R.id.image_order, "field 'image_order'", ImageView.class);
    imageOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call; no raw reference is kept,
    // since no listener has to be removed.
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
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    // Unlike the other clickable views, submit is cast to Button rather than ImageView. Changing
    // its widget type in the layout would make this cast fail.
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgencyReportOrderDetailNewActivity target = this.target;
    // Checking the stored target before clearing it means a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views, so the views are not
    // held through the activity after unbinding.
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
    target.submit = null;

    // Each listener captures the activity, so it is removed from its view before the binding drops
    // its own reference to that view.
    damageClick.setOnClickListener(null);
    damageClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    slideClick.setOnClickListener(null);
    slideClick = null;
    idcardClick.setOnClickListener(null);
    idcardClick = null;
    damage2Click.setOnClickListener(null);
    damage2Click = null;
    imageBackClick.setOnClickListener(null);
    imageBackClick = null;
    imageOrderClick.setOnClickListener(null);
    imageOrderClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
  }
}
