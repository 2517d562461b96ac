/*
 * Connects YunDianAddAndModifyGoodsActivity to its layout. The constructor looks up each view by
 * id, stores it in the activity's fields, and wires the video thumbnail and the submit button to
 * vid and submit; unbind undoes all of it. The one-argument constructor searches the activity's
 * decor view, so the content view must already be set.
 */
package com.alverex.gxy.Activity.Shanghu.Yundian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.alverex.gxy.View.ClearWriteEditText;

public class YunDianAddAndModifyGoodsActivity_ViewBinding implements Unbinder {
  private YunDianAddAndModifyGoodsActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after nulling the
   * activity's fields.
   */
  private View vidView;

  private View submitView;

  @UiThread
  public YunDianAddAndModifyGoodsActivity_ViewBinding(YunDianAddAndModifyGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YunDianAddAndModifyGoodsActivity_ViewBinding(YunDianAddAndModifyGoodsActivity target,
      View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if the id is missing from the layout, and names the field and method
    // in the message.
    View view = Utils.findRequiredView(source, R.id.yundian_addgoods_vid, "field 'yundianAddgoodsVid' and method 'vid'");
    target.yundianAddgoodsVid = Utils.castView(view, R.id.yundian_addgoods_vid, "field 'yundianAddgoodsVid'", ImageView.class);
    vidView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
    // thread, so a fast double tap runs vid or submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vid(p0);
      }
    });
    target.yundianAddgoodsName = Utils.findRequiredViewAsType(source, R.id.yundian_addgoods_name, "field 'yundianAddgoodsName'", ClearWriteEditText.class);
    target.yundianAddgoodsPrice = Utils.findRequiredViewAsType(source, R.id.yundian_addgoods_price, "field 'yundianAddgoodsPrice'", ClearWriteEditText.class);
    target.yundianAddgoodsContant = Utils.findRequiredViewAsType(source, R.id.yundian_addgoods_contant, "field 'yundianAddgoodsContant'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yundian_addgoods_submit, "field 'yundianAddgoodsSubmit' and method 'submit'");
    target.yundianAddgoodsSubmit = Utils.castView(view, R.id.yundian_addgoods_submit, "field 'yundianAddgoodsSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YunDianAddAndModifyGoodsActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.recyclerView = null;
    target.yundianAddgoodsVid = null;
    target.yundianAddgoodsName = null;
    target.yundianAddgoodsPrice = null;
    target.yundianAddgoodsContant = null;
    target.yundianAddgoodsSubmit = null;

    // Removing the listeners drops the anonymous classes that hold the activity through these
    // views.
    vidView.setOnClickListener(null);
    vidView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
