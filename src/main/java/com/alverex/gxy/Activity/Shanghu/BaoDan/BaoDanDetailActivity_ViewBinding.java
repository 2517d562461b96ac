/*
 * Connects each annotated field of BaoDanDetailActivity to its view in the layout and routes taps
 * on the picture to picture(). unbind() undoes both. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. Every lookup is required,
 * so a missing id or a view of the wrong class fails at once, naming the field.
 */
package com.alverex.gxy.Activity.Shanghu.BaoDan;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.alverex.gxy.R;

public class BaoDanDetailActivity_ViewBinding implements Unbinder {
  private BaoDanDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity's field has been nulled.
   */
  private View view2131230954;

  @UiThread
  public BaoDanDetailActivity_ViewBinding(BaoDanDetailActivity target) {
    // The decor view is the window's root, so it contains every view of the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoDanDetailActivity_ViewBinding(final BaoDanDetailActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException with this description if
    // the id is absent or the view is another class.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.infoUsername = Utils.findRequiredViewAsType(source, R.id.info_username, "field 'infoUsername'", TextView.class);
    target.infoOrderno = Utils.findRequiredViewAsType(source, R.id.info_orderno, "field 'infoOrderno'", TextView.class);
    target.infoContactphone = Utils.findRequiredViewAsType(source, R.id.info_contactphone, "field 'infoContactphone'", TextView.class);
    target.infoCreatdate = Utils.findRequiredViewAsType(source, R.id.info_creatdate, "field 'infoCreatdate'", TextView.class);
    target.infoEnddate = Utils.findRequiredViewAsType(source, R.id.info_enddate, "field 'infoEnddate'", TextView.class);
    target.infoImei = Utils.findRequiredViewAsType(source, R.id.info_imei, "field 'infoImei'", TextView.class);
    target.infoPrice = Utils.findRequiredViewAsType(source, R.id.info_price, "field 'infoPrice'", TextView.class);
    target.infoStatus = Utils.findRequiredViewAsType(source, R.id.info_status, "field 'infoStatus'", TextView.class);
    target.infoAmount = Utils.findRequiredViewAsType(source, R.id.info_amount, "field 'infoAmount'", TextView.class);
    // The view is looked up untyped, then cast, because it serves both a field and a click method;
    // the description names both for the error.
    view = Utils.findRequiredView(source, R.id.info_pic, "field 'infoPic' and method 'picture'");
    target.infoPic = Utils.castView(view, R.id.info_pic, "field 'infoPic'", ImageView.class);
    view2131230954 = view;
    // DebouncingOnClickListener drops further clicks that follow one too quickly, so picture() is
    // not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picture(p0);
      }
    });
    target.infoVideo = Utils.findRequiredViewAsType(source, R.id.info_video, "field 'infoVideo'", JZVideoPlayerStandard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoDanDetailActivity target = this.target;
    // A second call to unbind throws instead of clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.infoUsername = null;
    target.infoOrderno = null;
    target.infoContactphone = null;
    target.infoCreatdate = null;
    target.infoEnddate = null;
    target.infoImei = null;
    target.infoPrice = null;
    target.infoStatus = null;
    target.infoAmount = null;
    target.infoPic = null;
    target.infoVideo = null;

    // Removing the listener drops the anonymous class's hold on the activity through the final
    // target.
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
  }
}
