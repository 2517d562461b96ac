/*
 * Binds the ten today-statistics text views of StoreManageChildDetailActivity by id and clears
 * them again on unbind. There is no click wiring, so unbind only nulls fields. Each lookup is
 * required and typed as TextView, so a missing view or one of another type fails at construction
 * rather than later.
 */
package com.alverex.gxy.activitys.shanghu.storemanage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class StoreManageChildDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind relies on null to detect a repeated call.
   */
  private StoreManageChildDetailActivity target;

  @UiThread
  public StoreManageChildDetailActivity_ViewBinding(StoreManageChildDetailActivity target) {
    // Searches from the decor view, so call this only after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreManageChildDetailActivity_ViewBinding(StoreManageChildDetailActivity target,
      View source) {
    this.target = target;

    // The five qj fields and five total fields are filled from ids of the same names. The quoted
    // name only labels the error raised if that view is absent.
    target.storedetail_today_qj1 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_qj1, "field 'storedetail_today_qj1'", TextView.class);
    target.storedetail_today_qj2 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_qj2, "field 'storedetail_today_qj2'", TextView.class);
    target.storedetail_today_qj3 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_qj3, "field 'storedetail_today_qj3'", TextView.class);
    target.storedetail_today_qj4 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_qj4, "field 'storedetail_today_qj4'", TextView.class);
    target.storedetail_today_qj5 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_qj5, "field 'storedetail_today_qj5'", TextView.class);
    target.storedetail_today_total1 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_total1, "field 'storedetail_today_total1'", TextView.class);
    target.storedetail_today_total2 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_total2, "field 'storedetail_today_total2'", TextView.class);
    target.storedetail_today_total3 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_total3, "field 'storedetail_today_total3'", TextView.class);
    target.storedetail_today_total4 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_total4, "field 'storedetail_today_total4'", TextView.class);
    target.storedetail_today_total5 = Utils.findRequiredViewAsType(source, R.id.storedetail_today_total5, "field 'storedetail_today_total5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreManageChildDetailActivity target = this.target;
    // Guards against a second unbind, since the first one has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storedetail_today_qj1 = null;
    target.storedetail_today_qj2 = null;
    target.storedetail_today_qj3 = null;
    target.storedetail_today_qj4 = null;
    target.storedetail_today_qj5 = null;
    target.storedetail_today_total1 = null;
    target.storedetail_today_total2 = null;
    target.storedetail_today_total3 = null;
    target.storedetail_today_total4 = null;
    target.storedetail_today_total5 = null;
  }
}
