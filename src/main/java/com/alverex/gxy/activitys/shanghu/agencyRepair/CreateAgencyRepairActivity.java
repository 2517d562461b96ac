/*
 * Collects a phone-repair order for the official repair service and posts it as JSON to a back
 * end. On start it may ask once for camera and storage access, then loads the default return
 * address into the return fields. The return fields can be replaced by address events from
 * EventBus, and each photo slot is filled by picking, uploading and previewing an image. Each
 * upload leaves its result in MySharePreference under the slot's save name plus "onload", which
 * commit() reads back and onDestroy() clears. The "repair" button runs commit(), which checks
 * required fields in order and stops at the first empty one.
 */
package com.alverex.gxy.activitys.shanghu.agencyRepair;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.maintenance.HistoryAddressActivity;
import com.alverex.gxy.bean.MessageWrap;
import com.alverex.gxy.bean.address.DeleteAddressBean;
import com.alverex.gxy.bean.address.QueryAddressBean;
import com.alverex.gxy.bean.address.ReturnAddressListResultBean;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.ChoiseImage2;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.utils.QiNiuUtils2;
import com.alverex.gxy.utils.SPUtils;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.ClearWriteEditText;
import com.luck.picture.lib.tools.ScreenUtils;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class CreateAgencyRepairActivity extends CheckPermissionActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_txt)
    TextView title_right_txt;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;

    @BindView(R.id.tvHistoryAddress)
    TextView tvHistoryAddress;      //历史地址

    @BindView(R.id.order_name)
    ClearWriteEditText order_name;
    @BindView(R.id.order_phone_number)
    ClearWriteEditText order_phone_number;
    @BindView(R.id.order_phone_brand_name)
    ClearWriteEditText order_phone_brand_name;
    @BindView(R.id.order_phone_type)
    ClearWriteEditText order_phone_type;
    @BindView(R.id.tvDescribe)
    ClearWriteEditText tvDescribe;

    @BindView(R.id.imgDestoryType1)
    ImageView imgDestoryType1;
    @BindView(R.id.imgDestoryType2)
    ImageView imgDestoryType2;
    @BindView(R.id.imgDestoryType3)
    ImageView imgDestoryType3;
    @BindView(R.id.linearDestoryType1)
    LinearLayout linearDestoryType1;
    @BindView(R.id.linearDestoryType2)
    LinearLayout linearDestoryType2;
    @BindView(R.id.linearDestoryType3)
    LinearLayout linearDestoryType3;


    @BindView(R.id.back_name)
    ClearWriteEditText back_name;
    @BindView(R.id.back_address)
    EditText back_address;
    @BindView(R.id.back_phone_number)
    ClearWriteEditText back_phone_number;
    @BindView(R.id.bz1)
    LinearLayout bz1Ll;
    @BindView(R.id.bz2)
    LinearLayout bz2Ll;
    @BindView(R.id.image_idcard)
    ImageView imageIdcard;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.image_slide)
    ImageView imageSlide;
    @BindView(R.id.damage)
    ImageView imageDamage;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.tvCopy)
    TextView tvCopy;


    /**
     * Save names, one per photo slot. Each is both the file name handed to the picker and uploader
     * and the prefix of the key that commit() reads the uploaded value from.
     */
    private String saveNameD = "saveNameD.png";
    private String saveNameI = "saveNameT.png";
    private String saveNameB = "saveNameB.png";
    private String saveNameS = "saveNameS.png";

    /**
     * Replaced on every getPicture() call, so onActivityResult() forwards results only to the most
     * recently opened picker.
     */
    private ChoiseImage2 choiseImage;
    /**
     * Set only by onGetMessage(). Each parse overwrites it.
     */
    private JSONObject jsonObject =null;
    /**
     * A single uploader shared by all four photo slots. Its completion listener is reset on each
     * pick.
     */
    private QiNiuUtils2 qiNiuUtils = new QiNiuUtils2(this);

    @Override
    protected void permissionGrantedSuccess() {

    }

    @Override
    protected void permissionGrantedFail() {

    }

    /**
     * Returns whatever permissionsStr holds at call time, so reassigning the array changes what
     * the next permission check asks for.
     */
    @Override
    protected String[] getNeedPermissions() {
        return permissionsStr;
    }

    String[] permissionsStr =
            {
                    Manifest.permission.INTERNET
            };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dai_xiu_dan;
    }

    @Override
    protected void initTitle() {
        initToolBar();

        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Keeps the banner at a 750:306 width-to-height ratio of screen width. For example, a
        // 1080-pixel width gives 1080*306 = 330480, and integer division by 750 gives a height of
        // 440.
        layoutParams.height = (ScreenUtils.getScreenWidth(mContext)*306)/750;
        banner.setLayoutParams(layoutParams);
        Glide.with(mContext).load("https://imagepub.example/banner6565.png").into(banner);

        // Builds the three-line recipient, phone and mailing-address text and puts it on the
        // clipboard with the inherited copy(). A toast is shown only when copy() returns true.
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("收件人:").append("示例维修站\n");
                stringBuffer.append("联系电话:").append("13800000000\n");
                stringBuffer.append("寄修地址:").append("示例省示例市示例路1号维修中心");

                if (copy(CreateAgencyRepairActivity.this,stringBuffer.toString())){
                    UIUtils.t("复制成功",false,2);
                }
            }
        });

    }

    private void initToolBar() {
        //toolBar
        titleName.setText("官方代修");
        title_right_txt.setText("订单列表");
        setBack(tlCustom);

        // For user type 21 the "order list" text is still shown, but it gets no click listener, so
        // tapping it does nothing.
        if (MyApplication.mUser.getUserType() != 21) {
            title_right_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(AgencyReportOrderActivity.class);
                }
            });
        }

    }

    @Override
    protected void initView() {
        initRadioButton();
    }

    private void initRadioButton() {
        // When the extra is absent, it defaults to false and all five repair rows stay visible.
        // When it is true, they are hidden.
        boolean isExtend = getIntent().getBooleanExtra("isExtend",false);
        if (isExtend){
            findViewById(R.id.repair_a_l).setVisibility(View.GONE);
            findViewById(R.id.repair_b_l).setVisibility(View.GONE);
            findViewById(R.id.repair_c_l).setVisibility(View.GONE);
            findViewById(R.id.repair_d_l).setVisibility(View.GONE);
            findViewById(R.id.repair_f_l).setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap<Object> messageWrap){
        // Responds only to messages tagged "2", whose bean is expected to be a JSON string with
        // address, phone and name keys.
        if (messageWrap.getMessage().equals("2")){
            String message = (String) messageWrap.getBean();
            try {
                jsonObject = new JSONObject(message);

                // The fields are set one by one, so if a later key is missing, getString throws
                // after the earlier fields have already changed. The exception is only logged.
                back_address.setText(String.valueOf(jsonObject.getString("address")));
                // The phone is formatted through the txt_phone string resource rather than set
                // raw, unlike the sticky handler below.
                back_phone_number.setText(getResources().getString(R.string.txt_phone,jsonObject.getString("phone")));
                back_name.setText(String.valueOf(jsonObject.getString("name")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initData() {
        // An unset flag reads as 0, so the notice shows on first entry and after the flag is
        // reset. Pressing confirm stores 1, and the notice is not shown again.
        if (SPUtils.getInt("PermissionsStatusAgency",0) == 0){
            new AlertDialog.Builder(this).setTitle("提示信息").setMessage("如果您要使用官方代修功能，前往做单。需要上传照片资料，需要您打开‘存储’、‘相机’等权限。")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SPUtils.saveInt("PermissionsStatusAgency",1);
                            // The array is swapped before checkAllNeedPermissions() so that
                            // getNeedPermissions() reports camera and storage instead of the
                            // initial internet-only list.
                            permissionsStr = new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            };
                            checkAllNeedPermissions();

                        }
                    })
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Consuming the back key, together with
                            // setCanceledOnTouchOutside(false), leaves the confirm button as the
                            // only way to close the notice.
                            return (keyCode == KeyEvent.KEYCODE_BACK) ? true : false;
                        }
                    })
                    .show().setCanceledOnTouchOutside(false);
        }


        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                try {
                    // A null parse result exits quietly. A null result body leaves the return
                    // fields as they were. Any exception thrown while parsing or filling the
                    // fields becomes a generic retry toast.
                    QueryAddressBean queryAddressBean = GsonUtil.parseJsonWithGson(json, QueryAddressBean.class);
                    if (queryAddressBean == null) return;
                    ReturnAddressListResultBean result = queryAddressBean.getResult();
                    if (result != null) {
                        String name = result.getName();
                        back_name.setText(name);
                        String phone = result.getPhone();
                        back_phone_number.setText(phone);
                        String address = result.getReturnAddress();
                        back_address.setText(address);
                    }
                } catch (Exception e) {
                    UIUtils.t("出现了意料之外的情况，请稍后重试！", false, 4);
                }
            }
        };

        RequestParams mRequestParams = new RequestParams("https://japi.example/ServiceApi/api/service/return/address/getDefault.service");
        // The request is a GET for the user's default return address. Its response fills the same
        // three fields that the address events write.
        doNet.doGet(mRequestParams.toString(), mContext, false);
    }

    @OnClick({R.id.linearDestoryType1, R.id.linearDestoryType2, R.id.linearDestoryType3,
            R.id.tvHistoryAddress, R.id.repair, R.id.image_back, R.id.image_idcard,
            R.id.image_slide, R.id.damage})
    public void onViewClicked(View view) {
        // The three fault-type rows act as a radio group: each click selects one image and clears
        // the other two, so at most one is selected when commit() reads them.
        switch (view.getId()) {
            case R.id.tvHistoryAddress:
                startActivity(new Intent(this, HistoryAddressActivity.class));
                break;
            case R.id.linearDestoryType1:
                imgDestoryType1.setSelected(true);
                imgDestoryType2.setSelected(false);
                imgDestoryType3.setSelected(false);
                break;
            case R.id.linearDestoryType2:
                imgDestoryType1.setSelected(false);
                imgDestoryType2.setSelected(true);
                imgDestoryType3.setSelected(false);
                break;
            case R.id.linearDestoryType3:
                imgDestoryType1.setSelected(false);
                imgDestoryType2.setSelected(false);
                imgDestoryType3.setSelected(true);
                break;
            case R.id.repair:
                commit();
                break;

            // Each photo view pairs with its own save name: back with B, idcard with I, slide with
            // S, and damage with D.
            case R.id.image_back:
                getPicture(imageBack, saveNameB);
                break;
            case R.id.image_idcard:
                getPicture(imageIdcard, saveNameI);
                break;
            case R.id.image_slide:
                getPicture(imageSlide, saveNameS);
                break;
            case R.id.damage:
                getPicture(imageDamage, saveNameD);
                break;



        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessageAddress(MessageWrap<Object> messageWrap) {
        // Unlike onGetMessage(), this handler is sticky, so it also receives the last "2" message
        // posted before this activity registered. It reads all four keys before touching any view,
        // so a missing key leaves every field unchanged.
        if (messageWrap.getMessage().equals("2")) {
            String message = (String) messageWrap.getBean();
            try {
                JSONObject jsonObject = new JSONObject(message);
                String address = jsonObject.getString("address");
                String phone = jsonObject.getString("phone");
                String name = jsonObject.getString("name");
                // returnId must be present for the parse to succeed, even though it is not applied
                // to any field.
                String returnId = jsonObject.getString("returnId");
                back_name.setText(name);
                back_phone_number.setText(phone);
                back_address.setText(address);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Opens the picker for one slot. When a file comes back, it is uploaded under saveName, and
     * the returned bitmap is shown in the given ImageView.
     */
    private void getPicture(ImageView imageView, String saveName) {
        //拍照选好图片的回调方法
        choiseImage = new ChoiseImage2(this);
        choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {
            @Override
            public void showPictureAndUpLoad(File photofile) {
                // The listener is set again on each pick because it captures this slot's
                // imageView. The shared uploader only keeps the latest one.
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap bitmap) {
                        ImageUtil.showImage(bitmap, imageView);
                    }
                });
                qiNiuUtils.onLoadOrder(photofile, saveName, 1);
            }
        });
        // The arguments 1 and 2 are passed to the picker as they stand, together with the slot's
        // save name.
        choiseImage.choisePic(1, 2, saveName);
    }

    /**
     * Reads every field first, then validates in this order: customer name, customer phone, brand,
     * model, fault type, return name, return address and return phone. Each failure shows its own
     * toast and returns before any request is made. The description and the four photos are not
     * checked, so they may be empty.
     */
    private void commit() {
        //客户姓名
        String customerName = order_name.getText().toString().trim();
        //联系方式
        String customerPhone = order_phone_number.getText().toString().trim();
        //手机品牌
        String phoneBrand = order_phone_brand_name.getText().toString().trim();
        //手机型号
        String phoneModel = order_phone_type.getText().toString().trim();

        //回寄姓名
        String backName = back_name.getText().toString().trim();
        //回寄地址
        String backAddress = back_address.getText().toString().trim();
        //回寄联系方式
        String backPhone = back_phone_number.getText().toString().trim();
        //问题描述
        String describe = tvDescribe.getText().toString().trim();

        String image1V = MySharePreference.getOrder(saveNameD + "onload");
        String image2V = MySharePreference.getOrder(saveNameI + "onload");

        String image3V = MySharePreference.getOrder(saveNameB + "onload");
        String image4V = MySharePreference.getOrder(saveNameS + "onload");

        if (TextUtils.isEmpty(customerName)) {
            UIUtils.t("请填写客户姓名", false, 4);
            return;
        }

        if (TextUtils.isEmpty(customerPhone)) {
            UIUtils.t("请填写联系方式", false, 4);
            return;
        }

        if (TextUtils.isEmpty(phoneBrand)) {
            UIUtils.t("请填写手机品牌", false, 4);
            return;
        }

        if (TextUtils.isEmpty(phoneModel)) {
            UIUtils.t("请填写手机型号", false, 4);
            return;
        }

        // This stays empty only if no fault row was ever tapped, because a tap always selects
        // exactly one image.
        String destoryType = "";
        if (imgDestoryType1.isSelected()) destoryType="外屏坏";
        else if ( imgDestoryType2.isSelected()) destoryType="黑屏，花屏";
        else if ( imgDestoryType3.isSelected()) destoryType="其它";
        if (TextUtils.isEmpty(destoryType)) {
            UIUtils.t("请选择故障类型", false, 4);
            return;
        }

        if (TextUtils.isEmpty(backName)) {
            UIUtils.t("请填写回寄姓名", false, 4);
            return;
        }

        if (TextUtils.isEmpty(backAddress)) {
            UIUtils.t("请填写回寄地址", false, 4);
            return;
        }

        if (TextUtils.isEmpty(backPhone)) {
            UIUtils.t("请填写回寄联系方式", false, 4);
            return;
        }


        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                LogUtil.e(json);
                // A response that fails the JsonUtil success check ends here without parsing.
                // Otherwise, the parsed bean's own success flag decides between the two branches
                // below.
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                DeleteAddressBean deleteAddressBean = GsonUtil.parseJsonWithGson(json, DeleteAddressBean.class);
                if (deleteAddressBean.isSuccess()) {
                    UIUtils.t("报修成功", false, 2);
                    // On success, the form is closed and the order list is opened in its place, so
                    // going back does not return to a filled-in form.
                    finish();
                    startActivity(new Intent(mContext, AgencyReportOrderActivity.class));
                } else {
                    // The failure toast joins the server's result and msg fields with no
                    // separator.
                    UIUtils.t("设置失败！" + deleteAddressBean.getResult() + deleteAddressBean.getMsg(), false, 4);
                }
            }
        };

        com.alibaba.fastjson.JSONObject jSONObject = new com.alibaba.fastjson.JSONObject();

        jSONObject.put("brand", phoneBrand);
        jSONObject.put("destoryType", destoryType);
        jSONObject.put("phoneDestroy", describe);
        jSONObject.put("phoneFrontImage", image1V);
        jSONObject.put("phoneLeftImage", image4V);
        jSONObject.put("phoneRightImage", image2V);
        jSONObject.put("phoneBackImage", image3V);
        jSONObject.put("receiveAddress", backAddress);
        jSONObject.put("receiveName", backName);
        jSONObject.put("receivePhone", backPhone);
        jSONObject.put("repairPersonName", customerName);
        jSONObject.put("repairPersonPhone", customerPhone);
        jSONObject.put("repairPhoneName", phoneModel);

        // The final argument is true here but false for the address GET. It is passed to DoNet as
        // it stands.
        doNet.doPost(jSONObject, "https://japi.example/ServiceApi/api/service/repairGeneration/addRepairGenerationOrder.service", mContext, true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored upload values so that a later form does not pick up photos from this
        // one.
        MySharePreference.clearOrder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped. So are results that arrive before any photo
        // slot was tapped, since choiseImage is still null then.
        if (resultCode != RESULT_OK) return;
        if (choiseImage == null) return;
        // The request code is passed through, so the picker decides how to handle a camera result
        // versus a gallery result for the slot that opened it.
        choiseImage.dealWithPic(requestCode, data);
    }
}
