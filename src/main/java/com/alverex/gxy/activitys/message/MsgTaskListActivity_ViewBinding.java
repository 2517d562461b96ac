/*
 * Assigns MsgTaskListActivity's four view fields from its layout, without any click handlers, and
 * clears them again in unbind, which may run only once.
 */
package com.alverex.gxy.activitys.message;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MsgTaskListActivity_ViewBinding implements Unbinder {
  private MsgTaskListActivity target;

  public MsgTaskListActivity_ViewBinding(MsgTaskListActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MsgTaskListActivity_ViewBinding(MsgTaskListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the field's type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.storePopularizeMagicindicator = Utils.findRequiredViewAsType(source, R.id.store_popularize_magicindicator, "field 'storePopularizeMagicindicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.store_popularize_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MsgTaskListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.storePopularizeMagicindicator = null;
    target.mViewPager = null;
  }
}
