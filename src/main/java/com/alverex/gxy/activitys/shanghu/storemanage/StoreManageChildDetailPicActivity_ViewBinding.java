/*
 * Binds the title text, the toolbar and the four picture views of
 * StoreManageChildDetailPicActivity by required, typed lookups, and nulls them all on unbind. The
 * activity attaches the picture click listeners itself, not this binding.
 */
package com.alverex.gxy.activitys.shanghu.storemanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class StoreManageChildDetailPicActivity_ViewBinding implements Unbinder {
  private StoreManageChildDetailPicActivity target;

  @UiThread
  public StoreManageChildDetailPicActivity_ViewBinding(
      StoreManageChildDetailPicActivity target) {
    // The decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreManageChildDetailPicActivity_ViewBinding(
      StoreManageChildDetailPicActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, at construction.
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
    // Throws on a second unbind, because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared through the local copy, since the instance field was nulled just
    // above.
    target.titleName = null;
    target.tlCustom = null;
    target.shopdetailPic1 = null;
    target.shopdetailPic2 = null;
    target.shopdetailPic3 = null;
    target.shopdetailPic4 = null;
  }
}
