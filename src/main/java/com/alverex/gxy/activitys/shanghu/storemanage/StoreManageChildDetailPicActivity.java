/*
 * Shows up to four pictures of a store and opens a picture viewer when one is tapped. Each intent
 * extra from pic1 to pic4 is passed to ImageAndVideoUrl, whose callback stores the resolved
 * address in imageUrl1 to imageUrl4 and loads it into the matching ImageView. The click handler
 * then reads those stored addresses, so a tap sees only the results whose callbacks have already
 * run.
 */
package com.alverex.gxy.activitys.shanghu.storemanage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.ImageAndVideoUrl;
import com.alverex.gxy.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/*
显示某一个店铺的图片
 */
public class StoreManageChildDetailPicActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These addresses are written by the ImageAndVideoUrl callbacks and read by onClick. Each
     * stays null until its callback has run.
     */
    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;
    private String imageUrl4;
    /**
     * Address of the tapped picture, which is handed to showPicture as the one to show first.
     */
    private String currentImageUrl;
    private List<String> imageUrls;
    /**
     * Raw values taken from the intent extras pic1 to pic4, before they are resolved.
     */
    String pic1;
    String pic2;
    String pic3;
    String pic4;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.shopdetail_pic_1)
    ImageView shopdetailPic1;
    @BindView(R.id.shopdetail_pic_2)
    ImageView shopdetailPic2;
    @BindView(R.id.shopdetail_pic_3)
    ImageView shopdetailPic3;
    @BindView(R.id.shopdetail_pic_4)
    ImageView shopdetailPic4;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_manage_child_detail_pic;
    }

    @Override
    protected void initTitle() {
        titleName.setText("商户图像");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        initPic();
    }

    @Override
    protected void initData() {

    }

    /**
     * Starts one lookup per extra, then sets this activity as the click listener on every picture.
     * The listeners are attached at once, without waiting for any lookup to return.
     */
    private void initPic() {
        Intent intent = getIntent();

        // getStringExtra returns null for any extra the caller did not put, and that null is
        // passed on to getImageAndVideoUrl unchanged.
        pic1 = intent.getStringExtra("pic1");
        pic2 = intent.getStringExtra("pic2");
        pic3 = intent.getStringExtra("pic3");
        pic4 = intent.getStringExtra("pic4");

        //获取图片一的地址
        new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String imageAndVideoUrl) {
                imageUrl1 = imageAndVideoUrl;

                new ImageUtil().showImage(mContext, imageAndVideoUrl, shopdetailPic1, false);
            }
        }).getImageAndVideoUrl(pic1);

        //获取图片二的地址
        new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String imageAndVideoUrl) {
                imageUrl2 = imageAndVideoUrl;

                new ImageUtil().showImage(mContext, imageAndVideoUrl, shopdetailPic2, false);
            }
        }).getImageAndVideoUrl(pic2);

        //获取图片三的地址
        new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String imageAndVideoUrl) {
                imageUrl3 = imageAndVideoUrl;

                new ImageUtil().showImage(mContext, imageAndVideoUrl, shopdetailPic3, false);
            }
        }).getImageAndVideoUrl(pic3);

        //获取图片四的地址
        new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String imageAndVideoUrl) {
                imageUrl4 = imageAndVideoUrl;

                new ImageUtil().showImage(mContext, imageAndVideoUrl, shopdetailPic4, false);
            }
        }).getImageAndVideoUrl(pic4);

        shopdetailPic1.setOnClickListener(this);
        shopdetailPic2.setOnClickListener(this);
        shopdetailPic3.setOnClickListener(this);
        shopdetailPic4.setOnClickListener(this);

    }

    /**
     * Maps the tapped view to its address and its zero-based position, then rebuilds the list of
     * all four addresses. For example, tapping shopdetail_pic_3 gives current 2 and shows
     * imageUrl3 first.
     */
    @Override
    public void onClick(View view) {
        int current = 0;
        switch (view.getId()) {
            case R.id.shopdetail_pic_1:
                currentImageUrl = imageUrl1;
                current = 0;
                break;

            case R.id.shopdetail_pic_2:
                currentImageUrl = imageUrl2;
                current = 1;
                break;

            case R.id.shopdetail_pic_3:
                currentImageUrl = imageUrl3;
                current = 2;
                break;

            case R.id.shopdetail_pic_4:
                currentImageUrl = imageUrl4;
                current = 3;
                break;
        }

        // Rebuilt on every tap, so it holds whatever the callbacks have stored by then, in the
        // fixed order 1 to 4 that matches the positions above.
        imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl1);
        imageUrls.add(imageUrl2);
        imageUrls.add(imageUrl3);
        imageUrls.add(imageUrl4);


        // The cast holds because imageUrls was just created as an ArrayList. showPicture is
        // inherited rather than defined in this class.
        showPicture(currentImageUrl, (ArrayList<String>) imageUrls, current);
    }
}
