/*
 * Lets a merchant create a new store item or edit an existing one (name, price, description, up to
 * three photos and one video), then posts everything as JSON. When the launching intent carries a
 * "goods" extra, initData fills the form and switches to edit mode, which changes the title and
 * the endpoint that submit uses. Photos live in three string slots that the grid adapter shows as
 * a list. A picked photo goes through ChoiseImage2, is uploaded with QiNiuUtils2, and the returned
 * value fills the first empty slot. Deletes clear a slot and shift later ones forward.
 */
package com.alverex.gxy.Activity.Shanghu.Yundian;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.ChoiseImage2;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.ImageUtil;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.MySharePreference;
import com.alverex.gxy.Utils.QiNiuUtils2;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.ClearWriteEditText;
import com.alverex.gxy.adapter.GridImageAdapter;
import com.alverex.gxy.bean.StoreMallDetail;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.recyclerView.FullyGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class YunDianAddAndModifyGoodsActivity extends BaseActivity {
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
     * Both helpers are built with this activity. choiseImage gets picker results from
     * onActivityResult and onResume, and qiNiuUtils runs the uploads started from the pick
     * callbacks.
     */
    ChoiseImage2 choiseImage = new ChoiseImage2(this);
    QiNiuUtils2 qiNiuUtils = new QiNiuUtils2(this);

    /**
     * Request codes handed to choiseImage: the first pair goes to choisePic for photos, the second
     * pair to choiseVid for the video.
     */
    private final static int VID_XUAN = 1;
    private final static int VID_PAI = 2;
    private final static int PIC_PAI = 3;
    private final static int PIC_XUAN = 4;

    /**
     * Three photo slots plus the value returned by the last photo upload. An empty string marks a
     * free slot, and getNeedAddressString and dealwithAddressOrder keep filled slots at the front.
     */
    private String image1 = "", image2 = "", image3 = "", currentImage = "";
    /**
     * Id of the item being edited; it stays empty for a new item and is sent as mallDetailId
     * either way.
     */
    private String mallDetailid = "";
    private GridImageAdapter adapter;
    private List<String> data = new ArrayList<>();
    /**
     * vid() shows the two-item menu while no video is set and the three-item menu, which adds an
     * entry for viewing the chosen video, once videoUrl has a value.
     */
    private String[] img_headItems1 = new String[]{"拍摄", "从相册中选取"};
    private String[] img_headItems2 = new String[]{"重新拍摄", "从手机中选取", "查看所选视频"};
    private String[] itemcurrent;
    /**
     * Video upload result; null for a new item until a video is picked, and sent as goodsVideoUrls
     * by submit.
     */
    private String videoUrl;
    private Bitmap vidB = null;

    /**
     * Set only by withData; it makes submit call the update endpoint instead of the add endpoint.
     */
    private boolean isWithData = false;


    @Override
    protected void initTitle() {
        setBack(tlCustom);
        titleName.setText("添加商品");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yun_dian_add_goods;
    }

    @Override
    protected void initData() {
        StoreMallDetail goods = (StoreMallDetail) getIntent().getSerializableExtra("goods");

        if (goods != null) {
            withData(goods);
        }
    }

    /**
     * Fills the form from an existing item and uses adapter, so initView must already have run.
     * The image field is parsed as a JSON array and only its first three entries are kept. Calling
     * getNeedAddressString with an empty string adds nothing and just rebuilds the list from the
     * slots.
     */
    private void withData(StoreMallDetail goods) {
        isWithData = true;
        mallDetailid = goods.getId();
        titleName.setText("修改商品");
        yundianAddgoodsName.setText(goods.getGoodsName());
        yundianAddgoodsPrice.setText(goods.getPrice());
        yundianAddgoodsContant.setText(goods.getDescription());

        String images = goods.getGoodsImageUrls();

        JSONArray imagesJson = JSON.parseArray(images);

        if (imagesJson.size() >= 1)
            image1 = imagesJson.getString(0) != null ? imagesJson.getString(0) : null;
        if (imagesJson.size() >= 2)
            image2 = imagesJson.getString(1) != null ? imagesJson.getString(1) : null;
        if (imagesJson.size() >= 3)
            image3 = imagesJson.getString(2) != null ? imagesJson.getString(2) : null;

        data = getNeedAddressString("");
        adapter.setList(data);

        adapter.notifyDataSetChanged();

        videoUrl = goods.getGoodsVideoUrls();
        // A non-blank video URL gets a solid black 40x30 bitmap as a placeholder thumbnail, and
        // choiseImage is given the current path.
        if (!TextUtils.isEmpty(videoUrl.trim())) {
            Bitmap vidBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);

            vidBitmap.eraseColor(Color.parseColor("#000000"));//填充颜色
            yundianAddgoodsVid.setImageBitmap(vidBitmap);
            choiseImage.setCurrentVideoPath(videoUrl);
        }
    }

    @Override
    protected void initView() {
        //多张照片
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // 禁止滑动
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);

        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setOnItemDeleteListener(getDeleteListener());
        adapter.setList(data);
        // Caps the grid at three images, matching the three slots.
        adapter.setSelectMax(3);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 网络图片删除
     */
    private GridImageAdapter.OnItemDeleteListener getDeleteListener() {
        return new GridImageAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position, View v) {
                // Clears the slot at the tapped position, then dealwithAddressOrder shifts later
                // slots forward. Example: slots a, b, c with position 0 deleted become b, c,
                // empty. Positions above 2 change nothing.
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

    /**
     * 多张照片 dialog内容的各事件的处理
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            // A new picture handler replaces the old one on every tap. When the upload completes,
            // the callback puts currentImage, the value onLoadOrder returned, into the first free
            // slot and refreshes the grid.
            choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {
                @Override
                public void showPictureAndUpLoad(File photofile) {
                    qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                        @Override
                        public void onOnLoadComplete(Bitmap bitmap) {
                            data = getNeedAddressString(currentImage);
                            adapter.setList(data);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    currentImage = qiNiuUtils.onLoadOrder(photofile, "goods_image.png", 0);
                }
            });

            choiseImage.choisePic(VID_XUAN, VID_PAI, "goods_image.png");
        }
    };


    @OnClick(R.id.yundian_addgoods_vid)
    public void vid(View v) {
        if (TextUtils.isEmpty(videoUrl))
            itemcurrent = img_headItems1;
        else
            itemcurrent = img_headItems2;

        choiseImage.setDealWithTheVid(new ChoiseImage2.DealWithTheVid() {
            @Override
            public void showVideoAndUpLoad(String videoPath) {
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap bitmap) {
                        // Keeps the bitmap delivered by the upload listener and shows it as the
                        // video thumbnail.
                        vidB = bitmap;
                        ImageUtil.showImage(vidB, yundianAddgoodsVid);
                    }
                });
                // videoUrl takes the value onLoadOrder returns, and submit sends it later.
                videoUrl = qiNiuUtils.onLoadOrder(new File(videoPath), "addgoods_vid.mp4", 0);
            }
        });
        choiseImage.choiseVid(PIC_PAI, PIC_XUAN, itemcurrent);
    }

    /**
     * Puts currentImage into the first empty slot, then returns the filled slots in order,
     * stopping at the first blank one. Example: slots a, empty, empty with currentImage b become
     * a, b, empty and the list [a, b]. If all three slots are full, currentImage is dropped.
     */
    private List<String> getNeedAddressString(String currentImage) {
        List<String> data = new ArrayList<>();

        if (TextUtils.isEmpty(image1)) {
            image1 = currentImage;
        } else if (TextUtils.isEmpty(image2)) {
            image2 = currentImage;
        } else if (TextUtils.isEmpty(image3)) {
            image3 = currentImage;
        }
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
     * Closes the gap left by one delete. An empty first slot pulls slots two and three forward,
     * and an empty second slot pulls slot three forward. Example: a, empty, c becomes a, c, empty.
     */
    private void dealwithAddressOrder() {

        if (TextUtils.isEmpty(image1)) {
            image1 = image2;
            image2 = image3;
            image3 = "";
        } else if (TextUtils.isEmpty(image2)) {
            image2 = image3;
            image3 = "";
        }
    }

    /**
     * Builds the image array from non-blank slots, then checks name, price, description and the
     * first image in that order. The first missing one shows a toast and nothing is sent.
     */
    @OnClick(R.id.yundian_addgoods_submit)
    public void submit(View v) {
        String mallId = MySharePreference.getMallPreference().getString("id", "");
        String name = yundianAddgoodsName.getText().toString().trim();
        String price = yundianAddgoodsPrice.getText().toString().trim();
        String content = yundianAddgoodsContant.getText().toString().trim();

        JSONArray images = new JSONArray();

        if (!TextUtils.isEmpty(image1.trim()))
            images.add(image1);
        if (!TextUtils.isEmpty(image2.trim()))
            images.add(image2);
        if (!TextUtils.isEmpty(image3.trim()))
            images.add(image3);


        if (TextUtils.isEmpty(name)) {
            UIUtils.t("请输入商品名称", false, 4);
        } else if (TextUtils.isEmpty(price)) {
            UIUtils.t("请输入商品价格", false, 4);
        } else if (TextUtils.isEmpty(content)) {
            UIUtils.t("请写入商品描述", false, 4);
        } else if (TextUtils.isEmpty(image1)) {
            UIUtils.t("请添加商品图片", false, 4);
        } else {

            // On a successful response, shows a confirmation toast and finishes this activity.
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String response, int id) {
                    if (JsonUtil.jsonSuccess_msg(response)) {
                        UIUtils.t("提交成功", false, 2);
                        ActivityUtils.finishActivity((Activity) mContext, true);
                    }
                }
            };

            JSONObject json = new JSONObject();
            json.put("mallId", mallId);
            json.put("mallDetailId", mallDetailid);
            json.put("goodsName", name);
            json.put("price", price);
            json.put("description", content);
            json.put("goodsImageUrls", images);
            json.put("goodsVideoUrls", videoUrl);

            // Edit mode posts to the update endpoint, otherwise to the add endpoint, with the same
            // body.
            if (isWithData) {
                doNet.doPost(json, "https://api.example/MerchantService/Store/UpdateStoreMallDetail.service", this, true);
            } else
                doNet.doPost(json, "https://api.example/MerchantService/Store/AddStoreMallDetail.service", this, true);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A video path stored in preferences is passed to dealWithVideo with request code 0, then
        // cleared so later resumes do not handle it again.
        String vidPath = MySharePreference.getOrderVidPath();

        if (!TextUtils.isEmpty(vidPath.trim()) && choiseImage != null) {
            choiseImage.dealWithVideo(0, null, vidPath);
        }
        MySharePreference.clearOrderVidPath();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Each one goes to both the video handler and the
        // picture handler, in that order.
        if (resultCode == RESULT_OK) {
            //取录像
            choiseImage.dealWithVideo(requestCode, data, "");
            //拍照选择
            choiseImage.dealWithPic(requestCode, data);
        }
    }
}
