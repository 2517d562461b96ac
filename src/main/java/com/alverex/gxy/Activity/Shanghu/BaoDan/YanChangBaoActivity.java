/*
 * Runs a form that creates an order with typeId 14 and isExtend set, then makes a second request
 * using the new order's id. initData fetches an order number, saves it to MySharePreference and
 * shows it on screen. The photo and the video are each chosen through choiseImage and uploaded by
 * their own uploader, whose completion bitmap marks the upload as done. submit reads the uploaded
 * URLs back from MySharePreference, checks the form in screen order and posts the order. Only
 * after a successful reply does it send the second request with the returned id. onResume passes
 * any video path saved while the screen was away back into the chooser.
 */
package com.alverex.gxy.Activity.Shanghu.BaoDan;

import android.graphics.Bitmap;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.telnolin.lib_common.view.ClearWriteEditText;
import com.alverex.gxy.common.ActivityManager;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.BaseBaoDanActivity;

import java.io.File;

import org.xutils.http.RequestParams;

public class YanChangBaoActivity extends BaseBaoDanActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.yanchangbao_bianhao)
    ClearWriteEditText yanchangbaoBianhao;
    @BindView(R.id.yanchangbao_type)
    ClearWriteEditText yanchangbaoType;
    @BindView(R.id.yanchangbao_onload_video)
    ImageView yanchangbaoOnloadVideo;
    @BindView(R.id.yanchangbao_example_video)
    TextView yanchangbaoExampleVideo;
    @BindView(R.id.yanchangbao_onload_pic)
    ImageView yanchangbaoOnloadPic;
    @BindView(R.id.yanchangbao_example_pic)
    TextView yanchangbaoExamplePic;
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

    /**
     * Empty until a video has been picked; onLoadVideo uses this emptiness to choose which item
     * set the chooser offers.
     */
    String videoPath = "";


    /**
     * Request codes passed to choiseImage: gallery and camera for the photo, record and select for
     * the video. They are kept distinct from one another.
     */
    private static final int POTOREQUEST = 1;
    private static final int CAMERAREQUEST = 2;
    private static final int DOVIDEOREQUEST = 101;
    private static final int SELECTVIDEOREQUEST = 102;
    /**
     * Set only by the upload completion hooks; submit treats null as "not uploaded" and will not
     * proceed.
     */
    private Bitmap imaB;
    private Bitmap vidB;
    /**
     * Besides naming the uploads, these strings form keys: submit reads each uploaded URL from
     * MySharePreference under the name followed by "onload".
     */
    private String saveNamePic = "picB.png";
    private String saveNameVid = "vid.mp4";
    /**
     * Filled only inside submit, so they stay empty strings until the first submit attempt.
     */
    private String imageUrl="";
    private String videoUrl="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yan_chang_bao;
    }

    public YanChangBaoActivity() {

        // choiseImage is an inherited field. It is created in the constructor, so it exists before
        // initData, initView or any click handler runs.
        choiseImage = new ChoiseImage2(this);
    }

    @Override
    protected void initData() {
        // Sends a GET for a fresh order number. The reply's result field becomes orderNo, is
        // written into the number field and is saved under "orderNo".
        getOrderArgment(agrement);
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // result is read as a string; a reply without it sets orderNo to null.
                JSONObject jsonObject = JSON.parseObject(json);
                orderNo = jsonObject.getString("result");

                yanchangbaoBianhao.setText(orderNo);
                MySharePreference.setOrder("orderNo",orderNo);
            }

            public void doAfter(int id) {
            }
        };

        RequestParams params = new RequestParams("https://api.insure.example/InsureService/Insure/GetInsOrderNo.service");
        // params is built only to produce the request string, which is logged and then used for
        // the GET.
        LogUtil.e(params.toString());
        doNet.doGet(params.toString(), this, false);
    }

    @Override
    protected void initView() {

        yanchangbaoType.setText("延长保修");

        // Only the chosen phone model is used here; it is written into the model field, and the
        // insure-type callback does nothing.
        onPhoneInfoChangeListener = new BaseActivity.OnPhoneInfoChangeListener() {

            @Override
            public void doWithPhoneType(String phoneType) {
                yanchangbaoPhoneModel.setText(phoneType);
            }

            @Override
            public void doWithPhoneInsureType(int insureType) {


            }

        };
    }

    @OnClick(R.id.yanchangbao_onload_video)
    public void onLoadVideo(View v) {
        LogUtil.e("上传视频");
        if (videoPath.equals("")){
            itemcurrent=img_headItems1;
        }else {
            itemcurrent=img_headItems2;
        }
        choiseImage.setDealWithTheVid(new ChoiseImage2.DealWithTheVid() {
            @Override
            public void showVideoAndUpLoad(String vid) {
                // The path is stored before the upload starts, so the next tap offers the second
                // item set even if this upload never completes.
                videoPath = vid;

                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap vidb) {
                        // The completion bitmap becomes vidB, which submit checks as proof that a
                        // video exists, and it is shown as the video preview.
                        vidB = vidb;
                        ImageUtil.showImage(vidb,yanchangbaoOnloadVideo);
                    }
                });
                qiNiuUtils.onLoadOrder(new File(videoPath),saveNameVid,1);
            }
        });
        choiseImage.choiseVid(DOVIDEOREQUEST,SELECTVIDEOREQUEST,itemcurrent);
    }

    @OnClick(R.id.yanchangbao_onload_pic)
    public void onLoadPic(View v) {
        choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {
            @Override
            public void showPictureAndUpLoad(File photoFile) {

                // The picture has its own uploader and hook, so the returned bitmap goes to the
                // picture preview even while a video is still uploading.
                qiNiuUtilsPic.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap vidb) {
                        imaB = vidb;
                        ImageUtil.showImage(imaB,yanchangbaoOnloadPic);
                    }
                });
                qiNiuUtilsPic.onLoadOrder(photoFile,saveNamePic,1);
            }
        });

        choiseImage.choisePic(POTOREQUEST,CAMERAREQUEST,saveNamePic);
    }

    @OnClick(R.id.yanchangbao_phone_model)
    public void choisePhoneModel() {
        // Passes null and the other-model row to the inherited selectPhone. A model picked there
        // reaches the model field through the listener set in initView.
        selectPhone(null,yanchangbaoOtherphoneLl);
    }

    @OnClick(R.id.yanchangbao_submit)
    public void submit() {

        // The URLs are read again on every attempt, so a later upload's value is picked up if
        // submit is retried.
        imageUrl = MySharePreference.getOrder(saveNamePic+"onload");
        videoUrl = MySharePreference.getOrder(saveNameVid+"onload");
        //向网络提交数据
        imei = yanchangbaoImei.getText().toString();
        phoneType = yanchangbaoPhoneModel.getText().toString();
        price = yanchangbaoPhonePrice.getText().toString();
        trueName = yanchangbaoName.getText().toString();
        userPhone = yanchangbaoPhoneNumber.getText().toString();
        userIdCard = yanchangbaoIdcard.getText().toString();
        // A missing storeId is sent as an empty string.
        storeId = MySharePreference.getUserSharePreference().getString("storeId","");
        // Checks run in screen order and stop at the first failure, showing one toast and, for
        // text fields, shaking that field. For example, with both uploads done and an empty IMEI,
        // only the IMEI toast and shake happen, and nothing is sent.
        if (imaB == null) {
            Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show();
        } else if(vidB == null){
            Toast.makeText(this, "请上传视频", Toast.LENGTH_SHORT).show();
        } else if (imei.equals("")) {
            Toast.makeText(this, "请输入imei码", Toast.LENGTH_SHORT).show();
            yanchangbaoImei.setShakeAnimation();
        } else if (phoneType.equals("")) {
            Toast.makeText(this, "请选择手机型号", Toast.LENGTH_SHORT).show();
            yanchangbaoPhoneModel.setShakeAnimation();
        } else {
            // When the picked model is exactly "其他", the free-text field replaces phoneType. If
            // that text is empty, submit returns without checking price, name, phone or ID card.
            if (yanchangbaoPhoneModel.getText().toString().trim().equals("其他")){
                phoneType = yanchangbaoPhoneOtherphoneEt.getText().toString();
                if (phoneType.equals("")){
                    Toast.makeText(this,"请填写手机型号",Toast.LENGTH_SHORT).show();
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

                // Result code 93 is set before any request is sent, so it stays set whatever the
                // replies turn out to be.
                setResult(93);
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                        LogUtil.e(json);
                        // On a failed create, the server message is shown and no second request is
                        // sent.
                        if (!JsonUtil.jsonSuccess(json)) {
                            Toast.makeText(YanChangBaoActivity.this, JsonUtil.jsonMsg(json), Toast.LENGTH_SHORT).show();
                        }else {
                            // the created order is then paid from the account
                            String r = JSON.parseObject(json).getString("result");
                            // result is itself JSON text, so it is parsed a second time to reach
                            // the order id.
                            String oid = JSON.parseObject(r).getString("id");
                            DoNet doNet = new DoNet() {
                                @Override
                                public void doWhat(String json, int id) {
                                    if (!JsonUtil.jsonSuccess(json)){
                                        Toast.makeText(YanChangBaoActivity.this,JsonUtil.jsonMsg(json),Toast.LENGTH_SHORT).show();
                                    }else {
                                        Toast.makeText(YanChangBaoActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                        // Only after both requests succeed is the saved order
                                        // state cleared and this screen removed through
                                        // ActivityManager.
                                        MySharePreference.clearOrder();
                                        ActivityManager.getInstance().remove(YanChangBaoActivity.this);
                                    }
                                }

                                public void doAfter(int id) {

                                }
                            };

                            JSONObject j = new JSONObject();
                            j.put("id",oid);
                            doNet.doPost(j,"https://api.insure.example/InsureService/Insure/InsuranceAccountPay.service",YanChangBaoActivity.this.mContext,true);

                        }
                    }

                    public void doAfter(int id) {

                    }
                };

                // All values are strings except system, which is the number 1. machineSerialNo
                // carries the IMEI text, phoneType may hold the free-text model, and typeId "14"
                // and isExtend "1" are fixed for this screen.
                JSONObject j = new JSONObject();
                j.put("machineSerialNo",imei);
                j.put("phoneType",phoneType);
                j.put("trueName",trueName);
                j.put("userPhone",userPhone);
                j.put("userIdCard",userIdCard);
                j.put("imageUrl",imageUrl);
                j.put("videoUrl",videoUrl);
                j.put("isExtend","1");
                j.put("orderNo",orderNo);
                j.put("typeId","14");
                j.put("storeId",storeId);
                j.put("price",price);
                j.put("system",1);

                doNet.doPost(j, "https://api.insure.example/InsureService/Insure/AddInsureOrder.service",this,true);
            }
        }
    }

    @Override
    protected void initTitle() {
        // Sets the fixed title and lets the inherited setBack configure the toolbar's back action.
        titleName.setText("保险做单");
        setBack(tlCustom);
    }

    @OnClick({R.id.yanchangbao_example_video, R.id.yanchangbao_example_pic})
    public void onViewClicked(View view) {
        // Only the two example views are handled; any other id is ignored.
        switch (view.getId()) {
            case R.id.yanchangbao_example_video:
                playVidExample();
                break;
            case R.id.yanchangbao_example_pic:
                playPicExample();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String vidPath = MySharePreference.getOrderVidPath();
        if (!TextUtils.isEmpty(vidPath.trim())){
            if (choiseImage != null){
                choiseImage.dealWithVideo(0,null,vidPath);
            }
        }
        MySharePreference.clearOrderVidPath();
    }
}
