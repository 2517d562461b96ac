/*
 * A one-button guide screen whose only logic is the click handler set up in initView; the title
 * and data hooks are empty.
 */
package com.alverex.gxy.activitys.start;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.MySharePreference;

/**
 * 引导页: shown on the first start only; leaving it marks the app as started once and opens the
 * login.
 */
public class LeaderActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leader;
    }

    @Override
    protected void initView() {
        // The listener is attached with findViewById rather than a bound field, so leader_start
        // must exist in activity_leader, or this call fails on null.
        findViewById(R.id.leader_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before the login screen starts, so it is already set even if
                // the user never logs in.
                MySharePreference.setNotFirst(LeaderActivity.this);
                ActivityUtils.startActivity(LoginActivity.class);
                closeCurrentActivity();
            }
        });
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }
}
