/*
 * Collects a store's registration details: a logo image, a province/city/county choice, store
 * name, detail address, the user's real name and an optional second image. Image taps open a
 * ChoiseImage2 picker whose result returns through onActivityResult. The file is then uploaded
 * with the shared QiNiuUtils2, and the returned string is kept in netUrl or saveNameB. The
 * location listener and the address picker fill lat, lng and the three area ids as side state.
 * submit validates the form and calls doPutIn to post the store data; only after that reply
 * succeeds does doPutIn2 post the real name and optional image, flag the submission and finish the
 * activity.
 */
package com.alverex.gxy.activitys.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.ChoiseImage2;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.LocationUtils;
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.utils.QiNiuUtils2;
import com.alverex.gxy.utils.SPUtils;
import com.telnolin.lib_common.bean.city.City;
import com.telnolin.lib_common.bean.city.County;
import com.telnolin.lib_common.bean.city.Province;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.MyFileUtils;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.ClearWriteEditText;

import java.io.File;

public class Report1 extends CheckPermissionActivity {
    /**
     * Set only by the logo upload's completion callback; submit treats null as no logo uploaded
     * yet.
     */
    private Bitmap photo = null;
    private Bitmap photo2 = null;
    private static final int LOGO = 1;
    private static final int PHOTO_REQUEST = 1;// 相册
    private static final int CAMERA_REQUEST = 2;// 相机
    private static final int PHOTO_CLIP = 3;// 剪切
    /**
     * Name passed to both pickers and both uploads, and also used for the file below and the
     * preference key read in submit.
     */
    private String saveName = "Logo.png";
    private String imageUrl;
    /**
     * Sent as "0" unless a location update arrives before submit.
     */
    private String lat = "0";
    private String lng = "0";
    private String realName;
    private String accountNum;

    private String shopName;
    private String provinceId;
    private String cityId;
    private String districtId;
    private String addressDetail;
    private String address;
    /**
     * Holds the string onLoadImage returns for the logo; doPutIn sends it as both imageUrl and
     * logo.
     */
    private String netUrl = "";
    private Dialog dialog;

    private String bigAddress;
    private File file = new File(MyFileUtils.getAddress(saveName));
    private QiNiuUtils2 qiNiuUtils = new QiNiuUtils2(this);
    /**
     * Stays empty unless the second image is uploaded, in which case doPutIn2 adds it as
     * businessLicense.
     */
    private String saveNameB = "";
    private String imageKey;
    private String netImageUrl4;
    /**
     * Replaced on each image tap, so onActivityResult forwards to whichever picker was opened
     * last.
     */
    private ChoiseImage2 choiseImage;

    @BindView(R.id.tl_custom)
    androidx.appcompat.widget.Toolbar tlCustom;
    @BindView(R.id.report1_choice_image)
    ImageView report1ChoiceImage;
    @BindView(R.id.report1_number)
    ClearWriteEditText report1Number;
    @BindView(R.id.report1_address)
    ClearWriteEditText report1Address;
    @BindView(R.id.report1_storename)
    ClearWriteEditText report1Storename;
    @BindView(R.id.report1_address_detail)
    ClearWriteEditText report1AddressDetail;
    @BindView(R.id.report1_submit)
    Button report1Submit;
    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report1;
    }

    @Override
    protected void initTitle() {
        titleName.setText("店铺信息");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The flag is 0 until the user confirms this dialog once, so the explanation shows on
        // every visit until then.
        if (SPUtils.getInt("PermissionsStatusUser", 0) == 0) {
            new AlertDialog.Builder(Report1.this).setTitle("提示信息")
                    .setMessage("如果您想要填写用户资料。需要上传照片资料，获取门店地址，需要您打开‘存储’、‘相机’、‘定位’等权限。")
                    .setPositiveButton("确定", (dialog, which) -> {
                        SPUtils.saveInt("PermissionsStatusUser", 1);
                        // getNeedPermissions returns this array, so assigning it here changes the
                        // list from INTERNET alone to camera, location and storage before the
                        // check runs.
                        permissionsStr = new String[]{"android.permission.CAMERA",
                                "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE"};
                        checkAllNeedPermissions();
                    })
                    .setOnKeyListener((dialog12, keyCode, event) -> {
                        // Consuming the back key, together with disabling outside taps below,
                        // leaves the confirm button as the only way to close the dialog.
                        if (keyCode == KeyEvent.KEYCODE_BACK) { //监听返回键
                            return true;
                        }
                        return false;
                    })
                    .show().setCanceledOnTouchOutside(false);
        }
        accountNum = MySharePreference.getUserName();
        report1Number.setText(accountNum);
        // Updates are registered only if location is already granted at this point; a grant given
        // later through the dialog does not register here, and lat and lng then stay "0".
        if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            LocationUtils.register(0, 0, mOnLocationChangeListener);
        }

        // Starts loading the area lists early so the address picker usually has data by the time
        // it is tapped.
        if (MyApplication.provinces == null || MyApplication.provinces.size() == 0) {
            MyApplication.getCityInformation();
        }
    }

    @OnClick(R.id.report1_choice_image)
    public void choiseImage(View v) {
        choiseImage = new ChoiseImage2(this);
        choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {
            @Override
            public void showPictureAndUpLoad(final File photofile) {
                // The listener is set before onLoadImage starts the upload so the completion
                // callback has a receiver; the same uploader serves both images.
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(final Bitmap bitmap) {
                        photo = bitmap;
                        ImageUtil.showImageCircle(report1ChoiceImage, bitmap); //圆形顯示
                    }
                });
                // The returned string is what doPutIn sends; the preview appears only when the
                // completion callback fires.
                netUrl = qiNiuUtils.onLoadImage(photofile, saveName, 0);
            }
        });
        // The picked or captured image comes back through onActivityResult, which hands it to
        // dealWithPic.
        choiseImage.choisePic(PHOTO_REQUEST, CAMERA_REQUEST, saveName);
    }

    private LocationUtils.OnLocationChangeListener mOnLocationChangeListener = new LocationUtils.OnLocationChangeListener() {
        @Override
        public void getLastKnownLocation(Location location) {
        }

        @Override
        public void onLocationChanged(Location location) {
            // Coordinates are kept as strings because doPutIn sends them that way.
            lat = location.getLatitude() + "";
            lng = location.getLongitude() + "";
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };

    @Override
    protected void onDestroy() {
        // Stops the location updates registered in initData.
        LocationUtils.unregister();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; cancelled or failed picks are dropped before reaching the
        // picker.
        if (resultCode != -1)
            return;
        choiseImage.dealWithPic(requestCode, data);
    }

    @OnClick(R.id.report1_address)
    public void choiseaddress(View v) {
        OptionsPickerView build = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The three indices walk the nested lists. For example, options 2, 0, 3
                        // select provinces[2], its cities[0] and that city's counties[3], so
                        // MyApplication.cities and counties must line up with these nested lists.
                        Province province = MyApplication.provinces.get(options1);
                        City city = province.getCities().get(options2);
                        County county = city.getCounties().get(options3);
                        // Joined with single spaces, and this text is what submit later reads back
                        // as address.
                        bigAddress = province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName();
                        report1Address.setText(bigAddress);
                        // Ids become strings by appending "" and are sent by doPutIn; they stay
                        // null if the picker was never confirmed.
                        provinceId = province.getId() + "";
                        cityId = city.getId() + "";
                        districtId = county.getId() + "";
                    }
                }).setTitleText("城市选择").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK).setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.colorMain))
                .setContentTextSize(20).build();
        // With no area data the picker is built but not shown: a reload is started and the user is
        // asked to tap again.
        if (MyApplication.provinces == null || MyApplication.provinces.size() == 0) {
            MyApplication.getCityInformation();
            UIUtils.t("城市目录读取失败，请点击重试！", false, 1);
            return;
        } else {
            build.setPicker(MyApplication.provinces, MyApplication.cities, MyApplication.counties);
        }
        build.show();
    }

    @BindView(R.id.report2_real_name)
    ClearWriteEditText report2RealName;
    @BindView(R.id.report2_back4)
    ImageView report2Back4;

    @OnClick({R.id.report2_back4})
    public void onViewClicked(View view) {
        // Only report2_back4 is bound to this method, so the switch has one case.
        switch (view.getId()) {
            case R.id.report2_back4:
                // Same flow as choiseImage, but the bitmap goes to photo2 and is shown with
                // showImage rather than the circular logo style. The returned string goes to
                // saveNameB.
                choiseImage = new ChoiseImage2(this);
                choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {
                    @Override
                    public void showPictureAndUpLoad(final File photofile) {
                        qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                            @Override
                            public void onOnLoadComplete(final Bitmap bitmap) {
                                photo2 = bitmap;
                                ImageUtil.showImage(bitmap, report2Back4);
                            }
                        });
                        saveNameB = qiNiuUtils.onLoadImage(photofile, saveName, 0);
                    }
                });
                choiseImage.choisePic(PHOTO_REQUEST, CAMERA_REQUEST, saveName);
                break;
        }
    }

    @OnClick(R.id.report1_submit)
    public void submit(View v) {
        shopName = report1Storename.getText().toString().trim();
        addressDetail = report1AddressDetail.getText().toString().trim();
        address = report1Address.getText().toString().trim();
        imageUrl = MySharePreference.getUserSharePreference().getString(saveName + "onload", "");
        realName = report2RealName.getText().toString().trim();

        // Checks run in order and stop at the first failure, so only one problem is reported per
        // tap. For example, with a logo and an empty address, only the address prompt and shake
        // appear.
        if (photo == null) {
            UIUtils.t("请上传Logo", false, 4);
            return;
        } else if (address.equals("")) {
            UIUtils.t("请选择地址", false, 4);
            report1Address.setShakeAnimation();
            return;
        } else if (shopName.equals("")) {
            UIUtils.t("请填写店名", false, 4);
            report1Storename.setShakeAnimation();
            return;
        } else if (addressDetail.equals("")) {
            UIUtils.t("请填写详细地址", false, 4);
            report1AddressDetail.setShakeAnimation();
            return;
        } else if (realName.equals("")) {
            UIUtils.t("请输入您的真实姓名", false, 4);
            return;
        }
        doPutIn();
    }

    private void doPutIn() {
        DoNet doNiu = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                // A failed reply stops here, so doPutIn2 never runs and the activity stays open.
                if (!JsonUtil.jsonSuccess_msg(response)) return;
                doPutIn2();
            }
        };

        JSONObject data = new JSONObject();
        // Dereferences MyApplication.mUser, so a user must be loaded; its store id is sent as
        // area_id.
        data.put("area_id", MyApplication.mUser.getStoreId());
        data.put("storeName", shopName);
        // The same uploaded string is sent under both imageUrl and logo.
        data.put("imageUrl", netUrl);
        data.put("logo", netUrl);
        data.put("address", address);
        data.put("fullAddress", addressDetail);
        data.put("lat", lat);
        data.put("lng", lng);
        data.put("provinceId", provinceId);
        data.put("cityId", cityId);
        data.put("districtId", districtId);
        doNiu.doPost(data, "https://japi.shop-service.example/ServiceApi/api/service/user/register/second.service", this, true);
    }

    private void doPutIn2() {
        JSONObject data = new JSONObject();
        DoNet doNiu = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                if (!JsonUtil.jsonSuccess_msg(response)) return;
                // Marks the submission done only after both requests succeed, then closes this
                // activity.
                MySharePreference.setSubmitCompleted(true);
                ActivityUtils.finishActivity((Activity) mContext, true);
            }
        };
        data.put("trueName", realName);
        // businessLicense is omitted when no second image was uploaded, since saveNameB is then
        // null or empty.
        if (!(saveNameB == null || "".equals(saveNameB)))
            data.put("businessLicense", saveNameB);
        doNiu.doPost(data, "https://japi.shop-service.example/ServiceApi/api/service/user/register/third.service", this, true);
    }

    /**
     * Until the permission dialog is confirmed, only INTERNET is requested.
     */
    String[] permissionsStr = {"android.permission.INTERNET"};

    @Override
    protected String[] getNeedPermissions() {
        return permissionsStr;
    }

    /**
     * Nothing happens on grant or denial; location is registered only in initData.
     */
    @Override
    protected void permissionGrantedSuccess() {

    }

    @Override
    protected void permissionGrantedFail() {

    }
}
