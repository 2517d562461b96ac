/*
 * Lets the user review and replace five store photos and submit them. initView reads the
 * ModifyStore passed as the "store" extra and keeps its id. For each stored photo address it asks
 * ImageAndVideoUrl to resolve it, then loads the result into the matching ImageView. A tap on a
 * photo goes to getPicture with that photo's file name as the key. The commit button reads back
 * from pics under the same keys, posts them with the store id and closes the screen on success.
 */
package com.alverex.gxy.activitys.xuanxiang;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.ModifyStore;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.ImageAndVideoUrl;
import com.alverex.gxy.utils.ImageUtil;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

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
     * These names double as the keys that getPicture receives and doCommit looks up in pics, so
     * renaming one must keep both sides in step.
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
    protected void initView() {
        Intent intent = getIntent();
        // The extra must be present: without it store is null and getId throws. This screen is
        // only usable when opened with a store, as ModifyPersonalActivity does.
        ModifyStore store = (ModifyStore) intent.getSerializableExtra("store");
        storeId = store.getId();
        String imageUrl = store.getImageUrl();
        String businessLicense = store.getBusinessLicense();
        String idPhotoFront = store.getIdPhotoFront();
        String idPhotoBack = store.getIdPhotoBack();
        String idPhotoHand = store.getIdPhotoHand();

        showPicture(picStore, imageUrl);
        showPicture(picBussiness, businessLicense);
        showPicture(picIdcardFront, idPhotoFront);
        showPicture(picIdcardBack, idPhotoBack);
        showPicture(picIdcardHand, idPhotoHand);
    }

    // Resolves the stored address, shows the image and makes it clickable for replacement
    private void showPicture(final ImageView iv, final String oldUrl) {
        // imageAndVideoUrl is a single field reassigned on each of the five calls, but each
        // listener captures its own iv, so every result lands on the right view.
        imageAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String url) {
                ImageUtil util = new ImageUtil();
                util.setLoadImage(R.drawable.gray_pic_540_325);
                util.showImage(mContext, url, iv, false);
                // The click listener is attached only once the address has resolved, and it routes
                // taps through onViewClicked like the bound handler.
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

    @Override
    protected void initData() {

    }

    @OnClick({R.id.pic_store, R.id.pic_idcard_front, R.id.pic_idcard_back,
            R.id.pic_idcard_hand,R.id.pic_bussiness, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pic_store:
                // The store photo is the only one requested with true and 0; the other four share
                // false and 1.
                getPicture(picStore, pic_store, true, 0);
                break;
            case R.id.pic_bussiness:
                getPicture(picBussiness, pic_bussiness, false, 1);
                break;
            case R.id.pic_idcard_front:
                getPicture(picIdcardFront, pic_idcard_front, false, 1);
                break;
            case R.id.pic_idcard_back:
                getPicture(picIdcardBack, pic_idcard_back, false, 1);
                break;
            case R.id.pic_idcard_hand:
                getPicture(picIdcardHand, pic_idcard_hand, false, 1);
                break;
            case R.id.commit:
                doCommit();
                break;
        }
    }

    private void doCommit() {
        // Each value is cast to String, so anything else stored under these keys would fail here
        // before the request is built.
        String storeImageUrl = (String) pics.get(pic_store);
        String businessLicense = (String) pics.get(pic_bussiness);
        String idPhotoFront = (String) pics.get(pic_idcard_front);
        String idPhotoBack = (String) pics.get(pic_idcard_back);
        String idPhotoHand = (String) pics.get(pic_idcard_hand);
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int tag) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                UIUtils.t("修改成功", false, 2);
                // The screen closes only on a successful response; on failure it stays open.
                closeCurrentActivity();
            }
        };
        JSONObject params = new JSONObject();
        params.put("storeId", storeId);
        params.put("imageUrl", storeImageUrl);
        params.put("businessLicense", businessLicense);
        params.put("idPhotoFront", idPhotoFront);
        params.put("idPhotoBack", idPhotoBack);
        params.put("idPhotoHand", idPhotoHand);
        doNet.doPost(params,"https://api.merchant.example/MerchantApi/api/service/store/editStore.service",mContext,true);
    }
}
