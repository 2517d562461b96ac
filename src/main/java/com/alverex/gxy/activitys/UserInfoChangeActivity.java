/*
 * Shows a store's saved profile (five photos, name, address, contact, ID number and coordinates),
 * taken from a serialized ModifyStore extra, and posts the whole profile to an edit-store endpoint
 * after each single edit. Text fields are edited through a shared input dialog, photos through the
 * inherited getPicture, whose completion listener triggers the upload. The location row swaps the
 * stored coordinates for a fresh GPS fix after a confirmation dialog. Location updates start in
 * initTitle or after permissions are granted, and stop after the first usable fix or on destroy.
 */
package com.alverex.gxy.activitys;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.ModifyStore;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.alverex.gxy.utils.ImageAndVideoUrl;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.LocationUtils;
import com.alverex.gxy.utils.SPUtils;
import com.telnolin.lib_common.utils.DialogUtils;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

/**
 * Relies on CheckPermissionActivity to call getNeedPermissions and then permissionGrantedSuccess
 * or permissionGrantedFail once checkAllNeedPermissions has run.
 */
public class UserInfoChangeActivity extends CheckPermissionActivity {

    /**
     * Set only by the listener once a fix with non-zero coordinates arrives, and it stays true
     * after that; it gates the relocation row in onViewClicked.
     */
    private boolean isLocationChanged = false;

    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.pic_store)
    ImageView picStore;
    @BindView(R.id.pic_bussiness)
    ImageView picBussiness;
    @BindView(R.id.pic_idcard_front)
    ImageView picIdcardFront;
    @BindView(R.id.pic_idcard_back)
    ImageView picIdcardBack;
    @BindView(R.id.pic_idcard_hand)
    ImageView picIdcardHand;
    @BindView(R.id.relativeLayout_name)
    RelativeLayout relativeLayoutName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.relativeLayout_detailaddress)
    RelativeLayout relativeLayoutDetailaddress;
    @BindView(R.id.detailaddress)
    TextView detailaddress;
    @BindView(R.id.relativeLayout_truename)
    RelativeLayout relativeLayoutTruename;
    @BindView(R.id.truename)
    TextView truename;
    @BindView(R.id.relativeLayout_idcard)
    RelativeLayout relativeLayoutIdcard;
    @BindView(R.id.idcard)
    TextView idcard;
    @BindView(R.id.tv_pic_bussiness)
    TextView tvPicBussiness;
    @BindView(R.id.tv_pic_idcard_front)
    TextView tvPicIdcardFront;
    @BindView(R.id.tv_pic_idcard_back)
    TextView tvPicIdcardBack;
    @BindView(R.id.tv_pic_idcard_hand)
    TextView tvPicIdcardHand;
    @BindView(R.id.sfzzm)
    LinearLayout sfzzmLl;
    @BindView(R.id.sfzbm)
    LinearLayout sfzbmLl;
    @BindView(R.id.scsfz)
    LinearLayout scsfzLl;
    @BindView(R.id.yyzz)
    LinearLayout yyzzLl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_infochange;
    }



    /**
     * Only onLocationChanged acts; the other two callbacks are empty.
     */
    private LocationUtils.OnLocationChangeListener mOnLocationChangeListener = new LocationUtils.OnLocationChangeListener() {
        @Override
        public void getLastKnownLocation(Location location) {

        }

        @Override
        public void onLocationChanged(final Location location) {
            // Exact zeros count as no fix, so a latitude of 0.0 returns here even if the other
            // fields are valid.
            if (location == null||location.getLatitude()==0||location.getLongitude()==0)
                return;
            isLocationChanged = true;
            // Stored as strings by concatenation, for example 31.23 becomes "31.23", the same form
            // as the lat and lng fields sent in the JSON.
            newLat = location.getLatitude()+"";
            newLng = location.getLongitude()+"";
            // Updates stop after the first accepted fix, so newLat and newLng keep that first
            // value for the rest of the screen's life.
            LocationUtils.unregister();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };
    /**
     * These names are keys into the inherited pics map; getPicture receives the same string that
     * uploadChnagedInfo later looks up, so the two must match.
     */
    private String pic_store = "pic_store.png";
    private String pic_bussiness = "pic_bussiness.png";
    private String pic_idcard_front = "pic_idcard_front.png";
    private String pic_idcard_back = "pic_idcard_back.png";
    private String pic_idcard_hand = "pic_idcard_hand.png";
    private String storeId;
    private String lng;
    private String lat;
    /**
     * Holds the latest fix apart from lat and lng; nothing here is sent until the relocation
     * dialog copies it across.
     */
    private String newLat;
    private String newLng;

    @Override
    protected void initTitle() {
        titleName.setText("基本信息");
        setBack(tlCustom);
        // Location updates start here if fine location is already granted at this point;
        // otherwise permissionGrantedSuccess registers them.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            LocationUtils.register(0, 0, mOnLocationChangeListener);

    }

    @Override
    protected void initView() {
        // The caller must put a ModifyStore under "store"; without it the cast yields null and the
        // next line throws.
        ModifyStore serializable = (ModifyStore) getIntent().getSerializableExtra("store");
        storeId = serializable.getId();
        showPicture(picStore, serializable.getImageUrl());
        showPicture(picBussiness, serializable.getBusinessLicense());
        showPicture(picIdcardFront, serializable.getIdPhotoFront());
        showPicture(picIdcardBack, serializable.getIdPhotoBack());
        showPicture(picIdcardHand, serializable.getIdPhotoHand());
        // These start as the stored coordinates; a fresh fix replaces them once relocation is confirmed.
        lat = serializable.getLat();
        lng = serializable.getLng();
        name.setText(serializable.getName());
        detailaddress.setText(serializable.getFullAddress());
        truename.setText(serializable.getTrueName());
        idcard.setText(serializable.getIdCard());
        // Any photo the user picks leads to a full-profile upload, not just that image.
        setPicSelectedAfaterListener(new BaseActivity.OnPicSelectedAfaterListener() {

            @Override
            public void selected() {
                uploadChnagedInfo();
            }
        });
    }

    @Override
    protected void initData() {
        // A stored 0 means the explanation dialog has never been confirmed; confirming writes 1,
        // so it shows again on each visit until then.
        if (SPUtils.getInt("PermissionsStatusUser", 0) == 0) {
            new AlertDialog.Builder(this)
                    .setTitle("提示信息")
                    .setMessage("如果您想要修改用户信息。需要上传照片资料，获取门店地址，需要您打开‘存储’、‘相机’、‘定位’等权限。")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SPUtils.saveInt("PermissionsStatusUser", 1);
                            // Replaces the INTERNET-only default before checkAllNeedPermissions
                            // reads it through getNeedPermissions; on visits where the flag is
                            // already 1 this doesn't run and the default stays.
                            permissionsStr = new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            checkAllNeedPermissions();
                        }
                    })
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {

                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Swallow the back key so the dialog can't be dismissed
                            return keyCode == KeyEvent.KEYCODE_BACK;
                        }
                    })
                    .show().setCanceledOnTouchOutside(false);
        }

    }

    @Override
    protected void onDestroy() {
        // 必须反注册
        super.onDestroy();
        // Also undoes the registration if no usable fix ever arrived, since the listener
        // unregisters only after one.
        LocationUtils.unregister();
    }

    /**
     * Builds the request from the current screen state, so every call resends all fields,
     * whichever one changed.
     */
    private void uploadChnagedInfo() {
        String imageStore = (String) pics.get(pic_store);
        String business = (String) pics.get(pic_bussiness);
        String imageFront = (String) pics.get(pic_idcard_front);
        String imageBack = (String) pics.get(pic_idcard_back);
        // Each photo value is whatever pics holds under its key when the upload starts.
        String hold = (String) pics.get(pic_idcard_hand);
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int requestCode) {
                // Only a successful reply gives feedback; any other reply simply returns here.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                } else {
                    UIUtils.t("修改成功", false, 2);
                }
            }
        };

        JSONObject jsonObject = new JSONObject();
        // Text fields are read from the TextViews at send time, so they carry earlier edits from
        // this session.
        jsonObject.put("storeId", storeId);
        jsonObject.put("storeName", name.getText().toString());
        jsonObject.put("fullAddress", detailaddress.getText().toString());
        jsonObject.put("contact", truename.getText().toString());
        jsonObject.put("idCard", idcard.getText().toString());
        jsonObject.put("imageUrl", imageStore);
        // lng and lat are the stored coordinates unless the relocation dialog has copied the new
        // fix into them.
        jsonObject.put("lng", lng);
        jsonObject.put("lat", lat);
        jsonObject.put("idPhotoFront", imageFront);
        jsonObject.put("idPhotoBack", imageBack);
        jsonObject.put("idPhotoHand", hold);
        jsonObject.put("businessLicense", business);
        doNet.doPost(jsonObject, "https://api.shop.example/ShopApi/api/service/store/editStore.service", mContext, true);
    }

    /**
     * Each photo has three click targets (the image, its surrounding layout and its label), and
     * they share one case.
     */
    @OnClick({R.id.pic_store,R.id.pic_bussiness, R.id.pic_idcard_front, R.id.pic_idcard_back, R.id.pic_idcard_hand, R.id.relativeLayout_name, R.id.relativeLayout_detailaddress, R.id.relativeLayout_truename, R.id.relativeLayout_idcard, R.id.relativeLayout_detailaddress2, R.id.yyzz, R.id.sfzzm, R.id.sfzbm, R.id.scsfz, R.id.tv_pic_idcard_hand, R.id.tv_pic_bussiness, R.id.tv_pic_idcard_front, R.id.tv_pic_idcard_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pic_store:
                // The store photo is the only call passing true and 0; the other four photos pass
                // false and 1.
                getPicture(picStore, pic_store, true, 0);
                break;
            case R.id.pic_bussiness:
            case R.id.yyzz:
            case R.id.tv_pic_bussiness:
                getPicture(picBussiness, pic_bussiness, false, 1);
                break;
            case R.id.pic_idcard_front:
            case R.id.sfzzm:
            case R.id.tv_pic_idcard_front:
                getPicture(picIdcardFront, pic_idcard_front, false, 1);
                break;
            case R.id.pic_idcard_back:
            case R.id.sfzbm:
            case R.id.tv_pic_idcard_back:
                getPicture(picIdcardBack, pic_idcard_back, false, 1);
                break;
            case R.id.pic_idcard_hand:
            case R.id.scsfz:
            case R.id.tv_pic_idcard_hand:
                getPicture(picIdcardHand, pic_idcard_hand, false, 1);
                break;
            case R.id.relativeLayout_name:
                ChnagedInfo(name);
                break;
            case R.id.relativeLayout_detailaddress:
                ChnagedInfo(detailaddress);
                break;
            case R.id.relativeLayout_truename:
                ChnagedInfo(truename);
                break;
            case R.id.relativeLayout_idcard:
                ChnagedInfo(idcard);
                break;
            case R.id.relativeLayout_detailaddress2:
                // Until the listener has accepted a fix, tapping this row only shows a toast.
                if (!isLocationChanged) {
                    Toast.makeText(this, "暂时未获取到定位信息，稍后再试或者移步到开阔地带", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    new android.app.AlertDialog.Builder(mContext)
                            .setTitle("重置门店定位")
                            .setMessage("请确认此位置为门店真实位置，此操作将会覆盖现有的定位！")
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The copy outlives this upload, so later uploads in this
                                    // session also send the new coordinates.
                                    lat = newLat;
                                    lng = newLng;
                                    uploadChnagedInfo();
                                }
                            })
                            .create().show();
                }
                break;

        }
    }

    /**
     * Opens the shared input dialog prefilled with the field's text. Setting the listener on the
     * singleton replaces any earlier one, so only the field tapped last is updated; finish writes
     * the text and uploads, and cancel leaves the field unchanged.
     */
    private void ChnagedInfo(final TextView view) {
        DialogUtils.getInstance().inputDialog(mContext, view.getText().toString(), "修改资料");
        DialogUtils.getInstance().setOnDialogInputListener(new DialogUtils.OnDialogInputListener() {

            @Override
            public void finish(String inputString) {
                view.setText(inputString);
                uploadChnagedInfo();
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Resolves oldUrl through ImageAndVideoUrl and loads the result with a gray placeholder. Each
     * of the five calls overwrites the inherited imageAndVideoUrl field, but each callback keeps
     * its own ImageView.
     */
    private void showPicture(final ImageView iv, String oldUrl) {
        imageAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String url) {
                ImageUtil imageUtil = new ImageUtil();
                imageUtil.setLoadImage(R.drawable.gray_pic_540_325);
                imageUtil.showImage(mContext, url, iv, false);
                // Replaces the click listener bound by ButterKnife with one that routes through
                // onViewClicked the same way.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onViewClicked(view);
                    }
                });
            }
        });
        imageAndVideoUrl.getImageAndVideoUrl(oldUrl);
    }

    /**
     * The default list, used until the first-visit dialog swaps in camera, location and storage.
     */
    String[] permissionsStr = new String[]{Manifest.permission.INTERNET};

    @Override
    protected String[] getNeedPermissions() {
        return permissionsStr;
    }

    @Override
    protected void permissionGrantedSuccess() {
        // Same check as initTitle, covering the case where fine location was granted only during
        // this permission request.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            LocationUtils.register(0, 0, mOnLocationChangeListener);
    }

    @Override
    protected void permissionGrantedFail() {
        // Shows this toast whenever the base class reports a failed request.
        Toast.makeText(mContext, "未获得定位权限", Toast.LENGTH_SHORT).show();

    }
}
