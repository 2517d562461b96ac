/*
 * Loads one policy record by its insure_id, fills the form from the reply and posts the edited
 * form to the edit service. initView reads the intent row and starts the load. initBaoDan fills
 * the fields, sets the tier and puts the loaded links under the two upload preference keys.
 * onLoadPic and onLoadVideo upload new media, onActivityResult with getPhoneOrder replaces the
 * model and tier, and submit reads the keys and fields, checks them in a fixed order and posts.
 * The shared state is insurancesType and the two preference keys.
 */
package com.alverex.gxy.activitys.shanghu.policy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.shanghu.SelectPhoneActivity;
import com.alverex.gxy.bean.BaoDan;
import com.alverex.gxy.common.BaseBaoDanActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.ChoiseImage2;
import com.alverex.gxy.utils.ImageAndVideoUrl;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.InputUtils;
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.utils.QiNiuUtils2;
import com.alverex.gxy.utils.TypeUtil;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.ClearWriteEditText;

import org.xutils.http.RequestParams;

import java.io.File;

/**
 * Edits a rejected "CL" (broken-screen, stock phone) policy and submits it again. The opener
 * passes the row as the Serializable "baodan" with request code 90; result 91 means the edit was
 * accepted. The record is loaded from the CL service; the model is chosen through
 * SelectPhoneActivity, whose model brings its recommended CL tier; photo and video can be taken
 * again. Unchanged media and tier are sent as loaded.
 */
public class ModifyClOrderActivity extends BaseBaoDanActivity {

    /**
     * Request codes for ChoiseImage2 and for the model picker; POTOREQUEST is also passed as the
     * last argument of both onLoadOrder uploads.
     */
    private static final int POTOREQUEST = 1;
    private static final int CAMERAREQUEST = 2;
    private static final int DOVIDEOREQUEST = 101;
    private static final int SELECTVIDEOREQUEST = 102;
    private static final int SELECTPHONE = 100;

    /**
     * These two names serve both as the file names handed to the picker and uploader and, with
     * "onload" appended, as the preference keys that submit reads the media links from.
     */
    private String saveNamePic = "picB.png";
    private String saveNameVid = "vid.mp4";

    /**
     * The views are looked up once in initView, and the network callbacks and submit use them
     * later.
     */
    private TextView titleName, orderBianhao, errorMessage, typeMsgTv;
    private ClearWriteEditText orderImei, orderPhoneModel, orderPhonePrice, orderName, orderPhoneNumber, orderIdcard, orderStoreRemark;
    private ImageView orderOnloadPic, orderOnloadVideo;

    /**
     * Tier sent with the edit: the loaded one until a newly chosen model brings its own.
     */
    private int insurancesType = -1;

    /**
     * choiseImage is built here, in the constructor, because onLoadPic and onLoadVideo call it
     * without a null check.
     */
    public ModifyClOrderActivity() {
        choiseImage = new ChoiseImage2(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_cl_order;
    }

    @Override
    protected void initTitle() {
        // The title view is found here because initTitle, not initView, fills it.
        titleName = (TextView) findViewById(R.id.title_name);
        titleName.setText("修改订单");
        setBack((Toolbar) findViewById(R.id.tl_custom));
    }

    @Override
    protected void initView() {
        orderBianhao = (TextView) findViewById(R.id.modify_bianhao);
        errorMessage = (TextView) findViewById(R.id.modify_getErrorMessage);
        typeMsgTv = (TextView) findViewById(R.id.type_msg);
        orderImei = (ClearWriteEditText) findViewById(R.id.order_imei);
        orderPhoneModel = (ClearWriteEditText) findViewById(R.id.order_phone_model);
        orderPhonePrice = (ClearWriteEditText) findViewById(R.id.order_phone_price);
        orderName = (ClearWriteEditText) findViewById(R.id.order_name);
        orderPhoneNumber = (ClearWriteEditText) findViewById(R.id.order_phone_number);
        orderIdcard = (ClearWriteEditText) findViewById(R.id.order_idcard);
        orderStoreRemark = (ClearWriteEditText) findViewById(R.id.order_store_remark);
        orderOnloadPic = (ImageView) findViewById(R.id.order_onload_pic);
        orderOnloadVideo = (ImageView) findViewById(R.id.order_onload_video);
        orderOnloadPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoadPic();
            }
        });
        // The agreement view is wired by the base class helper, which takes the TextView as its
        // argument.
        getOrderArgmentNew((TextView) findViewById(R.id.order_agrement));

        // The row supplies only insure_id for the load and the post; every other field comes from
        // the server reply in initBaoDan.
        baodan = (BaoDan) getIntent().getSerializableExtra("baodan");
        // Without a row there is no id to load, so the screen shows a toast and closes before any
        // preference key is touched or a request is made.
        if (baodan == null) {
            UIUtils.t("订单数据为空", false, 1);
            finish();
            return;
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int what) {
                // On a failed reply the form stays empty, insurancesType stays -1, and submit will
                // refuse with the tier message.
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                // The reply carries the record as a JSON string under "result", so it is parsed a
                // second time into the object that initBaoDan reads.
                initBaoDan(JSON.parseObject(JSON.parseObject(json).getString("result")));
            }
        };
        // Links left under the upload keys by another order's screen are dropped first, so only
        // this order's media or a new upload is sent.
        MySharePreference.setOrder(saveNamePic + "onload", "");
        MySharePreference.setOrder(saveNameVid + "onload", "");
        RequestParams params = new RequestParams("https://api.phonecover.example/CoverApi/api/service/insure/getInfo.service");
        params.addParameter("insure_id", baodan.getInsure_id());
        doNet.doGet(params.toString(), this, true);
    }

    @Override
    protected void initData() {
    }

    private void initBaoDan(JSONObject result) {
        // orderNo is kept in the inherited field because submit posts it back unchanged; the user
        // only sees it.
        orderNo = result.getString("orderNo");
        orderBianhao.setText(orderNo);
        errorMessage.setText("未通过原因：" + result.getString("authenRemark"));
        orderImei.setText(result.getString("machineSerialNo"));
        orderPhoneModel.setText(result.getString("phoneName"));
        // The price arrives as a float and is shown through InputUtils.getNumberString, while
        // submit posts whatever text the field holds at that time.
        orderPhonePrice.setText(InputUtils.getNumberString(result.getFloatValue("price")));
        orderName.setText(result.getString("userName"));
        orderPhoneNumber.setText(result.getString("userPhone"));
        orderIdcard.setText(result.getString("userIdCard"));
        orderStoreRemark.setText(result.getString("storeRemark"));
        // fastjson's getIntValue yields 0 when the key is absent, so a record without
        // insureType_id leaves insurancesType at 0, not -1, and the tier check in submit then
        // passes.
        insurancesType = result.getIntValue("insureType_id");
        typeMsgTv.setText("您已选择" + result.getString("insureTypeName"));

        // A missing link is stored as "", so submit's isEmpty check asks for an upload rather than
        // posting null.
        String imageUrl = result.getString("imageUrl") == null ? "" : result.getString("imageUrl");
        String videoUrl = result.getString("videoUrl") == null ? "" : result.getString("videoUrl");
        // The loaded links stand for the media until new ones are uploaded under the same keys.
        MySharePreference.setOrder(saveNamePic + "onload", imageUrl);
        MySharePreference.setOrder(saveNameVid + "onload", videoUrl);
        // The stored link is turned into a displayable address through ImageAndVideoUrl, and the
        // callback draws it into the photo view.
        new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String netAddress) {
                new ImageUtil().showImage(ModifyClOrderActivity.this, netAddress, orderOnloadPic, false);
            }
        }).getImageAndVideoUrl(imageUrl);
        // The video gets no thumbnail here; its resolved address is only handed to choiseImage.
        new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String netAddress) {
                choiseImage.setCurrentVideoPath(netAddress);
            }
        }).getImageAndVideoUrl(videoUrl);
    }

    /**
     * Both buttons show sample media, and ids other than these two are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_example_pic:
                playPicExample();
                break;
            case R.id.order_example_video:
                playVidExample();
                break;
        }
    }

    /**
     * The reply comes back to onActivityResult, which handles only SELECTPHONE with result code
     * 999.
     */
    public void choisePhoneModel() {
        startActivityForResult(new Intent(mContext, SelectPhoneActivity.class), SELECTPHONE);
    }

    public void onLoadVideo(View view) {
        // The callback is set before choiseVid so that the picked or recorded file goes through it
        // to the upload under saveNameVid, and the returned bitmap becomes the video thumbnail.
        choiseImage.setDealWithTheVid(new ChoiseImage2.DealWithTheVid() {
            @Override
            public void showVideoAndUpLoad(String path) {
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap bmp) {
                        ImageUtil.showImage(bmp, orderOnloadVideo);
                    }
                });
                // The upload is given saveNameVid, the same name that submit uses to build its
                // key, which ties the new video to the posted videoUrl.
                qiNiuUtils.onLoadOrder(new File(path), saveNameVid, POTOREQUEST);
            }
        });
        choiseImage.choiseVid(DOVIDEOREQUEST, SELECTVIDEOREQUEST, img_headItems2);
    }

    private void onLoadPic() {
        // As with the video, the handler is installed first; qiNiuUtilsPic, a separate uploader
        // from the video one, shows the returned bitmap in the photo view.
        choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {
            @Override
            public void showPictureAndUpLoad(File file) {
                qiNiuUtilsPic.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap bmp) {
                        ImageUtil.showImage(bmp, orderOnloadPic);
                    }
                });
                qiNiuUtilsPic.onLoadOrder(file, saveNamePic, POTOREQUEST);
            }
        });
        // saveNamePic is passed so that the camera or gallery file and the later upload share the
        // name that submit reads back.
        choiseImage.choisePic(POTOREQUEST, CAMERAREQUEST, saveNamePic);
    }

    /**
     * The CL recommendation of the chosen model; 0 means the model has no CL tier.
     */
    private void getPhoneOrder(int phoneType_id) {
        // A failed reply leaves the previous tier and message untouched.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int total) {
                if (!JsonUtil.jsonSuccess(json)) return;
                int insureType_cl = JSON.parseObject(json).getJSONObject("result").getIntValue("insureType_cl");
                // The tier is kept only if it is non-zero and MyApplication.id_insureType knows
                // it. For example, a reply with insureType_cl 0 sets -1 and the message, and
                // submit then stops at "请选择档位" until a model with a known tier is chosen.
                if (insureType_cl == 0 || MyApplication.id_insureType == null
                        || MyApplication.id_insureType.get(insureType_cl) == null) {
                    insurancesType = -1;
                    typeMsgTv.setText("该型号手机暂无推荐挡位");
                    return;
                }
                insurancesType = insureType_cl;
                typeMsgTv.setText("该型号默认挡位" + TypeUtil.getNameWithId(insurancesType));
            }
        };
        RequestParams requestParams = new RequestParams("https://api.phonecover.example/CoverApi/api/service/system/getRecommendInsureType.service");
        requestParams.addParameter("phoneType_id", phoneType_id);
        // The request is called with false where the other two pass true; the effect of that flag
        // is set inside DoNet.
        doNet.doGet(requestParams.toString(), this, false);
    }

    public void submit() {
        // These keys hold either the loaded links from initBaoDan or the links of a later upload,
        // whichever was written last.
        String imageUrl = MySharePreference.getOrder(saveNamePic + "onload");
        String videoUrl = MySharePreference.getOrder(saveNameVid + "onload");
        imei = orderImei.getText().toString();
        phoneType = orderPhoneModel.getText().toString();
        price = orderPhonePrice.getText().toString();
        trueName = orderName.getText().toString();
        userPhone = orderPhoneNumber.getText().toString();
        // Of the fields read here, only the ID card is trimmed; the others are compared to ""
        // exactly as typed.
        userIdCard = orderIdcard.getText().toString().trim();
        // The checks run in this order and stop at the first failure, so only one toast shows. For
        // example, with no tier and no photo, only the tier message appears.
        if (insurancesType == -1) {
            UIUtils.t("请选择档位", false, 4);
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            UIUtils.t("请上传图片", false, 4);
            return;
        }
        if (TextUtils.isEmpty(videoUrl)) {
            UIUtils.t("请上传视频", false, 4);
            return;
        }
        if (imei.equals("")) {
            UIUtils.t("请输入imei码", false, 4);
            orderImei.setShakeAnimation();
            return;
        }
        if (phoneType.equals("")) {
            UIUtils.t("请选择手机型号", false, 4);
            orderPhoneModel.setShakeAnimation();
            return;
        }
        if (price.equals("")) {
            UIUtils.t("请输入购机价格", false, 4);
            orderPhonePrice.setShakeAnimation();
            return;
        }
        if (trueName.equals("")) {
            UIUtils.t("请输入投保人姓名", false, 4);
            orderName.setShakeAnimation();
            return;
        }
        if (!InputUtils.isMobile(userPhone)) {
            UIUtils.t("手机号码格式不正确", false, 4);
            orderPhoneNumber.setShakeAnimation();
            return;
        }
        if (!InputUtils.isIDCard(userIdCard)) {
            UIUtils.t("身份证格式不正确", false, 4);
            orderIdcard.setShakeAnimation();
            return;
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int what) {
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                UIUtils.t("提交成功", false, 2);
                // Result 91 tells the opener that the edit was accepted; clearOrder runs before
                // finish so that the next order screen starts from cleared order preferences.
                setResult(91);
                MySharePreference.clearOrder();
                finish();
            }
        };
        JSONObject json = new JSONObject();
        json.put("insure_id", baodan.getInsure_id());
        json.put("orderNo", orderNo);
        json.put("machineSerialNo", imei);
        json.put("phoneName", phoneType);
        json.put("userName", trueName);
        json.put("userPhone", userPhone);
        json.put("userIdCard", userIdCard);
        json.put("storeRemark", orderStoreRemark.getText().toString().trim());
        json.put("imageUrl", imageUrl);
        json.put("videoUrl", videoUrl);
        json.put("insureType_id", insurancesType);
        json.put("price", price);
        // storeId comes from the logged-in user, not from the loaded record.
        json.put("storeId", MyApplication.mUser.getStoreId());
        doNet.doPost(json, "https://api.phonecover.example/CoverApi/api/service/insure/edit.service", this, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a model picked with result 999 changes the form. A missing phoneType_id arrives as
        // 0 and is sent as is to getPhoneOrder.
        if (requestCode == SELECTPHONE && resultCode == 999) {
            orderPhoneModel.setText(intent.getStringExtra("phoneName"));
            // The model text changes at once, while the tier changes only when the recommendation
            // reply arrives, so a submit in between sends the old tier.
            getPhoneOrder(intent.getIntExtra("phoneType_id", 0));
        }
    }
}
