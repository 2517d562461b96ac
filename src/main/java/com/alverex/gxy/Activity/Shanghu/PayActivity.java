/*
 * Lets a merchant top up by WeChat Pay or Alipay. Intent extras choose one of two modes: a fixed
 * settlement amount (needPay) that hides the preset choices, or six preset amounts built from a
 * base value plus fixed increments. Submitting disables the button and starts a two-step server
 * exchange. First an order is created for the amount, then its id fetches signed payment data for
 * the chosen SDK. Alipay's result comes back through mHandler on the main thread, and onResume
 * turns the submit button back on after a payment app returns.
 */
package com.alverex.gxy.Activity.Shanghu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.InputUtils;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.MultiLineRadioGroup;
import com.alverex.gxy.common.BaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayActivity extends BaseActivity {

    // 充值商家
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.pay_common)
    LinearLayout payCommon;
    @BindView(R.id.pay_refund)
    LinearLayout payRefund;
    @BindView(R.id.pay_radiogroup)
    MultiLineRadioGroup payRadiogroup;
    @BindView(R.id.pay_submit)
    Button paySubmit;
    @BindView(R.id.pay_weixin)
    RadioButton payWeixin;
    @BindView(R.id.pay_weixin_ll)
    LinearLayout payWeixinLl;
    @BindView(R.id.pay_zhifubao)
    RadioButton payZhifubao;
    @BindView(R.id.pay_zhifubao_ll)
    LinearLayout payZhifubaoLl;
    @BindView(R.id.pay_1000)
    RadioButton pay1000;
    @BindView(R.id.pay_2000)
    RadioButton pay2000;
    @BindView(R.id.pay_3000)
    RadioButton pay3000;
    @BindView(R.id.pay_5000)
    RadioButton pay5000;
    @BindView(R.id.pay_8000)
    RadioButton pay8000;
    @BindView(R.id.pay_10000)
    RadioButton pay10000;
    @BindView(R.id.pay_refund_t1)
    TextView payRefundT1;
    @BindView(R.id.pay_refund_t2)
    TextView payRefundT2;
    @BindView(R.id.pay_radiogroup_type)
    MultiLineRadioGroup payRadiogroupType;

    private float firstMoney;//第一次充值的钱
    private float recharge;//将充值作为基础金额，其余几个数为增加的金额
    /**
     * Defaults to true when the extra is absent; only when it is false does firstMoney replace the
     * base of 1000.
     */
    private boolean isFirst;
    /**
     * A non-zero value means settlement mode: payMoney is fixed to it and the preset group is
     * hidden.
     */
    private float needPay;
    // 充值所需参数
    private String oid = "";
    /**
     * Zero means nothing is chosen yet; submit will not proceed until a preset is picked or
     * needPay has set it.
     */
    private float payMoney = 0f;
    /**
     * Starts as WeChat to match the type group's first check in initView.
     */
    private int payType = 1;
    //支付方式判断
    private static final int WEIXIN = 1;
    private static final int ZHIFUBAO = 2;


    /*******************************************************微信支付所用************************************************/
    // App的id
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    // 当前Activity
    private static Activity activity;

    /**
     * Each new instance overwrites the static reference, so getPayActivity returns the most
     * recently built PayActivity.
     */
    public PayActivity() {
        activity = this;
    }

    public static Activity getPayActivity() {
        return activity;
    }
    /*******************************************************微信支付所用************************************************/

    /*******************************************************支付宝支付所用************************************************/
    private static final int SDK_PAY_FLAG = 100;
    /**
     * Only SDK_PAY_FLAG is matched in mHandler's switch.
     */
    private static final int SDK_AUTH_FLAG = 101;
    /*******************************************************支付宝支付所用************************************************/

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initTitle() {
        titleName.setText("充值");
        setBack(tlCustom);
    }

    @Override
    protected void initData() {

    }

    /**
     * Turns the submit button back on each time the screen returns, for example after a payment
     * app closes, since submit turned it off and no other shown code turns it back on.
     */
    @Override
    protected void onResume() {
        paySubmit.setClickable(true);
        paySubmit.setBackground(getResources().getDrawable(R.drawable.button_all_maincolor_r30_selector));
        super.onResume();
    }

    @Override
    protected void initView() {
        // The listener is attached after this call, so payType keeps its field default of WEIXIN.
        payRadiogroupType.check(R.id.pay_weixin);
        payRadiogroupType.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.pay_weixin:
                        payType = WEIXIN;
                        break;
                    case R.id.pay_zhifubao:
                        payType = ZHIFUBAO;
                        break;
                }
            }
        });

        // Base for a first top-up, which gives presets of 1000, 2000, 3000, 5000, 8000 and 10000.
        recharge = 1000;
        //是否需要结保费
        needPay = getIntent().getFloatExtra("needPay", 0f);
        // An exact float compare against the extra's default: any supplied non-zero amount becomes
        // payMoney, so submit works without a preset being picked.
        if (needPay != 0f) {
            payMoney = needPay;
            payCommon.setVisibility(View.GONE);
            payRefund.setVisibility(View.VISIBLE);
            payRefundT1.setText("￥" + needPay);
            // Fake bold is applied through the paint, so only the amount text is drawn bold.
            TextPaint tp = payRefundT1.getPaint();
            tp.setFakeBoldText(true);
            payRefundT2.setText("尊敬的商户，您本期应结保费款 " +
                    needPay +
                    " 元");
        }

        isFirst = getIntent().getBooleanExtra("isFirst", true);
        firstMoney = getIntent().getFloatExtra("firstMoney", 0f);
        // A returning merchant's presets start from the previous first top-up. With firstMoney
        // 1500 they read 1500, 2500, 3500, 5500, 8500 and 10500; a missing or non-positive value
        // falls back to 1000.
        if (!isFirst) {
            if (firstMoney <= 0) {
                firstMoney = 1000;
            }
            recharge = firstMoney;
        }
        // The button ids name the default amounts, but these labels follow recharge plus 0, 1000,
        // 2000, 4000, 7000 and 9000.
        pay1000.setText(InputUtils.getNumberString(recharge));
        pay2000.setText(InputUtils.getNumberString(recharge + 1000));
        pay3000.setText(InputUtils.getNumberString(recharge + 2000));
        pay5000.setText(InputUtils.getNumberString(recharge + 4000));
        pay8000.setText(InputUtils.getNumberString(recharge + 7000));
        pay10000.setText(InputUtils.getNumberString(recharge + 9000));


        payRadiogroup.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                // These sums must stay in step with the labels set above, or the amount charged
                // would differ from the amount shown.
                switch (checkedId) {
                    case R.id.pay_1000:
                        payMoney = recharge;
                        break;
                    case R.id.pay_2000:
                        payMoney = recharge + 1000;
                        break;
                    case R.id.pay_3000:
                        payMoney = recharge + 2000;
                        break;
                    case R.id.pay_5000:
                        payMoney = recharge + 4000;
                        break;
                    case R.id.pay_8000:
                        payMoney = recharge + 7000;
                        break;
                    case R.id.pay_10000:
                        payMoney = recharge + 9000;
                        break;
                }
            }
        });
        // Each surrounding row passes its taps to the type group, so tapping anywhere on the row
        // selects that method.
        payWeixinLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payRadiogroupType.check(R.id.pay_weixin);
            }
        });
        payZhifubaoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payRadiogroupType.check(R.id.pay_zhifubao);
            }
        });
    }

    @OnClick(R.id.pay_submit)
    public void submit(View view) {
        if (payMoney == 0f) {
            UIUtils.t("请选择金额", false, 3);
        } else {
            // The button stays disabled until onResume, so a double tap cannot start two orders.
            view.setClickable(false);
            view.setBackground(getResources().getDrawable(R.drawable.button_all_cant_submit));
            if (payType == WEIXIN) {
                UIUtils.t("正在启动微信支付", false, 3);
                wePay(payMoney);
            } else if (payType == ZHIFUBAO) {
                UIUtils.t("正在启动支付宝支付", false, 3);
                alipay(payMoney);
            }
        }

    }

    /*******************************************************微信支付代码************************************************/
    private void wePay(double gold) {
        // Step one creates the order with type "2" and reads the order id from the response's
        // result object. Step two posts that id to get the WeChat prepay fields, which are copied
        // into a PayReq and sent through the WeChat SDK.
        DoNet donet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                String result = JSON.parseObject(json).getString("result");//拿到result里的内容，让他为新的json
                JSONObject jsonObject = JSON.parseObject(result);
                // A result that does not parse to an object returns here silently, and the submit
                // button stays disabled until onResume.
                if (jsonObject == null) {
                    return;
                }
                oid = jsonObject.getString("id");
                DoNet donet1 = new DoNet() {

                    @Override
                    public void doWhat(String json, int id) {
                        // The request is built only on a success response; each PayReq field is
                        // read from the result under the key shown.
                        if (JsonUtil.jsonSuccess_msg(json)) {
                            String result = JSON.parseObject(json).getString("result");//拿到result里的内容，让他为新的json
                            JSONObject jsonObject = JSON.parseObject(result);
                            // The app is registered with APP_ID before sendReq, and the request
                            // carries the same APP_ID.
                            IWXAPI msgApi = WXAPIFactory.createWXAPI(PayActivity.this, APP_ID);
                            // 将该app注册到微信
                            msgApi.registerApp(APP_ID);
                            PayReq request = new PayReq();
                            request.appId = APP_ID;
                            request.partnerId = jsonObject.getString("partnerId");
                            request.prepayId = jsonObject.getString("prepayId");
                            request.packageValue = jsonObject.getString("package");
                            request.nonceStr = jsonObject.getString("nonceStr");
                            request.timeStamp = jsonObject.getString("timeStamp");
                            request.sign = jsonObject.getString("paySign");
                            msgApi.sendReq(request);
                        }
                    }
                };
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("oid", oid);
                jsonObject1.put("ip", "192.168.1.1");
                donet1.doPost(jsonObject1, "https://pay.shop.example/ShopService/Orders/GetCouponPrepayByApp.service", PayActivity.this, false);
            }
        };
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("amount", gold);
        jsonObject.put("type", "2");
        donet.doPost(jsonObject, "https://pay.shop.example/ShopService/Orders/AddCouponOrder.service", this, false);
    }

    /*******************************************************微信支付代码************************************************/


    /*******************************************************支付宝支付代码************************************************/
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    String resultStatus = map.get("resultStatus");
                    // A status of 9000 shows success and finishes this screen; 8000 shows a
                    // pending notice; any other status, including null, shows failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        UIUtils.t("支付成功", true, 2);
                        ActivityUtils.finishActivity(PayActivity.this, true);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        UIUtils.t("支付结果确认中", false, 3);
                    } else {
                        UIUtils.t("支付失败", false, 1);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void alipay(double gold) {
        // Same two-step flow as wePay, but the order is created with type "0", and the second
        // response holds the order string under "Result" for the Alipay SDK.
        DoNet donet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                String result = JSON.parseObject(json).getString("result");//拿到result里的内容，让他为新的json
                JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject == null) {
                    return;
                }
                oid = jsonObject.getString("id");
                DoNet donet1 = new DoNet() {

                    @Override
                    public void doWhat(String json, int id) {
                        if (JsonUtil.jsonSuccess_msg(json)) {
                            String result = JSON.parseObject(json).getString("result");//拿到result里的内容，让他为新的json
                            // The nested key is "Result" with a capital R, unlike the outer
                            // "result".
                            final String mOrderInfo = JSON.parseObject(result).getString("Result");
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(PayActivity.this);
                                    // payV2 blocks until the payment flow ends, which is why it
                                    // runs on its own thread.
                                    Map<String, String> result = alipay.payV2(mOrderInfo, true);

                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    // The result is handed to mHandler so it is handled on the
                                    // main thread.
                                    mHandler.sendMessage(msg);
                                }
                            };

                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }

                    }
                };
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("oid", oid);
                donet1.doPost(jsonObject1, "https://pay.shop.example/ShopService/Orders/GetCouponPrepayByAliPay.service", PayActivity.this, false);
            }
        };
        JSONObject jsonObject = new JSONObject();
        // The amount is sent as a number, widened from payMoney's float.
        jsonObject.put("amount", gold);
        jsonObject.put("type", "0");
        donet.doPost(jsonObject, "https://pay.shop.example/ShopService/Orders/AddCouponOrder.service", PayActivity.this, false);
    }

    /*******************************************************支付宝支付代码************************************************/

}
