/*
 * Binds Report1's form views into its fields. It attaches debouncing click listeners that call
 * choiseImage, choiseaddress, onViewClicked and submit for the logo image, the address field, the
 * second image and the submit button. The constructor resolves every id under the given root view,
 * including the report2 name field and image that Report1 shows on the same layout. It keeps the
 * four clickable views so unbind can later detach their listeners. unbind clears the activity's
 * fields and listeners once; calling it again throws IllegalStateException.
 */
package com.alverex.gxy.activitys.report;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.telnolin.lib_common.view.ClearWriteEditText;

public class Report1_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null signals that the bindings were already released.
   */
  private Report1 target;

  private View choiceImageView;

  private View addressView;

  private View back4View;

  private View submitView;

  public Report1_ViewBinding(Report1 target) {
    // Defaults the search root to the window decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public Report1_ViewBinding(final Report1 target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.report1_choice_image, "field 'report1ChoiceImage' and method 'choiseImage'");
    target.report1ChoiceImage = Utils.castView(view, R.id.report1_choice_image, "field 'report1ChoiceImage'", ImageView.class);
    choiceImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiseImage(p0);
      }
    });
    target.report1Number = Utils.findRequiredViewAsType(source, R.id.report1_number, "field 'report1Number'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.report1_address, "field 'report1Address' and method 'choiseaddress'");
    // The address field is clickable as well as editable; a tap opens the province picker through
    // choiseaddress.
    target.report1Address = Utils.castView(view, R.id.report1_address, "field 'report1Address'", ClearWriteEditText.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiseaddress(p0);
      }
    });
    target.report1Storename = Utils.findRequiredViewAsType(source, R.id.report1_storename, "field 'report1Storename'", ClearWriteEditText.class);
    target.report1AddressDetail = Utils.findRequiredViewAsType(source, R.id.report1_address_detail, "field 'report1AddressDetail'", ClearWriteEditText.class);
    // Looked up like the report1 views, so the layout must contain report2_real_name or binding
    // fails.
    target.report2RealName = Utils.findRequiredViewAsType(source, R.id.report2_real_name, "field 'report2RealName'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.report2_back4, "field 'report2Back4' and method 'onViewClicked'");
    target.report2Back4 = Utils.castView(view, R.id.report2_back4, "field 'report2Back4'", ImageView.class);
    back4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Report1.onViewClicked switches on the view id and handles only report2_back4.
        target.onViewClicked(p0);
      }
    });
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
  public void unbind() {
    Report1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so a repeated unbind stops at the check above.
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.report1ChoiceImage = null;
    target.report1Number = null;
    target.report1Address = null;
    target.report1Storename = null;
    target.report1AddressDetail = null;
    target.report2RealName = null;
    target.report2Back4 = null;
    target.report1Submit = null;

    // Removing the listeners keeps the views from calling back into the released activity.
    choiceImageView.setOnClickListener(null);
    choiceImageView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    back4View.setOnClickListener(null);
    back4View = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
