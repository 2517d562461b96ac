/*
 * Looks up the four views MsgModelListActivity marks with @BindView and assigns them to its
 * fields, throwing if an id is missing or has the wrong type. unbind nulls those fields again and
 * can run only once, because a second call finds target cleared and throws. No click listeners are
 * set up here.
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

public class MsgModelListActivity_ViewBinding implements Unbinder {
  private MsgModelListActivity target;

  public MsgModelListActivity_ViewBinding(MsgModelListActivity target) {
    // Searching from the window's decor view requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MsgModelListActivity_ViewBinding(MsgModelListActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.storePopularizeMagicindicator = Utils.findRequiredViewAsType(source, R.id.store_popularize_magicindicator, "field 'storePopularizeMagicindicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.store_popularize_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MsgModelListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail rather than run twice.
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.storePopularizeMagicindicator = null;
    target.mViewPager = null;
  }
}
