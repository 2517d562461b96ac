/*
 * Collects a shop's details (logo, region, name, street address and the device position) and posts
 * them as JSON to the store-update service. Tapping the logo creates a ChoiseImage2 whose picked
 * file is handed to the shared QiNiuUtils2, which shows the result in a circle and supplies
 * netUrl. Tapping the address opens a three-level picker over MyApplication's province, city and
 * county lists, which fills the region text and the three ids. A location listener keeps lat and
 * lng current. submit reads the fields, checks them in order and only then calls doPutIn, whose
 * success opens RemarkReportActivity and finishes this screen.
 */
package com.alverex.gxy.Activity.report;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.ChoiseImage2;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.FileUtils;
import com.alverex.gxy.Utils.ImageUtil;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.LocationUtils;
import com.alverex.gxy.Utils.MySharePreference;
import com.alverex.gxy.Utils.QiNiuUtils2;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.CityPicker.City;
import com.alverex.gxy.View.CityPicker.County;
import com.alverex.gxy.View.CityPicker.Province;
import com.alverex.gxy.View.ClearWriteEditText;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.alverex.gxy.common.MyApplication;

import java.io.File;

/**
 * Implements the layout, title, data and permission hooks of CheckPermissionActivity. Fields set
 * by the picker, upload and location callbacks are read later by submit and doPutIn.
 */
public class Report1 extends CheckPermissionActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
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

    /**
     * Replaced on every logo tap; onActivityResult forwards results to it, so it must have been
     * set by an earlier tap.
     */
    private ChoiseImage2 choiseImage;

    private static final int PHOTO_REQUEST = 1;
    private static final int CAMERA_REQUEST = 2;
    private static final int PHOTO_CLIP = 3;
    private static final int LOGO = 1;

    /**
     * Set only by the upload-complete callback; submit treats a non-null value as proof that a
     * logo was chosen.
     */
    private Bitmap photo = null;
    /**
     * Serves as the local file name, the upload name and the prefix of the preference key read in
     * getShopData.
     */
    private String saveName = "Logo.png";

    /**
     * Stay "0" until the first location update arrives, and are sent as strings either way.
     */
    private String lat = "0";
    private String lng = "0";

    private File file = new File(FileUtils.getAddress(saveName));

    /**
     * Filled only when a picker selection is confirmed; until then they are null and go into the
     * JSON that way.
     */
    private String provinceId;
    private String cityId;
    private String districtId;


    private String shopName;
    private String address;
    private String addressDetail;

    private String bigAddress; //拼接的大地址
    /**
     * Holds the return value of the last onLoadImage call and is posted as both imageUrl and logo.
     */
    private String netUrl = "";

    private String imageUrl;// 图片网络连接
    private String imageKey;

    private String accountNum;//登陆账号
    /**
     * One instance for the activity's life; each logo tap replaces its completion listener.
     */
    private QiNiuUtils2 qiNiuUtils = new QiNiuUtils2(this);
    private Dialog dialog;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_report1;
    }

    @Override
    protected void initTitle() {

        titleName.setText("店铺信息");
    }

    @Override
    protected void initData() {

        accountNum = MySharePreference.getUserName();
        report1Number.setText(accountNum);

        // Updates are registered only if fine location is already granted, since
        // getNeedPermissions requests nothing; otherwise the coordinates stay "0".
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationUtils.register(0, 0, mOnLocationChangeListener);
        }
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.report1_choice_image)
    public void choiseImage(View view) {

        choiseImage = new ChoiseImage2(this);
        choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {

            @Override
            public void showPictureAndUpLoad(File photofile) {

                // Set before the upload starts, so the callback is in place whenever the finished
                // bitmap is delivered.
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {

                    @Override
                    public void onOnLoadComplete(Bitmap bitmap) {
                        photo = bitmap;
                        ImageUtil.showImageCircle(report1ChoiceImage, bitmap);
                    }
                });
                // netUrl comes from the call's return value right away, not from the completion
                // callback.
                netUrl = qiNiuUtils.onLoadImage(photofile, saveName, 0);
            }
        });
        choiseImage.choisePic(1, 2, saveName);
    }

    @OnClick(R.id.report1_address)
    public void choiseaddress(View view) {

        // The three indices from the picker index MyApplication.provinces, then that province's
        // cities, then that city's counties.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                Province province = MyApplication.provinces.get(options1);
                City city = province.getCities().get(options2);
                County county = city.getCounties().get(options3);

                // Names are joined with single spaces, for example "A", "B" and "C" give "A B C",
                // and the same text is shown in the address field.
                bigAddress = province.getAreaName() + " "
                        + city.getAreaName() + " "
                        + county.getAreaName();
                report1Address.setText(bigAddress);

                provinceId = province.getId() + "";
                cityId = city.getId() + "";
                districtId = county.getId() + "";
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.colorMain))
                .setContentTextSize(20).build();
        //三级联动效果

        if (MyApplication.provinces == null || MyApplication.provinces.size() == 0) {
            MyApplication.getCityInformation();
            UIUtils.t("城市目录读取失败，请点击重试！", false, 1);
        } else {
            pvOptions.setPicker(MyApplication.provinces, MyApplication.cities, MyApplication.counties);
            pvOptions.show();
        }

    }

    /**
     * getShopData runs first so the checks see current text. The checks run in order (logo,
     * region, shop name, street address); the first failure shows a toast and, for text fields,
     * shakes that field.
     */
    @OnClick(R.id.report1_submit)
    public void submit(View view) {

        getShopData();
        if (photo == null) {
            UIUtils.t("请上传Logo", false, 4);
        } else if (address.equals("")) {
            UIUtils.t("请选择地址", false, 4);
            report1Address.setShakeAnimation();
        } else if (shopName.equals("")) {
            UIUtils.t("请填写店名", false, 4);
            report1Storename.setShakeAnimation();
        } else if (addressDetail.equals("")) {
            UIUtils.t("请填写详细地址", false, 4);
            report1AddressDetail.setShakeAnimation();
        } else {
            doPutIn();
        }
    }

    /**
     * Values are trimmed, so a field holding only spaces counts as empty in submit.
     */
    private void getShopData() {

        shopName = report1Storename.getText().toString().trim();
        addressDetail = report1AddressDetail.getText().toString().trim();
        address = report1Address.getText().toString().trim();

        SharedPreferences s = MySharePreference.getUserSharePreference();
        // Reads the entry saved under saveName + "onload", or an empty string when it is missing.
        imageUrl = (String) s.getString(saveName + "onload", "");
    }

    /**
     * The response handler acts only when JsonUtil reports success; otherwise the screen stays
     * open.
     */
    private void doPutIn() {

        DoNet doNet = new DoNet() {

            @Override
            public void doWhat(String json, int id) {

                if (JsonUtil.jsonSuccess_msg(json)) {
                    Intent intent = new Intent(Report1.this, RemarkReportActivity.class);
                    intent.putExtra("report1", true);
                    // CLEAR_TOP removes any activities above an existing RemarkReportActivity in
                    // the back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    ActivityUtils.finishActivity((Activity) mContext, true);
                }
            }
        };
        JSONObject json = new JSONObject();

        // Store id taken from the logged-in user held by MyApplication.
        String id = MyApplication.mUser.getStoreId();

        json.put("id", id);
        json.put("name", shopName);
        json.put("imageUrl", netUrl);
        json.put("logo", netUrl);
        json.put("address", address);
        json.put("fullAddress", addressDetail);
        json.put("lat", lat);
        json.put("lng", lng);
        json.put("provinceId", provinceId);
        json.put("cityId", cityId);
        json.put("districtId", districtId);

        doNet.doPost(json, "https://api.merchant.example/HuiJiBaoService/Store/UpdateStoreInfo.service", this, true);
    }

    /**
     * 位置监听
     */
    private LocationUtils.OnLocationChangeListener mOnLocationChangeListener = new LocationUtils.OnLocationChangeListener() {

        @Override
        public void getLastKnownLocation(Location location) {

        }

        @Override
        public void onLocationChanged(Location location) {

            lat = location.getLatitude() + "";
            lng = location.getLongitude() + "";
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };

    @Override
    protected void onDestroy() {

        // Stops location updates before the activity is torn down.
        LocationUtils.unregister();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are dropped; the request code is passed through unchanged to
        // ChoiseImage2.
        if (resultCode == RESULT_OK) {
            choiseImage.dealWithPic(requestCode, data);
        }
    }

    @Override
    protected String[] getNeedPermissions() {

        // An empty array, so the base class requests no permissions for this screen.
        return new String[0];
    }

    @Override
    protected void permissionGrantedSuccess() {

    }

    @Override
    protected void permissionGrantedFail() {

    }
}
