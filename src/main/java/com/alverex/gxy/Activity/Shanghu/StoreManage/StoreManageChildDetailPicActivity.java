/*
 * Shows up to four shop images whose references arrive as the intent extras pic1 to pic4, and
 * opens a picture viewer at the tapped image. initPic resolves each reference through its own
 * ImageAndVideoUrl, and that object's callback records the resulting address and loads it into the
 * matching ImageView. onClick collects the four recorded addresses into a list and passes it to
 * showPicture, together with the position of the tapped view.
 */
package com.alverex.gxy.Activity.Shanghu.StoreManage;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alverex.gxy.R;
import com.alverex.gxy.Utils.ImageAndVideoUrl;
import com.alverex.gxy.Utils.ImageUtil;
import com.alverex.gxy.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class StoreManageChildDetailPicActivity extends BaseActivity implements View.OnClickListener {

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

    /**
     * Raw references read from the intent; each is null when the sender left that extra out.
     */
    String pic1;
    String pic2;
    String pic3;
    String pic4;

    /**
     * Addresses delivered by the resolve callbacks; each stays null until its callback runs, and
     * onClick reads whatever is present at click time.
     */
    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;
    private String imageUrl4;

    private String currentImageUrl;      //当前显示的图片的网址
    private List<String> imageUrls;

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

    private void initPic() {
        Intent intent = getIntent();
        pic1 = intent.getStringExtra("pic1");
        pic2 = intent.getStringExtra("pic2");
        pic3 = intent.getStringExtra("pic3");
        pic4 = intent.getStringExtra("pic4");
        // One resolver per picture, so each callback knows which field and ImageView to fill; the
        // four results do not depend on each other's order.
        ImageAndVideoUrl imageAndVideoUrl1 = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String netAddress) {
                imageUrl1 = netAddress;
                ImageUtil imageUtil = new ImageUtil();
                imageUtil.showImage(mContext, netAddress, shopdetailPic1, false);
            }
        });
        imageAndVideoUrl1.getImageAndVideoUrl(pic1);

        ImageAndVideoUrl imageAndVideoUrl2 = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String netAddress) {
                imageUrl2 = netAddress;
                ImageUtil imageUtil = new ImageUtil();
                imageUtil.showImage(mContext, netAddress, shopdetailPic2, false);
            }
        });
        imageAndVideoUrl2.getImageAndVideoUrl(pic2);

        ImageAndVideoUrl imageAndVideoUrl3 = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String netAddress) {
                imageUrl3 = netAddress;
                ImageUtil imageUtil = new ImageUtil();
                imageUtil.showImage(mContext, netAddress, shopdetailPic3, false);
            }
        });
        imageAndVideoUrl3.getImageAndVideoUrl(pic3);

        ImageAndVideoUrl imageAndVideoUrl4 = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String netAddress) {
                imageUrl4 = netAddress;
                ImageUtil imageUtil = new ImageUtil();
                imageUtil.showImage(mContext, netAddress, shopdetailPic4, false);
            }
        });
        imageAndVideoUrl4.getImageAndVideoUrl(pic4);

        // All four image views share this activity as their listener, so onClick tells them apart
        // by id.
        shopdetailPic1.setOnClickListener(this);
        shopdetailPic2.setOnClickListener(this);
        shopdetailPic3.setOnClickListener(this);
        shopdetailPic4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int index = 0;
        // Rebuilt on every click so it reflects addresses resolved since the previous click; a
        // picture whose address has not arrived leaves a null at its position.
        imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl1);
        imageUrls.add(imageUrl2);
        imageUrls.add(imageUrl3);
        imageUrls.add(imageUrl4);

        // The index is the tapped picture's position in imageUrls: for example, tapping
        // shopdetail_pic_3 gives index 2 and sets currentImageUrl to imageUrl3, the third element.
        switch (v.getId()) {
            case R.id.shopdetail_pic_1:
                currentImageUrl = imageUrl1;
                index = 0;
                break;
            case R.id.shopdetail_pic_2:
                currentImageUrl = imageUrl2;
                index = 1;
                break;
            case R.id.shopdetail_pic_3:
                currentImageUrl = imageUrl3;
                index = 2;
                break;
            case R.id.shopdetail_pic_4:
                currentImageUrl = imageUrl4;
                index = 3;
                break;
        }
        // The cast holds because imageUrls was just created as an ArrayList.
        showPicture(currentImageUrl, (ArrayList<String>) imageUrls, index);
    }


    @Override
    protected void initData() {

    }
}
