/*
 * Shows one repair-on-behalf report, fetched by the repair_id intent extra, and lets users whose
 * type is not 6 approve or reject it. initView sends a GET request. Its callback fills the text
 * views, wires the copy-to-clipboard buttons and turns up to seven stored image keys into
 * displayable URLs through ImageAndVideoUrl, saving each one into imageUrl1 to imageUrl7. Tapping
 * a thumbnail collects whichever of those URLs are set and hands them to showPicture. Tapping
 * submit opens a dialog whose choice switchStatus posts. Both the submit button's visibility and
 * the status that picks the dialog mode are set only inside the fetch callback.
 */
package com.alverex.gxy.activitys.shanghu.agencyRepair;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.alverex.gxy.activitys.maintenance.StoreSelectMaintenceNewActivity;
import com.alverex.gxy.bean.AgencyReportedBean;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.ImageAndVideoUrl;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.views.MultiLineRadioGroup;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class AgencyReportOrderDetailNewActivity extends BaseActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.reportOrderNum)
    TextView reportOrderNum;
    @BindView(R.id.reportOrderNumCopy)
    TextView reportOrderNumCopy;
    @BindView(R.id.reportOrderUser)
    TextView reportOrderUser;
    @BindView(R.id.reportOrderPhoneName)
    TextView reportOrderPhoneName;
    @BindView(R.id.reportOrderStoreName)
    TextView reportOrderStoreName;
    @BindView(R.id.reportOrderPhoneNumber)
    TextView reportOrderPhoneNumber;
    @BindView(R.id.reportOrderDescribe)
    TextView reportOrderDescribe;
    @BindView(R.id.reportOrderTime)
    TextView reportOrderTime;
    @BindView(R.id.reportOrderInfo)
    TextView reportOrderInfo;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.repairOrderInfo)
    TextView repairOrderInfo;
    @BindView(R.id.linearRepair)
    LinearLayout linearRepair;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.idcard)
    ImageView idcard;
    @BindView(R.id.slide)
    ImageView slide;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.damage)
    ImageView damage;
    @BindView(R.id.damage2)
    ImageView damage2;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.image_order)
    ImageView image_order;
    @BindView(R.id.tvCopyRepair)
    TextView tvCopyRepair;
    @BindView(R.id.order_money)
    TextView order_money;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.reportOrderPhoneBrandName)
    TextView reportOrderPhoneBrandName;
    /**
     * Resolved URLs for the phone's front, back, left and right photos. Each stays null until its
     * ImageAndVideoUrl callback delivers a result, and stays null when the report has no key for
     * that photo.
     */
    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;
    private String imageUrl4;
    /**
     * Resolved URLs for the repair-result front and back photos. They are requested only when both
     * result keys are present.
     */
    private String imageUrl5;
    private String imageUrl6;
    /**
     * Taken from the launching intent in initView and reused by switchStatus as the repair_id sent
     * with the decision.
     */
    private String repairId;
    /**
     * Resolved quality-inspection photo URL. It is requested only inside the repair-result branch
     * and only when the report has a key for it.
     */
    private String imageUrl7;

    @Override
    protected void initTitle() {
        titleName.setText("报修详情");
        setBack(tlCustom);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_agency_report_order_detail_new;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Left empty, because all loading happens in initView once the request callback returns.
     */
    @Override
    protected void initData() {

    }

    /**
     * Copied from the fetched report only for users whose type is not 6. Otherwise it keeps its
     * default 0, which showCheckDialog treats like any non-2 value and opens in approve mode.
     */
    private int status;

    @Override
    protected void initView() {
        // A null extra is still passed through as the repair_id request parameter.
        repairId = getIntent().getStringExtra("repair_id");
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // On a failed response the callback returns at once, so no field is filled and the
                // submit button's visibility is left as the layout sets it.
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                JSONObject jsonObject = JSON.parseObject(json);
                // fastjson reads the "result" object using a Type built by Gson's TypeToken. The
                // bean is final so the click listeners created below can capture it.
                final AgencyReportedBean reportedListResultBean = jsonObject.getObject("result", new TypeToken<AgencyReportedBean>() {
                }.getType());

                // Type 6 users never get the submit button. For everyone else the label depends on
                // status: 2 gives the reject label and any other value gives the approve label,
                // matching the dialog mode chosen later.
                if (MyApplication.mUser.getUserType() != 6) {
                    submit.setVisibility(View.VISIBLE);

                    status = reportedListResultBean.getStatus();
                    if (status == 2) {
                        submit.setText("代修驳回");
                    } else {
                        submit.setText("代修通过");
                    }

                } else {
                    submit.setVisibility(View.GONE);
                }
                String statementDate = reportedListResultBean.getStatementDate();
                if (statementDate != null) {
                    if ("".equals(statementDate)) {
                    }
                }
                reportOrderNum.setText(reportedListResultBean.getRepairGenerationNo());
                reportOrderUser.setText(reportedListResultBean.getRepairPersonName());
                reportOrderPhoneBrandName.setText(reportedListResultBean.getBrand());//品牌名称
                reportOrderPhoneName.setText(reportedListResultBean.getRepairPhoneName());
                reportOrderStoreName.setText(reportedListResultBean.getStoreName());
                reportOrderPhoneNumber.setText(reportedListResultBean.getRepairPersonPhone());

                // Damage text rule. With destoryType "A" and phoneDestroy "B" the view shows
                // "A：B". With only phoneDestroy set it shows "B". In every other case it shows
                // destoryType as is, even when that is empty or null.
                String destoryType = reportedListResultBean.getDestoryType();
                String phoneDestroy = reportedListResultBean.getPhoneDestroy();
                if (destoryType != null && !"".equals(destoryType) && phoneDestroy != null && !"".equals(phoneDestroy)) {
                    reportOrderDescribe.setText(destoryType + "：" + phoneDestroy);
                } else if (phoneDestroy != null && !"".equals(phoneDestroy)) {
                    reportOrderDescribe.setText(phoneDestroy);
                } else {
                    reportOrderDescribe.setText(destoryType);
                }

                reportOrderTime.setText(reportedListResultBean.getCreatedDate());
                // The displayed text puts two carriage returns between name and phone and a
                // newline before the address. The copy handler below builds the same three fields
                // joined by newlines instead.
                reportOrderInfo.setText("收件人姓名:" + reportedListResultBean.getReceiveName() + "\r" +
                        "\r" + "收件人电话:" +
                        reportedListResultBean.getReceivePhone() + "\n"
                        + "收件人地址:" +
                        reportedListResultBean.getReceiveAddress() + "");

                // The toast appears only when copy reports success. The copied value is the order
                // number read from the captured bean, not the text in the view.
                reportOrderNumCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /**
                         * 复制代码
                         */
                        if (copy(AgencyReportOrderDetailNewActivity.this, reportedListResultBean.getRepairGenerationNo())) {
                            UIUtils.t("复制成功", false, 2);
                        }
                    }
                });
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /**
                         * 复制代码
                         */
                        if (copy(AgencyReportOrderDetailNewActivity.this, "收件人姓名:" + reportedListResultBean.getReceiveName() + "\n" + "收件人电话:" +
                                reportedListResultBean.getReceivePhone() + "\n"
                                + "收件人地址:" +
                                reportedListResultBean.getReceiveAddress() + "")) {
                            UIUtils.t("复制成功", false, 2);
                        }
                    }
                });


                String repairName = reportedListResultBean.getRepairName();

                // The repair shop block is shown, and its copy button wired, only when repairName
                // is non-empty. Otherwise linearRepair keeps its layout visibility and
                // tvCopyRepair has no listener.
                if (repairName != null && !"".equals(repairName)) {
                    linearRepair.setVisibility(View.VISIBLE);
                    repairOrderInfo.setText("维修点:" + reportedListResultBean.getRepairName() + "\r" +
                            "\r" + "维修点电话:" + reportedListResultBean.getRepairPhone() + "\n"
                            + "维修点地址:" + reportedListResultBean.getRepairAddress() + "");


                    tvCopyRepair.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            /**
                             * 复制代码
                             */
                            if (copy(AgencyReportOrderDetailNewActivity.this, "维修点:" + reportedListResultBean.getRepairName() + "\n" + "维修点电话:" +
                                    reportedListResultBean.getRepairPhone() + "\n"
                                    + "维修点地址:" +
                                    reportedListResultBean.getRepairAddress() + "")) {
                                UIUtils.t("复制成功", false, 2);
                            }
                        }
                    });
                }

                String phoneFrontImage = reportedListResultBean.getPhoneFrontImage();
                String phoneBackImage = reportedListResultBean.getPhoneBackImage();
                String phoneLeftImage = reportedListResultBean.getPhoneLeftImage();
                String phoneRightImage = reportedListResultBean.getPhoneRightImage();

                // Each of the four photos is resolved on its own and shown when its callback
                // fires. The keys map to views as front to damage, back to back, left to slide and
                // right to idcard. Empty or null keys skip both the request and the field
                // assignment.
                if (!TextUtils.isEmpty(phoneFrontImage)) {

                    ImageAndVideoUrl imageAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String result) {

                            imageUrl1 = result;
                            new ImageUtil().showImage(mContext, result, damage, false);
                        }
                    });
                    imageAndVideoUrl.getImageAndVideoUrl(phoneFrontImage);
                }
                if (!TextUtils.isEmpty(phoneBackImage)) {

                    ImageAndVideoUrl imageAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String result) {
                            imageUrl2 = result;
                            new ImageUtil().showImage(mContext, result, back, false);
                        }
                    });
                    imageAndVideoUrl.getImageAndVideoUrl(phoneBackImage);
                }
                if (!TextUtils.isEmpty(phoneLeftImage)) {

                    ImageAndVideoUrl imageAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String result) {
                            imageUrl3 = result;
                            new ImageUtil().showImage(mContext, result, slide, false);
                        }
                    });
                    imageAndVideoUrl.getImageAndVideoUrl(phoneLeftImage);
                }
                if (!TextUtils.isEmpty(phoneRightImage)) {

                    ImageAndVideoUrl imageAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String result) {
                            imageUrl4 = result;
                            new ImageUtil().showImage(mContext, result, idcard, false);
                        }
                    });
                    imageAndVideoUrl.getImageAndVideoUrl(phoneRightImage);
                }


                // The repair-result section needs both result photo keys to be non-null and
                // non-empty. If either is missing, the whole llWx section is hidden and no amount
                // or result photo is shown.
                if (reportedListResultBean.getRepairResultBackImg() != null && reportedListResultBean.getRepairResultFrontImg() != null&&!reportedListResultBean.getRepairResultBackImg().isEmpty()&&!reportedListResultBean.getRepairResultFrontImg().isEmpty()) {
                    //如果图片为空就隐藏
                    order_money.setText(reportedListResultBean.getRepairAmount() + "元");

                    ImageAndVideoUrl imageAndVideoUrl1 = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String result) {
                            imageUrl5 = result;
                            new ImageUtil().showImage(mContext, result, damage2, false);
                        }
                    });
                   imageAndVideoUrl1.getImageAndVideoUrl(reportedListResultBean.getRepairResultFrontImg());

                    ImageAndVideoUrl imageAndVideoUrl2 = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String result) {
                            imageUrl6 = result;
                            new ImageUtil().showImage(mContext, result, image_back, false);
                        }
                    });
                    imageAndVideoUrl2.getImageAndVideoUrl(reportedListResultBean.getRepairResultBackImg());


                    String qualityInspectionImg = reportedListResultBean.getQualityInspectionImg();
                    // The quality-inspection photo is optional within the result section. Without
                    // it, only its label and image are hidden, and imageUrl7 stays null.
                    if (qualityInspectionImg != null && !"".equals(qualityInspectionImg)) {

                        ImageAndVideoUrl imageAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                            @Override
                            public void onGetNetAddress(String result) {
                                imageUrl7 = result;
                                new ImageUtil().showImage(mContext, result, image_order, false);

                            }
                        });
                        imageAndVideoUrl.getImageAndVideoUrl(qualityInspectionImg);
                    } else {
                        tv_order.setVisibility(View.GONE);
                        image_order.setVisibility(View.GONE);
                    }

                } else {
                    findViewById(R.id.llWx).setVisibility(View.GONE);
                }
            }
        };

        // Passes the string form of the request parameters, with repair_id added, to DoNet's GET.
        RequestParams requestParams = new RequestParams("https://api.repairdesk.example/RepairApi/api/service/repairGeneration/getRepairGenerationOrderInfo.service");
        requestParams.addParameter("repair_id", repairId);
        doNet.doGet(requestParams.toString(), this, true);
    }

    private List<String> imageUrls;
    private String currentImageUrl;

    /**
     * Handles taps on all seven photo views and on the submit button.
     */
    @OnClick({R.id.damage, R.id.idcard, R.id.back, R.id.slide, R.id.image_back,R.id.damage2,R.id.image_order,R.id.submit})
    public void onViewClicked(View view) {

        // The list is rebuilt on every tap, so it reflects only the URLs whose callbacks have
        // already delivered a result.
        imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl1);
        imageUrls.add(imageUrl2);
        imageUrls.add(imageUrl3);
        imageUrls.add(imageUrl4);
        imageUrls.add(imageUrl5);
        imageUrls.add(imageUrl6);
        imageUrls.add(imageUrl7);

        // Walks backwards so that remove(i) never shifts an index the loop still has to visit. For
        // example, if only imageUrl1 to imageUrl4 are set, the list ends with those four entries
        // in order.
        for (int i = imageUrls.size() - 1; i >= 0; i--) {
            if (imageUrls.get(i) == null) {
                imageUrls.remove(i);
            }
        }

        // Each photo passes a fixed position from 0 to 5 that follows the field order imageUrl1 to
        // imageUrl6, together with the filtered list.
        switch (view.getId()) {
            case R.id.damage:
                currentImageUrl = imageUrl1;
                showPicture(currentImageUrl, (ArrayList<String>) imageUrls, 0);
                break;
            case R.id.back:
                currentImageUrl = imageUrl2;
                showPicture(currentImageUrl, (ArrayList<String>) imageUrls, 1);
                break;
            case R.id.slide:
                currentImageUrl = imageUrl3;
                showPicture(currentImageUrl, (ArrayList<String>) imageUrls, 2);
                break;
            case R.id.idcard:
                currentImageUrl = imageUrl4;
                showPicture(currentImageUrl, (ArrayList<String>) imageUrls, 3);
                break;
            case R.id.damage2:
                currentImageUrl = imageUrl5;
                showPicture(currentImageUrl, (ArrayList<String>) imageUrls, 4);
                break;
            case R.id.image_back:
                currentImageUrl = imageUrl6;
                showPicture(currentImageUrl, (ArrayList<String>) imageUrls, 5);
                break;
            // This case only records currentImageUrl and calls no viewer.
            case R.id.image_order:
                currentImageUrl = imageUrl7;
                break;
            case R.id.submit:
                showCheckDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Decision code that is sent: 2 means approve and 3 means reject. Both the radio listener and
     * the confirm button read it, and showCheckDialog resets it each time the dialog opens.
     */
    private int changedAuthenState;

    /**
     * 通过和驳回
     */
    private void showCheckDialog() {
        // A fresh dialog view is inflated on every submit tap, so input typed earlier is not kept.
        View dialogView = View.inflate(mContext, R.layout.dialog_check, null);
        final MultiLineRadioGroup multiLineRadioGroup = dialogView.findViewById(R.id.check_rg);
        final EditText content = dialogView.findViewById(R.id.check_content);
        content.setVisibility(View.GONE);

        // When status is 2 the dialog opens in reject-only mode: the radio group is hidden, the
        // reason box is shown and the code is fixed at 3. Otherwise pass is preselected, the box
        // stays hidden and the code starts at 2.
        if (status == 2) {
            multiLineRadioGroup.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            content.setHint("请输入驳回理由");
            changedAuthenState = 3;
        } else {
            multiLineRadioGroup.setVisibility(View.VISIBLE);
            // check() runs before the listener is attached below, so the listener does not fire
            // for this preselection. That is why the code is set explicitly on the next lines.
            multiLineRadioGroup.check(R.id.check_pass);
            content.setHint("请输入备注");
            changedAuthenState = 2;
        }

        // Switching radios moves the code between 2 and 3 and shows the reason box only for
        // rejection.
        multiLineRadioGroup.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.check_pass: //通过
                        content.setVisibility(View.GONE);
                        changedAuthenState = 2;//如果通过的话，传的代码是2
                        break;
                    case R.id.check_nopass: //驳回
                        content.setVisibility(View.VISIBLE);
                        changedAuthenState = 3;//如果不通过的话，传的代码是3
                        break;
                    default:
                        break;
                }
            }
        });

        new AlertDialog.Builder(mContext).setView(dialogView).setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        /**
                         * 请求接口
                         */
                        String reason = "";
                        // Only a rejection sends the typed text. An approval sends an empty remark
                        // even if text was entered before switching back to pass.
                        if (changedAuthenState == 3) {
                            reason = content.getText().toString();
                        }
                        switchStatus(repairId, reason, changedAuthenState);
                    }
                }).setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    // Cancel only closes the dialog. setCancelable(false) means the back key and
                    // outside taps cannot dismiss it, so one of the two buttons must be used.
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                }).setCancelable(false).show();
    }

    /**
     * 提交审核结果
     *
     * @param id
     * @param authenRemark
     * @param newAuthenStatus
     */
    private void switchStatus(final String id, String authenRemark, final int newAuthenStatus) {
        // The success callback shows a toast and then finishes this screen on both paths. A failed
        // response leaves the screen open.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int mid) {
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                UIUtils.t("提交成功", false, 2);
                // Approval (2) opens StoreSelectMaintenceNewActivity with the same repair_id under
                // request code 96. Rejection returns RESULT_OK with an empty intent to the caller.
                if (newAuthenStatus == 2) {
                    Intent intent = new Intent(mContext, StoreSelectMaintenceNewActivity.class);
                    intent.putExtra("repair_id", id);
                    startActivityForResult(intent, 96);
                } else {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        };
        /**
         * 通过2
         */
        JSONObject jsonObject = new JSONObject();
        // The JSON body carries repair_id, the numeric status (2 or 3) and authenRemark, which is
        // empty for approvals.
        jsonObject.put("repair_id", id);
        jsonObject.put("status", newAuthenStatus);
        jsonObject.put("authenRemark", authenRemark);

        // The decision is posted as the JSON body through DoNet.
        doNet.doPost(jsonObject, "https://api.repairdesk.example/RepairApi/api/service/repairGeneration/repairGeneration/check.service", mContext, true);
    }
}
