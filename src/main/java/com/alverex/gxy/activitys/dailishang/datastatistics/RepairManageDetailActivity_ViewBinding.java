/*
 * Looks up the views of a RepairManageDetailActivity by resource id, stores them in the activity's
 * fields, and attaches click listeners to seven image views and the submit button. The constructor
 * does every lookup and listener assignment once, and unbind() undoes both in the same field
 * order. Each clickable view is also kept in a private field of this binder, because unbind()
 * needs it to detach the listener after the activity's own fields are already nulled. Calling
 * unbind() a second time throws.
 */
package com.alverex.gxy.activitys.dailishang.datastatistics;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class RepairManageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind() sets it to null, which is how a repeated
   * unbind is detected.
   */
  private RepairManageDetailActivity target;

  /**
   * Like the seven fields below, kept only so unbind() can remove this view's click listener; the
   * activity's field for the same view is cleared separately.
   */
  private View picShoujihesehngfenzhengzhengmianClickView;

  private View picShouchishoujiClickView;

  private View picShoujibeimianClickView;

  private View picShoujicemianClickView;

  private View submitClickView;

  private View damageClickView;

  private View handsinClickView;

  private View ivImg3ClickView;

  /**
   * Binds against the whole window by using the decor view as the lookup root, so it must run
   * after the activity's content view is set, or the required lookups find nothing and fail.
   */
  public RepairManageDetailActivity_ViewBinding(RepairManageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it and call back into it.
   */
  public RepairManageDetailActivity_ViewBinding(final RepairManageDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw View from findRequiredView until the
    // listener is attached and the reference is copied into its ClickView field.
    View view;
    // Each findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class; the quoted text names the field in that error message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.tvToubaodianpu = Utils.findRequiredViewAsType(source, R.id.tv_toubaodianpu, "field 'tvToubaodianpu'", TextView.class);
    target.tvBaoxiudanhao = Utils.findRequiredViewAsType(source, R.id.tv_baoxiudanhao, "field 'tvBaoxiudanhao'", TextView.class);
    target.tv_BaoxiudanhaoCopy = Utils.findRequiredViewAsType(source, R.id.tv_baoxiudanhaoCopy, "field 'tv_BaoxiudanhaoCopy'", TextView.class);
    target.tvBaodanhao = Utils.findRequiredViewAsType(source, R.id.tv_baodanhao, "field 'tvBaodanhao'", TextView.class);
    target.tvBaoxiuren = Utils.findRequiredViewAsType(source, R.id.tv_baoxiuren, "field 'tvBaoxiuren'", TextView.class);
    target.tvShoujixinghao = Utils.findRequiredViewAsType(source, R.id.tv_shoujixinghao, "field 'tvShoujixinghao'", TextView.class);
    target.tvShoujihaoma = Utils.findRequiredViewAsType(source, R.id.tv_shoujihaoma, "field 'tvShoujihaoma'", TextView.class);
    target.tv_reported_type = Utils.findRequiredViewAsType(source, R.id.tv_reported_type, "field 'tv_reported_type'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tvChuanmahao = Utils.findRequiredViewAsType(source, R.id.tv_chuanmahao, "field 'tvChuanmahao'", TextView.class);
    target.tvBaoxiuriqi = Utils.findRequiredViewAsType(source, R.id.tv_baoxiuriqi, "field 'tvBaoxiuriqi'", TextView.class);
    target.tvBaoxiujindu = Utils.findRequiredViewAsType(source, R.id.tv_baoxiujindu, "field 'tvBaoxiujindu'", TextView.class);
    target.tvSunhuaiqingkuang = Utils.findRequiredViewAsType(source, R.id.tv_sunhuaiqingkuang, "field 'tvSunhuaiqingkuang'", TextView.class);
    target.tvWeixiufeiyong = Utils.findRequiredViewAsType(source, R.id.tv_weixiufeiyong, "field 'tvWeixiufeiyong'", TextView.class);
    target.tvQitafeiyong = Utils.findRequiredViewAsType(source, R.id.tv_qitafeiyong, "field 'tvQitafeiyong'", TextView.class);
    // Clickable views are looked up once as a plain View and then cast for the activity field, so
    // the same instance gets the listener and is saved for unbind().
    view = Utils.findRequiredView(source, R.id.pic_shoujihesehngfenzhengzhengmian, "field 'picShoujihesehngfenzhengzhengmian' and method 'onViewClicked'");
    target.picShoujihesehngfenzhengzhengmian = Utils.castView(view, R.id.pic_shoujihesehngfenzhengzhengmian, "field 'picShoujihesehngfenzhengzhengmian'", ImageView.class);
    picShoujihesehngfenzhengzhengmianClickView = view;
    // DebouncingOnClickListener drops further taps that arrive before the current one has been
    // handled, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the single onViewClicked(View) handler serves all
        // seven image views and receives the one that was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_shouchishouji, "field 'picShouchishouji' and method 'onViewClicked'");
    target.picShouchishouji = Utils.castView(view, R.id.pic_shouchishouji, "field 'picShouchishouji'", ImageView.class);
    picShouchishoujiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_shoujibeimian, "field 'picShoujibeimian' and method 'onViewClicked'");
    target.picShoujibeimian = Utils.castView(view, R.id.pic_shoujibeimian, "field 'picShoujibeimian'", ImageView.class);
    picShoujibeimianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_shoujicemian, "field 'picShoujicemian' and method 'onViewClicked'");
    target.picShoujicemian = Utils.castView(view, R.id.pic_shoujicemian, "field 'picShoujicemian'", ImageView.class);
    picShoujicemianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the image views, the submit button calls the no-argument onViewClicked().
        target.onViewClicked();
      }
    });
    // These three LinearLayouts are only bound for the activity's use and get no listener.
    target.bz1Ll = Utils.findRequiredViewAsType(source, R.id.bz1, "field 'bz1Ll'", LinearLayout.class);
    target.bz2Ll = Utils.findRequiredViewAsType(source, R.id.bz2, "field 'bz2Ll'", LinearLayout.class);
    target.dqLl = Utils.findRequiredViewAsType(source, R.id.dq, "field 'dqLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.damage, "field 'damage' and method 'onViewClicked'");
    target.damage = Utils.castView(view, R.id.damage, "field 'damage'", ImageView.class);
    damageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.handsin, "field 'handsin' and method 'onViewClicked'");
    target.handsin = Utils.castView(view, R.id.handsin, "field 'handsin'", ImageView.class);
    handsinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img3, "field 'iv_img3' and method 'onViewClicked'");
    target.iv_img3 = Utils.castView(view, R.id.iv_img3, "field 'iv_img3'", ImageView.class);
    ivImg3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepairManageDetailActivity target = this.target;
    // A second unbind() finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails at the check above.
    this.target = null;

    // Drops the activity's references to every bound view.
    target.titleName = null;
    target.tlCustom = null;
    target.tvToubaodianpu = null;
    target.tvBaoxiudanhao = null;
    target.tv_BaoxiudanhaoCopy = null;
    target.tvBaodanhao = null;
    target.tvBaoxiuren = null;
    target.tvShoujixinghao = null;
    target.tvShoujihaoma = null;
    target.tv_reported_type = null;
    target.tv_address = null;
    target.tvChuanmahao = null;
    target.tvBaoxiuriqi = null;
    target.tvBaoxiujindu = null;
    target.tvSunhuaiqingkuang = null;
    target.tvWeixiufeiyong = null;
    target.tvQitafeiyong = null;
    target.picShoujihesehngfenzhengzhengmian = null;
    target.picShouchishouji = null;
    target.picShoujibeimian = null;
    target.picShoujicemian = null;
    target.submit = null;
    target.bz1Ll = null;
    target.bz2Ll = null;
    target.dqLl = null;
    target.damage = null;
    target.handsin = null;
    target.iv_img3 = null;

    // Each anonymous listener holds the activity through the captured target, so removing it
    // breaks the link from view to activity; the saved ClickView fields are the only way to reach
    // these views here, since the activity's fields were nulled above.
    picShoujihesehngfenzhengzhengmianClickView.setOnClickListener(null);
    picShoujihesehngfenzhengzhengmianClickView = null;
    picShouchishoujiClickView.setOnClickListener(null);
    picShouchishoujiClickView = null;
    picShoujibeimianClickView.setOnClickListener(null);
    picShoujibeimianClickView = null;
    picShoujicemianClickView.setOnClickListener(null);
    picShoujicemianClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    damageClickView.setOnClickListener(null);
    damageClickView = null;
    handsinClickView.setOnClickListener(null);
    handsinClickView = null;
    ivImg3ClickView.setOnClickListener(null);
    ivImg3ClickView = null;
  }
}
