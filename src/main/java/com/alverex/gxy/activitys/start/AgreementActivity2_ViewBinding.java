/*
 * Binds the AgreementActivity2 screen: it finds the back image and the agreement text by id,
 * stores them on the activity, and routes clicks on the back image to agreementBack. unbind clears
 * both fields and detaches the click listener.
 */
package com.alverex.gxy.activitys.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class AgreementActivity2_ViewBinding implements Unbinder {
  private AgreementActivity2 target;

  /**
   * Kept so unbind can remove the listener from the same view after the activity's field has been
   * nulled.
   */
  private View imgBackAgreementView;

  public AgreementActivity2_ViewBinding(AgreementActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity2_ViewBinding(final AgreementActivity2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBackAgreement, "field 'imgBackAgreement' and method 'agreementBack'");
    target.imgBackAgreement = Utils.castView(view, R.id.imgBackAgreement, "field 'imgBackAgreement'", ImageView.class);
    imgBackAgreementView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a double tap does not run agreementBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementBack(p0);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    AgreementActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackAgreement = null;
    target.tvAgreement = null;

    // Removing the listener stops a later tap from calling into the released activity.
    imgBackAgreementView.setOnClickListener(null);
    imgBackAgreementView = null;
  }
}
