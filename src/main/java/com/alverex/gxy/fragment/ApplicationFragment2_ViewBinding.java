/*
 * Looks up four views of the fragment's layout by ID and stores them on the fragment: a
 * swipe-refresh container, two LinearLayouts and a Banner. unbind() sets them back to null. No
 * click handlers are attached, so no views need to be kept for later listener removal.
 */
package com.alverex.gxy.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.youth.banner.Banner;

/**
 * Binds ApplicationFragment2's views; unbind() releases them.
 */
public class ApplicationFragment2_ViewBinding implements Unbinder {
  private ApplicationFragment2 target;

  public ApplicationFragment2_ViewBinding(ApplicationFragment2 target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has a different type, so a layout lacking
    // any of these views fails here rather than at first use.
    target.fragmentHomeSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragmentHome_swipeRefreshLayout, "field 'fragmentHomeSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.neterror = Utils.findRequiredViewAsType(source, R.id.neterror, "field 'neterror'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplicationFragment2 target = this.target;
    // Reached on a second unbind(), because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentHomeSwipeRefreshLayout = null;
    target.neterror = null;
    target.banner = null;
    target.llMenu = null;
  }
}
