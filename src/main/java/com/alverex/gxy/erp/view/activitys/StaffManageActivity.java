/*
 * A form that creates a staff login from an account, a password, a name and a role picked with one
 * of two radio buttons. initData fetches the role list, labels the buttons with the first two role
 * names and checks the first. The radio group's listener turns the checked button into an index
 * into that list. The add button runs commit, which validates the inputs, posts them with the
 * chosen role's id and clears the text fields on success. The staff-list text opens
 * StaffListActivity.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.erp.bean.UserTypeBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.List;

/*
员工管理
 */

public class StaffManageActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_btn_add)
    Button erpBtnAdd;
    @BindView(R.id.erp_et_loginAccount)
    EditText erpEtLoginAccount;
    @BindView(R.id.erp_et_loginPassword)
    EditText erpEtLoginPassword;
    @BindView(R.id.erp_et_staffName)
    EditText erpEtStaffName;
    @BindView(R.id.erp_tv_currentDepot)
    TextView erpTvCurrentDepot;
    @BindView(R.id.erp_radioButton1)
    RadioButton erpRadioButton1;
    @BindView(R.id.erp_radioButton2)
    RadioButton erpRadioButton2;
    @BindView(R.id.erp_radioGroup)
    RadioGroup erpRadioGroup;
    @BindView(R.id.erp_tv_staffList)
    TextView erpTvStaffList;

    /**
     * Roles from the server; it stays null until the role request succeeds, and commit refuses to
     * post before then.
     */
    private List<UserTypeBean> dataList;
    /**
     * Index into dataList: 0 for the first button and 1 for the second. Only the radio listener
     * changes it.
     */
    private int userTypeChoose = 0;

    @Override
    protected void initTitle() {
        titleName.setText("员工管理");
        setBack(tlCustom);
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        // Ignores failed replies. An empty role list leaves both buttons unlabeled and unchecked.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                if (!JsonUtil.jsonSuccess(response)) {
                    return;
                }
                JSONObject json = JSON.parseObject(response);
                dataList = json.getObject("result", new TypeToken<List<UserTypeBean>>() {
                }.getType());
                if (dataList.size() == 0) {
                    return;
                }
                erpRadioButton1.setText(dataList.get(0).getRoleName());
                erpRadioButton1.setChecked(true);
                // Only the first two roles get a button, so any later role cannot be chosen here.
                if (dataList.size() > 1) {
                    erpRadioButton2.setText(dataList.get(1).getRoleName());
                }
            }
        };
        doNet.doGet("https://api.merchant.example/MerchantApi/api/service/erp/userErp/role/getListRole.service", this, false);


        // MyApplication.mStore must already be set when this runs, because its store name is read
        // straight away.
        erpTvCurrentDepot.setText(MyApplication.mStore.getStoreName());
        erpRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
                // Any other id leaves the current choice unchanged.
                switch (radioButtonId) {
                    case R.id.erp_radioButton1: {
                        userTypeChoose = 0;
                    }
                    break;
                    case R.id.erp_radioButton2: {
                        userTypeChoose = 1;
                    }
                    break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_staff;
    }

    @OnClick({R.id.erp_btn_add, R.id.erp_tv_staffList})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.erp_btn_add: {
                erpBtnAdd.setClickable(false);
                commit();
                erpBtnAdd.setClickable(true);
            }
            break;
            case R.id.erp_tv_staffList: {
                ActivityUtils.startActivity(StaffListActivity.class);
            }
            break;
        }
    }

    /**
     * Checks the account, the password and the name in that order, and shows a message for the
     * first empty one before stopping. It then requires that roles are loaded and that the chosen
     * index exists. For example, picking the second button when only one role came back stops
     * here.
     */
    private void commit() {
        String loginAccount = erpEtLoginAccount.getText().toString();
        if (erpEtLoginAccount.getText() == null || loginAccount.equals("") || loginAccount.isEmpty()) {
            UIUtils.t("请输入员工登录账号", false, 1);
            return;
        }
        String loginPassword = erpEtLoginPassword.getText().toString();
        if (erpEtLoginPassword.getText() == null || loginPassword.equals("") || loginPassword.isEmpty()) {
            UIUtils.t("请输入员工登录密码", false, 1);
            return;
        }
        String staffName = erpEtStaffName.getText().toString();
        if (erpEtStaffName.getText() == null || staffName.equals("") || staffName.isEmpty()) {
            UIUtils.t("请输入员工姓名", false, 1);
            return;
        }
        if (dataList == null || userTypeChoose >= dataList.size()) {
            UIUtils.t("角色加载中，请稍候", false, 1);
            return;
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                // The failure message adds the server's "msg" field to the fixed text.
                if (!JsonUtil.jsonSuccess(response)) {
                    JSONObject json = JSON.parseObject(response);
                    UIUtils.t("操作失败！" + json.getString("msg"), false, 1);
                    return;
                }
                UIUtils.t("操作成功！", false, 2);
                clearData();
            }
        };
        JSONObject param = new JSONObject();

        param.put("userName", loginAccount);
        param.put("password", loginPassword);
        param.put("trueName", staffName);
        // The index was bounds-checked against dataList above.
        param.put("role_id", dataList.get(userTypeChoose).getRole_id());
        doNet.doPost(param, "https://api.merchant.example/MerchantApi/api/service/erp/userErp/save.service", this, true);
    }

    /**
     * Empties the three text fields but keeps the selected role and depot.
     */
    private void clearData() {
        erpEtLoginAccount.setText("");
        erpEtLoginPassword.setText("");
        erpEtStaffName.setText("");
    }
}
