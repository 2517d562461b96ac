/*
 * Fixed "about" screen: it supplies its layout and title text to the BaseActivity hooks and wires
 * the toolbar's back action, and does no view or data setup of its own.
 */
package com.alverex.gxy.activitys.xuanxiang;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;

public class GuanYuActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_guan_yu;
    }

    @Override
    protected void initTitle() {
        titleName.setText("关于汇机保");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

}
