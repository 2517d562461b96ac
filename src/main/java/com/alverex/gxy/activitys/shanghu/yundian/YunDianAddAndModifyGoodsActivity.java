/*
 * Lets a merchant create a store item or edit an existing one. Up to three images and an optional
 * video are chosen through ChoiseImage2 and uploaded through QiNiuUtils2, then posted together
 * with the name, price and description. If the intent carries a StoreMallDetail under "goods",
 * withData fills the form and switches the screen to edit mode; otherwise the screen adds a new
 * item. Image URLs live in image1..image3, which are kept packed from image1: getNeedAddressString
 * fills them on each add and dealwithAddressOrder closes gaps on each delete. The grid list and
 * the submitted array are both built from these slots.
 */
package com.alverex.gxy.activitys.shanghu.yundian;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.adapter.GridImageAdapter;
import com.alverex.gxy.bean.StoreMallDetail;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.FullyGridLayoutManager;
import com.alverex.gxy.utils.ChoiseImage2;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.utils.QiNiuUtils2;
import com.alverex.gxy.utils.SPUtils;
import com.alverex.gxy.utils.video.PictureUtils;
import com.alverex.gxy.utils.video.VideoUtils;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.ClearWriteEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class YunDianAddAndModifyGoodsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_yun_dian_add_goods;
    }

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.yundian_addgoods_vid)
    ImageView yundianAddgoodsVid;
    @BindView(R.id.yundian_addgoods_name)
    ClearWriteEditText yundianAddgoodsName;
    @BindView(R.id.yundian_addgoods_price)
    ClearWriteEditText yundianAddgoodsPrice;
    @BindView(R.id.yundian_addgoods_contant)
    EditText yundianAddgoodsContant;
    @BindView(R.id.yundian_addgoods_submit)
    Button yundianAddgoodsSubmit;

    /**
     * Both helpers are built during field initialization with this activity, so they exist before
     * any lifecycle callback runs; onResume and onActivityResult forward picker results to
     * choiseImage.
     */
    ChoiseImage2 choiseImage = new ChoiseImage2(this);
    QiNiuUtils2 qiNiuUtils = new QiNiuUtils2(this);
    private GridImageAdapter adapter;

    /**
     * Three image URL slots in display order. Filled slots are kept contiguous from image1, so the
     * grid list can stop at the first blank slot and submit can test image1 alone to know whether
     * any image exists.
     */
    private String image1 = "";
    private String image2 = "";
    private String image3 = "";
    /**
     * URL returned by the most recent image upload; the upload-complete callback reads it to fill
     * the next free slot.
     */
    private String currentImage = "";
    /**
     * Null until a video is uploaded or an edited item already has one. It decides which menu vid
     * shows and is sent as goodsVideoUrls.
     */
    private String videoUrl;
    /**
     * Empty when adding; withData sets it to the item's detail_id, which submit sends as
     * detail_id.
     */
    private String mallDetailid = "";
    /**
     * Backing list for the grid adapter. Each rebuild creates a fresh list, so the adapter is
     * handed the new list every time.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Video menu entries: two choices when no video exists, and three (adding a view option) when
     * one does. vid copies the matching array into itemcurrent.
     */
    private String[] img_headItems1 = {"拍摄", "从相册中选取"};
    private String[] img_headItems2 = {"重新拍摄", "从手机中选取", "查看所选视频"};
    private String[] itemcurrent;
    private Bitmap vidB = null;
    /**
     * True once withData has loaded an existing item; submit uses it to pick the edit service.
     */
    private boolean isWithData = false;

    @Override
    protected void initTitle() {
        setBack(tlCustom);
        titleName.setText("添加商品");
    }

    @Override
    protected void initData() {
        // The explanation dialog appears only while the stored flag is 0, and confirming saves 1,
        // so it is not shown again after one confirmation. The key listener consumes Back and
        // outside touches do not cancel, so the confirm button is the only way to close it.
        if (SPUtils.getInt("PermissionsStatusPolicy", 0) == 0) {
            new AlertDialog.Builder(this)
                    .setTitle("提示信息")
                    .setMessage("如果您需要使用‘云店-添加商品’功能。需要上传照片、视频等资料，需要您打开‘存储’、‘相机’、麦克风等权限。")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SPUtils.saveInt("PermissionsStatusPolicy", 1);
                            String[] permission = {Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE};

                            // The flag is saved before this check, so on SDK levels below 23 the
                            // dialog is still marked as seen even though no runtime request is
                            // made.
                            if (Build.VERSION.SDK_INT < 23) { // 6.0才用动态权限
                                return;
                            }
                            // Only the listed permissions are requested, in one batch under
                            // request code 2020; when the list is empty nothing is asked.
                            List<String> deniedPermissions = getDeniedPermissions(permission);
                            if (deniedPermissions != null && deniedPermissions.size() > 0) {
                                String[] array = new String[deniedPermissions.size()];
                                ActivityCompat.requestPermissions(
                                        YunDianAddAndModifyGoodsActivity.this,
                                        deniedPermissions.toArray(array),
                                        2020);
                            }
                        }
                    })
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                            if (i == KeyEvent.KEYCODE_BACK) {
                                return true;
                            }
                            return false;
                        }
                    })
                    .show()
                    .setCanceledOnTouchOutside(false);
        }
        // An item passed as the "goods" extra puts the screen into edit mode; without it the form
        // stays empty for adding.
        StoreMallDetail goods = (StoreMallDetail) getIntent().getSerializableExtra("goods");
        if (goods == null) return;
        withData(goods);
    }

    // collects the permissions that are not granted or need a rationale
    private List<String> getDeniedPermissions(String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    /**
     * Fills the form from an existing item. It calls adapter, so it must run after initView has
     * created the adapter.
     */
    private void withData(StoreMallDetail goods) {
        isWithData = true;
        mallDetailid = goods.getDetail_id();

        titleName.setText("修改商品");
        yundianAddgoodsName.setText(goods.getGoodsName());
        yundianAddgoodsPrice.setText(goods.getPrice());
        yundianAddgoodsContant.setText(goods.getDescription());

        // goodsImageUrls is parsed as a JSON array of URLs. Only the first three entries are
        // copied into the slots, in order; any further entries are ignored.
        JSONArray images = JSON.parseArray(goods.getGoodsImageUrls());
        if (images.size() >= 1) {
            image1 = images.getString(0) != null ? images.getString(0) : null;
        }
        if (images.size() >= 2) {
            image2 = images.getString(1) != null ? images.getString(1) : null;
        }
        if (images.size() >= 3) {
            image3 = images.getString(2) != null ? images.getString(2) : null;
        }

        // An empty argument leaves the slots as filled above and only rebuilds the list; for
        // example, two URLs give a list of two.
        data = getNeedAddressString("");
        adapter.setList(data);
        adapter.notifyDataSetChanged();

        videoUrl = goods.getGoodsVideoUrls();
        if (!TextUtils.isEmpty(videoUrl)) {
            // The existing video is not fetched here. A plain black 40x30 bitmap is shown as its
            // thumbnail, and the URL is handed to choiseImage as the current video path.
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.parseColor("#000000"));
            yundianAddgoodsVid.setImageBitmap(bitmap);
            choiseImage.setCurrentVideoPath(videoUrl);
        }
    }

    @Override
    protected void initView() {
        // Three-column grid with vertical scrolling turned off, so the grid itself does not
        // scroll.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3,
                GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setOnItemDeleteListener(getDeleteListener());
        adapter.setList(data);
        // The selection limit of 3 matches the three image slots.
        adapter.setSelectMax((3));
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.yundian_addgoods_vid)
    public void vid(View view) {
        // The menu depends on whether a video already exists: two entries without one, three with
        // one.
        if (TextUtils.isEmpty(videoUrl)) {
            itemcurrent = img_headItems1;
        } else {
            itemcurrent = img_headItems2;
        }
        // The callback is set again on every tap. Once a video is chosen, its upload listener
        // shows the returned bitmap as the thumbnail, while videoUrl takes whatever onLoadOrder
        // returns when the upload starts.
        choiseImage.setDealWithTheVid(new ChoiseImage2.DealWithTheVid() {
            @Override
            public void showVideoAndUpLoad(String videoPath) {
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap srcPic) {
                        vidB = srcPic;
                        ImageUtil.showImage(vidB, yundianAddgoodsVid);
                    }
                });

                videoUrl = qiNiuUtils.onLoadOrder(new File(videoPath), "addgoods_vid.mp4", 0);
            }
        });
        choiseImage.choiseVid(PIC_PAI, PIC_XUAN, itemcurrent);
    }


    //通过修改顺序，来获得所需数组
    private List<String> getNeedAddressString(String currentImage) {
        // Stores the argument in the first empty slot, then lists the slots from image1 onward,
        // stopping at the first blank one. Example: slots a, "", "" with argument b become a, b,
        // "" and the list is [a, b]. The parameter hides the currentImage field. Nothing is stored
        // when the argument is empty or all three slots are full.
        List<String> data = new ArrayList<>();
        if (TextUtils.isEmpty(image1))
            image1 = currentImage;
        else if (TextUtils.isEmpty(image2))
            image2 = currentImage;
        else if (TextUtils.isEmpty(image3))
            image3 = currentImage;

        // The nesting stops the list at the first blank slot, which is why deletes must keep the
        // slots packed.
        if (!TextUtils.isEmpty(image1.trim())) {
            data.add(image1);
            if (!TextUtils.isEmpty(image2.trim())) {
                data.add(image2);
                if (!TextUtils.isEmpty(image3.trim())) {
                    data.add(image3);
                }
            }
        }
        return data;
    }

    /**
     * Closes one gap after a delete by shifting later slots left. Example: a, "", c becomes a, c,
     * ""; deleting slot 0 of a, b, c gives b, c, "". Each call handles only the first blank slot.
     */
    private void dealwithAddressOrder() {
        if (TextUtils.isEmpty(image1)) {
            image1 = image2;
            image2 = image3;
            image3 = "";
            return;
        }
        if (TextUtils.isEmpty(image2)) {
            image2 = image3;
            image3 = "";
            return;
        }
    }

    /**
     * Handler for the add cell. It picks a photo and uploads it; on completion it stores the URL
     * in the next free slot and refreshes the grid.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {
                @Override
                public void showPictureAndUpLoad(File photofile) {
                    qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                        @Override
                        public void onOnLoadComplete(Bitmap bitmap) {
                            // Reads the currentImage field, which is set below from the value
                            // onLoadOrder returns.
                            data = getNeedAddressString(currentImage);
                            adapter.setList(data);
                            adapter.notifyDataSetChanged();
                        }
                    });

                    currentImage = qiNiuUtils.onLoadOrder(photofile, "goods_image.png", 0);
                }
            });
            choiseImage.choisePic(1, 2, "goods_image.png");
        }
    };


    @OnClick(R.id.yundian_addgoods_submit)
    public void submit(View view) {
        // mall_id comes from the mall preferences and defaults to an empty string.
        String mall_id = MySharePreference.getMallPreference().getString("mall_id", "");
        String name = yundianAddgoodsName.getText().toString().trim();
        String price = yundianAddgoodsPrice.getText().toString().trim();
        String context = yundianAddgoodsContant.getText().toString().trim();
        // Only non-blank slots go into goodsImageUrls, in slot order.
        JSONArray images = new JSONArray();
        if (!TextUtils.isEmpty(image1.trim())) {
            images.add(image1);
        }
        if (!TextUtils.isEmpty(image2.trim())) {
            images.add(image2);
        }
        if (!TextUtils.isEmpty(image3.trim())) {
            images.add(image3);
        }
        // Checks run in the order name, price, description, image; the first failure shows its
        // toast and nothing is posted. Checking image1 alone is enough because the slots are kept
        // packed.
        if (TextUtils.isEmpty(name)) {
            UIUtils.t("请输入商品名称", false, 4);
            return;
        } else if (TextUtils.isEmpty(price)) {
            UIUtils.t("请输入商品价格", false, 4);
            return;
        } else if (TextUtils.isEmpty(context)) {
            UIUtils.t("请写入商品描述", false, 4);
            return;
        } else if (TextUtils.isEmpty(image1)) {
            UIUtils.t("请添加商品图片", false, 4);
            return;
        }
        // A success response shows a toast and finishes the screen; any other response returns
        // without further action here.
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json))
                    return;
                UIUtils.t("提交成功", false, 2);
                ActivityUtils.finishActivity((Activity) mContext, true);
            }
        };
        // Both services get the same body. detail_id is empty for a new item and videoUrl may be
        // null; isWithData then chooses the edit service over the add service.
        JSONObject params = new JSONObject();
        params.put("mall_id", mall_id);
        params.put("detail_id", mallDetailid);
        params.put("goodsName", name);
        params.put("price", price);
        params.put("description", context);
        params.put("goodsImageUrls", images);
        params.put("goodsVideoUrls", videoUrl);
        //商品操作提交
        if (isWithData)
            net.doPost(params, "https://api.shop.example/ServiceApi/api/service/store/storeMallDetail/edit.service", this, true);
        else
            net.doPost(params, "https://api.shop.example/ServiceApi/api/service/store/storeMallDetail/add.service", this, true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A video path left in preferences is processed here with request code 0 and no intent. It
        // is then cleared so the same path is handled only once.
        String videoPath = MySharePreference.getOrderVidPath();
        if (!TextUtils.isEmpty(videoPath.trim()) && choiseImage != null) {
            choiseImage.dealWithVideo(0, null, videoPath);
        }
        MySharePreference.clearOrderVidPath();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before any request code is checked.
        if (resultCode != RESULT_OK)
            return;
        // Request 1001 takes the first path from VideoUtils, 1002 takes the "resultKey" extra, and
        // 1003 takes the first image path from PictureUtils. Each branch uses only one entry.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            List<String> videoList = VideoUtils.getVideoPaths(requestCode, resultCode, data);
            choiseImage.dealWithVideo(requestCode, data, videoList.get(0));
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            String path = data.getStringExtra("resultKey");
            choiseImage.dealWithVideo(requestCode, data, path);
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            List<String> imageList = PictureUtils.getImagePaths(requestCode, resultCode, data);
            Log.d("这里是图片", "onActivityResult: " + imageList.get(0));//单选照片
            choiseImage.dealWithPicNew(imageList.get(0));
        } else {
            // Any other request code is passed to both dealWithVideo, with an empty path, and
            // dealWithPic.
            choiseImage.dealWithVideo(requestCode, data, "");
            choiseImage.dealWithPic(requestCode, data);
        }
    }

    private static final int VID_XUAN = 1;
    private static final int VID_PAI = 2;
    /**
     * PIC_PAI and PIC_XUAN are the two codes vid passes to choiseVid.
     */
    private static final int PIC_PAI = 3;
    private static final int PIC_XUAN = 4;

    //图片的删除
    private GridImageAdapter.OnItemDeleteListener getDeleteListener() {
        return new GridImageAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position, View viewById) {
                // Clears the slot at the deleted position (positions above 2 clear nothing).
                // dealwithAddressOrder then closes the gap so the slots stay packed for the next
                // rebuild and for submit.
                switch (position) {
                    case 0:
                        image1 = "";
                        break;
                    case 1:
                        image2 = "";
                        break;
                    case 2:
                        image3 = "";
                        break;
                }
                dealwithAddressOrder();
            }
        };
    }
}
