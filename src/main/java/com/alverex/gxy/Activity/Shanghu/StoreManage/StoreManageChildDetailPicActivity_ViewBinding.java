/*
 * Binds the picture activity's title, toolbar and four image views to its layout with ButterKnife,
 * and clears them again in unbind(). No listeners are set here, because the activity registers its
 * own click listener on the image views.
 */
package com.alverex.gxy.Activity.Shanghu.StoreManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class StoreManageChildDetailPicActivity_ViewBinding implements Unbinder {
  private StoreManageChildDetailPicActivity target;

  @UiThread
  public StoreManageChildDetailPicActivity_ViewBinding(StoreManageChildDetailPicActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreManageChildDetailPicActivity_ViewBinding(StoreManageChildDetailPicActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // layout or the view has another type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.shopdetailPic1 = Utils.findRequiredViewAsType(source, R.id.shopdetail_pic_1, "field 'shopdetailPic1'", ImageView.class);
    target.shopdetailPic2 = Utils.findRequiredViewAsType(source, R.id.shopdetail_pic_2, "field 'shopdetailPic2'", ImageView.class);
    target.shopdetailPic3 = Utils.findRequiredViewAsType(source, R.id.shopdetail_pic_3, "field 'shopdetailPic3'", ImageView.class);
    target.shopdetailPic4 = Utils.findRequiredViewAsType(source, R.id.shopdetail_pic_4, "field 'shopdetailPic4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreManageChildDetailPicActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.shopdetailPic1 = null;
    target.shopdetailPic2 = null;
    target.shopdetailPic3 = null;
    target.shopdetailPic4 = null;
  }
}
