/*
 * Shows the details of one insurance order and decides whether a repair request may be started
 * from it. initData gets the order either from a serialized intent extra or by fetching it by
 * order number. It then works out repair-eligibility flags from the order's type and dates and
 * sends two requests: one decides whether the premium is shown or masked, the other fills the ID
 * card, phone, serial number, picture and video. The flags pass, time, isExtend and isReported,
 * and the timestamp currentTime, are written by initData and its callbacks and are read by
 * doRepair when the repair button is tapped. A successful return from the repair screen reloads
 * everything and marks the order as reported.
 */
package com.alverex.gxy.activitys.shanghu.policy;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.shanghu.repair.RepairActivity;
import com.alverex.gxy.bean.BaoDan;
import com.alverex.gxy.bean.JurisdictionBean;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.ImageAndVideoUrl;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.InputUtils;
import com.alverex.gxy.utils.TypeUtil;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import me.drakeet.materialdialog.MaterialDialog;

import org.xutils.http.RequestParams;

public class OrderDetailActivity extends BaseActivity {
    /**
     * Request code for launching RepairActivity; onActivityResult switches only on resultCode, so
     * this value is not checked when the result comes back.
     */
    private static final int CODE_REPAIR = 1;
    @BindView(R.id.info_video)
    JZVideoPlayerStandard infoVideo;
    @BindView(R.id.info_username)
    TextView infoUsername;
    @BindView(R.id.info_orderno)
    TextView infoOrderno;
    @BindView(R.id.info_userIDCard)
    TextView info_userIDCard;
    @BindView(R.id.info_creatdate)
    TextView infoCreatdate;
    @BindView(R.id.info_contactphone)
    TextView infoContactphone;
    @BindView(R.id.info_enddate)
    TextView infoEnddate;
    @BindView(R.id.info_imei)
    TextView infoImei;
    @BindView(R.id.info_phonename)
    TextView info_phonename;
    @BindView(R.id.info_phone_type)
    TextView info_phone_type;
    @BindView(R.id.info_price)
    TextView infoPrice;
    @BindView(R.id.info_pic)
    ImageView infoPic;
    @BindView(R.id.info_status)
    TextView infoStatus;
    @BindView(R.id.repair)
    TextView repair;
    @BindView(R.id.info_dw)
    TextView info_dw;
    @BindView(R.id.info_amount)
    TextView infoAmount;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.title_name)
    TextView titleName;
    /**
     * Raw picture and video values from the detail response; ImageAndVideoUrl resolves them
     * asynchronously into addresses that can be shown.
     */
    private String picUrl = "";
    private String vidUrl = "";
    /**
     * Resolved picture address, set only by the image callback; until that callback runs it is
     * null, and a tap on the picture passes null to showPicture.
     */
    private String imageUrlcurrent;
    /**
     * Filled from the detail response and opened by showPicture when the QR code view is tapped.
     */
    private String QRcodeUrl;
    private BaoDan baodan;
    private MaterialDialog materialDialog;
    /**
     * Set from the detail response's isReported field and after a successful repair result; while
     * true, the repair button shows an already-reported dialog instead of calling doRepair.
     */
    private boolean isReported = false;
    /**
     * Only ever set to true, and only by status 2 in initData; nothing in this class resets it to
     * false.
     */
    private boolean pass = false;//审核是否通过
    /**
     * True once the waiting period after the created date has passed; initData recomputes it on
     * each run.
     */
    private boolean time = false;//是否在保报修时间内
    private boolean isExtend = false; //是否是延长保或者终身保
    /**
     * Captured once per initData run and reused by doRepair, so the date checks in doRepair
     * compare against the time of the last load, not the time of the tap.
     */
    private long currentTime;
    @BindView(R.id.rb_order)
    RelativeLayout rbOrder;
    @BindView(R.id.info_rb)
    TextView rbInfoTv;
    @BindView(R.id.copy)
    TextView copyTv;
    @BindView(R.id.info_store_remark)
    TextView info_store_remark;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bao_dan_detail;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initTitle() {
        titleName.setText("订单详情");
        setBack(tlCustom);

    }

    @Override
    protected void initData() {

        // Order-number entry path: with no order held and an insureId extra present, the order is
        // fetched first; the callback stores it and calls initData again, which then skips this
        // branch because baodan is no longer null.
        if (baodan == null && getIntent().getStringExtra("insureId") != null) {
            DoNet net = new DoNet() {
                @Override
                public void doWhat(String response, int id) {
                    // On a non-success response nothing happens, so the screen stays unfilled and
                    // open.
                    if (JsonUtil.jsonSuccess_msg(response)) {
                        Log.e("doWhat: ", response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        // Gson's TypeToken is used only to build the Type that fastjson's
                        // getObject needs.
                        baodan = jsonObject.getObject("result", new TypeToken<BaoDan>() {
                        }.getType());
                        if (baodan == null) {
                            UIUtils.t("订单数据为空", false, 1);
                            ActivityUtils.finishActivity(OrderDetailActivity.this);
                            return;
                        }
                        initData();
                    }
                }
            };
            RequestParams requestParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/insure/getInfo/orderNo.service");
            // The insureId extra is sent as the order number parameter, not as the insure id.
            requestParams.addParameter("insure_order_no",getIntent().getStringExtra("insureId"));
            net.doGet(requestParams.toString(), this, true);
            // Returns so that the rest of the method runs only when the callback calls initData
            // again.
            return;
        }
        Intent intent = getIntent();
        if (baodan == null) {
            // Otherwise falls back to the order object passed directly in the intent.
            baodan = (BaoDan) intent.getSerializableExtra("baodan");
        }
        if (baodan == null) {
            UIUtils.t("订单数据为空", false, 1);
            ActivityUtils.finishActivity(this);
            return;
        }

        // Start of the repair window: the created date plus a waiting period that depends on the
        // code TypeUtil.getOrder1withA returns for the type name.
        Calendar countDate = new GregorianCalendar();
        countDate.setTime(stringToDate(baodan.getCreatedDate()));

        currentTime = System.currentTimeMillis();

        // Codes 300, 301 and 302 all set isExtend and add one year; any other code adds 15 days.
        // For example, an order with another code created on day 1 of a month becomes repairable
        // on day 16.
        if (TypeUtil.getOrder1withA(baodan.getInsureTypeName()) == 300) {// 终身保
            isExtend = true;
            countDate.add(Calendar.YEAR, 1);
        } else if (TypeUtil.getOrder1withA(baodan.getInsureTypeName()) == 301 || TypeUtil.getOrder1withA(baodan.getInsureTypeName()) == 302) {// 延长保
            isExtend = true;
            countDate.add(Calendar.YEAR, 1);
        } else {
            isExtend = false;
            countDate.add(Calendar.DATE, 15);
        }
        // Only type names containing either of these two words fill rbInfoTv, and that text is
        // what the copy button puts on the clipboard.
        if (baodan.getInsureTypeName().contains("旗舰") || baodan.getInsureTypeName().contains("至尊")) {
            rbOrder.setVisibility(View.GONE);
            rbInfoTv.setText(baodan.getInsureCode());
        } else {
            rbOrder.setVisibility(View.GONE);
        }

        Date nextTime = countDate.getTime();// 可报修起始时间
        // A difference of zero or less, meaning now is at or past the window start, sets time to
        // true.
        if (nextTime.getTime() - currentTime > 0) {
            time = false;
        } else {
            time = true;
        }

        infoUsername.setText(baodan.getUserName());//姓名
        infoOrderno.setText(baodan.getOrderNo());//订单号
        // A null or empty remark is shown as "无".
        info_store_remark.setText(baodan.getStoreRemark() == null||baodan.getStoreRemark().isEmpty() ?"无":baodan.getStoreRemark());
        infoCreatdate.setText(baodan.getStringCreatedDate());//起始时间
        infoEnddate.setText(baodan.getStringEndDate());//结束时间
        info_phonename.setText(baodan.getPhoneName());//手机型号
        // An IsUsedPhone value of 1 is labelled as second-hand; any other value is labelled as
        // new.
        info_phone_type.setText(baodan.getIsUsedPhone() == 1 ? "二手机" : "新机");//新机还是二手机
        infoPrice.setText(InputUtils.getNumberString(baodan.getPrice()));//参考售价
        String status;
        // Only status 2 sets pass; unknown status values show empty text.
        switch (baodan.getStatus()) {
            case 0:
                status = "未支付";
                break;
            case 1:
                status = "已支付(待审核)";
                break;
            case 2:
                status = "审核通过";
                pass = true;
                break;
            case 3:
                status = "审核不通过";
                break;
            default:
                status = "";
        }
        infoStatus.setText(status);//审核状态
        info_dw.setText(baodan.getInsureTypeName() + (baodan.getIsOverlay() == 1 ? "(含增值包)" : ""));//保单类型 是否包含增值包
        // Decides whether the premium is visible. A parsed role with checkPrice 0 masks it with
        // asterisks. Every other outcome shows the amount: any other checkPrice, a null role, a
        // non-success response or a network error. The gift suffix is added when tab is non-zero.
        DoNet isVip = new DoNet() {
            @Override
            public void doWhat(String newResponse, int id) {
                if (JsonUtil.jsonSuccess(newResponse)) {
                    JurisdictionBean jurisdictionBean = JSON.parseObject(JsonUtil.jsonResult(newResponse), JurisdictionBean.class);
                    //是vip可以看到保费，非vip用不看保费
                    if (jurisdictionBean != null && !"".equals(jurisdictionBean)) {
                        //是vip
                        if (jurisdictionBean.getCheckPrice() == 0) {
                            infoAmount.setText("******");
                        }else{
                            infoAmount.setText(InputUtils.getNumberString(baodan.getAmount()) + (baodan.getTab() == 0 ? "" : "(赠送券包)"));
                        }
                    } else {
                        infoAmount.setText(InputUtils.getNumberString(baodan.getAmount()) + (baodan.getTab() == 0 ? "" : "(赠送券包)"));
                    }
                } else {
                    infoAmount.setText(InputUtils.getNumberString(baodan.getAmount()) + (baodan.getTab() == 0 ? "" : "(赠送券包)"));
                }
            }
        };
        // Makes sure the amount is still shown when the role request fails at the network level.
        isVip.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                infoAmount.setText(InputUtils.getNumberString(baodan.getAmount()) + (baodan.getTab() == 0 ? "" : "(赠送券包)"));
            }
        });
        RequestParams jurisdictionParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/member/cardRole/getBranchStoreCardRoleInfo.service");
        isVip.doGet(jurisdictionParams.toString(), this, false);
        // The detail request supplies fields that the order object lacks, plus the reported flag;
        // a non-success response or an empty result closes the screen.
        DoNet detailOrder = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                if (JsonUtil.jsonSuccess_msg(response)) {
                    JSONObject resultJsonObject = JSON.parseObject(JSON.parseObject(response).getString("result"));
                    if (resultJsonObject == null) {
                        UIUtils.t("result为空", false, 1);
                        ActivityUtils.finishActivity(OrderDetailActivity.this);
                        return;
                    }
                    // Presence is checked with getString first; a value other than 1 leaves
                    // isReported unchanged instead of clearing it.
                    if (resultJsonObject.getString("isReported") == null) {
                        isReported = false;
                    } else {
                        if (resultJsonObject.getInteger("isReported") == 1) {
                            isReported = true;
                        }
                    }
                    info_userIDCard.setText(resultJsonObject.getString("userIdCard"));//证件号码
                    // These fields are read from the raw response through JsonUtil rather than
                    // from resultJsonObject.
                    infoContactphone.setText(JsonUtil.jsonResultStringCountent(response, "userPhone"));//联系电话
                    infoImei.setText(JsonUtil.jsonResultStringCountent(response, "machineSerialNo"));//串号
                    picUrl = JsonUtil.jsonResultStringCountent(response, "imageUrl");
                    vidUrl = JsonUtil.jsonResultStringCountent(response, "videoUrl");
                    QRcodeUrl = JsonUtil.jsonResultStringCountent(response, "QRcodeUrl");
                    // 获取图片
                    ImageAndVideoUrl imageAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String address) {
                            imageUrlcurrent = address;
                            new ImageUtil().showImage(OrderDetailActivity.this, address, infoPic, true);


                        }
                    });
                    imageAndVideoUrl.getImageAndVideoUrl(picUrl);


                    // 获取视频
                    ImageAndVideoUrl vipAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String address) {
                            playVideo(address, infoVideo, "");
                        }
                    });
                    vipAndVideoUrl.getImageAndVideoUrl(vidUrl);

                } else {
                    ActivityUtils.finishActivity(OrderDetailActivity.this);
                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/insure/getInfo.service");
        // The request is keyed by the insure id of the order object, whichever entry path supplied
        // it.
        params.addParameter("insure_id", baodan.getInsure_id()); // 保单序号
        detailOrder.doGet(params.toString(), this, false);
    }

    @OnClick({R.id.copy, R.id.info_pic, R.id.info_qrcode, R.id.repair})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever rbInfoTv holds; for type names without the two keywords it was
                // never set in initData.
                cm.setText(rbInfoTv.getText().toString()); // 将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                ToastUtils.showShort("复制成功");
                break;
            case R.id.info_pic:
                showPicture(imageUrlcurrent);

                break;
            case R.id.info_qrcode:
                showPicture(QRcodeUrl);
                break;
            case R.id.repair:
                // An already reported order gets a non-cancelable dialog whose button only
                // dismisses it, and doRepair is not reached.
                if (isReported) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("该订单已报修！");
                    builder.setNegativeButton("好的", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    builder.setCancelable(false);
                    builder.show();

                    return;
                }
                doRepair();

                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: approval, waiting period, then expiry rules for the order's kind. Each
     * failure shows a message and stops. Each launch sends the same six extras plus isExtend and
     * waits for a result under CODE_REPAIR.
     */
    private void doRepair() {
        // Approval comes only from status 2, as recorded in pass.
        if (!pass) {
            UIUtils.t("您的订单还未通过", false, 4);
            return;
        }

        // 是否已过提交后的等待期
        if (!time) {
            if (isExtend) {
                UIUtils.t("延长保和终身保提交订单1年后才能报修", true, 4);
            } else {
                UIUtils.t("意外保提交15天后才能报修", true, 4);
            }
            return;
        }
        // For a non-extended order, the check compares the load time with the order's own end
        // date.
        if (!isExtend) {
            Calendar calendar = new GregorianCalendar();
            Date endDate = stringToDate(baodan.getEndDate());
            calendar.setTime(endDate);
            if (currentTime > calendar.getTime().getTime()) {
                // 有延长保
                if (baodan.getIsExtend() == 1) {
                    calendar.add(Calendar.YEAR, 1);
                    if (currentTime > calendar.getTime().getTime()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("该订单已过期！");
                        builder.setNegativeButton("好的", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                        builder.setCancelable(false);
                        builder.show();
                    } else {
                        // Confirm launches the repair screen with isExtend true and then closes
                        // the dialog; cancel only closes it.
                        materialDialog = new MaterialDialog(mContext)
                                .setTitle("温馨提示")
                                .setMessage("您的意外保已到期，当前只可以提交延长保报修，请确认！")
                                .setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(final View view) {
                                        Intent addVipIntent = new Intent(mContext, RepairActivity.class);
                                        addVipIntent.putExtra("area_id", baodan.getInsure_id());
                                        addVipIntent.putExtra("orderNo", baodan.getOrderNo());
                                        addVipIntent.putExtra("rangType", baodan.getRangType());
                                        addVipIntent.putExtra("userName", baodan.getUserName());
                                        addVipIntent.putExtra("beginDate", baodan.getStringCreatedDate());
                                        addVipIntent.putExtra("phoneName", baodan.getPhoneName());
                                        addVipIntent.putExtra("isExtend", true);
                                        startActivityForResult(addVipIntent, CODE_REPAIR);
                                        UIUtils.closeDialog(mContext, materialDialog);
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UIUtils.closeDialog(mContext, materialDialog);
                                    }
                                });

                        UIUtils.doDialog(mContext, materialDialog);
                    }
                } else {
                    // Past the end date and without the extension flag, the order is shown as
                    // expired.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("该订单已过期！");
                    builder.setNegativeButton("好的", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    builder.setCancelable(false);
                    builder.show();
                }
            } else {
                // Still within the end date, the repair screen is launched with isExtend false.
                Intent addVipIntent = new Intent(OrderDetailActivity.this, RepairActivity.class);
                addVipIntent.putExtra("area_id", baodan.getInsure_id());
                addVipIntent.putExtra("orderNo", baodan.getOrderNo());
                addVipIntent.putExtra("rangType", baodan.getRangType());
                addVipIntent.putExtra("userName", baodan.getUserName());
                addVipIntent.putExtra("beginDate", baodan.getStringCreatedDate());
                addVipIntent.putExtra("phoneName", baodan.getPhoneName());
                addVipIntent.putExtra("isExtend", false);
                OrderDetailActivity.this.startActivityForResult(addVipIntent, CODE_REPAIR);
            }
        } else {
            //延长保和终身保还要判断 是否已过质保 延长保保是否过期

            //验证延长保是否已过质保  购买期+2年
            if (baodan.getInsureTypeName().contains("延长保")) {

                Calendar calendar = new GregorianCalendar();
                calendar.setTime(stringToDate(baodan.getCreatedDate()));
                calendar.add(Calendar.YEAR, 2);
                if (currentTime > calendar.getTime().getTime()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("该订单已过期！");
                    builder.setNegativeButton("好的", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    builder.setCancelable(false);
                    builder.show();
                    return;
                }
            }
            // Reached by extended orders that passed the cap check, or that have no cap; they
            // launch with isExtend true.
            Intent addVipIntent = new Intent(OrderDetailActivity.this, RepairActivity.class);
            addVipIntent.putExtra("area_id", baodan.getInsure_id());
            addVipIntent.putExtra("orderNo", baodan.getOrderNo());
            addVipIntent.putExtra("rangType", baodan.getRangType());
            addVipIntent.putExtra("userName", baodan.getUserName());
            addVipIntent.putExtra("beginDate", baodan.getStringCreatedDate());
            addVipIntent.putExtra("phoneName", baodan.getPhoneName());
            addVipIntent.putExtra("isExtend", true);
            startActivityForResult(addVipIntent, CODE_REPAIR);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK has an effect. initData sends its requests again and recomputes the
        // flags, and isReported is set at once, so the repair button is blocked even before the
        // detail response arrives.
        switch (resultCode) {
            case RESULT_OK:
                initData();
                isReported = true;
                break;
        }
    }
}
