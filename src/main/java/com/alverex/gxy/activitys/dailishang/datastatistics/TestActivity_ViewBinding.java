/*
 * Binds two views of the activity's layout into its fields: an indicator and a view pager. There
 * are no click handlers, so unbind() only nulls the two fields. Both lookups are required, so the
 * layout must contain each id with a compatible type.
 */
package com.alverex.gxy.activitys.dailishang.datastatistics;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target) {
    // The decor view is the root; the layout must be inflated before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.storePopularizeMagicindicator = Utils.findRequiredViewAsType(source, R.id.store_popularize_magicindicator, "field 'storePopularizeMagicindicator'", MagicIndicator.class);
    // The pager's id differs from its field name; the description string uses the field name, so a
    // missing id reports 'mViewPager'.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.store_popularize_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // One-shot: target is cleared right after, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storePopularizeMagicindicator = null;
    target.mViewPager = null;
  }
}
