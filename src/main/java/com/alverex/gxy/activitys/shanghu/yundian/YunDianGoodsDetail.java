/*
 * Shows a read-only preview of a store item passed as the "goods" intent extra. The preview
 * contains an image banner built from the item's JSON array of image URLs, the name, price,
 * description, creation date and a video player section. All loading happens in initView, so
 * initData is empty. The inner GlideImageLoader loads the banner images, and the banner calls it
 * for each entry.
 */
package com.alverex.gxy.activitys.shanghu.yundian;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.StoreMallDetail;
import com.alverex.gxy.common.BaseActivity;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;

public class YunDianGoodsDetail extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_yun_dian_goods_detail;
    }

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.goods_banner)
    Banner goodsBanner;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.goods_vid_ll)
    LinearLayout goodsVidLl;
    @BindView(R.id.goods_content)
    TextView goodsContent;
    @BindView(R.id.goods_time)
    TextView goodsTime;
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    private StoreMallDetail goods;
    private String vidUrl;

    @Override
    protected void initTitle() {
        setBack(tlCustom);
        titleName.setText("商品预览");
    }

    @Override
    protected void initView() {
        // The "goods" extra must be present, and its goodsImageUrls must parse as a JSON array of
        // strings, because both are used without checks.
        goods = (StoreMallDetail) getIntent().getSerializableExtra("goods");
        List<String> images = JSON.parseArray(goods.getGoodsImageUrls()).toJavaList(String.class);
        goodsBanner.setImageLoader(new GlideImageLoader());
        goodsBanner.setImages(images);
        goodsBanner.start();

        goodsName.setText(goods.getGoodsName());
        goodsPrice.setText(goods.getPrice());
        goodsContent.setText(goods.getDescription());
        Timestamp createdDate = goods.getCreatedDate();
        // The creation timestamp is shown as year, month and day with Chinese unit characters,
        // using the default locale and time zone.
        SimpleDateFormat ft = new SimpleDateFormat ("yyyy年MM月dd日");
        String time = ft.format(createdDate);
        goodsTime.setText(time);

        vidUrl = goods.getGoodsVideoUrls();
        // The video section is hidden when there is no URL, but playVideo is called with the value
        // in either case.
        if (TextUtils.isEmpty(vidUrl))
            goodsVidLl.setVisibility(View.GONE);
        else
            goodsVidLl.setVisibility(View.VISIBLE);
        playVideo(vidUrl, videoplayer, "商品实拍");
    }

    @Override
    protected void initData() {

    }

    /**
     * Banner image loader. path is whatever the banner holds, here a URL string, and Glide loads
     * it into the given view.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView); // 请求图片
        }
    }
}
