/*
 * Connects Report1 to its layout: the constructor finds each view by id under a root view, stores
 * it in the matching Report1 field, and sends clicks on the logo, address and submit views to
 * choiseImage, choiseaddress and submit. The three clickable views are also kept here so unbind
 * can remove their listeners after it has cleared the Report1 fields.
 */
package com.alverex.gxy.Activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.alverex.gxy.View.ClearWriteEditText;

/**
 * Holds the target and the clickable views between binding and unbind.
 */
public class Report1_ViewBinding implements Unbinder {
  private Report1 target;

  private View choiseImageView;
  private View choiseAddressView;
  private View submitView;

  @UiThread
  public Report1_ViewBinding(Report1 target) {
    // Uses the window's decor view as the root, so it must run after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Report1_ViewBinding(final Report1 target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    // The description string is used in the exception thrown when the id is absent from the
    // layout.
    View view = Utils.findRequiredView(source, R.id.report1_choice_image, "field 'report1ChoiceImage' and method 'choiseImage'");
    target.report1ChoiceImage = Utils.castView(view, R.id.report1_choice_image, "field 'report1ChoiceImage'", ImageView.class);
    choiseImageView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, so a double tap doesn't call a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiseImage(p0);
      }
    });
    target.report1Number = Utils.findRequiredViewAsType(source, R.id.report1_number, "field 'report1Number'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.report1_address, "field 'report1Address' and method 'choiseaddress'");
    target.report1Address = Utils.castView(view, R.id.report1_address, "field 'report1Address'", ClearWriteEditText.class);
    choiseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiseaddress(p0);
      }
    });
    target.report1Storename = Utils.findRequiredViewAsType(source, R.id.report1_storename, "field 'report1Storename'", ClearWriteEditText.class);
    target.report1AddressDetail = Utils.findRequiredViewAsType(source, R.id.report1_address_detail, "field 'report1AddressDetail'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.report1_submit, "field 'report1Submit' and method 'submit'");
    target.report1Submit = Utils.castView(view, R.id.report1_submit, "field 'report1Submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Report1 target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.report1ChoiceImage = null;
    target.report1Number = null;
    target.report1Address = null;
    target.report1Storename = null;
    target.report1AddressDetail = null;
    target.report1Submit = null;

    // Listeners are removed so the views no longer hold the handlers that reference the activity.
    choiseImageView.setOnClickListener(null);
    choiseImageView = null;
    choiseAddressView.setOnClickListener(null);
    choiseAddressView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
