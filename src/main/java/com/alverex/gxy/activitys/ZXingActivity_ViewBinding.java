/*
 * Butter Knife binding for ZXingActivity: it finds the DecoratedBarcodeView under a root view and
 * stores it in the activity's mDBV field; unbind clears that field and drops the activity
 * reference.
 */
package com.alverex.gxy.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ZXingActivity_ViewBinding implements Unbinder {
  private ZXingActivity target;

  @UiThread
  public ZXingActivity_ViewBinding(ZXingActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZXingActivity_ViewBinding(ZXingActivity target, View source) {
    this.target = target;

    target.mDBV = Utils.findRequiredViewAsType(source, R.id.dbv_custom, "field 'mDBV'", DecoratedBarcodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZXingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDBV = null;
  }
}
