/*
 * Shows one repair report passed in under "reportedOrder": its report number, date, order number
 * and status as text, and its four photos. Each stored photo value is handed to its own
 * ImageAndVideoUrl, whose callback records the resolved address in a field and loads it into the
 * matching ImageView. Tapping any photo builds a four-entry list of those addresses and opens
 * showPicture at the tapped entry.
 */
package com.alverex.gxy.Activity.Shanghu.Repair;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alverex.gxy.R;
import com.alverex.gxy.Utils.ImageAndVideoUrl;
import com.alverex.gxy.Utils.ImageUtil;
import com.alverex.gxy.Utils.TypeUtil;
import com.alverex.gxy.bean.ReportedOrder;
import com.alverex.gxy.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ReportedOrderDetailActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.reportorderid)
    TextView reportorderid;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.orderid)
    TextView orderid;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.damage)
    ImageView damage;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.slide)
    ImageView slide;
    @BindView(R.id.idcard)
    ImageView idcard;

    private ReportedOrder order;
    /**
     * Resolved addresses in gallery order: 1 damage, 2 back, 3 side, 4 ID card; each stays null
     * until its callback runs.
     */
    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;
    private String imageUrl4;
    private List<String> imageUrls;
    private String currentImageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reported_order_detail;
    }

    @Override
    protected void initTitle() {
        titleName.setText("报修详情");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        // Requires the extra set by ReportOrderActivity's adapter; a missing extra leaves order
        // null and the next line throws.
        order = (ReportedOrder) getIntent().getSerializableExtra("reportedOrder");
        reportorderid.setText(order.getReportOrderNo());
        time.setText(order.getStringCreatedDate());
        orderid.setText(order.getOrderNo());
        status.setText(TypeUtil.getReportStatusWith1(order.getAuthenStatus()));
        String pic1 = order.getDamageImage();
        String pic2 = order.getBackImage();
        String pic3 = order.getSideImage();
        String pic4 = order.getIdCardImage();
        // The four lookups are independent, so their addresses can arrive in any order; each
        // callback touches only its own field and view.
        ImageAndVideoUrl iv = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String address) {
                imageUrl1 = address;
                ImageUtil imageUtil = new ImageUtil();
                imageUtil.showImage(mContext, address, damage, false);
            }
        });
        iv.getImageAndVideoUrl(pic1);

        ImageAndVideoUrl iv1 = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String address) {
                imageUrl2 = address;
                ImageUtil imageUtil = new ImageUtil();
                imageUtil.showImage(mContext, address, back, false);
            }
        });
        iv1.getImageAndVideoUrl(pic2);

        ImageAndVideoUrl iv2 = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String address) {
                imageUrl3 = address;
                ImageUtil imageUtil = new ImageUtil();
                imageUtil.showImage(mContext, address, slide, false);
            }
        });
        iv2.getImageAndVideoUrl(pic3);

        ImageAndVideoUrl iv3 = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String address) {
                imageUrl4 = address;
                ImageUtil imageUtil = new ImageUtil();
                imageUtil.showImage(mContext, address, idcard, false);
            }
        });
        iv3.getImageAndVideoUrl(pic4);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.damage, R.id.back, R.id.slide, R.id.idcard})
    public void onViewClicked(View view) {
        // The list is rebuilt on every tap, so it holds whatever addresses have arrived by then;
        // one not yet resolved is a null entry.
        int position = 0;
        imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl1);
        imageUrls.add(imageUrl2);
        imageUrls.add(imageUrl3);
        imageUrls.add(imageUrl4);
        // Position is the tapped photo's index in that list, e.g. tapping slide gives 2, which
        // holds imageUrl3.
        switch (view.getId()) {
            case R.id.back:
                currentImageUrl = imageUrl2;
                position = 1;
                break;
            case R.id.damage:
                currentImageUrl = imageUrl1;
                position = 0;
                break;
            case R.id.idcard:
                currentImageUrl = imageUrl4;
                position = 3;
                break;
            case R.id.slide:
                currentImageUrl = imageUrl3;
                position = 2;
                break;
        }
        showPicture(currentImageUrl, (ArrayList<String>) imageUrls, position);
    }
}
