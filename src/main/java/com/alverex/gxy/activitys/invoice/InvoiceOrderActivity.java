/*
 * Collects title and tax details for an electronic invoice over the recharge orders whose ids
 * arrive in the "rechargeIdList" extra, then posts the application. On opening it shows the
 * "money" extra and fetches the store's saved invoice details to prefill the form. Submit checks
 * that title and tax code are filled and builds a fastjson object from the fields. On success it
 * sets RESULT_OK and closes.
 */
package com.alverex.gxy.activitys.invoice;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.ClearWriteEditText;

import org.xutils.http.RequestParams;

public class InvoiceOrderActivity extends CheckPermissionActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.order_name)
    ClearWriteEditText order_name;
    @BindView(R.id.order_id_card)
    ClearWriteEditText order_id_card;
    @BindView(R.id.order_bank)
    ClearWriteEditText order_bank;
    @BindView(R.id.order_bank_no)
    ClearWriteEditText order_bank_no;
    @BindView(R.id.order_address)
    ClearWriteEditText order_address;
    @BindView(R.id.order_phone)
    ClearWriteEditText order_phone;
    @BindView(R.id.order_money)
    TextView order_money;
    @BindView(R.id.tvDescribe)
    ClearWriteEditText tvDescribe;


    //所有的初始化都写在这里--必须有(包括toolbar标题初始化)
    @Override
    protected void initTitle() {
        titleName.setText("发票列表");
        setBack(tlCustom);
        // getFloatExtra falls back to 0f, shown as "0.0"; a 12.5f extra shows as "12.5". The
        // amount is only shown and is not part of the posted application.
        order_money.setText(String.valueOf(getIntent().getFloatExtra("money",0f)));
    }


    //所有的View的实例化都在这里--必须有
    @Override
    protected void initView() {
        //获取一些默认信息
        getUserInvoiceInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    //获取默认资料
    private void getUserInvoiceInfo(){

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // Only an accepted response prefills; otherwise the fields stay as the layout left
                // them.
                if(JsonUtil.jsonSuccess_msg(json)){
                    String result = GsonUtil.getResult(json);
                    JSONObject jsonObject = JSON.parseObject(result);

                    // fastjson returns null for null or empty text, so an empty result leaves
                    // every field untouched.
                    if(jsonObject == null)
                        return;

                    order_address.setText(jsonObject.getString("register_address"));
                    order_bank.setText(jsonObject.getString("bank_name"));
                    order_bank_no.setText(jsonObject.getString("bank_no"));
                    order_name.setText(jsonObject.getString("invoice_title"));
                    order_phone.setText(jsonObject.getString("register_phone"));
                    order_id_card.setText(jsonObject.getString("social_credit_code"));
                }
            }
        };

        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/invoice/getStoreInvoiceInfoByStoreId.service");
        doNet.doGet(params.toString(),mContext,false);

    }


    @OnClick(R.id.submit)
    public void onViewClicked(View view) {

        // Submit is the only id bound by @OnClick, and the check routes it to commit.
        if(view.getId() == R.id.submit){

            commit();
        }
    }

    /**
     * Every value is trimmed, so input made only of spaces counts as empty in the checks below.
     */
    private void commit() {

        //获取一些参数
        String invoice_title = order_name.getText().toString().trim();
        String register_phone = order_phone.getText().toString().trim();
        String bank_no = order_bank_no.getText().toString().trim();
        String address = order_address.getText().toString().trim();
        String bank = order_bank.getText().toString().trim();
        String code = order_id_card.getText().toString().trim();
        String description = tvDescribe.getText().toString().trim();


        // Only the title and the tax id code are required, and the title is checked first; bank,
        // account, address, phone and remark may be sent empty.
        if (TextUtils.isEmpty(invoice_title)) {
            UIUtils.t("请填写发票抬头", false, 4);
            return;
        }

        if (TextUtils.isEmpty(code)) {
            UIUtils.t("请填写唯一纳税人识别号", false, 4);
            return;
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {

                LogUtil.e(json);
                if(JsonUtil.jsonSuccess_msg(json)){

                    // RESULT_OK is set before finish so the starting activity's onActivityResult
                    // receives it.
                    UIUtils.t("申请成功",false,2);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        };


        JSONObject invoice_title_json = new JSONObject();
        invoice_title_json.put("bank_name",bank);
        invoice_title_json.put("bank_no",bank_no);
        invoice_title_json.put("invoice_title",invoice_title);
        // The invoice type is fixed to "电子发票"; the form has no field to change it.
        invoice_title_json.put("invoice_type","电子发票");
        invoice_title_json.put("register_address",address);
        invoice_title_json.put("register_phone",register_phone);
        // The recharge ids pass straight through from the intent as a string list;
        // getStringArrayListExtra gives null if the extra is absent.
        invoice_title_json.put("rechargeOrderList",getIntent().getStringArrayListExtra("rechargeIdList"));
        invoice_title_json.put("social_credit_code",code);
        invoice_title_json.put("invoice_remark", description);

        // The JSON object itself is handed to doPost together with the endpoint address.
        doNet.doPost(invoice_title_json,"https://api.merchant.example/MerchantApi/api/service/invoice/addStoreInvoice.service",mContext,true);
    }

    @Override
    protected String[] getNeedPermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    @Override
    protected void permissionGrantedSuccess() {

    }

    @Override
    protected void permissionGrantedFail() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_dan;
    }
    @Override
    protected void initData() {

    }

}
