package com.alverex.gxy.Activity.xuanXiang;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.Activity.Start.LoginActivity;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.MySharePreference;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.ClickableLinearlayout;
import com.alverex.gxy.common.BaseActivity;

public class SheZhiActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.shezhi_gaimima)
    ClickableLinearlayout shezhiGaimima;
    @BindView(R.id.shezhi_quit)
    Button shezhiQuit;
    @Override
    protected void initTitle() {
        titleName.setText("设置");
        setBack(tlCustom);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_she_zhi;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.shezhi_gaimima)
    public void gaiMiMa(View view) {
        Intent intent = new Intent(this, ModifyActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.shezhi_quit)
    public void quit(View view) {
        UIUtils.t("成功退出登录", false, 2);
        MySharePreference.clearAll();
        ActivityUtils.finishAllActivities(true);
        Intent intent = new Intent(this, LoginActivity.class);
        ActivityUtils.startActivity(intent);
    }
}
