/*
 * Entry point for editing the merchant's profile, asking for camera permission through
 * CheckPermissionActivity. Each time the screen resumes it posts an empty request for the user and
 * store details. A successful reply is parsed into store, and the raw response is saved with
 * MySharePreference. Tapping the picture or text entry passes that store in a Bundle to
 * PicInfoActivity or TextInfoActivity.
 */
package com.alverex.gxy.Activity.xuanXiang;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.LogUtil;
import com.alverex.gxy.Utils.MySharePreference;
import com.alverex.gxy.bean.ModifyStore;
import com.alverex.gxy.common.CheckPermissionActivity;

public class ModifyPersonalActivity extends CheckPermissionActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    /**
     * Null until the first successful reply arrives, then refreshed whenever the screen resumes.
     */
    private ModifyStore store;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_personal;
    }

    @Override
    protected void initTitle() {
        titleName.setText("修改信息");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than initData reloads the details each time the user returns
        // from PicInfoActivity or TextInfoActivity.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                LogUtil.e(response);
                if(JsonUtil.jsonSuccess_msg(response)) {
                    store = JSON.parseObject(JsonUtil.jsonResult(response), ModifyStore.class);
                    MySharePreference.setModifyInfo(response);
                }
            }
        };
        doNet.doPost(new JSONObject(), "https://api.example/DemoService/Users/getMerchantUserAndStore.service", mContext, false);
    }

    @OnClick({R.id.pic_info, R.id.text_info})
    public void onViewClicked(View view) {
        // Taps are ignored until store is loaded, so the started screen always receives a store in
        // its Bundle.
        if(store != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("store", store);
            switch (view.getId()) {
                case R.id.pic_info://修改照片资料
                    ActivityUtils.startActivity(bundle, PicInfoActivity.class);
                    break;
                case R.id.text_info://修改文字资料
                    ActivityUtils.startActivity(bundle, TextInfoActivity.class);
                    break;
            }
        }
    }

    @Override
    protected String[] getNeedPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    protected void permissionGrantedSuccess() {

    }

    @Override
    protected void permissionGrantedFail() {

    }
}
