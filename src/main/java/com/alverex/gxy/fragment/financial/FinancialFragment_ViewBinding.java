/*
 * Finds the llMenu view in the inflated layout and assigns it to the fragment's field; unbind
 * clears it and may run only once, since a second call throws.
 */
package com.alverex.gxy.fragment.financial;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class FinancialFragment_ViewBinding implements Unbinder {
  private FinancialFragment target;

  public FinancialFragment_ViewBinding(FinancialFragment target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id or that view is not a LinearLayout.
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FinancialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMenu = null;
  }
}
