/*
 * Shows a choice between merchant and user registration. Tapping the merchant image opens
 * Register2Activity and hands this screen to ActivityManager.remove; tapping the user image only
 * shows a dialog saying user registration is not open.
 */
package com.alverex.gxy.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alverex.gxy.R;
import com.alverex.gxy.common.ActivityManager;
import com.alverex.gxy.activitys.report.Register2Activity;
import com.alverex.gxy.common.BaseActivity;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.register_shop)
    ImageView registerShop;
    @BindView(R.id.register_user)
    ImageView registerUser;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        titleName.setText("注册类型");
        setBack(tlCustom);
    }


    @OnClick(R.id.register_shop)
    public void ImShop(View v) {
        // The next screen is started before this one is passed to ActivityManager.remove, so the
        // launch uses this activity's context while it is still registered.
        Intent intent = new Intent(mContext,Register2Activity.class);
        startActivity(intent);
        ActivityManager.getInstance().remove(this);
    }

    @OnClick(R.id.register_user)
    public void ImUser(View v) {
        // The dialog's only button just dismisses it; no state changes and no screen opens.
        new AlertDialog.Builder(this).setTitle("系统提示").setMessage("用户注册暂不开放").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
}
