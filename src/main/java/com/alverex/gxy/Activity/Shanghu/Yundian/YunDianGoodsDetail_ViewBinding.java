/*
 * Connects YunDianGoodsDetail to its layout by looking up nine views by id and storing them in the
 * activity's fields; there are no click handlers. unbind nulls the fields again and can run only
 * once.
 */
package com.alverex.gxy.Activity.Shanghu.Yundian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.alverex.gxy.R;
import com.youth.banner.Banner;

public class YunDianGoodsDetail_ViewBinding implements Unbinder {
  private YunDianGoodsDetail target;

  @UiThread
  public YunDianGoodsDetail_ViewBinding(YunDianGoodsDetail target) {
    // Searches the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YunDianGoodsDetail_ViewBinding(YunDianGoodsDetail target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, and names the
    // field in the message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.goodsBanner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'goodsBanner'", Banner.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsTime = Utils.findRequiredViewAsType(source, R.id.goods_time, "field 'goodsTime'", TextView.class);
    target.goodsContent = Utils.findRequiredViewAsType(source, R.id.goods_content, "field 'goodsContent'", TextView.class);
    target.goodsVidLl = Utils.findRequiredViewAsType(source, R.id.goods_vid_ll, "field 'goodsVidLl'", LinearLayout.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YunDianGoodsDetail target = this.target;
    // The first call clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.goodsBanner = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.goodsTime = null;
    target.goodsContent = null;
    target.goodsVidLl = null;
    target.videoplayer = null;
  }
}
