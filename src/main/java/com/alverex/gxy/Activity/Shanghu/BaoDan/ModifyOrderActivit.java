/*
 * Edits an existing insurance order: the order passed in the intent extra "baodan" is shown, its
 * full details are fetched from the order service, and the form, the type radio buttons, the
 * extend switch and the photo and video previews are filled from the reply. The server's media
 * links are stored in MySharePreference under the save names plus "onload", and submitOrder reads
 * them back from those keys, so a new upload made under the same save names is what gets sent.
 * Submitting first checks the store's insurance balance (skipped for user type 5), then validates
 * the fields in a fixed order and posts the JSON update. The form values live in fields inherited
 * from BaseBaoDanActivity, shared between the fetch callback, the listeners and submitOrder.
 */
package com.alverex.gxy.Activity.Shanghu.BaoDan;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.alverex.gxy.R;
import com.alverex.gxy.utils.ChoiseImage2;
import com.telnolin.lib_common.utils.DoNet;
import com.alverex.gxy.utils.ImageAndVideoUrl;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.InputUtils;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.utils.QiNiuUtils2;
import com.alverex.gxy.utils.StoreInfo2;
import com.alverex.gxy.utils.TypeUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.ClearWriteEditText;
import com.alverex.gxy.views.MultiLineRadioGroup;
import com.alverex.gxy.bean.BaoDan;
import com.alverex.gxy.bean.InsureType;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.BaseBaoDanActivity;
import com.alverex.gxy.common.MyApplication;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class ModifyOrderActivit extends BaseBaoDanActivity {
    /**
     * Request codes given to ChoiseImage2: the first two for picking or shooting a photo, the last
     * two for recording or selecting a video.
     */
    private static final int POTOREQUEST = 1;
    private static final int CAMERAREQUEST = 2;
    private static final int DOVIDEOREQUEST = 101;
    private static final int SELECTVIDEOREQUEST = 102;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    private Bitmap picB = null;
    /**
     * The two save names are both upload file names and, with "onload" appended, preference keys,
     * e.g. "picB.pngonload" holds the photo link.
     */
    private String saveNamePic = "picB.png";
    private String saveNameVid = "vid.mp4";
    private String imageUrl = "";
    private String videoUrl = "";
    private JSONObject json;
    /**
     * Holds "1" or "0" and is sent as isExtend on submit; it is overwritten from the order in
     * initView and by the switch listener.
     */
    private String isExtend = "1";

    @BindView(R.id.order_example_video)
    TextView orderExampleVideo;
    @BindView(R.id.order_onload_video)
    ImageView orderOnloadVideo;

    @BindView(R.id.order_onload_pic)
    ImageView orderbaoOnloadPic;
    @BindView(R.id.order_example_pic)
    TextView orderExamplePic;

    @BindView(R.id.order_name)
    ClearWriteEditText orderName;
    @BindView(R.id.order_imei)
    ClearWriteEditText orderImei;

    @BindView(R.id.order_phone_typecontent)
    TextView orderPhoneTypecontent;
    @BindView(R.id.order_phone_model)
    ClearWriteEditText orderPhoneModel;
    @BindView(R.id.order_phone_otherphone_et)
    ClearWriteEditText orderPhoneOtherphoneEt;


    @BindView(R.id.order_phone_number)
    ClearWriteEditText orderPhoneNumber;
    @BindView(R.id.order_idcard)
    ClearWriteEditText orderIdcard;
    @BindView(R.id.order_phone_price)
    ClearWriteEditText orderPhonePrice;
    @BindView(R.id.modify_bianhao)
    TextView modifybianhao;
    @BindView(R.id.modify_amount)
    TextView modifyAmount;
    @BindView(R.id.modify_type_pic)
    ImageView modifybaodanTypePic;
    @BindView(R.id.modify_type_tex)
    TextView modifyTypeTex;

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.order_rg)
    MultiLineRadioGroup orderRg;
    @BindView(R.id.order_otherphone_ll)
    LinearLayout orderOtherphoneLl;
    @BindView(R.id.order_agrement)
    TextView orderAgrement;
    @BindView(R.id.order_extend_btn)
    SwitchButton orderButton;
    @BindView(R.id.modify_button_textview)
    TextView modifyButtonTextview;

    /**
     * Text from TypeUtil.getOrderBwith1 waiting for the handler to show it in
     * orderPhoteTypecontent.
     */
    private String phoneContent;

    /**
     * The chooser is created in the constructor, so choiseImage is non-null before onResume and
     * initView run.
     */
    public ModifyOrderActivit() {
        choiseImage = new ChoiseImage2(this);
    }

    @Override
    protected void initTitle() {
        titleName.setText("修改保单");
        setBack(tlCustom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiu_gai_bao_dan;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A video path left in preferences is passed to the chooser, then cleared so the same path
        // is not handled again on the next resume.
        String vidPath = MySharePreference.getOrderVidPath();
        if (!TextUtils.isEmpty(vidPath.trim())) {
            if (choiseImage != null)
                choiseImage.dealWithVideo(0, null, vidPath);
        }
        MySharePreference.clearOrderVidPath();

    }

    @Override
    protected void initView() {
        // User type 5 never sees the extend switch or its label.
        if (TypeUtil.getType() == 5) {
            orderButton.setVisibility(View.GONE);
            modifyButtonTextview.setVisibility(View.GONE);
        }
        getOrderArgment(orderAgrement);
        // Callbacks from the base class when a phone model or phone insure type is chosen.
        onPhoneInfoChangeListener = new BaseActivity.OnPhoneInfoChangeListener() {
            @Override
            public void doWithPhoneType(String type) {
                orderPhoneModel.setText(type);
            }

            @Override
            public void doWithPhoneInsureType(int insureType) {
                if (TypeUtil.getType() == 5) {
                    orderPhoneTypecontent.setVisibility(View.GONE);

                    return;
                }
                phoneContent = TypeUtil.getOrderBwith1(insureType);
                // Pending messages are dropped before the 100 ms delay, so several type changes
                // within that time show only the last text.
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(1, 100);
            }
        };
        // With no order in the intent the screen shows a toast and finishes, and nothing below
        // runs.
        baodan = (BaoDan) getIntent().getSerializableExtra("baodan");
        if (baodan == null) {
            UIUtils.t("保单数据为空", false, 1);
            ActivityUtils.finishActivity(this);
        } else {
            orderNo = baodan.getOrderNO();
            modifybianhao.setText(orderNo);
            modifyAmount.setText(InputUtils.getNumberString(baodan.getAmount()));
            modifyTypeTex.setText(baodan.getTypeName());
            initRadioButton();
            // The value is turned into a string; anything other than 0 or 1 leaves the switch in
            // its layout state.
            isExtend = baodan.getIsExtend() + "";
            switch (isExtend) {
                case "0":
                    orderButton.setChecked(false);
                    break;
                case "1":
                    orderButton.setChecked(true);
                    break;
            }
            orderButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    if (isChecked)
                        isExtend = "1";
                    else isExtend = "0";
                }
            });
            Glide.with(mContext).load(baodan.getLogo()).into(modifybaodanTypePic);
            // The reply's "result" is itself read as a string and parsed a second time to reach
            // the order fields.
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String response, int id) {
                    if (JsonUtil.jsonSuccess_msg(response)) {

                        String result = JSON.parseObject(response).getString("result");
                        JSONObject resultJson = JSON.parseObject(result);
                        String imei = resultJson.getString("machineSerialNo");
                        orderImei.setText(imei);
                        imageUrl = resultJson.getString("imageUrl");
                        videoUrl = resultJson.getString("videoUrl");
                        // The server's type id replaces the one from the intent, and the buttons
                        // are rebuilt so that type is checked.
                        insuranceType = Integer.parseInt(resultJson.getString("typeId"));
                        initRadioButton();
                        // The image link is resolved to a loadable address before display; tapping
                        // the photo to replace it is only wired once this address arrives.
                        ImageAndVideoUrl iv = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                            @Override
                            public void onGetNetAddress(String address) {
                                ImageUtil imageUtil = new ImageUtil();
                                imageUtil.showImage(ModifyOrderActivit.this, address, orderbaoOnloadPic, false);
                                orderbaoOnloadPic.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        onLoadPic(v);
                                    }
                                });
                            }
                        });
                        iv.getImageAndVideoUrl(imageUrl);
                        // Storing the server links means an unchanged order is resubmitted with
                        // its existing media.
                        MySharePreference.setOrder(saveNamePic + "onload", imageUrl);
                        MySharePreference.setOrder(saveNameVid + "onload", videoUrl);
                        // The resolved video address becomes the chooser's current video path.
                        ImageAndVideoUrl imageAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                            @Override
                            public void onGetNetAddress(String address) {
                                choiseImage.setCurrentVideoPath(address);
                            }
                        });
                        imageAndVideoUrl.getImageAndVideoUrl(videoUrl);
                        // A 100 by 100 black bitmap stands in as the video preview, marking that a
                        // video already exists.
                        if (!videoUrl.equals("")) {
                            Bitmap black = Bitmap.createBitmap(
                                    100, 100, Bitmap.Config.ARGB_8888);
                            black.eraseColor(Color.parseColor("#000000"));
                            ImageUtil.showImage(black, orderOnloadVideo);
                        }

                        // The integer price is turned into text for the price field.
                        price = resultJson.getInteger("price") + "";
                        orderPhonePrice.setText(price);

                        trueName = resultJson.getString("userName");
                        orderName.setText(trueName);

                        phoneNumber = resultJson.getString("userPhone");
                        orderPhoneNumber.setText(phoneNumber);

                        phoneType = resultJson.getString("phoneName");
                        orderPhoneModel.setText(phoneType);

                        userIdCard = resultJson.getString("userIdCard");
                        orderIdcard.setText(userIdCard);

                    }
                }
            };

            // Links left under these keys by another order's screen are dropped first, so only
            // this order's media or a new upload is sent.
            MySharePreference.setOrder(saveNamePic + "onload", "");
            MySharePreference.setOrder(saveNameVid + "onload", "");
            // The order id goes as "oid"; the request's string form is what doGet receives as its
            // address.
            RequestParams params = new RequestParams("https://api.insure-shop.example/OrderService/Insure/GetInsureOrderInfo.service");
            params.addParameter("oid", baodan.getId());
            doNet.doGet(params.toString(), this, true);


        }

    }

    /**
     * Each button's view id is set to its insurance type id, so check(insuranceType) selects the
     * button for the current type. This runs once from initView and again after the server reply
     * sets insuranceType; each run replaces the buttons of the one before, and the new button for
     * the current type starts checked, since check() ignores the id the group already holds.
     */
    private void initRadioButton() {
        // Buttons are built in the order TypeUtil.getInsureTypes returns them, one per insure
        // type.
        ArrayList<InsureType> insureTypes = TypeUtil.getInsureTypes();
        FlexboxLayout flex = (FlexboxLayout) LayoutInflater.from(mContext).inflate(R.layout.insuretype_flexbox, orderRg, false);
        for (int i = 0; i < insureTypes.size(); i++) {
            LinearLayout newButtonLl = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.insuretype_radiobutton, flex, false);
            Button newButton = (Button) newButtonLl.findViewById(R.id.button);
            InsureType currentType = insureTypes.get(i);
            newButton.setText(currentType.getName());
            newButton.setId(currentType.getId());
            ((RadioButton) newButton).setChecked(currentType.getId() == insuranceType);
            flex.addView(newButtonLl);
        }
        orderRg.removeAllViews();
        orderRg.addView(flex);
        orderRg.check(insuranceType);
        orderRg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup radioGroup, int i) {
                insuranceType = i;


            }
        });
        // This listener replaces the one set just above. Type 14 hides the extend switch and
        // forces extend on. Any other type below 30 shows the switch, except for user type 5,
        // which never shows it. Types of 30 or more leave the switch's visibility unchanged.
        orderRg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup radioGroup, int i) {
                insuranceType = i;
                if (insuranceType == 14) {
                    isExtendVisible(false);
                    isExtend = "1";
                    orderButton.setChecked(true);
                } else if (insuranceType < 30 && TypeUtil.getType() != 5) {
                    isExtendVisible(true);
                }

            }
        });
    }

    /**
     * The switch and its label are always shown or hidden together.
     */
    private void isExtendVisible(boolean b) {
        if (b) {
            orderButton.setVisibility(View.VISIBLE);
            modifyButtonTextview.setVisibility(View.VISIBLE);
        } else {
            orderButton.setVisibility(View.GONE);
            modifyButtonTextview.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.order_onload_video)
    public void onLoadVideo(View v) {
        // A callback is registered before the chooser opens; when a video is chosen it is uploaded
        // under saveNameVid, and the bitmap passed to the upload's completion listener becomes the
        // preview.
        LogUtil.e("上传视频");
        choiseImage.setDealWithTheVid(new ChoiseImage2.DealWithTheVid() {
            @Override
            public void showVideoAndUpLoad(String videoPath) {
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap bitmap) {
                        ImageUtil.showImage(bitmap, orderOnloadVideo);
                    }
                });
                qiNiuUtils.onLoadOrder(new File(videoPath), saveNameVid, 1);
            }
        });
        choiseImage.choiseVid(DOVIDEOREQUEST, SELECTVIDEOREQUEST, img_headItems2);
    }

    /**
     * Not bound by annotation: the photo view's click listener is set only after the server's
     * image address is resolved in initView.
     */
    public void onLoadPic(View v) {
        // The chosen photo is uploaded under saveNamePic; the completion bitmap is kept in picB
        // and shown in place of the old image.
        choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {
            @Override
            public void showPictureAndUpLoad(File photofile) {
                qiNiuUtilsPic.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap bitmap) {
                        picB = bitmap;
                        ImageUtil.showImage(picB, orderbaoOnloadPic);
                    }
                });
                qiNiuUtilsPic.onLoadOrder(photofile, saveNamePic, 1);
            }
        });
        choiseImage.choisePic(POTOREQUEST, CAMERAREQUEST, saveNamePic);
    }

    @OnClick({R.id.order_example_pic, R.id.order_example_video})
    public void onViewClicked(View view) {
        // The two example views open the sample photo or sample video.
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
     * Message 1 copies phoneContent into the type description view; it is sent with a delay from
     * doWithPhoneInsureType.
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
     * 选择手机类型
     */
    @OnClick(R.id.order_phone_type)
    public void choisePhoneModel() {
        // User type 5 opens the phone picker without showing the type description.
        if (TypeUtil.getType() == 5) {
            selectPhone(null, orderOtherphoneLl);
            return;
        }
        orderPhoneTypecontent.setVisibility(View.VISIBLE);
        selectPhone(null, orderOtherphoneLl);


    }

    /**
     * 提交保单
     */
    @OnClick(R.id.order_submit)
    public void submit() {
        // User type 5 goes straight to validation and submit with no balance check.
        if (TypeUtil.getType() == 5) {
            submitOrder();
            return;
        }
        StoreInfo2 storeInfo = new StoreInfo2(this, new StoreInfo2.OnGetStoreInfo() {
            @Override
            public void handleResponse(String response) {
                // The cost of the selected type is compared with a balance read from the store
                // info reply.
                int needMoney = TypeUtil.getOrderMonyeWithNumber(insuranceType);
                int insuranceAccount = JsonUtil.jsonResultIntegerContent(response, "insuranceAccount");
                // For dependence type 3 the balance of the store named by getDependenceId is
                // fetched in a second request and compared alone.
                if (MyApplication.mStore.getDepenceType() == 3) {
                    String dependenceId = MyApplication.mStore.getDependenceId();
                    StoreInfo2 storeInfo1 = new StoreInfo2(mContext, new StoreInfo2.OnGetStoreInfo() {
                        @Override
                        public void handleResponse(String response) {
                            int money = JsonUtil.jsonResultIntegerContent(response, "insuranceAccount");
                            if (money < needMoney) {
                                UIUtils.t("账户余额不足", false, 4);
                            } else {
                                submitOrder();
                            }
                        }
                    });
                    storeInfo1.getStoreInfo(dependenceId);
                } else {
                    // Otherwise this order's amount is added to the store's balance, e.g. balance
                    // 50 and amount 30 against a cost of 70 gives 80, so submit goes ahead.
                    if (insuranceAccount + baodan.getAmount() < needMoney) {
                        UIUtils.t("账户余额不足", false, 4);
                    } else {
                        submitOrder();
                    }
                }
            }
        });
        storeInfo.getStoreInfo();
    }

    private void submitOrder() {
        // Media links come from the preference keys filled by initView or by a later upload, not
        // from the fields set in the fetch callback.
        imageUrl = MySharePreference.getOrder(saveNamePic + "onload");
        videoUrl = MySharePreference.getOrder(saveNameVid + "onload");

        imei = orderImei.getText().toString();


        phoneType = orderPhoneModel.getText().toString();
        price = orderPhonePrice.getText().toString();

        trueName = orderName.getText().toString();
        userPhone = orderPhoneNumber.getText().toString().trim();
        userIdCard = orderIdcard.getText().toString().trim();


        // The store id comes from the order being edited, not the current store.
        storeId = baodan.getStoreId();


        // Checks run in this order and stop at the first failure, showing a toast and shaking the
        // field where one exists; later fields are not checked.
        if (imageUrl.equals("")) {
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
        // Choosing the model "其他" replaces the model with the free-text field, which must then be
        // non-empty.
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
            return;
        }

        if (trueName.equals("")) {
            UIUtils.t("请输入投保人姓名", false, 4);
            orderName.setShakeAnimation();
            return;
        }
        // Phone number and ID card are trimmed before the format checks; the other text fields are
        // checked as typed.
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


        // On success the caller gets result code 91, the stored order preferences are cleared, and
        // the screen finishes.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                if (JsonUtil.jsonSuccess_msg(response)) {
                    UIUtils.t("提交成功",  false, 2);
                    setResult(91);
                    MySharePreference.clearOrder();
                    ActivityUtils.finishActivity(ModifyOrderActivit.this, true);
                }
            }
        };
        // The name is sent as "trueName" and the phone as "phone", while the fetch reply used
        // "userName" and "userPhone".
        json = new JSONObject();

        json.put("machineSerialNo", imei);

        json.put("phoneName", phoneType);
        json.put("trueName", trueName);

        json.put("phone", userPhone);
        json.put("idCard", userIdCard);
        json.put("imageUrl", imageUrl);
        json.put("videoUrl", videoUrl);
        json.put("isExtend", isExtend);
        json.put("orderNo", orderNo);
        json.put("typeId", insuranceType);
        json.put("storeId", storeId);
        json.put("price", price);
        // The order is identified by both its number and its "oid".
        json.put("oid", baodan.getId());
        doNet.doPost(json, "https://api.insure-shop.example/OrderService/Insure/UpdateInsureOrder.service", this, true);
    }
}
