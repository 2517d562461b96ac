/*
 * Lets a user edit an existing insurance order that arrives as a serialized BaoDan in the "baodan"
 * intent extra. initView fills the form from that object, then a GET request loads the saved IMEI,
 * media URLs, price and holder details into the fields. The user can pick a new photo or video,
 * which goes through ChoiseImage2 and is uploaded with qiNiuUtils or qiNiuUtilsPic. The user can
 * also change the insurance type radio and the extension switch. submit checks the account balance
 * through StoreInfo before submitOrder validates the form and POSTs the update. The media URLs
 * pass between the load and the submit through MySharePreference keys, so initView must run before
 * submit.
 */
package com.alverex.gxy.Activity.Shanghu.BaoDan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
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
import com.alverex.gxy.Utils.ChoiseImage2;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.ImageAndVideoUrl;
import com.alverex.gxy.Utils.ImageUtil;
import com.alverex.gxy.Utils.InputUtils;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.LogUtil;
import com.alverex.gxy.Utils.MySharePreference;
import com.alverex.gxy.Utils.QiNiuUtils2;
import com.alverex.gxy.Utils.StoreInfo;
import com.alverex.gxy.Utils.TypeUtil;
import com.alverex.gxy.View.ClearWriteEditText;
import com.alverex.gxy.bean.BaoDan;
import com.alverex.gxy.common.ActivityManager;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.BaseBaoDanActivity;
import com.suke.widget.SwitchButton;

import java.io.File;

import org.xutils.http.RequestParams;

public class ModifyBaoDanActivit extends BaseBaoDanActivity {


    /**
     * Request codes handed to choiseImage.choisePic and choiseVid so it can tell camera results
     * from gallery results.
     */
    private static final int POTOREQUEST = 1;
    private static final int CAMERAREQUEST = 2;
    private static final int DOVIDEOREQUEST = 101;
    private static final int SELECTVIDEOREQUEST = 102;
    @BindView(R.id.yiwaibao_phone_typecontent)
    TextView yiwaibaoPhoneTypecontent;
    @BindView(R.id.yanchangbao_imei)
    ClearWriteEditText yanchangbaoImei;
    @BindView(R.id.yanchangbao_phone_number)
    ClearWriteEditText yanchangbaoPhoneNumber;
    @BindView(R.id.yanchangbao_phone_price)
    ClearWriteEditText yanchangbaoPhonePrice;
    @BindView(R.id.yanchangbao_name)
    ClearWriteEditText yanchangbaoName;
    @BindView(R.id.yanchangbao_idcard)
    ClearWriteEditText yanchangbaoIdcard;
    @BindView(R.id.yanchangbao_phone_model)
    ClearWriteEditText yanchangbaoPhoneModel;
    @BindView(R.id.yanchangbao_otherphone_ll)
    LinearLayout yanchangbaoOtherphoneLl;
    @BindView(R.id.yanchangbao_phone_otherphone_et)
    ClearWriteEditText yanchangbaoPhoneOtherphoneEt;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.xiugaibaodan_type_pic)
    ImageView xiugaibaodanTypePic;
    @BindView(R.id.xiugaibaodan_type_tex)
    TextView xiugaibaodanTypeTex;
    @BindView(R.id.yanchangbao_example_pic)
    TextView yanchangbaoExamplePic;
    @BindView(R.id.yanchangbao_onload_pic)
    ImageView yanchangbaoOnloadPic;
    @BindView(R.id.yanchangbao_example_video)
    TextView yanchangbaoExampleVideo;
    @BindView(R.id.yanchangbao_onload_video)
    ImageView yanchangbaoOnloadVideo;
    @BindView(R.id.modify_bianhao)
    TextView modifybianhao;
    @BindView(R.id.modify_amount)
    TextView modifyAmount;
    @BindView(R.id.yiwaibao_rg)
    RadioGroup yiwaibaoRg;
    @BindView(R.id.yiwaibao_btn1)
    RadioButton yiwaibaoBtn1;
    @BindView(R.id.yiwaibao_btn2)
    RadioButton yiwaibaoBtn2;
    @BindView(R.id.yiwaibao_btn3)
    RadioButton yiwaibaoBtn3;
    @BindView(R.id.yiwaibao_btn4)
    RadioButton yiwaibaoBtn4;
    @BindView(R.id.yanchangbao_button)
    SwitchButton yanchangbaoButton;
    @BindView(R.id.yanchangbao_submit)
    Button yanchangbaoSubmit;
    @BindView(R.id.agrement)
    TextView agrement;
    @BindView(R.id.yanchangbao_button_textview)
    TextView yanchangbaoButtonTextview;
    /**
     * Holds the bitmap from the latest finished photo upload; it is only shown, never sent.
     */
    private Bitmap picB = null;
    /**
     * Used as the upload name and also as the prefix of the preference key "picB.pngonload" that
     * stores the picture URL between load and submit.
     */
    private String saveNamePic = "picB.png";
    private String saveNameVid = "vid.mp4";
    /**
     * Set from the server response, then overwritten in submitOrder with the value stored under
     * the preference key, which is what actually gets sent.
     */
    private String imageUrl = "";
    private String videoUrl = "";
    /**
     * Built in submitOrder just before the POST, so the success callback returns exactly the
     * payload that was sent.
     */
    private JSONObject json;
    /**
     * Written by doWithPhoneInsureType and read later by the handler, so the shown text is
     * whatever value is current when the message is delivered.
     */
    private String phoneContent;
    /**
     * Sent as "isExtend"; choosing the fourth radio button (type "14") forces it to "1".
     */
    private String isExtend = "1";//是否加保延长保 默认为加保

    //延时显示保险类型内容
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The text is applied 100 ms after the last insure-type change, because each change
            // first removes any pending message.
            super.handleMessage(msg);
            yiwaibaoPhoneTypecontent.setText(phoneContent);
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiu_gai_bao_dan;
    }

    @Override
    protected void initTitle() {
        titleName.setText("修改保单");
        setBack(tlCustom);

    }

    public ModifyBaoDanActivit() {
        // ChoiseImage2 is created here, before any lifecycle callback, so onResume can rely on it
        // even on the first resume.
        choiseImage = new ChoiseImage2(ModifyBaoDanActivit.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A video path left in preferences by another screen is handed to choiseImage once and
        // then cleared, so later resumes do not process it again.
        String vidPath = MySharePreference.getOrderVidPath();
        // Only a non-blank path is passed on; dealWithVideo gets request code 0 and no intent
        // because the path alone identifies the file.
        if (!TextUtils.isEmpty(vidPath.trim()) && choiseImage != null) {
            choiseImage.dealWithVideo(0, null, vidPath);
        }
        MySharePreference.clearOrderVidPath();
    }

    @Override
    protected void initData() {


    }

    @OnClick({R.id.yanchangbao_example_pic, R.id.yanchangbao_example_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yanchangbao_example_pic://#图片
                playPicExample();
                break;
            case R.id.yanchangbao_example_video:// #视频：
                playVidExample();
                break;

        }
    }

    @Override
    protected void initView() {
        getOrderArgment(agrement);
        // Registers the callbacks the base class uses to report a chosen phone model and its
        // insure type.
        onPhoneInfoChangeListener = new BaseActivity.OnPhoneInfoChangeListener() {
            @Override
            public void doWithPhoneType(String type) {
                yanchangbaoPhoneModel.setText(type);


            }

            @Override
            public void doWithPhoneInsureType(String insureType) {
                phoneContent = TypeUtil.getOrderBwith1(insureType);
                handler.removeCallbacksAndMessages(null);
                // Clearing first makes a burst of changes produce a single update carrying the
                // last phoneContent.
                handler.sendEmptyMessageDelayed(1, 100);
            }
        };


        // The order passed in by the caller; its id, order number, amount, type name and store id
        // are used for the rest of the screen's life.
        baodan = (BaoDan) getIntent().getSerializableExtra("baodan");
        orderNo = baodan.getOrderNO();
        modifybianhao.setText(orderNo);
        modifyAmount.setText("" + baodan.getAmount());
        xiugaibaodanTypeTex.setText(baodan.getTypeName());
        String typeName = baodan.getTypeName();
        // The type name is converted to a numeric code that picks the icon, the preselected radio
        // button and the initial insuranceType string.
        int type = TypeUtil.getOrder1withA(typeName);
        Bitmap bitmap = TypeUtil.getOrderBitmapWithNumber(type);
        insuranceType = type + "";
        isExtend = baodan.getIsExtend() + "";
        // Only "0" and "1" change the switch; any other value leaves it in its layout state while
        // isExtend keeps that raw value.
        switch (isExtend) {
            case "0":
                yanchangbaoButton.setChecked(false);
                break;
            case "1":
                yanchangbaoButton.setChecked(true);
                break;
        }
        // Attached after the initial setChecked, so restoring the saved state does not go through
        // this listener.
        yanchangbaoButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    isExtend = "1";
                } else {
                    isExtend = "0";
                }
            }
        });

        // Maps type codes to buttons: 14 to button 4, 15 to button 1, 16 to button 2 and 18 to
        // button 3. Any other code leaves no button checked.
        switch (type) {


            case 14:
                yiwaibaoBtn4.setChecked(true);
                break;

            case 15:
                yiwaibaoBtn1.setChecked(true);
                break;

            case 16:
                yiwaibaoBtn2.setChecked(true);
                break;

            case 18:
                yiwaibaoBtn3.setChecked(true);
                break;
        }
        xiugaibaodanTypePic.setImageBitmap(bitmap);
        // Attached after the preselection above, so loading the order does not run these branches
        // or reset isExtend.
        yiwaibaoRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.yiwaibao_btn1:
                        insuranceType = "15";
                        isExtendVisible(true);
                        break;

                    case R.id.yiwaibao_btn2:
                        insuranceType = "16";
                        isExtendVisible(true);
                        break;

                    case R.id.yiwaibao_btn3:
                        insuranceType = "18";
                        isExtendVisible(true);
                        break;

                    // This type hides the extension switch and forces the extension on, so the
                    // order is always sent with isExtend "1".
                    case R.id.yiwaibao_btn4:
                        insuranceType = "14";
                        isExtendVisible(false);
                        isExtend = "1";
                        yanchangbaoButton.setChecked(true);
                        break;
                }

            }
        });


        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                if (!JsonUtil.jsonSuccess(response)) {
                    Toast.makeText(ModifyBaoDanActivit.this, JsonUtil.jsonMsg(response), Toast.LENGTH_SHORT).show();
                } else {
                    // The "result" field is read as a string and parsed a second time to reach the
                    // order fields.
                    String result = JSON.parseObject(response).getString("result");
                    JSONObject resultJson = JSON.parseObject(result);

                    String imei = resultJson.getString("machineSerialNo");
                    yanchangbaoImei.setText(imei);
                    imageUrl = resultJson.getString("imageUrl");
                    videoUrl = resultJson.getString("videoUrl");
                    // The stored image URL is resolved to a displayable address before loading.
                    // The photo view only becomes clickable for re-upload once that address has
                    // arrived.
                    ImageAndVideoUrl iv = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String address) {
                            ImageUtil imageUtil = new ImageUtil();
                            imageUtil.showImage(ModifyBaoDanActivit.this, address,
                                    yanchangbaoOnloadPic, false);

                            yanchangbaoOnloadPic.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onLoadPic(v);
                                }
                            });
                        }
                    });
                    iv.getImageAndVideoUrl(imageUrl);


                    // Seeds the preference keys that submitOrder reads. If no new upload replaces
                    // them, the update resubmits the server's original media URLs.
                    MySharePreference.setOrder(saveNamePic + "onload", imageUrl);
                    MySharePreference.setOrder(saveNameVid + "onload", videoUrl);


                    //显示视频
                    ImageAndVideoUrl imageAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String address) {
                            // The resolved video address becomes choiseImage's current video,
                            // presumably so the existing clip can be played back.
                            choiseImage.setCurrentVideoPath(address);


                        }
                    });
                    imageAndVideoUrl.getImageAndVideoUrl(videoUrl);

                    //显示视频的开始图片
                    if (!videoUrl.equals("")) {
                        // A plain 100x100 black bitmap stands in as the video thumbnail whenever
                        // the order already has a video URL.
                        Bitmap black = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                        black.eraseColor(Color.parseColor("#000000"));
                        ImageUtil.showImage(black, yanchangbaoOnloadVideo);
                    }

                    // These inherited fields are filled here and read again from the text fields
                    // in submitOrder, so user edits win.
                    price = "" + resultJson.getInteger("price");
                    yanchangbaoPhonePrice.setText(price);
                    trueName = resultJson.getString("userName");
                    yanchangbaoName.setText(trueName);
                    phoneNumber = resultJson.getString("userPhone");
                    yanchangbaoPhoneNumber.setText(phoneNumber);
                    phoneType = resultJson.getString("phoneName");
                    yanchangbaoPhoneModel.setText(phoneType);
                    userIdCard = resultJson.getString("userIdCard");
                    yanchangbaoIdcard.setText(userIdCard);


                }
            }

            @Override
            public void doAfter(int id) {

            }
        };


        RequestParams params = new RequestParams("https://api.insure.example/OrderService/Insure/GetInsureOrderInfo.service");

        // The order is looked up by the BaoDan id under the parameter "oid", the same id later
        // sent with the update.
        params.addParameter("oid", baodan.getId());
        doNet.doGet(params.toString(), this, false);
    }

    /**
     * Shows or hides the switch together with its label so they never appear apart.
     */
    private void isExtendVisible(boolean visible) {
        if (visible) {
            yanchangbaoButton.setVisibility(View.VISIBLE);
            yanchangbaoButtonTextview.setVisibility(View.VISIBLE);
        } else {
            yanchangbaoButton.setVisibility(View.GONE);
            yanchangbaoButtonTextview.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.yanchangbao_onload_video)
    public void onLoadVideo(View v) {

        //上传视频
        LogUtil.e("上传视频");
        // The callback must be registered before choiseVid starts the pick. The chosen file is
        // then uploaded under saveNameVid, and the returned bitmap becomes the video thumbnail.
        choiseImage.setDealWithTheVid(new ChoiseImage2.DealWithTheVid() {
            @Override
            public void showVideoAndUpLoad(String videoPath) {
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap bitmap) {
                        ImageUtil.showImage(bitmap, yanchangbaoOnloadVideo);

                    }
                });


                qiNiuUtils.onLoadOrder(new File(videoPath), saveNameVid, 1);
            }
        });
        choiseImage.choiseVid(DOVIDEOREQUEST, SELECTVIDEOREQUEST, img_headItems2);


    }

    //打开相机或选择图片
    public void onLoadPic(View v) {
        // Same pattern as the video: the callback is set first, then choisePic starts the pick.
        // The chosen file is uploaded under saveNamePic, and the result is kept in picB and shown.
        choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {
            @Override
            public void showPictureAndUpLoad(File photofile) {
                qiNiuUtilsPic.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap bitmap) {
                        picB = bitmap;
                        ImageUtil.showImage(picB, yanchangbaoOnloadPic);
                    }
                });
                qiNiuUtilsPic.onLoadOrder(photofile, saveNamePic, 1);
            }
        });
        choiseImage.choisePic(POTOREQUEST, CAMERAREQUEST, saveNamePic);
    }


    //选择型号
    @OnClick(R.id.yanchangbao_phone_model)
    public void choisePhoneModel() {
        // Makes the insure-type label visible before the selector opens, so the delayed handler
        // update has a visible target.
        yiwaibaoPhoneTypecontent.setVisibility(View.VISIBLE);
        selectPhone(null, yanchangbaoOtherphoneLl);
    }


    @OnClick(R.id.yanchangbao_submit)
    public void submit() {
        // First fetches the current user's store info to get its insuranceAccount balance, then
        // decides whether submitOrder may run.
        StoreInfo storeInfo = new StoreInfo(this, new StoreInfo.OnGetStoreInfo() {
            @Override
            public void handleResponse(String response) {

                // The required amount comes from the currently selected insuranceType, so a
                // changed radio choice changes the price check.
                int needMoney = TypeUtil.getOrderMonyeWithNumber(insuranceType);
                int insuranceAccount = JsonUtil.jsonResultIntegerContent(response, "insuranceAccount");

                //如果是子商户
                if (MySharePreference.getStoreType() == 3) {
                    String dependenceId = MySharePreference.getStoreDependenceId();
                    //提前检查一次账户余额
                    StoreInfo storeInfo = new StoreInfo(mContext, new StoreInfo.OnGetStoreInfo() {
                        @Override
                        public void handleResponse(String response) {
                            int money = JsonUtil.jsonResultIntegerContent(response, "insuranceAccount");

                            // Strictly less fails; a balance equal to the needed amount submits.
                            if (money < needMoney) {
                                Toast.makeText(ModifyBaoDanActivit.this, "账户余额不足,请联系代理商", Toast.LENGTH_SHORT).show();
                            } else {
                                submitOrder();
                            }
                        }
                    });
                    storeInfo.getAlthon("", dependenceId);

                } else if (!(baodan.getAmount() + insuranceAccount >= needMoney)) {
                    Toast.makeText(ModifyBaoDanActivit.this, "账户余额不足", Toast.LENGTH_SHORT).show();
                } else {
                    submitOrder();
                }


            }
        });


        String userId = MySharePreference.getUserSharePreference().getString("userId", "");
        storeInfo.getStoreInfo(userId);


    }

    private void submitOrder() {
        // The URLs are re-read from preferences rather than from the fields, so only what is
        // stored under the "onload" keys is submitted.
        imageUrl = MySharePreference.getOrder(saveNamePic + "onload");
        videoUrl = MySharePreference.getOrder(saveNameVid + "onload");
        imei = yanchangbaoImei.getText().toString();
        phoneType = yanchangbaoPhoneModel.getText().toString();
        price = yanchangbaoPhonePrice.getText().toString();
        trueName = yanchangbaoName.getText().toString();
        userPhone = yanchangbaoPhoneNumber.getText().toString();
        userIdCard = yanchangbaoIdcard.getText().toString();
        storeId = baodan.getStoreId();


        // Checks run in form order: image, video, IMEI, model, price, name, phone and ID card. The
        // first failure shows a toast, shakes its field where there is one, and returns without
        // sending.
        if (imageUrl.equals("")) {
            Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show();
            return;
        }


        if (TextUtils.isEmpty(videoUrl)) {
            Toast.makeText(this, "请上传视频", Toast.LENGTH_SHORT).show();
            return;
        }


        if (imei.equals("")) {
            Toast.makeText(this, "请输入imei码", Toast.LENGTH_SHORT).show();
            yanchangbaoImei.setShakeAnimation();
            return;
        }
                /*判断型号*/
        if (phoneType.equals("")) {
            Toast.makeText(this, "请选择手机型号", Toast.LENGTH_SHORT).show();
            yanchangbaoPhoneModel.setShakeAnimation();
            return;
        }

        // When the picked model is "其他", the free-text field replaces it. For example, picking
        // "其他" and typing "X1" sends phoneName "X1", while an empty entry stops the submit.
        if (yanchangbaoPhoneModel.getText().toString().trim().equals("其他")) {
            phoneType = yanchangbaoPhoneOtherphoneEt.getText().toString();
            if (phoneType.equals("")) {
                Toast.makeText(this, "请填写手机型号", Toast.LENGTH_SHORT).show();
                yanchangbaoPhoneOtherphoneEt.setShakeAnimation();
                return;
            }
        }


        if (price.equals("")) {
            Toast.makeText(this, "请输入购机价格", Toast.LENGTH_SHORT).show();
            yanchangbaoPhonePrice.setShakeAnimation();
            return;
        }

        if (trueName.equals("")) {
            Toast.makeText(this, "请输入投保人姓名", Toast.LENGTH_SHORT).show();
            yanchangbaoName.setShakeAnimation();
            return;
        }


        // Unlike the earlier emptiness checks, the phone and ID card must pass InputUtils format
        // checks, so an empty value fails here as well.
        if (!InputUtils.isMobile(userPhone)) {
            Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
            yanchangbaoPhoneNumber.setShakeAnimation();
            return;
        }

        if (!InputUtils.isIDCard(userIdCard)) {
            Toast.makeText(this, "身份证格式不正确", Toast.LENGTH_SHORT).show();
            yanchangbaoIdcard.setShakeAnimation();
            return;
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                //提交失败
                if (!JsonUtil.jsonSuccess(response)) {
                    Toast.makeText(ModifyBaoDanActivit.this, JsonUtil.jsonMsg(response), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ModifyBaoDanActivit.this, "提交成功", Toast.LENGTH_SHORT).show();
                    Intent data = new Intent();
                    // Success hands the sent JSON back to the caller under "json" with result code
                    // 91, clears all stored order data, and removes this activity through
                    // ActivityManager.
                    data.putExtra("json", json.toString());
                    setResult(91, data);
                    MySharePreference.clearOrder();
                    ActivityManager.getInstance().remove(ModifyBaoDanActivit.this);
                }
            }

            @Override
            public void doAfter(int id) {

            }
        };


        json = new JSONObject();
        json.put("machineSerialNo", imei);
        json.put("phoneName", phoneType);
        json.put("trueName", trueName);
        json.put("phone", userPhone);
        json.put("idCard", userIdCard);
        json.put("imageUrl", imageUrl);
        json.put("videoUrl", videoUrl);
        json.put("isExtend", isExtend);

        // The order number, store id and "oid" come from the BaoDan passed in and cannot be
        // edited. The editable values come from the fields checked above.
        json.put("orderNo", orderNo);
        json.put("typeId", insuranceType);
        json.put("storeId", storeId);
        json.put("price", price);
        json.put("oid", baodan.getId());
        json.put("typeId", insuranceType);
        doNet.doPost(json, "https://api.insure.example/OrderService/Insure/UpdateInsureOrder.service", this,
                true);
    }
}
