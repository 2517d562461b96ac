/*
 * Shows a store's five photos (storefront, business licence and three identity photos) and lets
 * the user replace any of them and submit the result. initView reads the ModifyStore passed in the
 * intent, keeps its id, and loads each old image through showPicture. Tapping a photo calls the
 * inherited getPicture with that view, a fixed file name and two further arguments. doCommit then
 * reads the new addresses from the inherited pics map by those same file names and posts them with
 * the store id.
 */
package com.alverex.gxy.Activity.xuanXiang;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.ImageAndVideoUrl;
import com.alverex.gxy.Utils.ImageUtil;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.bean.ModifyStore;
import com.alverex.gxy.common.BaseActivity;

public class PicInfoActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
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
    /**
     * Each name is passed to getPicture and later used as the key into pics in doCommit, so the
     * five must stay distinct.
     */
    private String pic_store = "pic_store.png";
    private String pic_bussiness = "pic_bussiness.png";
    private String pic_idcard_front = "pic_idcard_front.png";
    private String pic_idcard_back = "pic_idcard_back.png";
    private String pic_idcard_hand = "pic_idcard_hand.png";
    private String storeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_info;
    }

    @Override
    protected void initTitle() {
        titleName.setText("照片资料");
        setBack(tlCustom);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Requires the caller to put a ModifyStore under the key "store"; ModifyPersonalActivity
        // does so.
        ModifyStore store = (ModifyStore) getIntent().getSerializableExtra("store");
        storeId = store.getId();
        //获取老图片链接
        String old_url_store = store.getImageUrl();
        String old_url_bussiness = store.getBusinessLicense();
        String old_url_idcard_front = store.getIdPhotoFront();
        String old_url_idcard_back = store.getIdPhotoBack();
        String old_url_idcard_hand = store.getIdPhotoHand();
        //显示照片
        showPicture(picStore, old_url_store);
        showPicture(picBussiness, old_url_bussiness);
        showPicture(picIdcardFront, old_url_idcard_front);
        showPicture(picIdcardBack, old_url_idcard_back);
        showPicture(picIdcardHand, old_url_idcard_hand);
    }

    /**
     * Resolves oldUrl asynchronously through ImageAndVideoUrl and, once an address arrives, shows
     * it with a grey placeholder and makes the image clickable.
     */
    private void showPicture(final ImageView iv, String oldUrl) {
        // imageAndVideoUrl is an inherited field, so each of the five calls in initView replaces
        // the instance held there; every listener still captures its own iv.
        imageAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String url) {
                ImageUtil imageUtil = new ImageUtil();
                imageUtil.setLoadImage(R.drawable.gray_pic_540_325);
                imageUtil.showImage(mContext, url, iv, false);
                // Both this listener and the @OnClick binding end in onViewClicked, so a tap
                // behaves the same before and after the image loads.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onViewClicked(v);
                    }
                });
            }
        });
        imageAndVideoUrl.getImageAndVideoUrl(oldUrl);
    }

    @OnClick({R.id.pic_idcard_back, R.id.pic_idcard_front, R.id.pic_idcard_hand, R.id.pic_bussiness, R.id.pic_store, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit://提交
                doCommit();
                break;
            case R.id.pic_store://店面照片
                // Only the storefront photo passes true and 0; the other four share false and 1,
                // whose meaning lies in getPicture.
                getPicture(picStore, pic_store, true, 0);
                break;
            case R.id.pic_bussiness://营业执照
                getPicture(picBussiness, pic_bussiness, false, 1);
                break;
            case R.id.pic_idcard_front://身份证正面
                getPicture(picIdcardFront, pic_idcard_front, false, 1);
                break;
            case R.id.pic_idcard_back://身份证反面
                getPicture(picIdcardBack, pic_idcard_back, false, 1);
                break;
            case R.id.pic_idcard_hand://手持身份证
                getPicture(picIdcardHand, pic_idcard_hand, false, 1);
                break;
        }
    }

    private void doCommit() {
        // Each value is looked up by the file name that was passed to getPicture when the photo
        // was picked.
        String newUrl_store = (String) pics.get(pic_store);
        String newUrl_bussiness = (String) pics.get(pic_bussiness);
        String newUrl_idcard_front = (String) pics.get(pic_idcard_front);
        String newUrl_idcard_back = (String) pics.get(pic_idcard_back);
        String newUrl_idcard_hand = (String) pics.get(pic_idcard_hand);
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                if(JsonUtil.jsonSuccess_msg(response)) {
                    UIUtils.t("修改成功", false, 2);
                    // The screen closes only on a success reply; otherwise this callback does
                    // nothing, leaving the chosen photos in place.
                    closeCurrentActivity();
                }
            }
        };
        JSONObject json = new JSONObject();
        // storeId comes from the intent's store, so the update targets the store whose photos were
        // shown.
        json.put("storeId", storeId);
        json.put("imageUrl", newUrl_store);
        json.put("businessLicense", newUrl_bussiness);
        json.put("idPhotoFront", newUrl_idcard_front);
        json.put("idPhotoBack", newUrl_idcard_back);
        json.put("idPhotoHand", newUrl_idcard_hand);
        doNet.doPost(json, "https://api.example/DemoService/Store/UpdateStore.service", mContext, true);
    }

}
