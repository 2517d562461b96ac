/*
 * Lets a logged-in user change the password in two stages. When the first field loses focus, its
 * text is compared with the password from MySharePreference and the result is kept in
 * isThisPassword; submit refuses to go on until that flag is true. submit then checks the new
 * password's format and that both new entries match, and only then posts the old, new and repeat
 * passwords to the server. On a successful reply the stored password is replaced and the activity
 * finishes.
 */
package com.alverex.gxy.Activity.xuanXiang;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.InputUtils;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.LogUtil;
import com.alverex.gxy.Utils.MySharePreference;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.ClearWriteEditText;
import com.alverex.gxy.common.BaseActivity;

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
     * Set only by the focus listener, so it reflects the first field's text at the moment focus
     * last left it, not its current text.
     */
    private boolean isThisPassword = false;
    /**
     * Filled by the focus listener and sent unchanged as the old password in the request.
     */
    private String password1 = "";
    private String password2 = "";
    private String password3 = "";
    private String currentPassword = "";

    @Override
    protected void initTitle() {
        titleName.setText("修改密码");
        setBack(tlCustom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Checking on focus loss rather than on each keystroke means a wrong entry is flagged
        // once, as the user moves to the next field.
        modifyPassword1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    currentPassword = MySharePreference.getPassword();
                    password1 = modifyPassword1.getText().toString();
                    if(currentPassword.equals(password1)) {
                        isThisPassword=true;
                    } else {
                        modifyPassword1.setShakeAnimation();
                        UIUtils.t("您输入的密码有误", false, 4);
                        isThisPassword=false;
                    }
                }
            }
        });
    }

    @OnClick(R.id.modify_submit)
    public void submit(View view) {
        if(!isThisPassword) {
            modifyPassword1.setShakeAnimation();
            UIUtils.t("您输入的密码有误", false, 4);
        } else {
            password2 = modifyPassword2.getText().toString();
            password3 = modifyPassword3.getText().toString();
            // Format is checked before equality, so a malformed new password reports the format
            // message even when the two entries also differ.
            if(!InputUtils.isPassword(password2)) {
                UIUtils.t("密码格式不正确，位数必须大于六位且为数字和字母组成", false, 4);
            } else if(!password3.equals(password2)) {
                modifyPassword2.setShakeAnimation();
                modifyPassword3.setShakeAnimation();
                UIUtils.t("两次密码不一致", false, 4);
            } else {
                DoNet doNet = new DoNet(){//请求网络
                    @Override
                    public void doWhat(String response, int id) {
                        LogUtil.e(response);//打印日志见错误信息
                        if(JsonUtil.jsonSuccess_msg(response)) {
                            UIUtils.t("修改成功", false, 2);
                            // The local copy is replaced only after the server reports success; a
                            // failed reply leaves it and the screen untouched.
                            MySharePreference.modifyPassword(password2);
                            ActivityUtils.finishActivity(ModifyActivity.this, true);
                        }
                    }
                };
                JSONObject json = new JSONObject();
                json.put("password", password1);
                json.put("newPassword", password2);
                json.put("repeatPassword", password3);
                doNet.doPost(json, "https://api.example/DemoService/Users/EditPassword.service", this, true);
            }
        }
    }
}
