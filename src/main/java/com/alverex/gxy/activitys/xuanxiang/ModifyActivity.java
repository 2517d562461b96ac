/*
 * Password change screen that works in two stages. When the old-password field loses focus, its
 * text is compared with the locally stored password and the result is kept in isThisPassword.
 * Submit later checks that flag before it validates the new password and posts all three values.
 * password1 is captured at that focus check, not at submit, so the old password sent is whatever
 * was in the field the last time it lost focus. On a successful response the stored password is
 * replaced with the new one and the screen closes.
 */
package com.alverex.gxy.activitys.xuanxiang;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.InputUtils;
import com.alverex.gxy.utils.MySharePreference;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.ClearWriteEditText;


public class ModifyActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.modify_password1)
    ClearWriteEditText modifyPassword1;
    @BindView(R.id.modify_password2)
    ClearWriteEditText modifyPassword2;
    @BindView(R.id.modify_password3)
    ClearWriteEditText modifyPassword3;
    @BindView(R.id.modify_submit)
    Button modifySubmit;
    /**
     * Only the focus listener sets this flag, and it starts false, so a submit before field 1 has
     * ever lost focus is rejected.
     */
    private boolean isThisPassword = false;
    private String password1 = "";
    private String password2 = "";
    private String password3 = "";
    private String currentPassword = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify;
    }

    @Override
    protected void initTitle() {
        titleName.setText("修改密码");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        // Check the old password against the stored one when the field loses focus
        modifyPassword1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Reread on every focus loss, so the check uses the stored value at that
                    // moment.
                    currentPassword = MySharePreference.getPassword();
                    password1 = modifyPassword1.getText().toString();
                    if (currentPassword.equals(password1)) {
                        isThisPassword = true;
                    } else {
                        modifyPassword1.setShakeAnimation();
                        UIUtils.t("您输入的密码有误", false, 4);
                        isThisPassword = false;
                    }
                }
            }
        });


    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.modify_submit)
    public void submit(View v) {
        // Checks run in the order old password, new-password format, then confirmation match; the
        // first failure shows a toast and stops.
        if (!isThisPassword) {
            modifyPassword1.setShakeAnimation();
            UIUtils.t("您输入的密码有误", false, 4);
            return;
        }
        password2 = modifyPassword2.getText().toString();
        password3 = modifyPassword3.getText().toString();
        if (!InputUtils.isPassword(password2)) {
            UIUtils.t("密码格式不正确，位数必须大于六位且为数字和字母组成", false, 4);
            return;
        }
        // For example, a new password "abc1234" with confirmation "abc1235" differs here, so both
        // fields shake and nothing is sent.
        if (!password3.equals(password2)) {
            modifyPassword2.setShakeAnimation();
            modifyPassword3.setShakeAnimation();
            UIUtils.t("两次密码不一致", false, 4);
            return;
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int tag) {
                LogUtil.e(json);
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                UIUtils.t("修改成功", false, 2);
                // The local copy is updated only after the server reports success, so a later
                // old-password check compares against the new value.
                MySharePreference.modifyPassword(password2);
                ActivityUtils.finishActivity(ModifyActivity.this, true);
            }
        };
        JSONObject params = new JSONObject();
        params.put("oldPassword", password1);
        params.put("newPassword", password2);
        params.put("repeatPassword", password3);
        doNet.doPost(params, "https://api.merchant.example/MerchantApi/api/service/user/password/edit.service", mContext, true);
    }
}
