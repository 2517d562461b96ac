/*
 * Lets the user pay either a chosen preset amount or a due amount passed in by the launching
 * intent, using WeChat Pay or Alipay. initView sets payMoney from the "needPay" extra or from the
 * amount radio group, and tracks the chosen method in payType. submit checks the amount, disables
 * the button and calls wePay or alipay. Each path makes two chained DoNet posts: the first creates
 * an order and stores its id in oid, and the second fetches the payment data for that oid and
 * hands it to the SDK. The Alipay result returns through mHandler on the main thread, and onResume
 * re-enables the button.
 */
package com.alverex.gxy.Activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.LogUtil;
import com.alverex.gxy.View.MultiLineRadioGroup;
import com.alverex.gxy.common.ActivityManager;
import com.alverex.gxy.common.BaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class PayActivity extends BaseActivity {
    /**
     * Message code that the Alipay worker thread posts to mHandler; handleMessage acts only on
     * this value.
     */
    private static final int SDK_PAY_FLAG = 100;
    private static final int SDK_AUTH_FLAG = 101;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Values of payType. The field starts at 1, which equals WEIXIN, so WeChat is selected before
     * any radio change.
     */
    private static final int WEIXIN = 1;
    private static final int ZHIFUBAO = 2;
    /**
     * Order id from the first order request. It is written inside the DoNet callback and read
     * right away to build the second request, so it holds the most recently created order.
     */
    private String oid = "";
    /**
     * Amount sent on submit. Zero means nothing has been chosen, and submit rejects it. It is set
     * from needPay or by the amount radio group.
     */
    private Double payMoney = 0d;
    /**
     * Due amount from the launching intent. Zero, which is also the default when the extra is
     * missing, keeps the normal preset-amount picker.
     */
    private Double needPay;
    private int payType = 1;
    @BindView(R.id.pay_refund_t1)
    TextView payRefundT1;
    @BindView(R.id.pay_refund_t2)
    TextView payRefundT2;
    @BindView(R.id.pay_weixin_ll)
    LinearLayout payWeixinLl;
    @BindView(R.id.pay_zhifubao_ll)
    LinearLayout payZhifubaoLl;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.pay_weixin)
    RadioButton payWeixin;
    @BindView(R.id.pay_zhifubao)
    RadioButton payZhifubao;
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
    @BindView(R.id.pay_submit)
    Button paySubmit;
    @BindView(R.id.pay_radiogroup)
    MultiLineRadioGroup payRadiogroup;
    @BindView(R.id.pay_radiogroup_type)
    MultiLineRadioGroup payRadiogroupType;
    @BindView(R.id.pay_common)
    LinearLayout payCommon;
    @BindView(R.id.pay_refund)
    LinearLayout payRefund;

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

    @Override
    protected void onResume() {
        // Turns the submit button back on after submit disabled it, so the user can retry after
        // returning from the payment app or after a request that stopped early.
        paySubmit.setClickable(true);
        paySubmit.setBackground(getResources().getDrawable(R.drawable.button_all_login));
        super.onResume();
    }

    @Override
    protected void initView() {
        // getDoubleExtra returns 0 when the extra is absent. Any nonzero value, such as 1250.5,
        // becomes payMoney directly and swaps the preset section for the due-amount section, so
        // submit can proceed without a radio choice.
        needPay = getIntent().getDoubleExtra("needPay", 0);
        if (needPay != 0) {
            payMoney = needPay;
            payCommon.setVisibility(View.GONE);
            payRefund.setVisibility(View.VISIBLE);
            payRefundT1.setText("￥" + needPay);
            payRefundT1.getPaint().setFakeBoldText(true);
            payRefundT2.setText("尊敬的商户，您本期应结保费款 " + needPay + " 元");
        }
        // Checks WeChat to match payType's starting value. The listener is attached only after
        // this call, so this first check does not pass through it.
        payRadiogroupType.check(R.id.pay_weixin);
        payRadiogroupType.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup radioGroup, int checkedId) {
                // An id other than these two leaves payType unchanged.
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

        payRadiogroup.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {


                // Maps each preset button to its amount; for example, pay_5000 sets payMoney to
                // 5000.0. Any other id keeps the previous amount.
                switch (checkedId) {
                    case R.id.pay_1000:
                        payMoney = 1000d;
                        break;
                    case R.id.pay_2000:
                        payMoney = 2000d;
                        break;
                    case R.id.pay_3000:
                        payMoney = 3000d;
                        break;
                    case R.id.pay_5000:
                        payMoney = 5000d;
                        break;
                    case R.id.pay_8000:
                        payMoney = 8000d;
                        break;
                    case R.id.pay_10000:
                        payMoney = 10000d;
                }
            }
        });

        // Makes the whole row clickable, not just the radio button. Checking through the group
        // fires the type listener above, which updates payType.
        payWeixinLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payRadiogroupType.check(R.id.pay_weixin);
            }
        });

        payZhifubaoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payRadiogroupType.check(R.id.pay_zhifubao);
            }
        });
    }

    @OnClick(R.id.pay_submit)
    public void submit(View view) {

        // Guards against no amount. With no needPay extra and no preset picked, payMoney is still
        // 0.
        if (payMoney.doubleValue() == 0) {
            Toast.makeText(this, "请选择金额", Toast.LENGTH_SHORT).show();
        } else {
            // The button is disabled before any network call, so another tap cannot create a
            // second order. Only onResume turns it back on.
            view.setClickable(false);
            view.setBackground(getResources().getDrawable(R.drawable.button_all_cant_pay));
            if (payType == WEIXIN) {
                Toast.makeText(this, "正在启动微信支付", Toast.LENGTH_LONG).show();
                wePay(payMoney);
            } else if (payType == ZHIFUBAO) {
                Toast.makeText(this, "正在启动支付宝支付", Toast.LENGTH_LONG).show();
                alipay(payMoney);
            }
        }
    }

    /**
     * Creates an order, requests WeChat prepay data for it, and hands that data to the WeChat SDK.
     * The response's result field is itself a JSON string, so it is parsed twice. If it parses to
     * null the chain stops, and the button stays disabled until onResume.
     */
    private void wePay(final double payMoney) {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                String result = JSON.parseObject(response).getString("result");
                JSONObject resultJson = JSON.parseObject(result);
                if (resultJson == null) {
                    return;
                }
                oid = resultJson.getString("id");
                DoNet donet1 = new DoNet() {
                    @Override
                    public void doWhat(String response, int id) {
                        LogUtil.e(response);
                        String result = JSON.parseObject(response).getString("result");
                        JSONObject resultJson = JSON.parseObject(result);

                        // Registers the app id before sendReq. Each request field is copied from
                        // the second response, with package mapped to packageValue and paySign
                        // mapped to sign. This class does not handle the payment outcome.
                        IWXAPI api = WXAPIFactory.createWXAPI(PayActivity.this, APP_ID);
                        api.registerApp(APP_ID);
                        PayReq payReq = new PayReq();
                        payReq.appId = APP_ID;
                        payReq.partnerId = resultJson.getString("partnerId");
                        payReq.prepayId = resultJson.getString("prepayId");
                        payReq.packageValue = resultJson.getString("package");
                        payReq.nonceStr = resultJson.getString("nonceStr");
                        payReq.timeStamp = resultJson.getString("timeStamp");
                        payReq.sign = resultJson.getString("paySign");
                        api.sendReq(payReq);
                    }

                    @Override
                    public void doAfter(int id) {

                    }
                };
                JSONObject json = new JSONObject();
                json.put("oid", oid);
                json.put("ip", "192.168.1.1");
                donet1.doPost(json, "https://api.merchant-pay.example/MerchantService/Orders/GetCouponPrepayByApp.service", PayActivity.this, false);
            }

            @Override
            public void doAfter(int id) {

            }
        };
        // Order-creation request, which the callback above answers. This path sends type "2" and
        // the Alipay path sends "1".
        JSONObject json = new JSONObject();
        json.put("amount", payMoney);
        json.put("type", "2");
        doNet.doPost(json, "https://api.merchant-pay.example/MerchantService/Orders/AddCouponOrder.service", this, false);
    }

    /**
     * Follows the same two-step order flow as wePay but with type "1". The second response's
     * result holds a Result string, which is passed unchanged to PayTask.payV2.
     */
    private void alipay(final double payMoney) {
        DoNet donet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                String result = JSON.parseObject(response).getString("result");
                JSONObject resultJson = JSON.parseObject(result);
                if (resultJson == null) {
                    return;
                }
                oid = resultJson.getString("id");
                DoNet donet1 = new DoNet() {
                    @Override
                    public void doWhat(String response, int id) {
                        LogUtil.e(response);
                        String result = JSON.parseObject(response).getString("result");
                        final String mOrderInfo = JSON.parseObject(result).getString("Result");
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(PayActivity.this);
                                // payV2 blocks until the Alipay flow ends. Its result map is
                                // forwarded to mHandler so that the toasts and the activity
                                // removal run on the main thread.
                                Map<String, String> result = alipay.payV2(mOrderInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }

                    @Override
                    public void doAfter(int id) {

                    }
                };
                JSONObject json = new JSONObject();
                json.put("oid", oid);
                donet1.doPost(json, "https://api.merchant-pay.example/MerchantService/Orders/GetCouponPrepayByAliPay.service", PayActivity.this, false);
            }

            @Override
            public void doAfter(int id) {

            }
        };
        JSONObject json = new JSONObject();
        json.put("amount", payMoney);
        json.put("type", "1");
        donet.doPost(json, "https://api.merchant-pay.example/MerchantService/Orders/AddCouponOrder.service", this, false);
    }

    /**
     * Created in a field initializer with the no-argument constructor, so it is tied to the looper
     * of the thread that constructs the activity, which is the main thread. Messages posted from
     * the pay thread are therefore handled there.
     */
    private Handler mHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    HashMap<String, String> payResult = (HashMap<String, String>) msg.obj;
                    String resultStatus = payResult.get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_LONG).show();
                        // On success the activity is removed through ActivityManager. The other
                        // statuses leave it open, with the button disabled until onResume.
                        ActivityManager.getInstance().remove(PayActivity.this);
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {

                            Toast.makeText(PayActivity.this, "支付结果确认中", Toast.LENGTH_LONG).show();

                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_LONG).show();

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
