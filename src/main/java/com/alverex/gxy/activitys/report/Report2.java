/*
 * Collects a real name, an ID card number and four photos, checks them, and posts them to a
 * registration service. Tapping one of the four image views calls the inherited getPicture with a
 * fixed save name. submit later reads each photo's URL from the inherited pics map under that same
 * name, so a picture counts only if it is stored there under that name. Only when every check
 * passes does doPutIn send the request. A successful reply records the submission in
 * MySharePreference and closes the screen.
 */
package com.alverex.gxy.activitys.report;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.InputUtils;
import com.alverex.gxy.utils.MySharePreference;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.ClearWriteEditText;
import com.telnolin.lib_common.view.ReboundScrollView;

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


    /**
     * These names are the keys shared between getPicture and the pics lookups in submit, so a name
     * changed in only one place leaves that photo missing at submit.
     */
    private String saveNameI1 = "idCard1.png";
    private String saveNameI2 = "idCard2.png";
    private String saveNameI3 = "idCard3.png";
    private String saveNameB = "bussiness.png";


    /**
     * Empty until submit fills them from pics; doPutIn sends them unchanged.
     */
    private String netImageUrl1 = "";
    private String netImageUrl2 = "";
    private String netImageUrl3 = "";
    private String netImageUrl4 = "";

    private String realName;
    private String idCard;

    @Override
    protected void initTitle() {
        titleName.setText("上传认证资料");
        setBack(tlCustom);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report2;
    }


    @Override
    protected void initView() {

    }

    /**
     * Each image view maps to exactly one save name, and the same view is passed in, so the chosen
     * picture and its key stay paired.
     */
    @OnClick({R.id.report2_back1, R.id.report2_back2, R.id.report2_back3, R.id.report2_back4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.report2_back1:
                getPicture(report2Back1, saveNameI1, false, 1);
                break;
            case R.id.report2_back2:
                getPicture(report2Back2, saveNameI2, false, 1);
                break;
            case R.id.report2_back3:
                getPicture(report2Back3, saveNameI3, false, 1);
                break;
            case R.id.report2_back4:
                getPicture(report2Back4, saveNameB, false, 1);
                break;
        }
    }

    @OnClick(R.id.report2_submit)
    public void submit(View v) {
        // Name and ID are trimmed, so input made only of spaces counts as empty.
        realName = report2Realname.getText().toString().trim();
        idCard = report2Idcard.getText().toString().trim();
        // A photo not yet in pics gives null here, and TextUtils.isEmpty treats null like an empty
        // string, so the photo checks below reject it.
        netImageUrl1 = (String) pics.get(saveNameI1);
        netImageUrl2 = (String) pics.get(saveNameI2);
        netImageUrl3 = (String) pics.get(saveNameI3);
        netImageUrl4 = (String) pics.get(saveNameB);

        // The checks run in this order and each one returns after its toast, so only the first
        // failing check is shown and nothing is sent.
        if (!InputUtils.isIDCard(idCard)) {
            UIUtils.t("身份证格式不正确", false, 4);
            return;
        }

        if (realName.equals("")) {
            UIUtils.t("请输入您的真实姓名", false, 4);
            return;
        }

        if (idCard.equals("")) {
            UIUtils.t("请输入您的真实姓名", false, 4);
            return;
        }
        if (TextUtils.isEmpty(netImageUrl1)) {
            UIUtils.t("请添加身份证正面照", false, 4);
            return;
        }
        if (TextUtils.isEmpty(netImageUrl2)) {
            UIUtils.t("请添加身份证背面照", false, 4);
            return;
        }

        if (TextUtils.isEmpty(netImageUrl3)) {
            UIUtils.t("请添加手持身份证照片", false, 4);
            return;
        }
        if (TextUtils.isEmpty(netImageUrl4)) {
            UIUtils.t("请添加营业执照照片", false, 4);
            return;
        }


        doPutIn();

    }


    /**
     * The response handler is built before the JSON is filled in; it runs only after doPost sends
     * the request. On a failed reply it returns and leaves the screen open with its input.
     */
    private void doPutIn() {
        JSONObject object = new JSONObject();
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                boolean jsonSuccess = JsonUtil.jsonSuccess_msg(json);
                if (!jsonSuccess) {
                    return;
                }
                // The completed flag is saved before the activity finishes, so it is still set
                // after this screen is gone.
                MySharePreference.setSubmitCompleted(true);
                ActivityUtils.finishActivity((Activity) mContext, true);
            }
        };


        // The keys are the field names the register service reads; each value is the one checked
        // in submit.
        object.put("trueName", realName);//真实姓名
        object.put("idCard", idCard);//身份证号码
        object.put("idPhotoFront", netImageUrl1);//身份证正面照
        object.put("idPhotoBack", netImageUrl2);//身份证反面照
        object.put("idPhotoHand", netImageUrl3);//手持身份证照
        object.put("businessLicense", netImageUrl4);//营业执照


        net.doPost(object, "https://api.shop.example/ShopApi/api/service/user/register/third.service", this, true);
    }
}
