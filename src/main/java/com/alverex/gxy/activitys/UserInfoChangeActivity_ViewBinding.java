/*
 * Binds the user-info editing screen: the toolbar and title, five image slots, four tappable rows
 * each with a text view next to it, four picture labels and four linear layouts. It sends every
 * tap on the clickable ones to the activity's single onViewClicked(View). The tapped view is
 * passed in, so the activity tells the eighteen clickable views apart by id. Each clickable view
 * is also kept in a private field. unbind() nulls the activity's fields, then detaches every
 * listener through those private references. It may run only once per binding.
 */
package com.alverex.gxy.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

/**
 * Binds UserInfoChangeActivity's views and click handlers; unbind() releases them.
 */
public class UserInfoChangeActivity_ViewBinding implements Unbinder {
  private UserInfoChangeActivity target;

  /**
   * The private clickable-view references. They are separate from the activity's fields because
   * unbind() nulls those fields before it detaches the listeners.
   */
  private View picStoreView;
  private View picBussinessView;
  private View picIdcardFrontView;
  private View picIdcardBackView;
  private View picIdcardHandView;
  private View relativeLayoutNameView;
  private View relativeLayoutDetailaddressView;
  private View relativeLayoutTruenameView;
  private View relativeLayoutIdcardView;
  /**
   * Belongs to a view the activity has no field for; this reference is the only handle unbind()
   * has to remove its listener.
   */
  private View relativeLayoutDetailaddress2View;
  /**
   * Holds the view bound to the activity's yyzzLl field, under a name taken from the id.
   */
  private View yyzzView;
  private View sfzzmView;
  private View sfzbmView;
  private View scsfzView;
  private View tvPicIdcardHandView;
  private View tvPicBussinessView;
  private View tvPicIdcardFrontView;
  private View tvPicIdcardBackView;

  public UserInfoChangeActivity_ViewBinding(UserInfoChangeActivity target) {
    // The decor view serves as the root, so the content view must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoChangeActivity_ViewBinding(final UserInfoChangeActivity target, View source) {
    this.target = target;

    View view;
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Image slots are the first clickable group. Each lookup is done once, cast to ImageView for
    // the field and given the shared handler.
    view = Utils.findRequiredView(source, R.id.pic_store, "field 'picStore' and method 'onViewClicked'");
    target.picStore = Utils.castView(view, R.id.pic_store, "field 'picStore'", ImageView.class);
    picStoreView = view;
    // Each listener passes its own view to onViewClicked, so adding a clickable view means
    // extending the activity's handling as well as this binding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the next image slot; the description string names both the field and the
    // method, so a missing id points to both.
    view = Utils.findRequiredView(source, R.id.pic_bussiness, "field 'picBussiness' and method 'onViewClicked'");
    target.picBussiness = Utils.castView(view, R.id.pic_bussiness, "field 'picBussiness'", ImageView.class);
    picBussinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two id card image slots are bound separately, so each tap reaches the handler with its
    // own view id.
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
    // The fifth image slot, same lookup, cast and listener as the four before it.
    view = Utils.findRequiredView(source, R.id.pic_idcard_hand, "field 'picIdcardHand' and method 'onViewClicked'");
    target.picIdcardHand = Utils.castView(view, R.id.pic_idcard_hand, "field 'picIdcardHand'", ImageView.class);
    picIdcardHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows are a second group. Each row is clickable while the text view inside it is bound
    // without a listener, so taps on the text reach the row.
    view = Utils.findRequiredView(source, R.id.relativeLayout_name, "field 'relativeLayoutName' and method 'onViewClicked'");
    target.relativeLayoutName = Utils.castView(view, R.id.relativeLayout_name, "field 'relativeLayoutName'", RelativeLayout.class);
    relativeLayoutNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A display-only field, shown in the row bound just above.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The address row and its text view follow the same row-plus-text pairing.
    view = Utils.findRequiredView(source, R.id.relativeLayout_detailaddress, "field 'relativeLayoutDetailaddress' and method 'onViewClicked'");
    target.relativeLayoutDetailaddress = Utils.castView(view, R.id.relativeLayout_detailaddress, "field 'relativeLayoutDetailaddress'", RelativeLayout.class);
    relativeLayoutDetailaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailaddress = Utils.findRequiredViewAsType(source, R.id.detailaddress, "field 'detailaddress'", TextView.class);
    // Same row pattern again; only the row gets the listener.
    view = Utils.findRequiredView(source, R.id.relativeLayout_truename, "field 'relativeLayoutTruename' and method 'onViewClicked'");
    target.relativeLayoutTruename = Utils.castView(view, R.id.relativeLayout_truename, "field 'relativeLayoutTruename'", RelativeLayout.class);
    relativeLayoutTruenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.truename = Utils.findRequiredViewAsType(source, R.id.truename, "field 'truename'", TextView.class);
    // The last row with a text field; its text view idcard is bound without a listener.
    view = Utils.findRequiredView(source, R.id.relativeLayout_idcard, "field 'relativeLayoutIdcard' and method 'onViewClicked'");
    target.relativeLayoutIdcard = Utils.castView(view, R.id.relativeLayout_idcard, "field 'relativeLayoutIdcard'", RelativeLayout.class);
    relativeLayoutIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", TextView.class);
    // The picture labels are a third group. These are TextViews that are also clickable, so a tap
    // on a label and a tap on its image both reach onViewClicked, with different ids.
    view = Utils.findRequiredView(source, R.id.tv_pic_bussiness, "field 'tvPicBussiness' and method 'onViewClicked'");
    target.tvPicBussiness = Utils.castView(view, R.id.tv_pic_bussiness, "field 'tvPicBussiness'", TextView.class);
    tvPicBussinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A clickable label, dispatched with its own id like the other labels.
    view = Utils.findRequiredView(source, R.id.tv_pic_idcard_front, "field 'tvPicIdcardFront' and method 'onViewClicked'");
    target.tvPicIdcardFront = Utils.castView(view, R.id.tv_pic_idcard_front, "field 'tvPicIdcardFront'", TextView.class);
    tvPicIdcardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pic_idcard_back, "field 'tvPicIdcardBack' and method 'onViewClicked'");
    target.tvPicIdcardBack = Utils.castView(view, R.id.tv_pic_idcard_back, "field 'tvPicIdcardBack'", TextView.class);
    tvPicIdcardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last among the labels but cleared first of them in unbind(); the order of clearing
    // does not matter because each listener is independent.
    view = Utils.findRequiredView(source, R.id.tv_pic_idcard_hand, "field 'tvPicIdcardHand' and method 'onViewClicked'");
    target.tvPicIdcardHand = Utils.castView(view, R.id.tv_pic_idcard_hand, "field 'tvPicIdcardHand'", TextView.class);
    tvPicIdcardHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The LinearLayout group has fields whose names differ from their ids (sfzzmLl for sfzzm). The
    // private reference here is named after the id.
    view = Utils.findRequiredView(source, R.id.sfzzm, "field 'sfzzmLl' and method 'onViewClicked'");
    target.sfzzmLl = Utils.castView(view, R.id.sfzzm, "field 'sfzzmLl'", LinearLayout.class);
    sfzzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sfzbm, "field 'sfzbmLl' and method 'onViewClicked'");
    target.sfzbmLl = Utils.castView(view, R.id.sfzbm, "field 'sfzbmLl'", LinearLayout.class);
    sfzbmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern; the field scsfzLl pairs with id scsfz.
    view = Utils.findRequiredView(source, R.id.scsfz, "field 'scsfzLl' and method 'onViewClicked'");
    target.scsfzLl = Utils.castView(view, R.id.scsfz, "field 'scsfzLl'", LinearLayout.class);
    scsfzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last layout of the group; its field yyzzLl pairs with id yyzz.
    view = Utils.findRequiredView(source, R.id.yyzz, "field 'yyzzLl' and method 'onViewClicked'");
    target.yyzzLl = Utils.castView(view, R.id.yyzz, "field 'yyzzLl'", LinearLayout.class);
    yyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only a click target: there is no activity field, so the raw View is kept for
    // unbind() alone.
    view = Utils.findRequiredView(source, R.id.relativeLayout_detailaddress2, "method 'onViewClicked'");
    relativeLayoutDetailaddress2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoChangeActivity target = this.target;
    // A second unbind() fails here, because the first call cleared target before touching anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-three activity fields are nulled. The relativeLayout_detailaddress2 view has no
    // field here and is handled only among the listeners below.
    target.tlCustom = null;
    target.titleName = null;
    target.picStore = null;
    target.picBussiness = null;
    target.picIdcardFront = null;
    target.picIdcardBack = null;
    target.picIdcardHand = null;
    target.relativeLayoutName = null;
    target.name = null;
    target.relativeLayoutDetailaddress = null;
    target.detailaddress = null;
    target.relativeLayoutTruename = null;
    target.truename = null;
    target.relativeLayoutIdcard = null;
    target.idcard = null;
    target.tvPicBussiness = null;
    target.tvPicIdcardFront = null;
    target.tvPicIdcardBack = null;
    target.tvPicIdcardHand = null;
    target.sfzzmLl = null;
    target.sfzbmLl = null;
    target.scsfzLl = null;
    target.yyzzLl = null;

    // All eighteen private references are detached and nulled. Any clickable view added to the
    // constructor must also be cleared here, or the activity stays reachable through its listener.
    picStoreView.setOnClickListener(null);
    picStoreView = null;
    picBussinessView.setOnClickListener(null);
    picBussinessView = null;
    picIdcardFrontView.setOnClickListener(null);
    picIdcardFrontView = null;
    picIdcardBackView.setOnClickListener(null);
    picIdcardBackView = null;
    picIdcardHandView.setOnClickListener(null);
    picIdcardHandView = null;
    relativeLayoutNameView.setOnClickListener(null);
    relativeLayoutNameView = null;
    relativeLayoutDetailaddressView.setOnClickListener(null);
    relativeLayoutDetailaddressView = null;
    relativeLayoutTruenameView.setOnClickListener(null);
    relativeLayoutTruenameView = null;
    relativeLayoutIdcardView.setOnClickListener(null);
    relativeLayoutIdcardView = null;
    // The only way this field-less view loses its listener.
    relativeLayoutDetailaddress2View.setOnClickListener(null);
    relativeLayoutDetailaddress2View = null;
    yyzzView.setOnClickListener(null);
    yyzzView = null;
    sfzzmView.setOnClickListener(null);
    sfzzmView = null;
    sfzbmView.setOnClickListener(null);
    sfzbmView = null;
    scsfzView.setOnClickListener(null);
    scsfzView = null;
    tvPicIdcardHandView.setOnClickListener(null);
    tvPicIdcardHandView = null;
    tvPicBussinessView.setOnClickListener(null);
    tvPicBussinessView = null;
    tvPicIdcardFrontView.setOnClickListener(null);
    tvPicIdcardFrontView = null;
    tvPicIdcardBackView.setOnClickListener(null);
    tvPicIdcardBackView = null;
  }
}
