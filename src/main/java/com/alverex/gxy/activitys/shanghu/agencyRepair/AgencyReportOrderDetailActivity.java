/*
 * Shows the details of one agency repair order. initView reads a repair_id extra and sends a GET
 * request with it. The DoNet callback parses the "result" object into an AgencyReportedBean and
 * fills the text views, copy buttons and image views from it. Each image reference in the bean
 * goes to its own ImageAndVideoUrl, whose callback stores the returned address in one of the seven
 * imageUrl fields and loads it into the matching ImageView. onViewClicked later reads those
 * fields, so an image joins the viewer list only after its callback has run. The repair-point
 * block and the repair-result block are shown or hidden depending on which bean fields are filled.
 */
package com.alverex.gxy.activitys.shanghu.agencyRepair;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.AgencyReportedBean;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.ImageAndVideoUrl;
import com.alverex.gxy.utils.ImageUtil;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class AgencyReportOrderDetailActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.reportOrderTime)
    TextView reportOrderTime;
    @BindView(R.id.reportOrderInfo)
    TextView reportOrderInfo;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.repairOrderInfo)
    TextView repairOrderInfo;
    @BindView(R.id.tvCopyRepair)
    TextView tvCopyRepair;
    @BindView(R.id.linearRepair)
    LinearLayout linearRepair;
    @BindView(R.id.damage)
    ImageView damage;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.slide)
    ImageView slide;
    @BindView(R.id.idcard)
    ImageView idcard;
    @BindView(R.id.damage2)
    ImageView damage2;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.image_order)
    ImageView image_order;
    @BindView(R.id.reportOrderNum)
    TextView reportOrderNum;
    @BindView(R.id.reportOrderNumCopy)
    TextView reportOrderNumCopy;
    @BindView(R.id.reportOrderUser)
    TextView reportOrderUser;
    @BindView(R.id.reportOrderPhoneBrandName)
    TextView reportOrderPhoneBrandName;
    @BindView(R.id.reportOrderPhoneName)
    TextView reportOrderPhoneName;
    @BindView(R.id.reportOrderStoreName)
    TextView reportOrderStoreName;
    @BindView(R.id.reportOrderPhoneNumber)
    TextView reportOrderPhoneNumber;
    @BindView(R.id.reportOrderDescribe)
    TextView reportOrderDescribe;
    @BindView(R.id.order_money)
    TextView order_money;
    @BindView(R.id.tv_order)
    TextView tv_order;

    /**
     * Addresses returned to the ImageAndVideoUrl callbacks, one per image view. 1 to 4 are the
     * front, back, left and right device photos. 5 and 6 are the repair-result front and back
     * images, and 7 is the quality inspection image. Each stays null until its callback runs.
     */
    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;
    private String imageUrl4;
    private String imageUrl5;
    private String imageUrl6;
    private String imageUrl7;

    /**
     * Rebuilt on every image click from the non-null imageUrl fields and handed to showPicture.
     */
    private List<String> imageUrls;
    /**
     * Address of the image last clicked, as chosen in onViewClicked.
     */
    private String currentImageUrl;
    private static final int CODE_MODIFY = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agency_reported_order_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        // Sets the fixed title text, then hands the toolbar to setBack.
        titleName.setText("报修详情");
        setBack(tlCustom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when the extra is absent, and that value is passed on
        // unchanged as the request parameter.
        String repair_id = getIntent().getStringExtra("repair_id");
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // When JsonUtil.jsonSuccess_msg rejects the response, no view is touched and the
                // layout's defaults stay on screen.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(json);
                // The Gson TypeToken only supplies the java.lang.reflect.Type. fastjson's
                // getObject does the actual mapping of the "result" object onto the bean.
                Type type3 = new TypeToken<AgencyReportedBean>() {
                }.getType();
                final AgencyReportedBean agencyReportedBean = jsonObject.getObject("result", type3);
                /** 设置参数 */
                reportOrderNum.setText(agencyReportedBean.getRepairGenerationNo());
                reportOrderUser.setText(agencyReportedBean.getRepairPersonName());
                reportOrderPhoneBrandName.setText(agencyReportedBean.getBrand());
                reportOrderPhoneName.setText(agencyReportedBean.getRepairPhoneName());
                reportOrderStoreName.setText(agencyReportedBean.getStoreName());
                reportOrderPhoneNumber.setText(agencyReportedBean.getRepairPersonPhone());
                // Builds the fault description from two fields. If both are non-empty it shows
                // "type：detail", so "Screen" and "cracked" give "Screen：cracked". Otherwise it
                // shows phoneDestroy when that is non-empty, else destoryType as it stands, which
                // may itself be null or empty.
                String destoryType = agencyReportedBean.getDestoryType();
                String phoneDestroy = agencyReportedBean.getPhoneDestroy();
                if (destoryType == null || "".equals(destoryType) || phoneDestroy == null || "".equals(phoneDestroy)) {
                    if (phoneDestroy == null || "".equals(phoneDestroy)) {
                        reportOrderDescribe.setText(destoryType);
                    } else {
                        reportOrderDescribe.setText(phoneDestroy);
                    }
                } else {
                    reportOrderDescribe.setText(destoryType + "：" + phoneDestroy);
                }
                reportOrderTime.setText(agencyReportedBean.getCreatedDate());
                // Recipient name and phone are separated by two carriage returns, and the address
                // starts a new line. The copy handler below joins all three with newlines instead.
                reportOrderInfo.setText("收件人姓名:" + agencyReportedBean.getReceiveName() + "\r" + "\r" +
                        "收件人电话:" + agencyReportedBean.getReceivePhone() + "\n" + "收件人地址:" + agencyReportedBean.getReceiveAddress());

                /** 订单号复制 */
                reportOrderNumCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (copy(AgencyReportOrderDetailActivity.this, agencyReportedBean.getRepairGenerationNo())) {
                            UIUtils.t("复制成功", false, 2);
                        }
                    }
                });
                /** 收件人复制 */
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (copy(AgencyReportOrderDetailActivity.this, "收件人姓名:" + agencyReportedBean.getReceiveName() +
                                "\n" + "收件人电话:" + agencyReportedBean.getReceivePhone() + "\n" + "收件人地址:" +
                                agencyReportedBean.getReceiveAddress())) {
                            UIUtils.t("复制成功", false, 2);
                        }
                    }
                });
                // The repair-point section is made visible and filled only when repairName is
                // non-empty. Otherwise its visibility is whatever the layout sets, and its copy
                // button gets no listener.
                String repairName = agencyReportedBean.getRepairName();
                if (repairName == null || "".equals(repairName)) {
                } else {
                    linearRepair.setVisibility(View.VISIBLE);
                    repairOrderInfo.setText("维修点:" + agencyReportedBean.getRepairName() + "\r" + "\r" +
                            "维修点电话:" + agencyReportedBean.getRepairPhone() + "\n" + "维修点地址:" + agencyReportedBean.getRepairAddress());

                    /** 维修点复制 */
                    tvCopyRepair.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (copy(AgencyReportOrderDetailActivity.this, "维修点:" + agencyReportedBean.getRepairName() +
                                    "\n" + "维修点电话:" + agencyReportedBean.getRepairPhone() + "\n" + "维修点地址:" +
                                    agencyReportedBean.getRepairAddress())) {
                                UIUtils.t("复制成功", false, 2);
                            }
                        }
                    });
                }

                // Each device photo is requested only when its reference is non-empty. Each
                // callback writes only its own imageUrl field and its own view, so a skipped photo
                // leaves its field null.
                String phoneFrontImage = agencyReportedBean.getPhoneFrontImage();
                String phoneBackImage = agencyReportedBean.getPhoneBackImage();
                String phoneLeftImage = agencyReportedBean.getPhoneLeftImage();
                String phoneRightImage = agencyReportedBean.getPhoneRightImage();

                if (!TextUtils.isEmpty(phoneFrontImage)) {
                    ImageAndVideoUrl imageAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String address) {
                            imageUrl1 = address;
                            ImageUtil imageUtil = new ImageUtil();
                            imageUtil.showImage(AgencyReportOrderDetailActivity.this.mContext, address, damage, false);
                        }
                    });
                    imageAndVideoUrl.getImageAndVideoUrl(phoneFrontImage);
                }

                if (!TextUtils.isEmpty(phoneBackImage)) {
                    ImageAndVideoUrl imageAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String address) {
                            imageUrl2 = address;
                            ImageUtil imageUtil = new ImageUtil();
                            imageUtil.showImage(AgencyReportOrderDetailActivity.this.mContext, address, back, false);
                        }
                    });
                    imageAndVideoUrl.getImageAndVideoUrl(phoneBackImage);
                }

                if (!TextUtils.isEmpty(phoneLeftImage)) {
                    ImageAndVideoUrl imageAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String address) {
                            imageUrl3 = address;
                            ImageUtil imageUtil = new ImageUtil();
                            imageUtil.showImage(AgencyReportOrderDetailActivity.this.mContext, address, slide, false);
                        }
                    });
                    imageAndVideoUrl.getImageAndVideoUrl(phoneLeftImage);
                }

                if (!TextUtils.isEmpty(phoneRightImage)) {
                    ImageAndVideoUrl imageAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String address) {
                            imageUrl4 = address;
                            ImageUtil imageUtil = new ImageUtil();
                            imageUtil.showImage(AgencyReportOrderDetailActivity.this.mContext, address, idcard, false);
                        }
                    });
                    imageAndVideoUrl.getImageAndVideoUrl(phoneRightImage);
                }

                // The repair-result block (llWx) is hidden unless both result images are non-null
                // and non-empty. The amount, the two result images and the inspection image are
                // handled only when both are present, so imageUrl5 to imageUrl7 stay null
                // otherwise.
                if (agencyReportedBean.getRepairResultBackImg() == null || agencyReportedBean.getRepairResultFrontImg() == null || agencyReportedBean.getRepairResultBackImg().isEmpty() || agencyReportedBean.getRepairResultFrontImg().isEmpty()) {
                    findViewById(R.id.llWx).setVisibility(View.GONE);
                } else {
                    // The amount is concatenated with the unit suffix as it is. A null amount
                    // would appear as the text "null" followed by the suffix.
                    order_money.setText(agencyReportedBean.getRepairAmount() + "元");


                    ImageAndVideoUrl imageAndVideoUrl1 = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String address) {
                            imageUrl5 = address;
                            ImageUtil imageUtil = new ImageUtil();
                            imageUtil.showImage(AgencyReportOrderDetailActivity.this.mContext, address, damage2, false);
                        }
                    });

                    imageAndVideoUrl1.getImageAndVideoUrl(agencyReportedBean.getRepairResultFrontImg());

                    ImageAndVideoUrl imageAndVideoUrl2 = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String address) {
                            imageUrl6 = address;
                            ImageUtil imageUtil = new ImageUtil();
                            imageUtil.showImage(AgencyReportOrderDetailActivity.this.mContext, address, image_back, false);
                        }
                    });

                    imageAndVideoUrl2.getImageAndVideoUrl(agencyReportedBean.getRepairResultBackImg());

                    // The inspection image is optional inside the result block. When it is absent,
                    // both its label and its image view are hidden.
                    String qualityInspectionImg = agencyReportedBean.getQualityInspectionImg();
                    if (qualityInspectionImg != null && !"".equals(qualityInspectionImg)) {
                        ImageAndVideoUrl imageAndVideoUrl3 = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                            @Override
                            public void onGetNetAddress(String address) {
                                imageUrl7 = address;
                                ImageUtil imageUtil = new ImageUtil();
                                imageUtil.showImage(AgencyReportOrderDetailActivity.this.mContext, address, image_order, false);
                            }
                        });
                        imageAndVideoUrl3.getImageAndVideoUrl(qualityInspectionImg);
                    } else {
                        tv_order.setVisibility(View.GONE);
                        image_order.setVisibility(View.GONE);
                    }
                }
            }
        };
        // The URL and repair_id parameter are turned into a string by RequestParams.toString() and
        // passed to doGet. doWhat above handles the reply.
        RequestParams params = new RequestParams("https://api.shop.example/ShopApi/api/service/repairGeneration/getRepairGenerationOrderInfo.service");
        params.addParameter("repair_id", repair_id);
        doNet.doGet(params.toString(), AgencyReportOrderDetailActivity.this, true);
    }

    /**
     * Collects the addresses of all seven images, drops the nulls, and picks the clicked view's
     * address and slot number. It then passes these with the list to showPicture. For example,
     * with every address present, clicking image_back passes imageUrl6, all seven addresses and 5.
     */
    @OnClick({R.id.damage, R.id.back, R.id.slide, R.id.idcard, R.id.damage2, R.id.image_back, R.id.image_order})
    public void onViewClicked(View view) {
        // Stays 0 if the clicked id matches none of the cases.
        int i = 0;
        imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl1);
        imageUrls.add(imageUrl2);
        imageUrls.add(imageUrl3);
        imageUrls.add(imageUrl4);
        imageUrls.add(imageUrl5);
        imageUrls.add(imageUrl6);
        imageUrls.add(imageUrl7);
        // Walks backwards so that removing an entry does not shift the positions still to be
        // checked.
        for (int j = imageUrls.size() - 1; j >= 0; j--) {
            if (imageUrls.get(j) == null) {
                imageUrls.remove(j);
            }
        }
        // The slot number is the field's position among the seven images, counted before any nulls
        // are removed.
        switch (view.getId()) {
            case R.id.damage:
                currentImageUrl = imageUrl1;
                i = 0;
                break;
            case R.id.back:
                currentImageUrl = imageUrl2;
                i = 1;
                break;
            case R.id.slide:
                currentImageUrl = imageUrl3;
                i = 2;
                break;
            case R.id.idcard:
                currentImageUrl = imageUrl4;
                i = 3;
                break;
            case R.id.damage2:
                currentImageUrl = imageUrl5;
                i = 4;
                break;
            case R.id.image_back:
                currentImageUrl = imageUrl6;
                i = 5;
                break;
            case R.id.image_order:
                currentImageUrl = imageUrl7;
                i = 6;
                break;
        }
        // The cast holds because imageUrls was created as an ArrayList just above.
        showPicture(currentImageUrl, (ArrayList<String>) imageUrls, i);
    }
}
