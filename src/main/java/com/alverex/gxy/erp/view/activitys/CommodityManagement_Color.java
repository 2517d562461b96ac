/*
 * Screen for adding one product colour and for opening the colour list screen. A tap on the add
 * button makes it unclickable, checks that the name field is not empty, and sends the name to the
 * colour save service. The response callback makes the button clickable again and shows a success
 * or failure toast. The field is left as typed in both cases.
 */
package com.alverex.gxy.erp.view.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import org.xutils.http.RequestParams;

public class CommodityManagement_Color extends BaseActivity {




    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_et_colorName)
    EditText erpEtColorName;
    @BindView(R.id.erp_tv_colorManagement)
    TextView erpTvColorManagement;
    @BindView(R.id.erp_btn_add)
    Button erpBtnAdd;
    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_commodity_management_color;
    }

    @Override
    protected void initTitle() {
        titleName.setText("颜色添加");
        setBack(tlCustom);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.erp_tv_colorManagement, R.id.erp_btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.erp_tv_colorManagement:
                // Opens CommodityManagement_ColorManage by class through ActivityUtils, with no
                // extras.
                ActivityUtils.startActivity(CommodityManagement_ColorManage.class);
                break;
            case R.id.erp_btn_add:

                //提交颜色入库
                erpBtnAdd.setClickable(false);
                if(erpEtColorName.getText() == null || erpEtColorName.getText().toString().equals("")){
                    // Re-enabled before returning, since no request will be sent to do it.
                    erpBtnAdd.setClickable(true);
                    UIUtils.t("输入的颜色不能为空",true,1);
                    return;
                }
                /**
                 * GET /product/color/save.service
                 * name	颜色名称
                 */
                DoNet doNet = new DoNet(){
                    @Override
                    public void doWhat(String json, int i) {
                        // Re-enabled first, so both the success and the failure path leave the
                        // button usable.
                        erpBtnAdd.setClickable(true);
                        if(!JsonUtil.jsonSuccess(json)){
                            UIUtils.t("本次添加失败，请稍后再试！",true,1);
                            return;
                        }
                        UIUtils.t("数据提交成功！",true,2);
                    }
                };

                RequestParams params = new RequestParams("https://api.shop.example/ShopApi/api/service/erp/product/color/save.service");
                // The name is read again from the field when the request is built. Only a fully
                // empty field is rejected; any other text, spaces included, is sent as typed.
                params.addParameter("name",erpEtColorName.getText().toString());
                doNet.doGet(params.toString(),mContext,true);

                break;
        }
    }
}
