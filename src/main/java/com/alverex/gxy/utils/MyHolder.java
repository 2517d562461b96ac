/*
 * A list row holder that attaches a QBadgeView badge to the row's mConstraintLayout child, exposed
 * as the public badge field for callers to update.
 */
package com.alverex.gxy.utils;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.common.MyApplication;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MyHolder extends BaseViewHolder {

    public Badge badge;

    public MyHolder(View view) {
        super(view);
        badge = new QBadgeView(MyApplication.context).bindTarget(view.findViewById(R.id.mConstraintLayout));
    }
}
