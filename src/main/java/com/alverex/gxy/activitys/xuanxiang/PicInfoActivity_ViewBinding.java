/*
 * Butter Knife binding for PicInfoActivity. It fills the title, toolbar and five ImageView fields:
 * store, business and three ID-card pictures. It routes clicks on those five images and on the
 * commit button to the single onViewClicked, which must branch on the view's id. The six clickable
 * views are kept in private fields so unbind() can remove their listeners after clearing the
 * activity's fields. Every lookup is required, so the layout must contain all eight ids.
 */
package com.alverex.gxy.activitys.xuanxiang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

/**
 * Binds PicInfoActivity's views and click handlers; unbind() releases them.
 */
public class PicInfoActivity_ViewBinding implements Unbinder {
  private PicInfoActivity target;

  private View picStoreView;
  private View picIdcardFrontView;
  private View picIdcardBackView;
  private View picIdcardHandView;
  private View picBussinessView;
  private View commitView;

  public PicInfoActivity_ViewBinding(PicInfoActivity target) {
    // Searching the decor view only works once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public PicInfoActivity_ViewBinding(final PicInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    // One looked-up view serves both as the ImageView field and as the click source. castView
    // checks its class against ImageView and fails with the field name if the layout uses another
    // type.
    view = Utils.findRequiredView(source, R.id.pic_store, "field 'picStore' and method 'onViewClicked'");
    target.picStore = Utils.castView(view, R.id.pic_store, "field 'picStore'", ImageView.class);
    picStoreView = view;
    // All five picture listeners call the same method, so adding a picture means adding a matching
    // branch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_bussiness, "field 'picBussiness' and method 'onViewClicked'");
    target.picBussiness = Utils.castView(view, R.id.pic_bussiness, "field 'picBussiness'", ImageView.class);
    picBussinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_idcard_front, "field 'picIdcardFront' and method 'onViewClicked'");
    target.picIdcardFront = Utils.castView(view, R.id.pic_idcard_front, "field 'picIdcardFront'", ImageView.class);
    picIdcardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_idcard_back, "field 'picIdcardBack' and method 'onViewClicked'");
    target.picIdcardBack = Utils.castView(view, R.id.pic_idcard_back, "field 'picIdcardBack'", ImageView.class);
    picIdcardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_idcard_hand, "field 'picIdcardHand' and method 'onViewClicked'");
    target.picIdcardHand = Utils.castView(view, R.id.pic_idcard_hand, "field 'picIdcardHand'", ImageView.class);
    picIdcardHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button gets a click handler but no activity field, so the activity reaches it
    // only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PicInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before anything else, so a repeat call hits the exception above instead of
    // clearing fields twice.
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.picStore = null;
    target.picBussiness = null;
    target.picIdcardFront = null;
    target.picIdcardBack = null;
    target.picIdcardHand = null;

    // Each removal needs the view reference saved in the constructor. The removals are
    // independent, so their order does not matter.
    picStoreView.setOnClickListener(null);
    picStoreView = null;
    picIdcardFrontView.setOnClickListener(null);
    picIdcardFrontView = null;
    picIdcardBackView.setOnClickListener(null);
    picIdcardBackView = null;
    picIdcardHandView.setOnClickListener(null);
    picIdcardHandView = null;
    picBussinessView.setOnClickListener(null);
    picBussinessView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
