/*
 * Settings screen with two actions. The change-password row opens ModifyActivity, and the quit
 * button logs the user out by clearing stored preferences, finishing every open activity and
 * starting LoginActivity.
 */
package com.alverex.gxy.activitys.xuanxiang;

import android.content.Intent;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.activitys.start.LoginActivity;
import com.alverex.gxy.R;
import com.alverex.gxy.utils.MySharePreference;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.ClickableLinearLayout;
import com.alverex.gxy.common.BaseActivity;

public class SheZhiActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.shezhi_gaimima)
    ClickableLinearLayout shezhiGaimima;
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
        // Uses this activity as context, so ModifyActivity opens on top of it and back returns
        // here.
        Intent intent = new Intent(this, ModifyActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.shezhi_quit)
    public void quit(View view) {
        // Order matters: preferences are cleared before LoginActivity starts, and starting it
        // after finishAllActivities keeps it from being closed along with the others.
        UIUtils.t("成功退出登录", false, 2);
        MySharePreference.clearAll();
        ActivityUtils.finishAllActivities(true);
        Intent intent = new Intent(this, LoginActivity.class);
        ActivityUtils.startActivity(intent);
    }
}
