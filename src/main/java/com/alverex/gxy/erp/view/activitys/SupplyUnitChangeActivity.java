/*
 * Edit screen for an existing supplier. initTitle reads the Supplier from the "data" intent extra,
 * and initData copies its name, contact person, phone and remark into the four inputs, so initData
 * relies on initTitle having run first. On a button click, commit checks the required fields and
 * posts them with the supplier's id. A successful response clears the inputs and finishes the
 * activity with RESULT_OK.
 */
package com.alverex.gxy.erp.view.activitys;

import android.app.Activity;
import android.content.Intent;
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
import com.alverex.gxy.erp.bean.Supplier;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

/**
 * 供应单位编辑
 */
public class SupplyUnitChangeActivity extends BaseActivity {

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
    private Supplier supplier;

    @Override
    protected int getLayoutId() {
        return R.layout.erp_supply_unit_edit;
    }

    @Override
    protected void initTitle() {
        titleName.setText("编辑供货单位");
        setBack(tlCustom);
        // Precondition: the launching intent carries a Serializable Supplier under "data". Both
        // initData and commit read from it.
        supplier = (Supplier) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        erpEtSupplyUnitInput.setText(supplier.getSupplierName());
        erpEtContactName.setText(supplier.getSupplierContact());
        erpEtContact.setText(supplier.getSupplierPhone());
        // A null or empty remark displays as an empty field. Any other remark is shown as is.
        erpEtRemark.setText(supplier.getRemark() != null && !supplier.getRemark().equals("") ? supplier.getRemark() : "");
    }

    @OnClick(R.id.erp_btn_add)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.erp_btn_add) {
            // The button is unclickable only while commit() itself runs; the button is enabled
            // again as soon as it returns.
            erpBtnAdd.setClickable(false);
            commit();
            erpBtnAdd.setClickable(true);
        }
    }

    private void commit() {
        // Checks run in order: name, then contact name, then phone. The first empty one shows its
        // toast and returns before any request is built. Text is not trimmed, so a field holding
        // only spaces passes.
        String supplierName = erpEtSupplyUnitInput.getText().toString();
        if (supplierName.equals("")) {
            UIUtils.t("请输入供货单位名称", false, 1);
            return;
        }
        String contactName = erpEtContactName.getText().toString();
        if (contactName.equals("")) {
            UIUtils.t("请输入联系人名称", false, 1);
            return;
        }
        String contact = erpEtContact.getText().toString();
        if (contact.equals("")) {
            UIUtils.t("请输入联系方式", false, 1);
            return;
        }
        String remark = erpEtRemark.getText().toString();

        // Response handler: when JsonUtil.jsonSuccess rejects the reply, a failure toast appears
        // and the entered values stay for another try. Otherwise clearData resets the inputs and
        // closes the screen.
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                if (!JsonUtil.jsonSuccess(response)) {
                    UIUtils.t("本次操作失败", false, 1);
                    return;
                }
                UIUtils.t("操作成功！", false, 2);
                SupplyUnitChangeActivity.this.clearData();
            }
        };

        JSONObject object = new JSONObject();
        object.put("supplierName", supplierName);
        object.put("supplierContact", contactName);
        object.put("supplierPhone", contact);
        // The id from the intent's Supplier tells the edit endpoint which record to change. The
        // edited fields only supply the new values.
        object.put("supplier_id", supplier.getSupplier_id());
        // An empty remark leaves the "remark" key out of the request entirely, rather than sending
        // an empty string.
        if (!remark.equals("")) {
            object.put("remark", remark);
        }
        net.doPost(object, "https://japi.example/MerchantApi/api/service/erp/supplier/edit.service", this, true);
    }

    /**
     * 清除数据
     */
    private void clearData() {
        // Each input is blanked before the close. closeCurrentActivity then returns the result to
        // the caller.
        erpEtSupplyUnitInput.setText("");
        erpEtContactName.setText("");
        erpEtContact.setText("");
        erpEtRemark.setText("");
        closeCurrentActivity();
    }

    @Override
    public void closeCurrentActivity() {
        // The caller gets RESULT_OK with "result" set to true. That signals an edit was saved.
        Intent intent = new Intent();
        intent.putExtra("result", true);
        setResult(RESULT_OK, intent);
        // mContext is cast to Activity, so it must be this activity for the finish and its slide
        // animations to apply.
        ActivityUtils.finishActivity((Activity) mContext, R.anim.ad_left_in, R.anim.ad_right_out);
    }
}
