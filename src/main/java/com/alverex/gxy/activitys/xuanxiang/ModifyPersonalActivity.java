/*
 * Store-information hub screen. Each time it resumes, it fetches the user's store info, keeps it
 * as a ModifyStore and caches the raw response. Its two entries open the picture or text editing
 * screens with that object passed as the "store" extra. On the first visit, tracked by an SPUtils
 * flag, a dialog explains why camera, location and storage access are needed. Once the user
 * confirms, the dialog swaps the permission list and calls checkAllNeedPermissions. The
 * grant-result callbacks do nothing.
 */
package com.alverex.gxy.activitys.xuanxiang;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.ModifyStore;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.utils.SPUtils;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;

public class ModifyPersonalActivity extends CheckPermissionActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    private ModifyStore store;

    /**
     * Starts with only INTERNET and is replaced by the confirm handler, so what getNeedPermissions
     * returns depends on whether the dialog has been confirmed in this instance.
     */
    String[] permissionsStr = new String[]{Manifest.permission.INTERNET};

    @Override
    protected String[] getNeedPermissions() {

        return permissionsStr;
    }

    @Override
    protected void permissionGrantedSuccess() {

    }

    @Override
    protected void permissionGrantedFail() {

    }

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
        // Explain the extra permissions once before requesting them
        if (SPUtils.getInt("PermissionsStatusUser",0)==0){
            new AlertDialog.Builder(this)
                    .setTitle("提示信息")
                    .setMessage("如果您想要修改门店信息。需要上传照片资料，获取门店地址，需要您打开‘存储’、‘相机’、‘定位’等权限。")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The flag is saved before permissions are requested, so the dialog
                            // never comes back even if the user then denies them.
                            SPUtils.saveInt("PermissionsStatusUser",1);
                            permissionsStr = new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            checkAllNeedPermissions();
                        }
                    })
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Consuming the back key and disabling outside touches leaves the
                            // confirm button as the only way to dismiss the dialog.
                            return keyCode ==  KeyEvent.KEYCODE_BACK;
                        }
                    })
                    .show().setCanceledOnTouchOutside(false);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int tag) {
                LogUtil.e(json);
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                store = JSON.parseObject(JsonUtil.jsonResult(json), ModifyStore.class);
                MySharePreference.setModifyInfo(json);
            }
        };
        JSONObject params = new JSONObject();
        doNet.doPost(params,"https://api.merchant.example/MerchantApi/api/service/user/getUserInfo.service",mContext,false);
    }

    @OnClick({R.id.pic_info, R.id.text_info})
    public void onViewClicked(View view) {
        // Taps before the first successful fetch are ignored, so the editing screens always
        // receive a non-null store.
        if (store == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("store",store);
        switch (view.getId()) {
            case R.id.pic_info:
                ActivityUtils.startActivity(bundle,PicInfoActivity.class);
                break;
            case R.id.text_info:
                ActivityUtils.startActivity(bundle,TextInfoActivity.class);
                break;
        }
    }
}
