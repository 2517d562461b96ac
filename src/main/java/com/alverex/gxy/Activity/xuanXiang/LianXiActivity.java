/*
 * Shows a static contact screen from activity_lianxi: initTitle sets the toolbar title and hands
 * the toolbar to setBack, while initData and initView are left empty.
 */
package com.alverex.gxy.Activity.xuanXiang;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;

public class LianXiActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @Override
    protected void initTitle() {
        titleName.setText("联系我们");
        setBack(tlCustom);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_lianxi;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
