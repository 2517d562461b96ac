/*
 * Lets a merchant set up a red packet (amount, count, duration, area, message), submit it as an
 * order and then pay for it. The two text watchers and swichType update money, count and Type, and
 * each change calls doCalculate to recompute totalMoney. commit checks the inputs and posts the
 * order. If the server answers with anything other than a success text, the returned order is
 * stored, a payment-method dialog opens, and doRecharge asks the server for signed payment data
 * for Alipay or WeChat. The Alipay result comes back through mHandler, and the platform field is
 * shared between the dialog, the order post and doRecharge.
 */
package com.alverex.gxy.Activity.Shanghu.RedPacket;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.InputUtils;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.LogUtil;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.CityPicker.City;
import com.alverex.gxy.View.CityPicker.Province;
import com.alverex.gxy.View.ClearWriteEditText;
import com.alverex.gxy.View.MultiLineRadioGroup;
import com.alverex.gxy.bean.HB.HBorder;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;

import org.xutils.http.RequestParams;

public class RedPacketGiveActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.red_packet_agreement_checkbox)
    CheckBox redPacketAgreementCheckbox;
    @BindView(R.id.red_packet_type)
    TextView redPacketType;
    @BindView(R.id.red_packet_time)
    RadioGroup redPacketTime;
    @BindView(R.id.red_packet_money)
    ClearWriteEditText redPacketMoney;
    @BindView(R.id.red_packet_number)
    ClearWriteEditText redPacketNumber;
    /**
     * Shows the computed totalMoney; doCalculate rewrites it on every money, count or type change.
     */
    @BindView(R.id.red_packet_totalmoney)
    TextView redPacketTotalmoney;
    @BindView(R.id.red_packet_content)
    EditText redPacketContent;
    @BindView(R.id.red_packet_submit)
    Button redPacketSubmit;
    /**
     * Label for the amount field: "total" in random mode and "single amount" in average mode,
     * switched by swichType.
     */
    @BindView(R.id.red_packet_money_tv)
    TextView redPacketMoneyTv;
    @BindView(R.id.red_packet_position)
    TextView redPacketPosition;
    @BindView(R.id.red_packet_type_1)
    TextView redPacketType1;
    //类型
    int Type = 0;
    //随机
    private static final int RANDOM = 0;
    //平均
    private static final int AVERAGE = 1;
    //金额
    float money = 0;
    //总金额
    float totalMoney = 0;
    //活动城市
    Province province;
    /**
     * Filled from the store's own province and city ids at start-up, or from the picker. The
     * payload only carries addressEn and addressCh.
     */
    City city;
    //个数
    int count = 0;
    //活动时间
    int days = 3;
    //支付宝支付
    private static final int SDK_PAY_FLAG = 100;
    private static final int SDK_AUTH_FLAG = 101;
    /**
     * Payment-method dialog built by choisePlatform and closed by onClick on cancel or confirm.
     */
    private Dialog mDialog;

    /**
     * Holds the most recently constructed instance. The constructor sets it, and
     * getRedPacketGiveActivity exposes it.
     */
    private static Activity activity;
    /**
     * Radio group inside the payment dialog. onClick checks one of its buttons when a row is
     * tapped, and that fires the listener which sets platform.
     */
    private MultiLineRadioGroup rg;
    //支付方式
    private static final int ALIPAY = 0;
    private static final int WEPAY = 2;
    /**
     * Starts as ALIPAY. It is sent as "platform" in the order post and decides which branch
     * doRecharge takes.
     */
    int platform = 0;

    //订单ID
    private String oid;
    //地区名
    String addressEn;//英文
    /**
     * An empty addressEn paired with the "no area limit" label means the packet is not tied to an
     * area. Both strings go into the order as sendArea and areaName.
     */
    String addressCh;//中文

    /**
     * Replaced by the order the server returns from commit; its amount is shown in the payment
     * dialog and its id becomes oid.
     */
    private HBorder hBorder = new HBorder();

    /**
     * Created while the activity is constructed on the main thread, so Alipay results posted from
     * the payment thread are handled on the UI thread, where toasts and finishing are allowed.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = result.get("resultStatus");
                    if (TextUtils.equals(resultStatus, "9000")) {
                        UIUtils.t("支付成功", true, 2);
                        // Only a 9000 status counts as success and closes this screen.
                        ActivityUtils.finishActivity((Activity) mContext, true);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            UIUtils.t("支付结果确认中", false, 3);
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            UIUtils.t("支付失败", false, 1);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet_give;
    }

    /**
     * Each new instance overwrites the static reference used by getRedPacketGiveActivity.
     */
    public RedPacketGiveActivity() {
        activity = this;
    }

    @Override
    protected void initTitle() {
        setBack(tlCustom);
        titleName.setText("发红包");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        initAgreement();
        initDaysMoneyNumber();
    }

    //协议
    private void initAgreement() {
        // Checked before the listener is attached, so this call does not trigger it. After this,
        // the submit button's enabled state follows the checkbox.
        redPacketAgreementCheckbox.setChecked(true);
        redPacketAgreementCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    redPacketSubmit.setEnabled(false);
                } else {
                    redPacketSubmit.setEnabled(true);
                }
            }
        });
    }

    //活动时间、个数、金额
    private void initDaysMoneyNumber() {
        // Two chained GETs run here: the province lookup first, then the city lookup only if the
        // province reply succeeded. Both province and city are assigned only when the city reply
        // also succeeds. Either way the area shown starts as "no area limit" with an empty
        // addressEn.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(final String provinceStr, int id) {
                if (JsonUtil.jsonSuccess_msg(provinceStr)) {
                    DoNet doNet = new DoNet() {
                        @Override
                        public void doWhat(String cityStr, int id) {
                            if (JsonUtil.jsonSuccess_msg(cityStr)) {
                                province = JSON.parseObject(provinceStr).getObject("result", Province.class);
                                city = JSON.parseObject(cityStr).getObject("result", City.class);
                                addressEn = "";
                                addressCh = "不限地区";
                                redPacketPosition.setText(addressCh);
                            }
                        }
                    };
                    // The city lookup uses the same service as the outer call, keyed by the
                    // store's city id.
                    RequestParams params = new RequestParams("https://api.shop.example/Service/System/GetAreaById.service");
                    params.addParameter("areaId", MyApplication.mStore.getCityId());
                    doNet.doGet(params.toString(), mContext, false);
                }
            }
        };
        // This outer request runs first; the nested city request is issued from inside its
        // callback.
        RequestParams params = new RequestParams("https://api.shop.example/Service/System/GetAreaById.service");
        params.addParameter("areaId", MyApplication.mStore.getProvinceId());
        doNet.doGet(params.toString(), mContext, false);


        // Checked before the listener is set, so days keeps its initial 3, which matches button_1.
        redPacketTime.check(R.id.button_1);
        redPacketTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any id other than the three buttons leaves days unchanged.
                switch (i) {
                    case R.id.button_1:
                        days = 3;
                        break;
                    case R.id.button_2:
                        days = 7;
                        break;
                    case R.id.button_3:
                        days = 15;
                        break;
                }
            }
        });

        redPacketMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts input to two decimals. For example, "12.345" has length 6 and the dot at
                // index 2, so 6-1-2=3>2 and the text becomes subSequence(0,5) = "12.34". setText
                // re-enters this watcher, which now passes, and the cursor moves to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 + 1);
                        redPacketMoney.setText(s);
                        redPacketMoney.setSelection(s.length());
                    }
                }

                // Input that is just "." becomes "0.", with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    redPacketMoney.setText(s);
                    redPacketMoney.setSelection(2);
                }

                // A leading zero followed by something other than a dot is cut back to "0". For
                // example, typing "05" leaves "0".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        redPacketMoney.setText(s.subSequence(0, 1));
                        redPacketMoney.setSelection(1);
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the field after any rewrite above; an empty field counts as 0 before the
                // total is recomputed.
                if (TextUtils.isEmpty(redPacketMoney.getText().toString())) {
                    money = 0;
                } else {
                    money = Float.parseFloat(redPacketMoney.getText().toString());
                }
                doCalculate();
            }
        });
        redPacketNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The count is read from the field on every change, and an empty field counts as
                // zero.
                if (TextUtils.isEmpty(redPacketNumber.getText().toString())) {
                    count = 0;
                } else {
                    //红包个数
                    count = Integer.parseInt(redPacketNumber.getText().toString());
                }
                doCalculate();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.red_packet_type, R.id.red_packet_submit, R.id.red_packet_position_modify, 2131231227, R.id.red_packet_position})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the position text clears any chosen area back to "no area limit".
            case R.id.red_packet_position://不限地区
                addressEn = "";
                addressCh = "不限地区";
                redPacketPosition.setText(addressCh);
                break;
            case R.id.red_packet_position_modify://修改地址
                // Hides the keyboard so the picker is not covered.
                KeyboardUtils.hideSoftInput((Activity) mContext);
                choiseaddress();
                break;
            case R.id.red_packet_type://类型切换
                swichType();
                break;
            case R.id.red_packet_submit://提交
                commit(view);
                break;
        }
    }

    //展示协议
    private void showAgreement() {
        View content = View.inflate(mContext, R.layout.dialog_content, null);
        TextView textview = (TextView) content.findViewById(R.id.textview);
        textview.setText("嘿嘿嘿");

        new AlertDialog.Builder(mContext)
                .setView(content)
                .setTitle("红包条款")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .show();
    }

    //选择活动城市
    public void choiseaddress() {
        // options1 indexes MyApplication.provinces and options2 indexes that province's cities.
        // For example, picking province A and city B gives addressCh "A B" and addressEn "China A'
        // B'", built from the English names.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                province = MyApplication.provinces.get(options1);
                city = province.getCities().get(options2);
                addressCh = province.getAreaName() + " " + city.getAreaName();
                addressEn = "China " + province.getAreaNameEn() + " " + city.getAreaNameEn();
                redPacketPosition.setText(addressCh);
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setTitleColor(getResources().getColor(R.color.white)).setSubmitColor(getResources().getColor(R.color.white)).setCancelColor(getResources().getColor(R.color.white)).setTitleBgColor(getResources().getColor(R.color.colorMain)).setContentTextSize(20).build();
        // If the province list is empty, the picker is built but not shown. A reload is started
        // and the user is asked to tap again.
        if (MyApplication.provinces == null || MyApplication.provinces.size() == 0) {
            MyApplication.getCityInformation();
            UIUtils.t("城市目录读取失败，请点击重试！", false, 1);
        } else {
            pvOptions.setPicker(MyApplication.provinces, MyApplication.cities);
            pvOptions.show();
        }
    }

    //切换红包类型
    private void swichType() {
        // Type is changed before setText, so the money watcher fired by setText recalculates in
        // the new mode. Going back to random mode, the money field takes the whole total.
        if (Type == 1) {
            Type =0;
            redPacketMoneyTv.setText("红包总金额");
            redPacketType1.setText("当前为随机红包，");
            redPacketType.setText("改为均发红包");
            if (count != 0) {
                money = totalMoney;
                redPacketMoney.setText(InputUtils.getNumberString(money));
            }

        } else {
            Type = 1;
            redPacketMoneyTv.setText("单个金额");
            redPacketType1.setText("当前为均发红包，");
            redPacketType.setText("改为随机红包");
            if (count != 0) {
                // US symbols keep the decimal separator a dot so parseFloat accepts the output.
                // For example, a total of 10 with count 3 gives 3.333, formatted as "3.33", so
                // money becomes 3.33 and the new total is 9.99. If count is 0 the field is left as
                // it is.
                DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                money = Float.parseFloat(df.format(totalMoney / count));
                redPacketMoney.setText(InputUtils.getNumberString(money));
            }
        }
        doCalculate();
    }

    //提交
    private void commit(final View view) {
        // Checks run in order: a total below 1 (0.99 fails, 1 passes), then count 0, then a
        // per-packet share below 0.01 (1 over 101 packets is about 0.0099 and fails), then empty
        // content.
        if (totalMoney < 1) {
            UIUtils.t("红包金额必须大于1元", false, 4);
        } else {
            if (count == 0) {
                UIUtils.t("请填写个数", false, 4);
            } else if ((totalMoney / count) < 0.01) {
                UIUtils.t("单个红包领取金额不得小于0.01元", false, 4);
            } else {
                String content = redPacketContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    UIUtils.t("请填写活动内容", false, 4);
                } else {
                    // The submit button stays disabled until the after-listener runs when the
                    // request ends, which blocks double submission.
                    view.setEnabled(false);
                    final DoNet doNet = new DoNet() {
                        @Override
                        public void doWhat(String json, int id) {
                            LogUtil.e(json);
                            if (JsonUtil.jsonSuccess_msg(json)) {
                                // A result text containing the success phrase finishes the screen
                                // with no payment step. Any other successful reply is read as an
                                // order to pay.
                                if (JsonUtil.jsonResult(json).contains("发送成功")) {
                                    UIUtils.t("红包发送成功", false, 2);
                                    ActivityUtils.finishActivity(RedPacketGiveActivity.this);
                                } else {
                                    hBorder = JSON.parseObject(json).getObject("result", HBorder.class);
                                    oid = hBorder.getId();
                                    choisePlatform();
                                }
                            }

                        }
                    };
                    doNet.setOnAfterListener(new DoNet.onAfterListener() {
                        @Override
                        public void doAfter() {
                            view.setEnabled(true);
                        }
                    });
                    JSONObject json = new JSONObject();
                    json.put("sendArea", addressEn);
                    json.put("areaName", addressCh);
                    json.put("content", content);
                    // Sends the locally computed totalMoney, the day count and the current Type as
                    // sendType.
                    json.put("amount", totalMoney);
                    json.put("num", count);
                    json.put("expireDate", days);
                    json.put("sendType", Type);
                    json.put("platform", platform);
                    doNet.doPost(json, "https://api.shop.example/Service/HongBao/SendHongBao.service", mContext, true);
                }
            }
        }
    }

    //选择平台
    private void choisePlatform() {
        // The dialog shows the amount from the server's order, not the local total.
        View platformView = View.inflate(mContext, R.layout.dialog_platform, null);
        TextView paymentAmount = (TextView) platformView.findViewById(R.id.dialog_payment_amount);
        paymentAmount.setText(InputUtils.getNumberString2(hBorder.getAmount()));
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setContentView(platformView);
        UIUtils.doDialog(mContext, mDialog);
        rg = (MultiLineRadioGroup) platformView.findViewById(R.id.red_packet_radiogroup_type);
        //默认选中支付宝
        rg.check(R.id.red_packet_zhifubao);
        rg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.red_packet_weixin:
                        platform = WEPAY;
                        break;
                    case R.id.red_packet_zhifubao:
                        platform = ALIPAY;
                        break;
                }
            }
        });

        // Taps on the whole rows are routed to onClick, which checks the matching radio button.
        platformView.findViewById(R.id.red_packet_weixin_ll).setOnClickListener(this);
        platformView.findViewById(R.id.red_packet_zhifubao_ll).setOnClickListener(this);
        platformView.findViewById(R.id.dialog_cancel).setOnClickListener(this);
        platformView.findViewById(R.id.dialog_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.red_packet_zhifubao_ll:
                rg.check(R.id.red_packet_zhifubao);
                break;
            case R.id.red_packet_weixin_ll:
                rg.check(R.id.red_packet_weixin);
                break;
            case R.id.dialog_cancel:
                UIUtils.closeDialog(mContext, mDialog);
                break;
            // Closes the dialog, then pays for the stored order id with the current platform.
            case R.id.dialog_confirm:
                UIUtils.closeDialog(mContext, mDialog);
                doRecharge(oid, platform);
                break;
        }
    }

    //确认充值
    private void doRecharge(String oid, int platform) {
        // Platform values other than ALIPAY and WEPAY send no request.
        if (platform == ALIPAY) {
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    if (JsonUtil.jsonSuccess_msg(json)) {
                        // The reply's "result" is itself a JSON string, so it is parsed again to
                        // reach the "Result" order string given to the SDK.
                        String Result1 = JSON.parseObject(json).getString("result");
                        final String mOrderInfo = JSON.parseObject(Result1).getString("Result");

                        // payV2 blocks while the Alipay flow runs, so it runs on a new thread. Its
                        // result map returns to mHandler as SDK_PAY_FLAG.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask((Activity) mContext);
                                Map<String, String> result = alipay.payV2(mOrderInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    }
                }
            };

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("oid", oid);
            doNet.doPost(jsonObject, "https://api.shop.example/Service/HongBao/HongBaoAliPay.service", mContext, false);
        } else if (platform == WEPAY) {
            DoNet donet = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    if (JsonUtil.jsonSuccess_msg(json)) {
                        String result = JSON.parseObject(json).getString("result");
                        final JSONObject resultJson = JSON.parseObject(result);
                        // The app is registered with the WeChat SDK before sendReq.
                        final IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");

                        api.registerApp("YOUR_WECHAT_APP_ID");

                        PayReq payReq = new PayReq();
                        payReq.appId = "YOUR_WECHAT_APP_ID";
                        // Each PayReq field is copied from the matching key of the server reply;
                        // the signature comes from "paySign". The WeChat result is not handled in
                        // this class.
                        payReq.partnerId = resultJson.getString("partnerId");
                        payReq.prepayId = resultJson.getString("prepayId");
                        payReq.packageValue = resultJson.getString("package");
                        payReq.nonceStr = resultJson.getString("nonceStr");
                        payReq.timeStamp = resultJson.getString("timeStamp");
                        payReq.sign = resultJson.getString("paySign");
                        api.sendReq(payReq);
                    }
                }
            };
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("oid", oid);
            jsonObject.put("ip", "192.168.1.1");
            donet.doPost(jsonObject, "https://api.shop.example/Service/HongBao/HongBaoWePay.service", mContext, false);
        }

    }

    /**
     * Called by both text watchers and by swichType. In RANDOM mode the entered amount is the
     * total, so 10 shows as ￥10. In AVERAGE mode the entered amount is per packet, so 3 × 3.33
     * gives 9.99.
     */
    private void doCalculate() {
        switch (Type) {
            case RANDOM:
                totalMoney = money;
                redPacketTotalmoney.setText("￥" + InputUtils.getNumberString(totalMoney));
                break;
            case AVERAGE:
                // With no count the display shows ￥0, but totalMoney keeps its previous value;
                // commit rejects a zero count before sending.
                if (count == 0) {
                    redPacketTotalmoney.setText("￥0");
                } else {
                    totalMoney = count * money;
                    redPacketTotalmoney.setText("￥" + InputUtils.getNumberString(totalMoney));
                }
                break;
        }
    }

    /**
     * Returns the instance stored by the most recent constructor call.
     */
    public static Activity getRedPacketGiveActivity() {
        return activity;
    }
}
