/*
 * Lets a merchant compose a red packet (amount, number of packets, random or equal split, target
 * region, expiry days and activity text), keeps a running total, and posts it to the server; if
 * the server answers with a pre-order instead of sending straight away, the user picks Alipay or
 * WeChat to pay for it. Typing in the amount and count fields updates the money and count fields,
 * and doCalculate turns them into totalMoney according to Type. commit validates those fields and
 * posts them. A pre-order response fills hBorder and oid and opens the platform dialog, whose
 * confirm button calls doRecharge. Alipay results come back through mHandler on the main thread.
 */
package com.alverex.gxy.activitys.shanghu.redpackets;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.hb.HBorder;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.InputUtils;
import com.alverex.gxy.views.MultiLineRadioGroup;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.bean.city.City;
import com.telnolin.lib_common.bean.city.Province;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.ClearWriteEditText;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.xutils.http.RequestParams;

/**
 * The form fields below are shared state: the text watchers, the region picker, the type toggle
 * and the payment dialog all write them, and commit reads them all at once to build the request.
 */
public class RedPacketGiveActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.red_packet_money)
    ClearWriteEditText redPacketMoney;   //输入金额
    @BindView(R.id.red_packet_number)
    ClearWriteEditText redPacketNumber;  //输入个数
    @BindView(R.id.red_packet_totalmoney)
    TextView redPacketTotalmoney;       //运算总金额
    @BindView(R.id.red_packet_type)
    TextView redPacketType;
    @BindView(R.id.red_packet_position)
    TextView redPacketPosition;
    @BindView(R.id.red_packet_content)
    EditText redPacketContent;      //输入活动内容
    @BindView(R.id.red_packet_submit)
    Button redPacketSubmit;
    @BindView(R.id.red_packet_money_tv)
    TextView redPacketMoneyTv;
    @BindView(R.id.red_packet_type_1)
    TextView redPacketType1;
    @BindView(R.id.red_packet_time)
    RadioGroup redPacketTime;
    @BindView(R.id.red_packet_agreement_checkbox)
    CheckBox redPacketAgreementCheckbox;

    /**
     * Holds RANDOM or AVERAGE; it is sent as sendType and also decides whether money is read as
     * the total or as the per-packet amount.
     */
    int Type = 0;                //类型，0为随机，1为均分

    /**
     * In RANDOM mode this is the whole red-packet total; in AVERAGE mode it is the amount of one
     * packet, so its meaning changes when swichType flips Type.
     */
    float money = 0;              //当前输入的金额
    /**
     * Only doCalculate writes this; it is sent as amount and checked by commit against the
     * minimums.
     */
    float totalMoney = 0;         //运算总金额
    int count = 0;                //个数
    /**
     * Starts at 3 to match button_1, which initDaysMoneyNumber checks by default; sent as
     * expireDate.
     */
    int days = 3;                 //天数
    /**
     * An empty addressEn together with addressCh "不限地区" is the unrestricted-region state;
     * addressEn goes out as sendArea and addressCh as areaName.
     */
    String addressEn;             //地点代码
    String addressCh;            //地点
    private static final int RANDOM = 0;        //随机，均分
    private static final int AVERAGE = 1;
    private static final int ALIPAY = 0;        //支付宝，微信
    private static final int WEPAY = 2;
    /**
     * Used as msg.what when the Alipay thread hands its result map to mHandler.
     */
    private static final int SDK_PAY_FLAG = 100;
    private static final int SDK_AUTH_FLAG = 101;
    private static Activity activity;
    Province province;
    City city;
    /**
     * Order id from the pre-order response, kept so the dialog's confirm button can pass it to
     * doRecharge.
     */
    private String oid;
    private MultiLineRadioGroup rg;
    private Dialog mDialog;
    /**
     * Sent with the create request and reset to ALIPAY each time the payment dialog opens;
     * doRecharge only acts on ALIPAY or WEPAY.
     */
    int platform = ALIPAY;     //platform，0支付宝，2微信
    private HBorder hBorder = new HBorder();

    /**
     * Every new instance overwrites the static reference, so getRedPacketGiveActivity returns the
     * most recently constructed screen.
     */
    public RedPacketGiveActivity() {
        activity = this;
    }

    public static Activity getRedPacketGiveActivity() {
        return activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet_give;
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
        // The area requests started here finish later, and their callback resets the region to
        // unrestricted again, so the last lines here only set the state shown before they return.
        initAgreement();
        initDaysMoneyNumber();
        addressEn = "";
        addressCh = "不限地区";
        redPacketPosition.setText("不限地区");
    }

    private void initAgreement() {
        // Submit is usable only while this box is ticked; unticking it disables the button and so
        // blocks commit.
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

    @OnClick({R.id.red_packet_submit, R.id.red_packet_type, R.id.red_packet_position, R.id.red_packet_position_modify, 2131298052})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.red_packet_position:        //发到所有地区
                // Tapping the region text clears any picked region, while the modify control opens
                // the picker instead.
                addressEn = "";
                addressCh = "不限地区";
                redPacketPosition.setText("不限地区");
                break;
            case R.id.red_packet_position_modify:        //选择地区
                // The soft keyboard is hidden before the picker is built and shown.
                KeyboardUtils.hideSoftInput((Activity) mContext);
                choiseaddress();
                break;
            case R.id.red_packet_type:            //随机，均分的选择
                swichType();
                break;
            case R.id.red_packet_submit:          //提交
                commit(view);
                break;
        }
    }

    private void showAgreement() {
        View v = View.inflate(mContext, R.layout.dialog_content, null);
        TextView textview = v.findViewById(R.id.textview);
        textview.setText("嘿嘿嘿");
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(v).setTitle("红包条款").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    /**
     * Picker indices map straight into MyApplication.provinces and that province's city list.
     * addressCh joins the two Chinese names with a space, and addressEn is "China " followed by
     * the English province and city names, also space-separated.
     */
    public void choiseaddress() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                province = MyApplication.provinces.get(options1);
                city = province.getCities().get(option2);
                addressCh = province.getAreaName() + " " + city.getAreaName();
                addressEn = "China " + province.getAreaNameEn() + " " + city.getAreaNameEn();
                redPacketPosition.setText(addressCh);
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setTitleColor(getResources().getColor(R.color.white)).setSubmitColor(getResources().getColor(R.color.white)).setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.colorMain)).setContentTextSize(20).build();
        // If the city list has not loaded, this triggers a reload and returns without showing the
        // picker, so the user has to tap again once the data is there.
        if (MyApplication.provinces == null || MyApplication.provinces.size() == 0) {
            MyApplication.getCityInformation();
            UIUtils.t("城市目录读取失败，请点击重试！", false, 1);
            return;
        } else {
            pvOptions.setPicker(MyApplication.provinces, MyApplication.cities);
        }
        pvOptions.show();
    }

    //切换类型
    private void swichType() {
        // The conversion keeps the overall total stable across modes: going back to random, the
        // current total becomes the amount to type in.
        if (Type == AVERAGE) {
            Type = RANDOM;
            redPacketMoneyTv.setText("红包总金额");
            redPacketType1.setText("当前为随机红包，");
            redPacketType.setText("改为均发红包");
            if (count != 0) {
                money = totalMoney;
                redPacketMoney.setText(InputUtils.getNumberString(money));
            }
        } else {
            Type = AVERAGE;
            redPacketMoneyTv.setText("单个金额");
            redPacketType1.setText("当前为均发红包，");
            redPacketType.setText("改为随机红包");
            if (count != 0) {
                // Locale.US forces a '.' decimal separator so Float.parseFloat can read the
                // formatted text. For example, a total of 10 over 3 packets gives 3.333…,
                // formatted as "3.33", so money becomes 3.33 and doCalculate shows 9.99.
                DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                money = Float.parseFloat(decimalFormat.format(totalMoney / count));
                // Type has already been switched, so when setText fires the amount watcher, it
                // re-parses money and recalculates under the new mode.
                redPacketMoney.setText(InputUtils.getNumberString(money));
            }
        }
        // This also covers count == 0, where no text is set; in AVERAGE mode it then shows ￥0.
        doCalculate();
    }

    //提交数据至服务器
    private void commit(final View v) {
        // The checks run in order: total, then count, then the per-packet minimum. For example, a
        // total of 1 split into 200 packets gives 0.005 per packet and is rejected by the third
        // check.
        if (totalMoney < 1) {
            UIUtils.t("红包金额必须大于1元", false, 4);
            return;
        }
        if (count == 0) {
            UIUtils.t("请填写个数", false, 4);
            return;
        }
        if ((totalMoney / count) < 0.01) {
            UIUtils.t("单个红包领取金额不得小于0.01元", false, 4);
            return;
        }
        String content = redPacketContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            UIUtils.t("请填写活动内容", false, 4);
            return;
        }
        // Disabling the pressed button stops duplicate submissions; the after-listener below turns
        // it back on.
        v.setEnabled(false);

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {

                LogUtil.e(json);

                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                //返回结果包含“发送成功”为已发送，其他为预下单
                String result = JsonUtil.jsonResult(json);
                // A direct send closes the screen. Any other successful result is treated as a
                // pre-order whose "result" object is parsed into hBorder, and its order id is
                // saved before the dialog opens.
                if (result.contains("发送成功")) {
                    UIUtils.t("红包发送成功", false, 2);
                    ActivityUtils.finishActivity(RedPacketGiveActivity.this);
                } else {
                    hBorder = JSON.parseObject(json).getObject("result", HBorder.class);
                    oid = hBorder.getOrder_id();
                    choisePlatform();
                }
            }
        };
        doNet.setOnAfterListener(new BaseDoNet.onAfterListener() {
            @Override
            public void doAfter() {
                v.setEnabled(true);
            }
        });

        // platform here is the last value chosen, which is ALIPAY until a payment dialog has
        // changed it.
        JSONObject jo = new JSONObject();
        jo.put("sendArea", addressEn);
        jo.put("areaName", addressCh);
        jo.put("content", content);
        jo.put("amount", totalMoney);
        jo.put("num", count);
        jo.put("expireDate", days);
        jo.put("sendType", Type);
        jo.put("platform", platform);
        doNet.doPost(jo, "https://api.merchant.example/MerchantApi/api/service/hongBao/send/create.service", mContext, true);
    }

    //选择支付方式
    private void choisePlatform() {
        // Each call builds a new dialog showing the pre-order amount from hBorder and starts with
        // Alipay selected.
        View v = View.inflate(mContext, R.layout.dialog_platform, null);
        TextView payment_amount = v.findViewById(R.id.dialog_payment_amount);
        payment_amount.setText(InputUtils.getNumberString2(hBorder.getAmount()));

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setContentView(v);
        UIUtils.doDialog(mContext, mDialog);
        rg = v.findViewById(R.id.red_packet_radiogroup_type);
        rg.check(R.id.red_packet_zhifubao);
        platform = ALIPAY;
        // The radio group is the only thing that sets platform; taps on the row containers reach
        // it through onClick, which checks the matching radio button.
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
        v.findViewById(R.id.red_packet_weixin_ll).setOnClickListener(this);
        v.findViewById(R.id.red_packet_zhifubao_ll).setOnClickListener(this);
        v.findViewById(R.id.dialog_cancel).setOnClickListener(this);
        v.findViewById(R.id.dialog_confirm).setOnClickListener(this);
    }

    /**
     * This activity-level listener is only registered on views of the payment dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.red_packet_zhifubao_ll:
                rg.check(R.id.red_packet_zhifubao);
                break;
            case R.id.red_packet_weixin_ll:
                rg.check(R.id.red_packet_weixin);
                break;
            case R.id.dialog_cancel:
                UIUtils.closeDialog(mContext, mDialog);
                break;
            case R.id.dialog_confirm:
                UIUtils.closeDialog(mContext, mDialog);
                // The dialog is closed first, then the order is paid with the platform currently
                // selected in it.
                doRecharge(oid, platform);
                break;
        }
    }

    //微信，支付宝支付
    private void doRecharge(String order_id, int platform) {
        // Both branches first ask the server for payment parameters for order_id; the platform SDK
        // is called only from the success callback.
        if (platform == ALIPAY) {
            Boolean hasLogin = false;
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    if (!JsonUtil.jsonSuccess_msg(json)) {
                        return;
                    }
                    // The "result" value is itself JSON text, so it is parsed a second time, and
                    // the Alipay order string is read from its "Result" key.
                    String result = JSON.parseObject(json).getString("result");
                    JSONObject jsonObject = JSON.parseObject(result);
                    final String mOrderInfo = jsonObject.getString("Result");
                    // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread
                    // and posts its result map to mHandler rather than touching views itself.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask((Activity) RedPacketGiveActivity.this.mContext);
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
            };
            RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/hongBao/recharge/alipay.service");
            params.addParameter("order_id", order_id);
            doNet.doGet(params.toString(), mContext, hasLogin);
        } else if (platform == WEPAY) {
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    if (!JsonUtil.jsonSuccess_msg(json)) {
                        return;
                    }
                    String result = JSON.parseObject(json).getString("result");
                    JSONObject jo = JSON.parseObject(result);
                    // The server's partnerId, prepayId, package, nonceStr, timeStamp and paySign
                    // fields are copied one-for-one into the PayReq. sendReq only hands the
                    // request to WeChat, and no result from that app is handled in this class.
                    IWXAPI api = WXAPIFactory.createWXAPI(RedPacketGiveActivity.this.mContext, "YOUR_WECHAT_APP_ID");
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WECHAT_APP_ID";
                    request.partnerId = jo.getString("partnerId");
                    request.prepayId = jo.getString("prepayId");
                    request.packageValue = jo.getString("package");
                    request.nonceStr = jo.getString("nonceStr");
                    request.timeStamp = jo.getString("timeStamp");
                    request.sign = jo.getString("paySign");
                    api.sendReq(request);
                }
            };
            RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/hongBao/recharge/weixin.service");
            params.addParameter("order_id", order_id);
            params.addParameter("ip", "192.168.1.1");
            doNet.doGet(params.toString(), mContext, false);
        }
    }

    /**
     * Created on the main thread, this handler runs the Alipay result toasts and the finish call
     * there. On success the whole screen is closed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    String resultStatus = (String) ((HashMap) msg.obj).get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        UIUtils.t("支付成功", true, 2);
                        ActivityUtils.finishActivity((Activity) mContext, true);
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            UIUtils.t("支付结果确认中", false, 3);
                        } else {
                            // 其他值判断为支付失败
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

    //计算，根据类型，显示金额
    private void doCalculate() {
        // For example, in AVERAGE mode money 2.5 with count 4 gives a total of 10. In RANDOM mode
        // the typed amount is the total whatever the count is.
        switch (Type) {
            case RANDOM:
                totalMoney = money;
                redPacketTotalmoney.setText("￥" + InputUtils.getNumberString(totalMoney));
                break;
            case AVERAGE:
                // With no count, totalMoney is not recomputed; only the label shows ￥0.
                if (count == 0) {
                    redPacketTotalmoney.setText("￥0");
                } else {
                    totalMoney = money * count;
                    redPacketTotalmoney.setText("￥" + InputUtils.getNumberString(totalMoney));
                }
                break;
        }
    }


    //初始化天数金额个数
    private void initDaysMoneyNumber() {

        // The province request runs first; the city request is started only after it succeeds, and
        // both responses are parsed together in the inner callback. The region is then reset to
        // unrestricted, so the store's own area is fetched but not preselected.
        DoNet doNetP = new DoNet() {
            @Override
            public void doWhat(final String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                DoNet doNetC = new DoNet() {
                    @Override
                    public void doWhat(String json2, int id) {
                        if (!JsonUtil.jsonSuccess_msg(json2)) {
                            return;
                        }
                        province = JSON.parseObject(json).getObject("result", Province.class);
                        city = JSON.parseObject(json2).getObject("result", City.class);
                        addressEn = "";
                        addressCh = "不限地区";
                        redPacketPosition.setText(addressCh);
                    }
                };
                RequestParams paramsC = new RequestParams("https://api.merchant.example/MerchantApi/api/service/system/GetAreaById.service");
                paramsC.addParameter("areaId", MyApplication.mStore.getCityId());
                doNetC.doGet(paramsC.toString(), RedPacketGiveActivity.this.mContext, false);
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/system/GetAreaById.service");
        params.addParameter("areaId", MyApplication.mStore.getProvinceId());
        doNetP.doGet(params.toString(), mContext, false);

        // The days setting is changed only by this listener, which maps the three buttons to 3, 7
        // and 15.
        redPacketTime.check(R.id.button_1);
        redPacketTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // This keeps at most two decimals by cutting the text at the '.' index + 3. For
                // example, "12.345" becomes "12.34". setText re-enters this watcher with the
                // shortened text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                        redPacketMoney.setText(s);
                        redPacketMoney.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    redPacketMoney.setText(s);
                    redPacketMoney.setSelection(2);
                }

                // A leading zero followed by anything other than '.' is cut back to "0". For
                // example, "05" becomes "0", so no amount keeps a leading zero.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        redPacketMoney.setText(s.subSequence(0, 1));
                        redPacketMoney.setSelection(1);
                        return;
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This reads the field's current text rather than s, so it sees any correction
                // that onTextChanged has already made; empty text counts as 0.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The qualified name is needed because the count parameter of this method hides
                // the field. Empty text resets count to 0, and each change recalculates the total
                // at once.
                if (TextUtils.isEmpty(redPacketNumber.getText().toString())) {
                    RedPacketGiveActivity.this.count = 0;
                } else {
                    RedPacketGiveActivity.this.count = Integer.parseInt(redPacketNumber.getText().toString());
                }
                doCalculate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}
