/*
 * Shows the user agreement text from a string resource, with a back image that closes the screen.
 * Only the layout and view hooks do any work, and the title and data hooks are empty.
 */
package com.alverex.gxy.activitys.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;

/**
 * 用户协议
 */
public class AgreementActivity2 extends BaseActivity {
    @BindView(R.id.imgBackAgreement)
    ImageView imgBackAgreement;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement2;
    }

    @Override
    protected void initView() {
        // tvAgreement must already be bound when this runs, otherwise it is null and setText
        // throws.
        tvAgreement.setText(R.string.user_agreement);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.imgBackAgreement)
    public void agreementBack(View view) {
        // The view parameter is unused, because this handler serves only the back image.
        closeCurrentActivity();
    }
}
