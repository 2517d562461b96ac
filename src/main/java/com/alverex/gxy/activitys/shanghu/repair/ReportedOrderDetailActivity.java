/*
 * Shows the details of one reported repair order. initView reads the "reported_id" intent extra
 * and sends a GET request through DoNet. Its doWhat callback fills the text views, picks the
 * report label, switches between the theft and non-theft sections, and resolves up to seven stored
 * image keys into display URLs through ImageAndVideoUrl listeners. Those listeners write imageUrl1
 * to imageUrl7, which onViewClicked later reads. An image whose listener has not yet delivered a
 * URL is still null when its view is clicked.
 */
package com.alverex.gxy.activitys.shanghu.repair;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.hb.RepairMangeDetail;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.ImageAndVideoUrl;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.TypeUtil;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NumberProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Detail screen for a reported repair order, built on BaseActivity's getLayoutId, initTitle,
 * initView and initData hooks, with views injected by ButterKnife.
 */
public class ReportedOrderDetailActivity extends BaseActivity {


    @BindView(R.id.orderid)
    TextView orderid;
    @BindView(R.id.reportorderid)
    TextView reportorderid;
    @BindView(R.id.reportorderidCopy)
    TextView reportorderidCopy;
    @BindView(R.id.reportorderUser)
    TextView reportorderUser;
    @BindView(R.id.reportorderPhoneName)
    TextView reportorderPhoneName;
    @BindView(R.id.reportorderPhoneNumber)
    TextView reportorderPhoneNumber;
    @BindView(R.id.reportorderPhoneSN)
    TextView reportorderPhoneSN;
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
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.reported_type)
    TextView reported_type;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.progressbar)
    NumberProgressBar progressbar;
    @BindView(R.id.progressbar_ll)
    LinearLayout progressbarLl;


    private static final int CODE_MODIFY = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reported_order_detail;
    }


    @Override
    protected void initTitle() {
        // Sets the toolbar title to the repair-detail heading, and setBack attaches back
        // navigation to the custom toolbar.
        titleName.setText("报修详情");
        setBack(tlCustom);
    }

    /**
     * Left empty: all loading happens in the network callback started from initView.
     */
    @Override
    protected void initData() {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 盗抢订单
     */
    public void isDq() {
        bz1Ll.setVisibility(View.GONE);
        bz2Ll.setVisibility(View.GONE);
        dqLl.setVisibility(View.VISIBLE);

    }

    /**
     * 非盗抢订单
     */
    public void notDq() {
        // Used for every damage type other than "5", including values the switch below does not
        // match.
        bz1Ll.setVisibility(View.VISIBLE);
        bz2Ll.setVisibility(View.VISIBLE);
        dqLl.setVisibility(View.GONE);

    }

    /**
     * These fields are declared after the methods, but ButterKnife binds every annotated field
     * wherever it is declared in the class.
     */
    @BindView(R.id.bz1)
    LinearLayout bz1Ll;
    @BindView(R.id.bz2)
    LinearLayout bz2Ll;
    @BindView(R.id.dq)
    LinearLayout dqLl;
    @BindView(R.id.damage_detail)
    TextView damageDetailTv;
    @BindView(R.id.type_name)
    TextView typeNameTv;
    @BindView(R.id.address)
    TextView addressTv;


    @Override
    protected void initView() {
        // If the extra is missing this is null, and it is still passed as the reported_order_no
        // parameter.
        String reported_id = getIntent().getStringExtra("reported_id");

        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {

                // A response rejected by JsonUtil.jsonSuccess_msg ends the callback, so every view
                // keeps its layout default.
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                // Reads only the "result" object. The Gson TypeToken supplies the target type to
                // fastjson's getObject.
                RepairMangeDetail resultJSON = JSON.parseObject(json)
                        .getObject("result", new TypeToken<RepairMangeDetail>() {
                        }.getType());

                // The extended-warranty label appears if either test holds. For example, an insure
                // type name that maps to 300 gets it even when isReported is 1, and isReported 2
                // gets it for any type. All other cases get the accident label.
                int insyreType = TypeUtil.getOrder1withA(resultJSON.getInsureTypeName());

                if(insyreType==300){
                    reported_type.setText("延长保报修");
                }else if(resultJSON.getIsReported()==2){
                    reported_type.setText("延长保报修");
                }else{
                    reported_type.setText("意外保报修");
                }


                typeNameTv.setText(resultJSON.getInsureTypeName());

                addressTv.setText(resultJSON.getAddress());

                reportorderid.setText(resultJSON.getReportOrderNo());

                time.setText(resultJSON.getCreatedDate());

                // Declared final so the anonymous copy listener can capture it. The copy button
                // copies this order number, and the toast appears only when copy returns true.
                final String orderNo = resultJSON.getOrderNo();
                orderid.setText(orderNo);
                reportorderUser.setText(resultJSON.getUserName());
                reportorderPhoneName.setText(resultJSON.getPhoneName());
                reportorderPhoneNumber.setText(resultJSON.getUserPhone());
                reportorderPhoneSN.setText(resultJSON.getMachineSerialNo());
                status.setText(TypeUtil.getReportStatusWith1(resultJSON.getAuthenStatus()));
                reportorderidCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean result = copy(ReportedOrderDetailActivity.this, orderNo);
                        if (result) {
                            UIUtils.t("复制成功", false, 2);
                        }
                    }
                });

                // The damage type is turned into text before the switch. Type 4 shows the user's
                // own summary rather than a fixed phrase. A value outside 0 to 5 hits the default
                // branch and leaves damageDetailTv unchanged.
                String damageType = String.valueOf(resultJSON.getDamageType());
                switch (damageType) {
                    case "0":
                        damageDetailTv.setText("正常显示外屏损坏");
                        break;
                    case "1":
                        damageDetailTv.setText("显示黑屏，花屏");
                        break;
                    case "2":
                        damageDetailTv.setText("浸水，开不了机");
                        break;
                    case "3":
                        damageDetailTv.setText("性能故障");
                        break;
                    case "4":
                        damageDetailTv.setText(resultJSON.getSummary());
                        break;
                    case "5":
                        damageDetailTv.setText("盗抢");
                        break;
                    default:
                        break;
                }

                // Only "5" selects the theft layout. For example, "3" or an unmatched "9" both
                // show bz1 and bz2 and hide dq.
                if (damageType.equals("5")) {
                    isDq();
                } else {
                    notDq();
                }

                // Seven image keys are read in the same order as imageUrl1 to imageUrl7. A null or
                // empty key is skipped by TextUtils.isEmpty, so its URL field stays null and its
                // view keeps its layout image.
                String damageImage = resultJSON.getDamageImage();
                String backImage = resultJSON.getBackImage();
                String sideImage = resultJSON.getSideImage();
                String idCardImage = resultJSON.getIdCardImage();
                String receiptImage = resultJSON.getReceiptImage();
                String receiptHandsImage = resultJSON.getReceiptHandsImage();
                String receiptBackImage = resultJSON.getReceiptBackImage();

                if (!TextUtils.isEmpty(damageImage)) {
                    // Each key goes through its own ImageAndVideoUrl instance. The listener first
                    // stores the resolved URL for the click handler, then loads it into the
                    // matching view with ImageUtil.
                    new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String url) {
                            imageUrl1 = url;
                            ImageUtil imageUtil = new ImageUtil();
                            imageUtil.showImage(mContext, url, damage, false);

                        }
                    }).getImageAndVideoUrl(damageImage);
                }
                if (!TextUtils.isEmpty(backImage)) {
                    new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String url) {
                            imageUrl2 = url;
                            ImageUtil imageUtil = new ImageUtil();
                            imageUtil.showImage(mContext, url, back, false);
                        }
                    }).getImageAndVideoUrl(backImage);
                }

                if (!TextUtils.isEmpty(sideImage)) {
                    new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String url) {
                            imageUrl3 = url;
                            ImageUtil imageUtil = new ImageUtil();
                            imageUtil.showImage(mContext, url, slide, false);
                        }
                    }).getImageAndVideoUrl(sideImage);
                }

                if (!TextUtils.isEmpty(idCardImage)) {
                    new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String url) {
                            imageUrl4 = url;
                            ImageUtil imageUtil = new ImageUtil();
                            imageUtil.showImage(mContext, url, idcard, false);
                        }
                    }).getImageAndVideoUrl(idCardImage);
                }

                // The three receipt images fill the second group of views: damage2, back2 and
                // back3.
                if (!TextUtils.isEmpty(receiptImage)) {
                    new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String url) {
                            imageUrl5 = url;
                            ImageUtil imageUtil = new ImageUtil();
                            imageUtil.showImage(mContext, url, damage2, false);
                        }
                    }).getImageAndVideoUrl(receiptImage);
                }

                if (!TextUtils.isEmpty(receiptHandsImage)) {
                    new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String url) {
                            imageUrl6 = url;
                            ImageUtil imageUtil = new ImageUtil();
                            imageUtil.showImage(mContext, url, back2, false);
                        }
                    }).getImageAndVideoUrl(receiptHandsImage);
                }

                if (!TextUtils.isEmpty(receiptBackImage)) {
                    new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String url) {
                            imageUrl7 = url;
                            ImageUtil imageUtil = new ImageUtil();
                            imageUtil.showImage(mContext, url, back3, false);
                        }
                    }).getImageAndVideoUrl(receiptBackImage);
                }
            }
        };
        // The request carries only reported_order_no. The response arrives in the doWhat method
        // defined above.
        RequestParams params = new RequestParams("https://japi.merchant.example/ServiceApi/api/service/reported/getInfo/orderNo.service");
        params.addParameter("reported_order_no", reported_id);
        net.doGet(params.toString(), ReportedOrderDetailActivity.this, true);
    }


    String typeName;
    String address;
    private String currentImageUrl;

    @BindView(R.id.damage2)
    ImageView damage2;
    @BindView(R.id.back2)
    ImageView back2;
    @BindView(R.id.back3)
    ImageView back3;

    /**
     * These hold the resolved URLs of the damage, back, side, ID card, receipt, receipt-in-hand
     * and receipt-back images. Each stays null until its listener runs.
     */
    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;
    private String imageUrl4;
    private String imageUrl5;
    private String imageUrl6;
    private String imageUrl7;

    private String damageDetail;

    private List<String> imageUrls;


    /**
     * Handles all seven image views. The URL list is rebuilt on every click, so it reflects
     * whichever listeners have finished by then.
     */
    @OnClick({R.id.back2, R.id.slide, R.id.idcard, R.id.damage2, R.id.damage, R.id.back, R.id.back3})
    public void onViewClicked(View view) {
        imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl1);
        imageUrls.add(imageUrl2);
        imageUrls.add(imageUrl3);
        imageUrls.add(imageUrl4);
        imageUrls.add(imageUrl5);
        imageUrls.add(imageUrl6);
        imageUrls.add(imageUrl7);

        // 移除为空的url
        int size = imageUrls.size();
        // Walks backward so that removing an element does not shift positions the loop has yet to
        // visit. For example, if only imageUrl2 and imageUrl5 are null, seven entries become five.
        // Only null entries are removed.
        for (int i = size - 1; i >= 0; i--) {
            if (imageUrls.get(i) == null) {
                imageUrls.remove(i);
            }
        }
        // The first group of views takes index 0 to 3 and the receipt group takes 0 to 2.
        // currentImageUrl is the clicked view's own URL and may be null.
        int index = 0;
        switch (view.getId()) {
            case R.id.damage:
                index = 0;
                currentImageUrl = imageUrl1;
                break;
            case R.id.back:
                index = 1;
                currentImageUrl = imageUrl2;
                break;
            case R.id.slide:
                index = 2;
                currentImageUrl = imageUrl3;
                break;
            case R.id.idcard:
                index = 3;
                currentImageUrl = imageUrl4;
                break;
            case R.id.damage2:
                index = 0;
                currentImageUrl = imageUrl5;
                break;
            case R.id.back2:
                index = 1;
                currentImageUrl = imageUrl6;
                break;
            case R.id.back3:
                index = 2;
                currentImageUrl = imageUrl7;
                break;
        }

        // The raw cast works because imageUrls was created as an ArrayList.
        showPicture(currentImageUrl, (ArrayList) imageUrls, index);
    }
}
