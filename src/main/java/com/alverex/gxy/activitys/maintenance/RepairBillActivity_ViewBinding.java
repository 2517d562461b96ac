/*
 * Binds the repair bill screen's layout views to fields of a RepairBillActivity and makes four
 * image views call its click handler, then undoes both on unbind. The constructor looks up each
 * view by id under one root view and stores it in the matching activity field. It then gives
 * backImage, sideImage, idCardImage and damageImage debounced listeners that all forward to
 * onViewClicked. Those four views are also kept in fields here so that unbind can remove their
 * listeners later. unbind works once per instance: it clears the stored target, nulls the
 * activity's bound fields and detaches the listeners.
 */
package com.alverex.gxy.activitys.maintenance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class RepairBillActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private RepairBillActivity target;

  /**
   * Each of these four fields holds one clickable view, kept only so unbind can clear its listener
   * without looking it up again.
   */
  private View view7f09008e;

  private View view7f0907f5;

  private View view7f09038f;

  private View view7f090196;

  /**
   * Uses the activity window's decor view as the root, so every id below is searched in the whole
   * window content.
   */
  public RepairBillActivity_ViewBinding(RepairBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairBillActivity_ViewBinding(final RepairBillActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // with the quoted description in the message; so the layout must contain all of these views.
    target.tv_tb_date = Utils.findRequiredViewAsType(source, R.id.tv_tb_date, "field 'tv_tb_date'", TextView.class);
    target.tv_dangwei = Utils.findRequiredViewAsType(source, R.id.tv_dangwei, "field 'tv_dangwei'", TextView.class);
    target.tv_repair_store = Utils.findRequiredViewAsType(source, R.id.tv_repair_store, "field 'tv_repair_store'", TextView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.tl_custom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tl_custom'", Toolbar.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_weixiudanhao = Utils.findRequiredViewAsType(source, R.id.tv_weixiudanhao, "field 'tv_weixiudanhao'", TextView.class);
    target.tv_weixiudanhaoCopy = Utils.findRequiredViewAsType(source, R.id.tv_weixiudanhaoCopy, "field 'tv_weixiudanhaoCopy'", TextView.class);
    target.tv_shoujixinghao = Utils.findRequiredViewAsType(source, R.id.tv_shoujixinghao, "field 'tv_shoujixinghao'", TextView.class);
    target.tv_receiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiveAddress, "field 'tv_receiveAddress'", TextView.class);
    target.tv_chuanmahao = Utils.findRequiredViewAsType(source, R.id.tv_chuanmahao, "field 'tv_chuanmahao'", TextView.class);
    target.tv_mendian = Utils.findRequiredViewAsType(source, R.id.tv_mendian, "field 'tv_mendian'", TextView.class);
    target.btn_phone1 = Utils.findRequiredViewAsType(source, R.id.btn_phone1, "field 'btn_phone1'", ImageView.class);
    target.tv_baoxiuren = Utils.findRequiredViewAsType(source, R.id.tv_baoxiuren, "field 'tv_baoxiuren'", TextView.class);
    target.btn_phone2 = Utils.findRequiredViewAsType(source, R.id.btn_phone2, "field 'btn_phone2'", ImageView.class);
    target.tv_sunhuaiqingkuang = Utils.findRequiredViewAsType(source, R.id.tv_sunhuaiqingkuang, "field 'tv_sunhuaiqingkuang'", TextView.class);
    target.tv_baoxiuriqi = Utils.findRequiredViewAsType(source, R.id.tv_baoxiuriqi, "field 'tv_baoxiuriqi'", TextView.class);
    target.tv_jisongfangshi = Utils.findRequiredViewAsType(source, R.id.tv_jisongfangshi, "field 'tv_jisongfangshi'", TextView.class);
    target.tv_kuaididanhao = Utils.findRequiredViewAsType(source, R.id.tv_kuaididanhao, "field 'tv_kuaididanhao'", TextView.class);
    target.tv_kuaidixinxi = Utils.findRequiredViewAsType(source, R.id.tv_kuaidixinxi, "field 'tv_kuaidixinxi'", TextView.class);
    target.ll_kuaidi = Utils.findRequiredViewAsType(source, R.id.ll_kuaidi, "field 'll_kuaidi'", LinearLayout.class);
    target.rv_record = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rv_record'", RecyclerView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", EditText.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", EditText.class);
    target.tv_jindu = Utils.findRequiredViewAsType(source, R.id.tv_jindu, "field 'tv_jindu'", EditText.class);
    target.tv_send_type = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tv_send_type'", EditText.class);
    target.tv_send_money = Utils.findRequiredViewAsType(source, R.id.tv_send_money, "field 'tv_send_money'", EditText.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.llyt_photo = Utils.findRequiredViewAsType(source, R.id.llyt_photo, "field 'llyt_photo'", RelativeLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    // Only the click target is needed here, so the view is fetched without a type cast.
    view7f09008e = Utils.findRequiredView(source, R.id.backImage, "method 'onViewClicked'");
    // Debounced listener: a repeat click that arrives before the previous one has been released is
    // ignored, so one tap cannot start the handler twice.
    view7f09008e.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share one handler, so onViewClicked has to tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view7f0907f5 = Utils.findRequiredView(source, R.id.sideImage, "method 'onViewClicked'");
    view7f0907f5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f09038f = Utils.findRequiredView(source, R.id.idCardImage, "method 'onViewClicked'");
    view7f09038f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f090196 = Utils.findRequiredView(source, R.id.damageImage, "method 'onViewClicked'");
    view7f090196.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the view references so the activity's views can be collected after it is destroyed.
   */
  @Override
  public void unbind() {
    RepairBillActivity target = this.target;
    // A second unbind finds target already null and fails here instead of dereferencing cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so any later unbind call hits the check above.
    this.target = null;

    // Nulls every field that the constructor assigned, leaving the activity with no references to
    // the views.
    target.tv_tb_date = null;
    target.tv_dangwei = null;
    target.tv_repair_store = null;
    target.title_name = null;
    target.tl_custom = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_weixiudanhao = null;
    target.tv_weixiudanhaoCopy = null;
    target.tv_shoujixinghao = null;
    target.tv_receiveAddress = null;
    target.tv_chuanmahao = null;
    target.tv_mendian = null;
    target.btn_phone1 = null;
    target.tv_baoxiuren = null;
    target.btn_phone2 = null;
    target.tv_sunhuaiqingkuang = null;
    target.tv_baoxiuriqi = null;
    target.tv_jisongfangshi = null;
    target.tv_kuaididanhao = null;
    target.tv_kuaidixinxi = null;
    target.ll_kuaidi = null;
    target.rv_record = null;
    target.tv_money = null;
    target.tv_project = null;
    target.tv_jindu = null;
    target.tv_send_type = null;
    target.tv_send_money = null;
    target.rv_photo = null;
    target.ll_info = null;
    target.llyt_photo = null;
    target.submit = null;

    // The anonymous listeners hold the activity, so each is removed before its view field is
    // dropped.
    view7f09008e.setOnClickListener(null);
    view7f09008e = null;
    view7f0907f5.setOnClickListener(null);
    view7f0907f5 = null;
    view7f09038f.setOnClickListener(null);
    view7f09038f = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
  }
}
