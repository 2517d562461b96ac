/*
 * Collects a repair report for one order: the user picks a problem type from a multi-line radio
 * group, may type a description for the last option, and supplies four photos (damage, ID card
 * held in hand, back, side). Each photo tap opens a ChoiseImage2 picker, and the chosen file goes
 * to QiNiuUtils2, whose completion bitmap is shown in the tapped ImageView. On submit the photo
 * values are read back from MySharePreference by save name, checked in a fixed order, and posted
 * as JSON with the type and summary. The picker only gets its results because onActivityResult
 * forwards them to the current ChoiseImage2 instance.
 */
package com.alverex.gxy.Activity.Shanghu.Repair;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.ChoiseImage2;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.ImageUtil;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.LogUtil;
import com.alverex.gxy.Utils.MySharePreference;
import com.alverex.gxy.Utils.QiNiuUtils2;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.MultiLineRadioGroup;
import com.alverex.gxy.bean.BaoDan;
import com.alverex.gxy.common.BaseActivity;

import java.io.File;

public class RepairActivity extends BaseActivity {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.repair_order_id)
    TextView repairOrderId;
    @BindView(R.id.radiogroup)
    MultiLineRadioGroup radiogroup;
    @BindView(R.id.repair_other)
    EditText repairOther;
    @BindView(R.id.damage)
    ImageView imageDamage;
    @BindView(R.id.image_idcard)
    ImageView imageIdcard;
    @BindView(R.id.image_slide)
    ImageView imageSlide;
    /**
     * Order id taken from the BaoDan extra and sent as "id" in the report.
     */
    private String id;
    /**
     * Text of the free-form description, sent with every submission whatever type is chosen; empty
     * if nothing was typed.
     */
    private String summary = "";
    /**
     * Problem code "0" to "4" set by the radio listener; it stays empty until an option is
     * checked, and commit treats empty as not chosen.
     */
    private String type = "";
    private String damageImage = "";  //机器图片
    private String idCardImage = "";  //手持身份证照片
    private String backImage = "";  //背面照
    private String sideImage = "";  //侧面照
    private BaoDan baodan;

    /**
     * File names for the four photos; each also forms the preference key that commit reads, the
     * name plus "onload", e.g. "saveNameD.pngonload" for the damage photo.
     */
    private String saveNameD = "saveNameD.png";  //机器
    private String saveNameI = "saveNameT.png";  //手持
    private String saveNameB = "saveNameB.png";  //背面
    private String saveNameS = "saveNameS.png";  //侧面
    /**
     * Replaced on each photo tap, so onActivityResult only reaches the picker of the latest tap.
     */
    private ChoiseImage2 choiseImage;
    /**
     * One uploader shared by all four photos; each getPicture call sets its completion listener
     * again, so a finished upload draws into the view of the most recent pick.
     */
    private QiNiuUtils2 qiNiuUtils = new QiNiuUtils2(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair;
    }

    @Override
    protected void initTitle() {
        setBack(tlCustom);
        titleName.setText("报修");
    }

    @Override
    protected void initView() {
        initRadioButton();
        // The screen must be started with a BaoDan under "baodan"; getSerializableExtra gives null
        // otherwise and getOrderNO would throw.
        baodan = (BaoDan) getIntent().getSerializableExtra("baodan");
        repairOrderId.setText(baodan.getOrderNO());
        id = baodan.getId();

    }

    private void initRadioButton() {

        radiogroup.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                // Maps each button to a numeric string, e.g. repair_c_b gives "2"; only the last
                // option shows the description field, and nothing here hides it again.
                switch (checkedId) {
                    case R.id.repair_a_b:
                        type = 0 + "";
                        break;
                    case R.id.repair_b_b:
                        type = 1 + "";
                        break;
                    case R.id.repair_c_b:
                        type = 2 + "";
                        break;
                    case R.id.repair_d_b:
                        type = 3 + "";
                        break;
                    case R.id.repair_e_b:
                        type = 4 + "";
                        repairOther.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        repairOther.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the whole field text after each change, so summary always equals what the
                // field currently holds.
                summary = repairOther.getText().toString();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Row labels (ids ending in _l) check their matching radio button, the photo views start a
     * pick with their own save name, and repair submits.
     */
    @OnClick({R.id.damage, R.id.image_back, R.id.image_idcard,R.id.image_slide,R.id.repair, R.id.repair_a_l, R.id.repair_b_l, R.id.repair_c_l, R.id.repair_d_l, R.id.repair_e_l})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.repair_a_l:
                radiogroup.check(R.id.repair_a_b);
                break;
            case R.id.repair_b_l:
                radiogroup.check(R.id.repair_b_b);
                break;
            case R.id.repair_c_l:
                radiogroup.check(R.id.repair_c_b);
                break;
            case R.id.repair_d_l:
                radiogroup.check(R.id.repair_d_b);
                break;
            case R.id.repair_e_l:
                radiogroup.check(R.id.repair_e_b);
                break;
            case R.id.damage:
                getPicture(imageDamage, saveNameD);
                break;
            case R.id.image_back:
                getPicture(imageBack, saveNameB);
                break;
            case R.id.image_idcard:
                getPicture(imageIdcard, saveNameI);
                break;
            case R.id.image_slide:
                getPicture(imageSlide, saveNameS);
                break;
            case R.id.repair:
                commit();
                break;
        }
    }

    /**
     * Opens the picker under saveName; when it hands back a file, the shared uploader sends it
     * under the same name and the completion bitmap is shown in imageView.
     */
    private void getPicture(final ImageView imageView, final String saveName) {
        choiseImage = new ChoiseImage2(this);
        choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {
            @Override
            public void showPictureAndUpLoad(final File photofile) {
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap bitmap) {
                        ImageUtil.showImage(bitmap, imageView);
                    }
                });
                qiNiuUtils.onLoadOrder(photofile, saveName, 1);
            }
        });
        choiseImage.choisePic(1, 2, saveName);
    }

    private void commit() {
        // Reads each photo's stored value under its save name plus "onload"; an empty value means
        // that photo counts as missing.
        damageImage = MySharePreference.getOrder(saveNameD + "onload");
        idCardImage = MySharePreference.getOrder(saveNameI + "onload");
        backImage = MySharePreference.getOrder(saveNameB + "onload");
        sideImage = MySharePreference.getOrder(saveNameS + "onload");

        // Checks run in a fixed order (type, damage, ID card, back, side) and only the first
        // failure is toasted, so nothing is posted until all five are present.
        if (TextUtils.isEmpty(type)) {
            UIUtils.t("请选择手机出现的问题", false, 4);
        } else if (TextUtils.isEmpty(damageImage)) {
            UIUtils.t("请上传损坏手机照片", false, 4);
        } else if (TextUtils.isEmpty(idCardImage)) {
            UIUtils.t("请上传身份证照片", false, 4);
        } else if (TextUtils.isEmpty(backImage)) {
            UIUtils.t("请上传背面损坏照片", false, 4);
        } else if (TextUtils.isEmpty(sideImage)) {
            UIUtils.t("请上传侧面损坏照片", false, 4);
        } else {
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String response, int id) {
                    LogUtil.e(response);
                    if (JsonUtil.jsonSuccess_msg(response)) {
                        UIUtils.t("报修成功", false, 2);
                        // Clears the stored order values after a successful report, then closes
                        // this screen.
                        MySharePreference.clearOrder();
                        ActivityUtils.finishActivity((Activity) mContext, true);
                        closeCurrentActivity();
                    }
                }
            };
            final JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("type", type);
            json.put("summary", summary);
            json.put("damageImage", damageImage);
            json.put("idCardImage", idCardImage);
            json.put("backImage", backImage);
            json.put("sideImage", sideImage);
            doNet.doPost(json, "https://api.merchant.example/AppService/Reported/AddReportedOrder.service", mContext, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored order values whenever the screen goes away, whether or not a report
        // was sent.
        MySharePreference.clearOrder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards only successful results, and only once a pick has been started; the picker
        // handles the request code it issued.
        if (resultCode == RESULT_OK && choiseImage != null) {
            choiseImage.dealWithPic(requestCode, data);
        }
    }
}
