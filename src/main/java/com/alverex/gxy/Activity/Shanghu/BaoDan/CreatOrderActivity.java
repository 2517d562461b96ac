/*
 * Collects one phone insurance order and submits it. initView first makes sure the insurance types
 * are loaded, then initOrder builds the type choices and fetches an order number from the server.
 * A picture and a video are uploaded through the upload helpers, and the uploaded picture is sent
 * to image recognition to pre-fill the IMEI, ID card and name fields. submit checks the inputs in
 * a fixed order, posts the order, then posts a payment request for the returned id before clearing
 * the saved order data and closing the screen. Upload results are read back from MySharePreference
 * under the save name plus "onload".
 */
package com.alverex.gxy.Activity.Shanghu.BaoDan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.alverex.gxy.Activity.ZXingActivity;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.ChoiseImage2;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.ImageAndVideoUrl;
import com.alverex.gxy.Utils.ImageUtil;
import com.alverex.gxy.Utils.InputUtils;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.LogUtil;
import com.alverex.gxy.Utils.MySharePreference;
import com.alverex.gxy.Utils.QiNiuUtils2;
import com.alverex.gxy.Utils.TypeUtil;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.ClearWriteEditText;
import com.alverex.gxy.View.MultiLineRadioGroup;
import com.alverex.gxy.bean.InsureType;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.BaseBaoDanActivity;
import com.alverex.gxy.common.MyApplication;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.util.ArrayList;

import org.xutils.http.RequestParams;

/**
 * 意外险保单
 */
public class CreatOrderActivity extends BaseBaoDanActivity {

    /**
     * Views injected by ButterKnife from the layout named in getLayoutId.
     */
    @BindView(R.id.order_rg)
    MultiLineRadioGroup orderRg;
    @BindView(R.id.order_bianhao)
    ClearWriteEditText orderBianhao;
    @BindView(R.id.order_imei)
    ClearWriteEditText orderImei;
    @BindView(R.id.order_phone_model)
    ClearWriteEditText orderPhoneModel;
    @BindView(R.id.order_phone_price)
    ClearWriteEditText orderPhonePrice;
    @BindView(R.id.order_name)
    ClearWriteEditText orderName;
    @BindView(R.id.order_phone_number)
    ClearWriteEditText orderPhoneNumber;
    @BindView(R.id.order_idcard)
    ClearWriteEditText orderIdcard;
    @BindView(R.id.order_onload_pic)
    ImageView orderOnloadPic;
    @BindView(R.id.order_example_pic)
    TextView orderExamplePic;
    @BindView(R.id.order_onload_video)
    ImageView orderOnloadVideo;
    @BindView(R.id.order_example_video)
    TextView orderExampleVideo;
    @BindView(R.id.order_extend_tv)
    TextView orderExtendTv;
    @BindView(R.id.order_extend_btn)
    SwitchButton orderExtendBtn;
    @BindView(R.id.order_agrement)
    TextView orderAgrement;
    @BindView(R.id.order_submit)
    Button orderSubmit;
    @BindView(R.id.order_phone_typecontent)
    TextView orderPhoneTypecontent;
    @BindView(R.id.order_phone_otherphone_et)
    ClearWriteEditText orderPhoneOtherphoneEt;
    @BindView(R.id.order_otherphone_ll)
    LinearLayout orderOtherphoneLl;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;

    /**
     * Request codes handed to choiseImage.choisePic for the album and camera routes.
     */
    private static final int POTOREQUEST = 1;//相册
    private static final int CAMERAREQUEST = 2;//相机
    private static final int ONLOADPIC = 6;//上传图片
    private static final int ONLOADVID = 7;//上传视频
    /**
     * Text for the insurance-type label, computed in doWithPhoneInsureType and shown by the
     * handler after a 100 ms delay.
     */
    private String phoneContent;


    /**
     * Thumbnails set only when an upload completes; submit treats null as "not uploaded yet" and
     * refuses to continue.
     */
    private Bitmap picB = null;
    private Bitmap vidB = null;

    /**
     * Same values as the literal codes 101 and 102 passed to choiseImage.choiseVid.
     */
    private static final int DOVIDEOREQUEST = 101;
    private static final int SELECTVIDEOREQUEST = 102;
    /**
     * Empty until a video has been chosen; onLoadVideo uses this to decide which item set to
     * offer.
     */
    String videoPath = "";
    /**
     * Used both as the upload file name and as the prefix of the preference key that holds the
     * upload result, e.g. "picB.png" + "onload".
     */
    private String saveNamePic = "picB.png";
    private String saveNameVid = "vid.mp4";
    private String imageUrl = "";
    private String videoUrl = "";


    /**
     * Message 1 copies phoneContent into the type label; the handler is bound to the thread that
     * constructs the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    orderPhoneTypecontent.setText(phoneContent);
                    break;
            }
        }
    };
    /**
     * Sent as the order's isExtend value, either "1" or "0"; it starts at "1" to match the switch
     * toggled on in initOrder and stays "1" when the switch is hidden.
     */
    private String isExtend = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yi_wai_bao;
    }

    /**
     * choiseImage is created here, so it already exists when onResume and the upload click
     * handlers use it.
     */
    public CreatOrderActivity() {
        choiseImage = new ChoiseImage2(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Runs only once insurance types are available, because initRadioButton reads them. An intent
     * "type" of 14 shows that single type and hides the extension switch; any other value,
     * including the default 0, shows the full list. It then requests a new order number.
     */
    private void initOrder() {
        int type = getIntent().getIntExtra("type", 0);

        // Store type 5 never offers the extension switch, whatever the insurance type.
        if (TypeUtil.getType() == 5) {
            orderExtendTv.setVisibility(View.GONE);
            orderExtendBtn.setVisibility(View.GONE);
        }
        if (type == 14) {
            // Overrides the first type set in initView, so a type-14 order is submitted as type
            // 14.
            insuranceType = type;
            getOrderArgment(orderAgrement);
            orderExtendTv.setVisibility(View.GONE);
            orderExtendBtn.setVisibility(View.GONE);
            initRadioButton(type);
        } else {
            initRadioButton(0);
            getOrderArgment(orderAgrement);
            // The switch is toggled before the listener is attached, so isExtend keeps its initial
            // "1" without the listener firing.
            orderExtendBtn.toggle(true);
            orderExtendBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    if (isChecked) {
                        isExtend = "1";
                    } else {
                        isExtend = "0";
                    }
                }
            });

        }


        // On success the "result" string becomes orderNo, is shown in the form and saved under
        // "orderNo"; on failure orderNo and the field are left as they were.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (JsonUtil.jsonSuccess_msg(json)) {
                    JSONObject jsonObject = JSON.parseObject(json);
                    orderNo = jsonObject.getString("result");
                    orderBianhao.setText(orderNo);
                    MySharePreference.setOrder("orderNo", orderNo);
                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/Service/Insure/GetInsOrderNo.service");
        LogUtil.e(params.toString());
        doNet.doGet(params.toString(), this, false);
    }

    @Override
    protected void initView() {
        // Called from the base activity once a phone has been selected.
        onPhoneInfoChangeListener = new BaseActivity.OnPhoneInfoChangeListener() {
            @Override
            public void doWithPhoneType(String phoneType) {
                orderPhoneModel.setText(phoneType);
            }

            @Override
            public void doWithPhoneInsureType(int phoneInsureType) {
                if (TypeUtil.getType() == 5) {
                    orderPhoneTypecontent.setVisibility(View.GONE);
                } else {
                    phoneContent = TypeUtil.getOrderBwith1(phoneInsureType);
                    // Clearing all pending messages means several quick changes produce a single
                    // label update carrying the latest phoneContent.
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessageDelayed(1, 100);
                }
            }
        };

        // When the type cache is empty, the types are fetched first and initOrder runs in doAfter;
        // otherwise it runs at once.
        if (TypeUtil.getInsureTypes() == null || (TypeUtil.getInsureTypes()).size() == 0) {
            DoNet doNet = TypeUtil.initType();
            doNet.setOnAfterListener(new DoNet.onAfterListener() {
                @Override
                public void doAfter() {
                    insuranceType = TypeUtil.getFirstType();
                    initOrder();
                }
            });
        } else {
            insuranceType = TypeUtil.getFirstType();
            initOrder();
        }
    }

    /**
     * With type 0 every cached type except id 14 becomes a button; any other value shows only the
     * type looked up by that id. Each button takes its type id as its view id, so checkedId in the
     * group listener is the insurance type id. The list must hold at least one type, because
     * get(0) is read unconditionally.
     */
    private void initRadioButton(int type) {

        ArrayList<InsureType> insureTypes = new ArrayList<>();
        if (type == 0) {
            insureTypes = TypeUtil.getInsureTypes();
        } else {
            insureTypes.add(TypeUtil.getId_insureType().get(type));
        }

        FlexboxLayout flex = (FlexboxLayout) LayoutInflater.from(mContext).inflate(R.layout.insuretype_flexbox, orderRg, false);

        for (int i = 0; i < insureTypes.size(); i++) {
            LinearLayout newButtonLl = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.insuretype_radiobutton, flex, false);
            Button newButton = newButtonLl.findViewById(R.id.button);
            InsureType currentType = insureTypes.get(i);
            int id = currentType.getId();
            // Id 14 is left out of the full list because it is offered only when the screen is
            // opened with type 14.
            if (id == 14 && type == 0) {
            } else {
                newButton.setText(currentType.getName());
                int newid = currentType.getId();
                newButton.setId(newid);
                flex.addView(newButtonLl);
            }


        }

        orderRg.addView(flex);

        orderRg.check(insureTypes.get(0).getId());

        // If the first type is 14 its button was skipped, so the next id is checked instead. For
        // ids [14, 15, 16], check(14) matches no button and check(15) selects the first one shown.
        if (insureTypes.get(0).getId() == 14 && type == 0) {
            orderRg.check(insureTypes.get(0).getId() + 1);
        }

        // Keeps insuranceType in step with the selected button, so submit sends the current
        // choice.
        orderRg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                insuranceType = checkedId;
            }
        });
    }

    /**
     * 上传视频
     */
    @OnClick(R.id.order_onload_video)
    public void onLoadVideo(View view) {
        LogUtil.e("上传视频");
        // Offers img_headItems1 while no video has been chosen and img_headItems2 once one exists.
        if (videoPath.equals("")) {
            itemcurrent = img_headItems1;
        } else {
            itemcurrent = img_headItems2;
        }
        choiseImage.setDealWithTheVid(new ChoiseImage2.DealWithTheVid() {
            @Override
            public void showVideoAndUpLoad(String path) {
                // The chosen path is remembered, then uploaded as saveNameVid; the completion
                // thumbnail fills vidB, which submit requires.
                videoPath = path;
                // The video goes through qiNiuUtils and the picture through qiNiuUtilsPic, so each
                // completion listener routes its thumbnail to the right view.
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap showImage) {
                        vidB = showImage;
                        ImageUtil.showImage(showImage, orderOnloadVideo);
                    }
                });
                qiNiuUtils.onLoadOrder(new File(path), saveNameVid, 1);
            }
        });
        // Codes 101 and 102 match DOVIDEOREQUEST and SELECTVIDEOREQUEST.
        choiseImage.choiseVid(101, 102, itemcurrent);
    }


    /**
     * 图片上传
     */
    @OnClick(R.id.order_onload_pic)
    public void onLoadPic(View view) {
        // Once the picture upload completes, the thumbnail is shown and recognition starts.
        // Recognition runs only after completion because it reads the stored upload value.
        choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {
            @Override
            public void showPictureAndUpLoad(File photofile) {
                qiNiuUtilsPic.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap showImage) {
                        picB = showImage;

                        ImageUtil.showImage(picB, orderOnloadPic);
                        giveImageGetData();
                    }
                });
                qiNiuUtilsPic.onLoadOrder(photofile, saveNamePic, 1);
            }
        });
        choiseImage.choisePic(POTOREQUEST, CAMERAREQUEST, saveNamePic);
    }

    /**
     * Reads the stored value for the uploaded picture, turns it into a network address through
     * ImageAndVideoUrl, and posts that address to the recognition service. The local imageUrl
     * hides the field of the same name.
     */
    private void giveImageGetData() {

        String imageUrl = MySharePreference.getOrder(saveNamePic + "onload");
        ImageAndVideoUrl iv = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String address) {
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                        if (JsonUtil.jsonSuccess_msg(json)) {

                            String phontImei = JsonUtil.jsonResultStringCountent(json, "phoneIMEI").trim();
                            String userIdCard = JsonUtil.jsonResultStringCountent(json, "userIdCard").trim();
                            String userName = JsonUtil.jsonResultStringCountent(json, "userName").trim();

                            // Empty recognised values leave whatever the user has already typed.
                            if (!TextUtils.isEmpty(phontImei)) {
                                orderImei.setText(phontImei);
                            }
                            if (!TextUtils.isEmpty(userIdCard)) {
                                orderIdcard.setText(userIdCard);
                            }
                            if (!TextUtils.isEmpty(userName)) {
                                orderName.setText(userName);
                            }
                        }
                    }
                };
                JSONObject json = new JSONObject();
                json.put("imageUrl", address);
                doNet.doPost(json, "https://api.merchant.example/Service/System/ImageRecognition.service", mContext, true);
            }
        });

        iv.getImageAndVideoUrl(imageUrl);
    }

    /**
     * 选择手机型号
     */
    @OnClick(R.id.order_phone_model)
    public void choisePhoneModel() {
        // The type label is shown only outside store type 5 and for insurance types other than 14,
        // matching where doWithPhoneInsureType fills it.
        if (!(TypeUtil.getType() == 5)) {
            if (!(insuranceType == 14)) {
                orderPhoneTypecontent.setVisibility(View.VISIBLE);
            }
        }
        selectPhone(null, orderOtherphoneLl);
    }

    /**
     * 提交订单
     */
    @OnClick(R.id.order_submit)
    public void submit(View view) {


        // All inputs are copied into inherited fields first. Checks then run in order: picture,
        // video, IMEI, model, free-text model, price, name, mobile, ID card. The first failure
        // shows a toast, and for text fields also shakes the field.
        imageUrl = MySharePreference.getOrder(saveNamePic + "onload");
        videoUrl = MySharePreference.getOrder(saveNameVid + "onload");
        imei = orderImei.getText().toString();
        phoneType = orderPhoneModel.getText().toString();
        price = orderPhonePrice.getText().toString();
        trueName = orderName.getText().toString();
        userPhone = orderPhoneNumber.getText().toString();
        userIdCard = orderIdcard.getText().toString().trim();
        storeId = MyApplication.mUser.getStoreId();


        //        验证
        if (picB == null) {
            UIUtils.t("请上传图片", false, 4);
        } else if (vidB == null) {
            UIUtils.t("请上传视频", false, 4);
        } else if (imei.equals("")) {
            UIUtils.t("请输入imei码", false, 4);
            orderImei.setShakeAnimation();
        } else if (phoneType.equals("")) {
            UIUtils.t("请选择手机型号", false, 4);
            orderPhoneModel.setShakeAnimation();
        } else {
            // The model "其他" means the real model comes from the free-text field, which then must
            // not be empty.
            if (orderPhoneModel.getText().toString().trim().equals("其他")) {
                phoneType = orderPhoneOtherphoneEt.getText().toString();
                if (phoneType.equals("")) {
                    UIUtils.t("请填写手机型号", false, 4);
                    orderPhoneOtherphoneEt.setShakeAnimation();
                    return;
                }
            }

            if (price.equals("")) {
                UIUtils.t("请输入购机价格", false, 4);
                orderPhonePrice.setShakeAnimation();
            } else if (trueName.equals("")) {
                UIUtils.t("请输入投保人姓名", false, 4);
                orderName.setShakeAnimation();
            } else if (!InputUtils.isMobile(userPhone)) {
                UIUtils.t("手机号码格式不正确", false, 4);
                orderPhoneNumber.setShakeAnimation();
            } else if (!InputUtils.isIDCard(userIdCard)) {
                UIUtils.t("身份证格式不正确", false, 4);
                orderIdcard.setShakeAnimation();
            } else {

                // The result code is set before the request, so it is already in place whenever
                // the activity finishes afterwards.
                setResult(0x5D);
                // The button stays disabled while the add-order request runs, blocking a second
                // submission; doAfter enables it again.
                orderSubmit.setEnabled(false);
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String response, int id) {
                        // Two requests in a row: adding the order returns its "id", which the
                        // payment request then uses. Saved order data is cleared and the screen
                        // closed only after the payment response succeeds.
                        if (JsonUtil.jsonSuccess_msg(response)) {
                            String oid = JsonUtil.jsonResultStringCountent(response, "id");
                            DoNet doNet = new DoNet() {
                                @Override
                                public void doWhat(String json, int id) {
                                    if (JsonUtil.jsonSuccess_msg(json)) {
                                        UIUtils.t("提交成功", false, 2);
                                        MySharePreference.clearOrder();
                                        //退出界面
                                        ActivityUtils.finishActivity((Activity) mContext, true);
                                    }
                                }
                            };
                            JSONObject json = new JSONObject();
                            json.put("id", oid);
                            doNet.doPost(json, "https://api.merchant.example/Service/Insure/InsuranceAccountPay.service", mContext, true);
                        }
                    }
                };
                doNet.setOnAfterListener(new DoNet.onAfterListener() {
                    @Override
                    public void doAfter() {
                        orderSubmit.setEnabled(true);
                    }
                });
                // phoneType may be the free-text model, and typeId is the insurance type id from
                // the radio group.
                JSONObject json = new JSONObject();
                json.put("machineSerialNo", imei);
                json.put("phoneType", phoneType);
                json.put("trueName", trueName);
                json.put("userPhone", userPhone);
                json.put("userIdCard", userIdCard);
                json.put("imageUrl", imageUrl);
                json.put("videoUrl", videoUrl);
                json.put("isExtend", isExtend);
                json.put("orderNo", orderNo);
                json.put("typeId", insuranceType);
                json.put("storeId", storeId);
                json.put("price", price);
                json.put("system", 1);
                doNet.doPost(json, "https://api.merchant.example/Service/Insure/AddInsureOrder.service", this, true);


            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // A video path saved in preferences is handed to choiseImage and then cleared, so each
        // saved path is processed once.
        String vidPath = MySharePreference.getOrderVidPath();
        if (!TextUtils.isEmpty(vidPath.trim()) && choiseImage != null) {
            choiseImage.dealWithVideo(0, null, vidPath);
        }
        MySharePreference.clearOrderVidPath();
    }

    @Override
    protected void initTitle() {
        titleName.setText("保险做单");
        setBack(tlCustom);
    }

    @OnClick({R.id.order_example_pic, R.id.order_example_video, R.id.order_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_example_pic:
                playPicExample();
                break;
            case R.id.order_example_video:
                playVidExample();
                break;
            // Starts a barcode scan in ZXingActivity with rotation allowed; the result comes back
            // through onActivityResult.
            case R.id.order_scan:/*扫描IMEI码*/
                IntentIntegrator integrator = new IntentIntegrator((Activity) mContext);
                integrator.setOrientationLocked(false);
                integrator.setCaptureActivity(ZXingActivity.class);
                integrator.initiateScan();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that did not come from the scan, so
        // picture and video results fall through to the base class. Null contents means the scan
        // ended without a value.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {//扫描
            if (result.getContents() == null) {
                UIUtils.t("内容为空", false, 1);
            } else {
                orderImei.setText(result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
