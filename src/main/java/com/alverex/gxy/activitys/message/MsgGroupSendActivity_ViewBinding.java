/*
 * Connects MsgGroupSendActivity to its layout. The constructor looks up each id under a root view,
 * casts it to the declared widget type and stores it in one of the activity's fields. On ten of
 * those views it also installs a debounced click listener that passes the clicked view to
 * target.OnClick. Those ten views are kept in this object's own fields, because unbind needs them
 * to detach the listeners after it has nulled the activity's fields. Build one binding per layout
 * and call unbind once; a second call throws.
 */
package com.alverex.gxy.activitys.message;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class MsgGroupSendActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is nulled by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private MsgGroupSendActivity target;

  /**
   * The ten views that received click listeners. They are kept only so unbind can remove those
   * listeners; views without listeners are not stored here.
   */
  private View titleBackView;
  private View rightBtnView;
  private View sendUserView;
  private View selectTextView;
  private View commitView;
  private View selectTimeView;
  private View changeViewView;
  private View chooseModelView;
  private View chooseTimeView;
  private View msgBuyView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * window. The layout must already be set, because every lookup below is required.
   */
  public MsgGroupSendActivity_ViewBinding(MsgGroupSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter lets the same binding work against any root view that contains these ids.
   */
  public MsgGroupSendActivity_ViewBinding(final MsgGroupSendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in the error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'backIv' and method 'OnClick'");
    // castView throws if the found view is not an ImageView, so a layout change to another widget
    // type fails here at bind time.
    target.backIv = Utils.castView(view, R.id.title_back, "field 'backIv'", ImageView.class);
    titleBackView = view;
    // A DebouncingOnClickListener ignores further clicks on any debounced view until its posted
    // reset runs, so two quick taps reach OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views that
    // get no listener, so no reference is kept here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightBtn, "field 'rightBtn' and method 'OnClick'");
    target.rightBtn = Utils.castView(view, R.id.rightBtn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_user, "field 'sendUser' and method 'OnClick'");
    target.sendUser = Utils.castView(view, R.id.send_user, "field 'sendUser'", RelativeLayout.class);
    sendUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_text, "field 'selectText' and method 'OnClick'");
    target.selectText = Utils.castView(view, R.id.select_text, "field 'selectText'", RelativeLayout.class);
    selectTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These two counters and the other plain text views below are bound for display only; the
    // activity sets their text.
    target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'totalNumTv'", TextView.class);
    target.msgNumTv = Utils.findRequiredViewAsType(source, R.id.msg_num, "field 'msgNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commitBtn' and method 'OnClick'");
    target.commitBtn = Utils.castView(view, R.id.commit, "field 'commitBtn'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.msgSendedTv = Utils.findRequiredViewAsType(source, R.id.msg_sended, "field 'msgSendedTv'", TextView.class);
    target.msgLeftTv = Utils.findRequiredViewAsType(source, R.id.msg_left, "field 'msgLeftTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_time, "field 'selectTime' and method 'OnClick'");
    target.selectTime = Utils.castView(view, R.id.select_time, "field 'selectTime'", RelativeLayout.class);
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.userSelectedTv = Utils.findRequiredViewAsType(source, R.id.userSelected, "field 'userSelectedTv'", TextView.class);
    target.modelSelectedTv = Utils.findRequiredViewAsType(source, R.id.modelSelected, "field 'modelSelectedTv'", TextView.class);
    target.timeSelectedTv = Utils.findRequiredViewAsType(source, R.id.timeSelected, "field 'timeSelectedTv'", TextView.class);
    // Like the other listener views, this one routes to the shared OnClick, which must tell the
    // views apart by id.
    view = Utils.findRequiredView(source, R.id.changeView, "field 'changeViewTv' and method 'OnClick'");
    target.changeViewTv = Utils.castView(view, R.id.changeView, "field 'changeViewTv'", TextView.class);
    changeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.usualTaskLl = Utils.findRequiredViewAsType(source, R.id.usual_task, "field 'usualTaskLl'", LinearLayout.class);
    target.birthTaskLl = Utils.findRequiredViewAsType(source, R.id.birth_task, "field 'birthTaskLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.choose_model, "field 'chooseModel' and method 'OnClick'");
    target.chooseModel = Utils.castView(view, R.id.choose_model, "field 'chooseModel'", RelativeLayout.class);
    chooseModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_time, "field 'chooseTime' and method 'OnClick'");
    target.chooseTime = Utils.castView(view, R.id.choose_time, "field 'chooseTime'", RelativeLayout.class);
    chooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.modelChoosedTv = Utils.findRequiredViewAsType(source, R.id.modelChoosed, "field 'modelChoosedTv'", TextView.class);
    target.timeChoosedTv = Utils.findRequiredViewAsType(source, R.id.timeChoosed, "field 'timeChoosedTv'", TextView.class);
    // Bound as a Switch, so the layout element with this id must be a Switch or the cast throws.
    target.everydayChoosed = Utils.findRequiredViewAsType(source, R.id.everydayChoosed, "field 'everydayChoosed'", Switch.class);
    view = Utils.findRequiredView(source, R.id.msg_buy, "field 'buyBtn' and method 'OnClick'");
    target.buyBtn = Utils.castView(view, R.id.msg_buy, "field 'buyBtn'", Button.class);
    msgBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // numLl is the last field bound; a missing view here still aborts the whole constructor.
    target.numLl = Utils.findRequiredViewAsType(source, R.id.numLl, "field 'numLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a second unbind call hits
    // the null check and throws.
    MsgGroupSendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding on to views after the layout is
    // gone.
    target.backIv = null;
    target.titleTv = null;
    target.rightBtn = null;
    target.sendUser = null;
    target.selectText = null;
    target.totalNumTv = null;
    target.msgNumTv = null;
    target.commitBtn = null;
    target.msgSendedTv = null;
    target.msgLeftTv = null;
    target.selectTime = null;
    target.userSelectedTv = null;
    target.modelSelectedTv = null;
    target.timeSelectedTv = null;
    target.changeViewTv = null;
    target.usualTaskLl = null;
    target.birthTaskLl = null;
    target.chooseModel = null;
    target.chooseTime = null;
    target.modelChoosedTv = null;
    target.timeChoosedTv = null;
    target.everydayChoosed = null;
    target.buyBtn = null;
    target.numLl = null;

    // Each anonymous listener captures target. Setting the listener to null before dropping the
    // view drops that reference as well.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    sendUserView.setOnClickListener(null);
    sendUserView = null;
    selectTextView.setOnClickListener(null);
    selectTextView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    changeViewView.setOnClickListener(null);
    changeViewView = null;
    chooseModelView.setOnClickListener(null);
    chooseModelView = null;
    chooseTimeView.setOnClickListener(null);
    chooseTimeView = null;
    msgBuyView.setOnClickListener(null);
    msgBuyView = null;
  }
}
