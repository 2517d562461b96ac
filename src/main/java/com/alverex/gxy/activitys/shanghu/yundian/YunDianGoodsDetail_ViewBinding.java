/*
 * Connects the views of a YunDianGoodsDetail activity to its fields and later releases them.
 * Creating the binding looks up each view by id under the source view, casts it to the field's
 * type and stores it on the target. unbind nulls the same fields so the screen's views are no
 * longer held after teardown.
 */
package com.alverex.gxy.activitys.shanghu.yundian;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.alverex.gxy.R;
import com.youth.banner.Banner;

public class YunDianGoodsDetail_ViewBinding implements Unbinder {
  private YunDianGoodsDetail target;

  /**
   * Uses the activity window's decor view as the root, so each id may sit anywhere in the
   * activity's layout.
   */
  public YunDianGoodsDetail_ViewBinding(YunDianGoodsDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public YunDianGoodsDetail_ViewBinding(YunDianGoodsDetail target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout and these fields must stay in step.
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
  public void unbind() {
    YunDianGoodsDetail target = this.target;
    // target is cleared before the fields, so a second unbind call reaches this check and throws
    // instead of running twice.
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
