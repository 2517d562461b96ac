/*
 * Binds HjbActivity's title text, back icon and WebView fields to views found under a root view.
 * The back click is set in the activity itself, so unbind only nulls fields.
 */
package com.alverex.gxy.activitys.report;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

public class HjbActivity_ViewBinding implements Unbinder {
  private HjbActivity target;

  public HjbActivity_ViewBinding(HjbActivity target) {
    // The decor view is the search root, so this needs the activity's content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public HjbActivity_ViewBinding(HjbActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'backIv'", ImageView.class);
    target.hjbWeb = Utils.findRequiredViewAsType(source, R.id.hjb_web, "field 'hjbWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    HjbActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backIv = null;
    target.hjbWeb = null;
  }
}
