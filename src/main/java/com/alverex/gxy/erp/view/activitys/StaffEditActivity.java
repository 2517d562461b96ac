/*
 * Edits or deletes one staff account passed in as the data extra. initData fills the login account
 * and name fields from that bean and shows the current store name. The add button checks both
 * fields and posts the edited values with the account's merchant_id, while the remove button asks
 * through an action sheet before sending a delete request with the same merchant_id. Either
 * successful request shows a toast, sets RESULT_OK and closes the screen, so a screen that started
 * it for a result can see the change.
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
import com.hb.dialog.myDialog.ActionSheetDialog;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.erp.bean.StaffListBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import org.xutils.http.RequestParams;

public class StaffEditActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_btn_add)
    Button erpBtnAdd;
    @BindView(R.id.erp_btn_remove)
    Button erpBtnRemove;
    @BindView(R.id.erp_et_loginAccount)
    EditText erpEtLoginAccount;
    @BindView(R.id.erp_et_staffName)
    EditText erpEtStaffName;
    @BindView(R.id.erp_tv_currentDepot)
    TextView erpTvCurrentDepot;

    /**
     * initData dereferences this at once, so the launching intent must carry a StaffListBean under
     * data; both requests take its merchant_id to pick the account.
     */
    private StaffListBean staffListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_staff_edit;
    }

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
        staffListBean = (StaffListBean) getIntent().getSerializableExtra("data");
        erpEtLoginAccount.setText(staffListBean.getUserName());
        erpEtStaffName.setText(staffListBean.getTrueName());
        // Reads the store from shared application state, which must be set before this screen
        // opens.
        erpTvCurrentDepot.setText(MyApplication.mStore.getStoreName());
    }

    @OnClick({R.id.erp_btn_add, R.id.erp_btn_remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.erp_btn_add: // 修改员工信息
                erpBtnAdd.setClickable(false);
                commit();
                erpBtnAdd.setClickable(true);
                break;
            case R.id.erp_btn_remove: // 删除员工
                remove();
                break;
        }
    }

    /**
     * 删除员工
     */
    private void remove() {
        // The sheet has one item; picking it sends the request, and dismissing the sheet sends
        // nothing.
        new ActionSheetDialog(mContext).builder()
                .setTitle("请确认是否删除会员")
                .addSheetItem("删除会员", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        DoNet removeNet = new DoNet() {
                            @Override
                            public void doWhat(String json, int id) {
                                // 判断是否请求成功
                                if (!JsonUtil.jsonSuccess_msg(json)) {
                                    // On failure the screen stays open and no result is set.
                                    return;
                                }
                                UIUtils.t("操作成功！", false, 2);
                                closeOn();
                            }
                        };

                        RequestParams removeParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/userErp/removeUserMerchant.service");
                        removeParams.addParameter("merchant_id", staffListBean.getMerchant_id());
                        removeNet.doGet(removeParams.toString(), mContext, false);
                    }
                }).show();
    }

    /**
     * 修改员工信息
     */
    private void commit() {
        String loginAccount = erpEtLoginAccount.getText().toString();
        // The checks stop at the first empty field with a toast and send nothing; the name is
        // checked only after the account passes.
        if (erpEtLoginAccount.getText() == null || loginAccount.equals("") || loginAccount.isEmpty()) {
            UIUtils.t("请输入员工登录账号", false, 1);
            return;
        }
        String staffName = erpEtStaffName.getText().toString();
        if (erpEtStaffName.getText() == null || staffName.equals("") || staffName.isEmpty()) {
            UIUtils.t("请输入员工姓名", false, 1);
            return;
        }

        DoNet staffEditNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // 判断是否请求成功
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    UIUtils.t("本次操作失败", false, 1);
                    return;
                }
                UIUtils.t("操作成功！", false, 2);
                closeOn();
            }
        };

        // Body fields: userName and trueName come from the edit boxes, and merchant_id comes from
        // the bean passed in.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userName", loginAccount);
        jsonObject.put("trueName", staffName);
        jsonObject.put("merchant_id", staffListBean.getMerchant_id());

        staffEditNet.doPost(jsonObject, "https://api.merchant.example/MerchantApi/api/service/erp/userErp/edit.service", this, true);
    }

    /**
     * Sets RESULT_OK before closing, so the result is ready when the caller resumes.
     */
    private void closeOn() {
        setResult(RESULT_OK);
        closeCurrentActivity();
    }
}
