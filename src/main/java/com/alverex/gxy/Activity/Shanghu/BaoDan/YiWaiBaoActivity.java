/*
 * Builds an insurance order from a form and submits it: a picture, a video, device IMEI, model and
 * price, and the buyer's name, phone number and ID number. It also includes a type picked in a
 * radio group and a flag taken from a switch. On start it asks the server for an order number,
 * shows it and stores it. The picture and video are chosen through choiseImage and uploaded by two
 * separate uploaders, and each finished upload sets picB or vidB. submit validates the form and
 * reads the uploaded URLs back from MySharePreference. It then posts the order, and on success
 * posts a pay request using the returned id. The fields orderNo, insuranceType, imei and several
 * others live in the base class and are shared with it.
 */
package com.alverex.gxy.Activity.Shanghu.BaoDan;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.utils.ChoiseImage2;
import com.telnolin.lib_common.utils.DoNet;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.InputUtils;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.utils.QiNiuUtils2;
import com.alverex.gxy.utils.TypeUtil;
import com.telnolin.lib_common.view.ClearWriteEditText;
import com.alverex.gxy.common.ActivityManager;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.BaseBaoDanActivity;
import com.suke.widget.SwitchButton;

import java.io.File;

import org.xutils.http.RequestParams;

public class YiWaiBaoActivity extends BaseBaoDanActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;

    @BindView(R.id.yanchangbao_onload_video)
    ImageView yanchangbaoOnloadVideo;
    @BindView(R.id.yanchangbao_example_video)
    TextView yanchangbaoExampleVideo;
    @BindView(R.id.yanchangbao_onload_pic)
    ImageView yanchangbaoOnloadPic;
    @BindView(R.id.yanchangbao_example_pic)
    TextView yanchangbaoExamplePic;
    @BindView(R.id.yanchangbao_bianhao)
    ClearWriteEditText yanchangbaoBianhao;
    @BindView(R.id.yanchangbao_imei)
    ClearWriteEditText yanchangbaoImei;
    @BindView(R.id.yanchangbao_phone_model)
    ClearWriteEditText yanchangbaoPhoneModel;
    @BindView(R.id.yanchangbao_phone_price)
    ClearWriteEditText yanchangbaoPhonePrice;
    @BindView(R.id.yanchangbao_name)
    ClearWriteEditText yanchangbaoName;
    @BindView(R.id.yanchangbao_phone_number)
    ClearWriteEditText yanchangbaoPhoneNumber;
    @BindView(R.id.yanchangbao_idcard)
    ClearWriteEditText yanchangbaoIdcard;
    @BindView(R.id.yanchangbao_submit)
    Button yanchangbaoSubmit;
    @BindView(R.id.agrement)
    TextView agrement;
    @BindView(R.id.yanchangbao_phone_otherphone_et)
    ClearWriteEditText yanchangbaoPhoneOtherphoneEt;
    @BindView(R.id.yanchangbao_otherphone_ll)
    LinearLayout yanchangbaoOtherphoneLl;
    @BindView(R.id.yiwaibao_phone_typecontent)
    TextView yiwaibaoPhoneTypecontent;
    @BindView(R.id.yiwaibao_rg)
    RadioGroup yiwaibaoRg;
    @BindView(R.id.yiwaibao_btn1)
    RadioButton yiwaibaoBtn1;
    @BindView(R.id.yiwaibao_btn2)
    RadioButton yiwaibaoBtn2;
    @BindView(R.id.yiwaibao_btn3)
    RadioButton yiwaibaoBtn3;
    @BindView(R.id.yanchangbao_button)
    SwitchButton yanchangbaoButton;

    /**
     * Request codes handed to choiseImage, which uses them to start the photo-album, camera and
     * video pickers.
     */
    private static final int POTOREQUEST = 1;//相册
    private static final int CAMERAREQUEST = 2;//拍照
    private static final int DOVIDEOREQUEST = 101;
    private static final int SELECTVIDEOREQUEST = 102;
    //上传图片
    private static final int ONLOADPIC = 6;
    //上传视频
    private static final int ONLOADVID = 7;
    /**
     * picB and vidB stay null until an upload completion callback runs. submit treats null as "not
     * uploaded yet".
     */
    private Bitmap picB = null;
    private Bitmap vidB = null;
    /**
     * An empty videoPath means no video has been chosen yet. onLoadVideo uses it to decide which
     * item list to offer.
     */
    String videoPath = "";
    /**
     * These names serve both as upload file names and as preference key prefixes: submit reads the
     * keys "picB.pngonload" and "vid.mp4onload".
     */
    private String saveNamePic = "picB.png";
    private String saveNameVid = "vid.mp4";
    private String imageUrl = "";
    private String videoUrl = "";
    private String phoneContent;
    /**
     * The Handler is bound to the looper of the thread that constructs the activity, so
     * handleMessage updates the TextView on that thread. It reads phoneContent at delivery time,
     * so the newest value is the one shown.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            yiwaibaoPhoneTypecontent.setText(phoneContent);
        }
    };
    /**
     * Sent as the string "1" or "0". The listener below keeps it in step with the switch, but only
     * from the first user change onward.
     */
    private String isExtend="1";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_yi_wai_bao;
    }

    /**
     * choiseImage is created in the constructor, so it exists before initView, the click handlers
     * or onResume touch it.
     */
    public YiWaiBaoActivity() {
        choiseImage = new ChoiseImage2(this);
    }

    @Override
    protected void initData() {
        getOrderArgment(agrement);
        yanchangbaoButton.toggle(true);
        // The listener is attached after toggle, so the programmatic toggle does not go through
        // it, and isExtend keeps its initial "1" until the user flips the switch.
        yanchangbaoButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked){
                    isExtend="1";
                }else{
                    isExtend="0";
                }
            }
        });
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int what) {
                // The response's "result" string becomes the order number. It is shown in the
                // number field and stored under "orderNo" for the rest of the flow.
                JSONObject jsonObject=JSON.parseObject(json);
                orderNo=jsonObject.getString("result");
                yanchangbaoBianhao.setText(orderNo);
                MySharePreference.setOrder("orderNo",orderNo);
            }

            public void doAfter(int what) {

            }
        };

        RequestParams params = new RequestParams("https://api.insure-shop.example/InsureService/Insure/GetInsOrderNo.service");
        LogUtil.e(params.toString());
        doNet.doGet(params.toString(), this, false);
    }

    @Override
    protected void initView() {
        // The insure-type text stays hidden until choisePhoneModel makes it visible.
        yiwaibaoPhoneTypecontent.setVisibility(View.GONE);
        // Phone type callbacks fill the model field at once. Insure-type callbacks go through the
        // handler with a delay.
        onPhoneInfoChangeListener = new BaseActivity.OnPhoneInfoChangeListener() {
            @Override
            public void doWithPhoneType(String phoneType) {
                yanchangbaoPhoneModel.setText(phoneType);
            }

            @Override
            public void doWithPhoneInsureType(int phoneInsureType) {
                phoneContent = TypeUtil.getOrderBwith1(phoneInsureType);
                // Dropping pending messages before posting a new one with a 100 ms delay means a
                // burst of calls within 100 ms produces a single text update.
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(1, 100L);
            }
        };
        // The first button is checked and the type is set by hand before the listener is attached,
        // so the default 15 is in place without relying on a callback.
        yiwaibaoBtn1.setChecked(true);
        insuranceType=15;
        yiwaibaoRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // btn1 maps to 15, btn2 to 16 and btn3 to 18. Any other id leaves insuranceType
                // unchanged.
                switch (i){
                    case  R.id.yiwaibao_btn1:
                        insuranceType=15;
                        break;
                    case  R.id.yiwaibao_btn2:
                        insuranceType=16;
                        break;
                    case  R.id.yiwaibao_btn3:
                        insuranceType=18;
                        break;
                }
            }
        });
    }
    @OnClick(R.id.yanchangbao_onload_video)
    public void onLoadVideo(View v) {
        LogUtil.e("上传视频");
        // Before any video is chosen img_headItems1 is offered; once videoPath is set,
        // img_headItems2 is offered.
        if (videoPath.equals("")) {
            itemcurrent = img_headItems1;
        } else {
            itemcurrent = img_headItems2;
        }
        //设置视频监听器
        choiseImage.setDealWithTheVid(new ChoiseImage2.DealWithTheVid() {
            @Override
            public void showVideoAndUpLoad(String s) {
                // The chosen path is stored before the upload starts, so the next click switches
                // item lists even if the upload never completes.
                videoPath = s;
                // qiNiuUtils holds a single completion listener, so each video upload installs its
                // own just before starting; the picture goes through qiNiuUtilsPic.
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap bitmap) {
                        vidB = bitmap;
                        ImageUtil.showImage(bitmap, yanchangbaoOnloadVideo);
                    }
                });
                qiNiuUtils.onLoadOrder(new File(s), saveNameVid, 1);
            }
        });
        choiseImage.choiseVid(DOVIDEOREQUEST, SELECTVIDEOREQUEST, itemcurrent);
    }

    @OnClick(R.id.yanchangbao_onload_pic)
    public void onLoadPic(View v) {
        // The picture flow mirrors the video flow, but uses qiNiuUtilsPic so its completion
        // listener cannot overwrite the video's.
        choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {
            @Override
            public void showPictureAndUpLoad(File file) {
                qiNiuUtilsPic.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap bitmap) {
                        picB = bitmap;
                        ImageUtil.showImage(picB, yanchangbaoOnloadPic);
                    }
                });
                qiNiuUtilsPic.onLoadOrder(file, saveNamePic, 1);
            }
        });
        choiseImage.choisePic(POTOREQUEST, CAMERAREQUEST, saveNamePic);
    }

    @OnClick(R.id.yanchangbao_phone_model)
    public void choisePhoneModel() {
        // The insure-type text is made visible first, then the base class's selectPhone handles
        // the choice together with the other-phone layout.
        yiwaibaoPhoneTypecontent.setVisibility(View.VISIBLE);
        selectPhone(yiwaibaoPhoneTypecontent,yanchangbaoOtherphoneLl);
    }

    @OnClick(R.id.yanchangbao_submit)
    public void submit() {
        // The URLs are read back under the same name-plus-"onload" keys built from saveNamePic and
        // saveNameVid.
        imageUrl = MySharePreference.getOrder(saveNamePic + "onload");
        videoUrl = MySharePreference.getOrder(saveNameVid + "onload");
        imei = yanchangbaoImei.getText().toString();
        phoneType = yanchangbaoPhoneModel.getText().toString();
        price = yanchangbaoPhonePrice.getText().toString();
        trueName = yanchangbaoName.getText().toString();
        userPhone = yanchangbaoPhoneNumber.getText().toString();
        userIdCard = yanchangbaoIdcard.getText().toString();
        // storeId falls back to an empty string when the user preferences hold no store.
        storeId = MySharePreference.getUserSharePreference().getString("storeId", "");
        // Validation stops at the first failing check and shows one toast. Several branches also
        // shake the offending field.
        if (!InputUtils.isIDCard(userIdCard)) {
            Toast.makeText(this, "身份证格式不正确", Toast.LENGTH_SHORT).show();
        } else if (picB == null) {
            Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show();
        } else if (vidB == null) {
            Toast.makeText(this, "请上传视频", Toast.LENGTH_SHORT).show();
        } else if (imei.equals("")) {
            Toast.makeText(this, "请输入imei码", Toast.LENGTH_SHORT).show();
            yanchangbaoImei.setShakeAnimation();
        } else if (phoneType.equals("")) {
            Toast.makeText(this, "请选择手机型号", Toast.LENGTH_SHORT).show();
            yanchangbaoPhoneModel.setShakeAnimation();
        } else {
            // When the chosen model reads "其他", the free-text field supplies the model instead. If
            // that field is empty, the method returns without sending anything.
            if (yanchangbaoPhoneModel.getText().toString().trim().equals("其他")){
                phoneType = yanchangbaoPhoneOtherphoneEt.getText().toString();
                if (phoneType.equals("")){
                    Toast.makeText(this, "请填写手机型号", Toast.LENGTH_SHORT).show();
                    yanchangbaoPhoneOtherphoneEt.setShakeAnimation();
                    return;
                }
            }
            if (price.equals("")) {
                Toast.makeText(this, "请输入购机价格", Toast.LENGTH_SHORT).show();
                yanchangbaoPhonePrice.setShakeAnimation();
            } else if (trueName.equals("")) {
                Toast.makeText(this, "请输入投保人姓名", Toast.LENGTH_SHORT).show();
                yanchangbaoName.setShakeAnimation();
            } else if (!InputUtils.isMobile(userPhone)) {
                Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                yanchangbaoPhoneNumber.setShakeAnimation();
            } else if (!InputUtils.isIDCard(userIdCard)) {
                Toast.makeText(this, "身份证格式不正确", Toast.LENGTH_SHORT).show();
                yanchangbaoIdcard.setShakeAnimation();
            } else {
                // The result code is set before any request is sent, so the caller receives it
                // whatever the server answers.
                setResult(93);
                // Submission takes two requests: add the order, then, only if that succeeds, pay
                // using the "id" from its result.
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String json, int what) {
                        LogUtil.e(json);
                        // On failure the server's own message is shown and no pay request is made.
                        if (!JsonUtil.jsonSuccess(json)) {
                            Toast.makeText(YiWaiBaoActivity.this, JsonUtil.jsonMsg(json), Toast.LENGTH_SHORT).show();
                        } else {
                            String oid = JsonUtil.jsonResultStringCountent(json, "id");
                            DoNet doNet1 = new DoNet() {
                                @Override
                                public void doWhat(String json, int what) {
                                    if (!JsonUtil.jsonSuccess(json)) {
                                        Toast.makeText(YiWaiBaoActivity.this, JsonUtil.jsonMsg(json), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(YiWaiBaoActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                        // After payment succeeds, the stored order data is cleared
                                        // and the activity is removed through ActivityManager.
                                        MySharePreference.clearOrder();
                                        ActivityManager.getInstance().remove(YiWaiBaoActivity.this);
                                    }
                                }

                                public void doAfter(int what) {

                                }
                            };
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("id", oid);
                            doNet1.doPost(jsonObject, "https://api.insure-shop.example/InsureService/Insure/InsuranceAccountPay.service", mContext, true);
                        }
                    }

                    public void doAfter(int what) {

                    }
                };

                // typeId comes from the radio group and isExtend from the switch. orderNo is the
                // number fetched in initData, and system is always 1.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("machineSerialNo", imei);
                jsonObject.put("phoneType", phoneType);
                jsonObject.put("trueName", trueName);
                jsonObject.put("userPhone", userPhone);
                jsonObject.put("userIdCard", userIdCard);
                jsonObject.put("imageUrl", imageUrl);
                jsonObject.put("videoUrl", videoUrl);
                jsonObject.put("isExtend",isExtend);
                jsonObject.put("orderNo", orderNo);
                jsonObject.put("typeId",insuranceType);
                jsonObject.put("storeId",storeId);
                jsonObject.put("price",price);
                jsonObject.put("system",1);
                doNet.doPost(jsonObject, "https://api.insure-shop.example/InsureService/Insure/AddInsureOrder.service", this, true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A video path left in preferences is handed to choiseImage as if a video had just been
        // chosen. It is then cleared, so it is processed only once.
        String vidPath = MySharePreference.getOrderVidPath();
        if (!TextUtils.isEmpty(vidPath.trim())) {
            if (choiseImage != null) {
                choiseImage.dealWithVideo(0, null, vidPath);
            }
        }
        MySharePreference.clearOrderVidPath();
    }

    @Override
    protected void initTitle() {
        titleName.setText("保险做单");
        setBack(tlCustom);
    }

    @OnClick({R.id.yanchangbao_example_video, R.id.yanchangbao_example_pic})
    public void onViewClicked(View view) {
        // Both example views share this handler, and the view id selects between the video example
        // and the picture example.
        switch (view.getId()) {
            case R.id.yanchangbao_example_video:
                playVidExample();
                break;
            case R.id.yanchangbao_example_pic:
                playPicExample();
                break;
        }
    }

}
