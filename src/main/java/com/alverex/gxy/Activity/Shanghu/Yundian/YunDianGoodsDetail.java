/*
 * Shows a read-only preview of one store item passed in the "goods" intent extra: an image banner,
 * name, price, description, creation date and an optional video. initView does all the work, and
 * initData is left empty.
 */
package com.alverex.gxy.Activity.Shanghu.Yundian;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.StoreMallDetail;
import com.alverex.gxy.common.BaseActivity;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class YunDianGoodsDetail extends BaseActivity {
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
    @BindView(R.id.goods_time)
    TextView goodsTime;
    @BindView(R.id.goods_content)
    TextView goodsContent;
    @BindView(R.id.goods_vid_ll)
    LinearLayout goodsVidLl;
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    private String vidUrl;
    private StoreMallDetail goods;


    @Override
    protected void initTitle() {
        setBack(tlCustom);
        titleName.setText("商品预览");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yun_dian_goods_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The extra is required here because there is no null check. The image field must also
        // parse as a JSON array of strings for the banner.
        goods = (StoreMallDetail) getIntent().getSerializableExtra("goods");
        JSONArray images = JSON.parseArray(goods.getGoodsImageUrls());
        List<String> imagesList = images.toJavaList(String.class);

        goodsBanner.setImageLoader(new GlideImageLoader());
        goodsBanner.setImages(imagesList);
        goodsBanner.start();
        goodsName.setText(goods.getGoodsName());
        goodsPrice.setText(goods.getPrice());
        goodsContent.setText(goods.getDescription());

        Timestamp aa = goods.getCreatedDate();
        // Formats the creation timestamp as year, then two-digit month and day, each followed by
        // the pattern's literal unit character.
        DateFormat df = new SimpleDateFormat("yyyy年MM月dd日");// 设置日期格式
        String date = df.format(aa);
        goodsTime.setText(date);

        vidUrl = goods.getGoodsVideoUrls();
        // The video section is hidden when the URL is null or empty, but playVideo is still called
        // in both cases.
        if (TextUtils.isEmpty(vidUrl))
            goodsVidLl.setVisibility(View.GONE);
        else
            goodsVidLl.setVisibility(View.VISIBLE);
        playVideo(vidUrl, videoplayer, "商品实拍");
    }

    /**
     * Banner calls displayImage for each page, and Glide loads the path object it receives, here
     * the URL strings from imagesList.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
