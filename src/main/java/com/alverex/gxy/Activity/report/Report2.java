/*
 * Gathers identity data for store verification: a real name, an ID number and four images (ID
 * front, ID back, hand-held ID and business licence). Tapping one of the four image views calls
 * the inherited getPicture with that view and a fixed save name. submit then looks up each save
 * name in the inherited pics map to get the uploaded image reference. Once all checks pass,
 * doPutIn posts the values as JSON; on success it records that the submission is complete and
 * closes the screen.
 */
package com.alverex.gxy.Activity.report;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.InputUtils;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.MySharePreference;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.ClearWriteEditText;
import com.alverex.gxy.View.ReboundScrollView;
import com.alverex.gxy.common.BaseActivity;

/**
 * Relies on BaseActivity for getPicture, pics and setBack.
 */
public class Report2 extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.report2_realname)
    ClearWriteEditText report2Realname;
    @BindView(R.id.report2_idcard)
    ClearWriteEditText report2Idcard;
    @BindView(R.id.report2_submit)
    Button report2Submit;
    @BindView(R.id.report2_scrollview)
    ReboundScrollView report2Scrollview;
    @BindView(R.id.report2_back1)
    ImageView report2Back1;
    @BindView(R.id.report2_back2)
    ImageView report2Back2;
    @BindView(R.id.report2_back3)
    ImageView report2Back3;
    @BindView(R.id.report2_back4)
    ImageView report2Back4;

    private String realName;
    private String idCard;

    /**
     * Each name is both the file name given to getPicture and the key read back from pics in
     * submit.
     */
    private String saveNameI1 = "idCard1.png";
    private String saveNameI2 = "idCard2.png";
    private String saveNameI3 = "idCard3.png";
    private String saveNameB = "bussiness.png";

    /**
     * Overwritten on each submit; a save name missing from pics leaves null, which
     * TextUtils.isEmpty treats as empty.
     */
    private String netImageUrl1 = "";
    private String netImageUrl2 = "";
    private String netImageUrl3 = "";
    private String netImageUrl4 = "";



    @Override
    protected int getLayoutId() {

        return R.layout.activity_report2;
    }

    @Override
    protected void initTitle() {

        titleName.setText("上传认证资料");
        // Hooks the toolbar's back navigation.
        setBack(tlCustom);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.report2_back1, R.id.report2_back2, R.id.report2_back3, R.id.report2_back4})
    public void onViewClicked(View view) {

        // Each image view is tied to its own save name, so a second tap on the same view replaces
        // that image's entry.
        switch (view.getId()) {
            case R.id.report2_back1:
                getPicture(report2Back1,saveNameI1,false, 1);
                break;
            case R.id.report2_back2:
                getPicture(report2Back2,saveNameI2,false, 1);
                break;
            case R.id.report2_back3:
                getPicture(report2Back3,saveNameI3,false, 1);
                break;
            case R.id.report2_back4:
                getPicture(report2Back4,saveNameB,false, 1);
                break;
        }
    }

    @OnClick(R.id.report2_submit)
    public void submit(View view) {

        realName = report2Realname.getText().toString().trim();
        idCard = report2Idcard.getText().toString().trim();
        netImageUrl1 = (String) pics.get(saveNameI1);
        netImageUrl2 = (String) pics.get(saveNameI2);
        netImageUrl3 = (String) pics.get(saveNameI3);
        netImageUrl4 = (String) pics.get(saveNameB);

        // Checks run in this order: ID format, name, ID presence, then the four images front,
        // back, hand-held and licence; the first failure shows a toast and nothing is sent.
        if (!InputUtils.isIDCard(idCard)) {
            UIUtils.t("身份证格式不正确", false, 4);
        } else if (realName.equals("")) {
            UIUtils.t("请输入您的真实姓名", false, 4);
        } else if (idCard.equals("")) {
            UIUtils.t("请输入您的真实姓名", false, 4);
        } else if (TextUtils.isEmpty(netImageUrl1)) {
            UIUtils.t("请添加身份证正面照", false, 4);
        } else if (TextUtils.isEmpty(netImageUrl2)) {
            UIUtils.t("请添加身份证背面照", false, 4);
        } else if (TextUtils.isEmpty(netImageUrl3)) {
            UIUtils.t("请添加手持身份证照片", false, 4);
        } else if (TextUtils.isEmpty(netImageUrl4)) {
            UIUtils.t("请添加营业执照照片", false, 4);
        }else{
            doPutIn();
        }
    }

    private void doPutIn() {

        JSONObject json=new JSONObject();

        DoNet doNet = new DoNet() {

            @Override
            public void doWhat(String json, int id) {

                // On failure the flag is left untouched and the screen stays open.
                if(JsonUtil.jsonSuccess_msg(json)){
                    // The flag is set before the activity is finished, and only after a successful
                    // response.
                    MySharePreference.setSubmitCompleted(true);
                    ActivityUtils.finishActivity((Activity) mContext,true);
                }
            }
        };

        // Field names expected by the authentication service, one per collected value.
        json.put("trueName",realName);
        json.put("idCard",idCard);
        json.put("idPhotoFront",netImageUrl1);
        json.put("idPhotoBack",netImageUrl2);
        json.put("idPhotoHand",netImageUrl3);
        json.put("businessLicense",netImageUrl4);

        doNet.doPost(json, "https://api.merchant.example/HuiJiBaoService/Store/AddStoreAuthen.service",this,true);
    }
}
