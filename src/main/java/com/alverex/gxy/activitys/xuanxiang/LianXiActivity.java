/*
 * Contact screen whose only behaviour is closing itself from its title bar's left button;
 * initTitle and initData stay empty.
 */
package com.alverex.gxy.activitys.xuanxiang;

import android.view.View;

import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LianXiActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lianxi;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // The title bar is looked up directly rather than bound, so R.id.titleBar must exist in
        // activity_lianxi and be a CommonTitleBar or the cast fails.
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LianXiActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
