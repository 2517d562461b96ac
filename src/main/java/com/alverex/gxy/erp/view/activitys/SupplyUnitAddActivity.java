/*
 * A form that adds a supplier. It requires a name, a contact person and contact details, and takes
 * an optional remark. The add button runs commit, which stops at the first empty required field
 * with a message. Otherwise it posts the values under supplierName, supplierContact, supplierPhone
 * and remark, and clears all four inputs on success. The supplier text opens
 * QuerySupplyUnitActivity. initView and initData are empty because the form loads nothing in
 * advance.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

public class SupplyUnitAddActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_et_supplyUnitInput)
    EditText erpEtSupplyUnitInput;
    @BindView(R.id.erp_et_contactName)
    EditText erpEtContactName;
    @BindView(R.id.erp_et_contact)
    EditText erpEtContact;
    @BindView(R.id.erp_et_remark)
    EditText erpEtRemark;
    @BindView(R.id.erp_btn_add)
    Button erpBtnAdd;
    @BindView(R.id.erp_tv_supplyUnit)
    TextView erpTvSupplyUnit;

    @Override
    protected void initTitle() {
        titleName.setText("添加供货单位");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_supply_unit;
    }

    @OnClick({R.id.erp_btn_add, R.id.erp_tv_supplyUnit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.erp_btn_add: {
                erpBtnAdd.setClickable(false);
                commit();
                erpBtnAdd.setClickable(true);
            }
            break;
            case R.id.erp_tv_supplyUnit: {
                ActivityUtils.startActivity(QuerySupplyUnitActivity.class);
            }
            break;
        }
    }

    /**
     * Checks the supplier name, the contact person and the contact details in that order; only the
     * first empty one is reported.
     */
    private void commit() {
        String supplyUnitName = erpEtSupplyUnitInput.getText().toString();
        if (supplyUnitName == null || supplyUnitName.equals("")) {
            UIUtils.t("请输入供货单位名称", false, 1);
            return;
        }
        String contactName = erpEtContactName.getText().toString();
        if (contactName == null || contactName.equals("")) {
            UIUtils.t("请输入联系人名称", false, 1);
            return;
        }
        String contact = erpEtContact.getText().toString();
        if (contact == null || contact.equals("")) {
            UIUtils.t("请输入联系方式", false, 1);
            return;
        }
        // The remark is read without any check, so an empty remark is accepted.
        String remark = erpEtRemark.getText().toString();

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                // Unlike StaffManageActivity, a failure here shows a fixed message rather than the
                // server's "msg" field.
                if (!JsonUtil.jsonSuccess_msg(response)) {
                    UIUtils.t("本次操作失败", false, 1);
                    return;
                }
                UIUtils.t("操作成功！", false, 2);
                clearData();
            }
        };
        JSONObject param = new JSONObject();
        param.put("supplierName", supplyUnitName);
        param.put("supplierContact", contactName);
        param.put("supplierPhone", contact);
        if (remark != null || !remark.equals("")) {
            param.put("remark", remark);
        }
        doNet.doPost(param, "https://api.merchant.example/MerchantApi/api/service/erp/supplier/save.service", this, true);
    }

    /**
     * Runs only after a successful post, and clears the remark as well as the required fields.
     */
    private void clearData() {
        erpEtSupplyUnitInput.setText("");
        erpEtContactName.setText("");
        erpEtContact.setText("");
        erpEtRemark.setText("");
    }
}
