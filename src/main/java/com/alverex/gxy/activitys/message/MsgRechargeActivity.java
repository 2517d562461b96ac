/*
 * Lets a merchant buy an SMS package: it loads up to six recharge tiers and the SMS account, lets
 * the user pick one tier and a payment channel, then creates an order and hands it to the WeChat
 * or Alipay SDK. A commit click calls getRechargeOrder, whose response fills the shared order
 * fields and picks wePay or alipay by payType; both then post those same fields back to get the
 * channel's payment data. amount and rechargeTemplate_id are set by a tier click and must be set
 * before commit, which checks amount against zero. Alipay results come back from a worker thread
 * through mHandler, while the WeChat path closes the screen as soon as the request is sent.
 */
package com.alverex.gxy.activitys.message;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.RechargeMsg;
import com.alverex.gxy.common.BaseActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MsgRechargeActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView backIv;
    @BindView(R.id.title_name)
    TextView titleTv;

    /**
     * Six tier tiles; entry n-1 of rechargeMsg fills tile n's img, money, num and zen views and
     * supplies its template id when the tile is tapped.
     */
    @BindView(R.id.button_1)
    LinearLayout button1;
    @BindView(R.id.button_2)
    LinearLayout button2;
    @BindView(R.id.button_3)
    LinearLayout button3;
    @BindView(R.id.button_4)
    LinearLayout button4;
    @BindView(R.id.button_5)
    LinearLayout button5;
    @BindView(R.id.button_6)
    LinearLayout button6;

    @BindView(R.id.img_1)
    ImageView Iv1;
    @BindView(R.id.img_2)
    ImageView Iv2;
    @BindView(R.id.img_3)
    ImageView Iv3;
    @BindView(R.id.img_4)
    ImageView Iv4;
    @BindView(R.id.img_5)
    ImageView Iv5;
    @BindView(R.id.img_6)
    ImageView Iv6;

    @BindView(R.id.money_1)
    TextView moneyTv1;
    @BindView(R.id.money_2)
    TextView moneyTv2;
    @BindView(R.id.money_3)
    TextView moneyTv3;
    @BindView(R.id.money_4)
    TextView moneyTv4;
    @BindView(R.id.money_5)
    TextView moneyTv5;
    @BindView(R.id.money_6)
    TextView moneyTv6;

    @BindView(R.id.num_1)
    TextView numTv1;
    @BindView(R.id.num_2)
    TextView numTv2;
    @BindView(R.id.num_3)
    TextView numTv3;
    @BindView(R.id.num_4)
    TextView numTv4;
    @BindView(R.id.num_5)
    TextView numTv5;
    @BindView(R.id.num_6)
    TextView numTv6;

    @BindView(R.id.zen_1)
    TextView zenTv1;
    @BindView(R.id.zen_2)
    TextView zenTv2;
    @BindView(R.id.zen_3)
    TextView zenTv3;
    @BindView(R.id.zen_4)
    TextView zenTv4;
    @BindView(R.id.zen_5)
    TextView zenTv5;
    @BindView(R.id.zen_6)
    TextView zenTv6;

    @BindView(R.id.commit)
    Button commintBtn;
    @BindView(R.id.choose_zhifubao)
    ImageView zfbIv;
    @BindView(R.id.choose_weixin)
    ImageView wxIv;
    @BindView(R.id.pay_zhifubao)
    LinearLayout zfbLl;
    @BindView(R.id.pay_weixin)
    LinearLayout wxLl;

    /**
     * Replaced wholesale by the getRecharge response; tile clicks read their template id from it
     * by position.
     */
    private List<RechargeMsg> rechargeMsg = new ArrayList<>();
    /**
     * 1 selects WeChat and 2 Alipay, as OnClick sets them; initView treats any value other than 1
     * as Alipay, and getRechargeOrder sends platform 2 for 1 and 0 otherwise.
     */
    private int payType = 1;
    /**
     * Price of the chosen tier parsed from its money label; 0 means no tier has been chosen, which
     * the commit check relies on. Once an order is created it holds the server's amount instead.
     */
    private float amount = 0;
    private String merchant_id;
    /**
     * Order fields copied from the createSmsOrder response and posted as they are to the payment
     * endpoint; createdDate, isDeleted and merchant_id are also written by getAccount, so
     * whichever response is handled last decides their values.
     */
    private String createdDate, isDeleted, status, platform, order_id;
    private String rechargeTemplate_id;
    /**
     * Account figures stored as strings exactly as getAccount receives them.
     */
    private String sendNum, restNum, smsBirthdayTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_recharge;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        titleTv.setText("短信包充值");
    }

    @Override
    protected void initView() {
        // Start with all tiles unselected so the grey look matches amount being 0.
        clear();
        // Show the default payType on the two channel icons; payClear runs first so only one icon
        // is marked selected.
        if (payType == 1) {
            payClear();
            wxIv.setImageResource(R.drawable.xuanzhong);
        } else {
            payClear();
            zfbIv.setImageResource(R.drawable.xuanzhong);
        }
        // Both requests are fired together and their callbacks complete independently of each
        // other.
        getRecharge();
        getAccount();
    }

    /**
     * Creates the server-side order for the chosen tier. The callback copies the returned order
     * into the shared fields and then reads payType again to pick the channel, so the choice on
     * screen when the response arrives is the one used. A response that fails jsonSuccess_msg
     * stops here and no payment starts.
     */
    public void getRechargeOrder() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                JSONObject object = JSONObject.parseObject(json);
                JSONObject result = object.getJSONObject("result");
                // Overwrites the price parsed from the label with the order's amount, so the
                // payment request carries the server's figure.
                amount = result.getFloat("amount");
                createdDate = result.getString("createdDate");
                isDeleted = result.getString("isDeleted");
                merchant_id = result.getString("merchant_id");
                order_id = result.getString("order_id");
                platform = result.getString("platform");
                rechargeTemplate_id = result.getString("rechargeTemplate_id");
                status = result.getString("status");

                if (payType == 1) {
                    wePay();
                } else {
                    alipay();
                }
            }
        };
        JSONObject object = new JSONObject();
        object.put("amount", amount);
        object.put("rechargeTemplate_id", rechargeTemplate_id);
        // Platform code is 2 for WeChat (payType 1) and 0 otherwise; for example after tapping
        // pay_zhifubao payType is 2, so 0 is sent.
        if (payType == 1) {
            object.put("platform", 2);
        } else {
            object.put("platform", 0);
        }
        doNet.doPost(object, "https://api.merchant.example/MerchantApi/api/service/sms/createSmsOrder.service", mContext, false);
    }

    /**
     * Fetches the SMS account and stores its counts and identity fields; nothing on screen is
     * updated from it here.
     */
    public void getAccount() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                JSONObject object = JSONObject.parseObject(json);
                JSONObject result = object.getJSONObject("result");
                createdDate = result.getString("createdDate");
                isDeleted = result.getString("isDeleted");
                merchant_id = result.getString("merchant_id");
                restNum = result.getString("restNum");
                sendNum = result.getString("sendNum");
                smsBirthdayTask = result.getString("smsBirthdayTask");
            }

        };
        doNet.doGet("https://api.merchant.example/MerchantApi/api/service/sms/account/get.service", this, false);
    }


    /**
     * Loads the recharge templates and writes them into the six tiles by list position.
     */
    private void getRecharge() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                JSONObject object = JSONObject.parseObject(json);
                // fastjson's getObject is given a Gson TypeToken's Type, so result is deserialised
                // as an ArrayList of RechargeMsg.
                rechargeMsg = (List<RechargeMsg>) object.getObject("result", new TypeToken<ArrayList<RechargeMsg>>() {

                }.getType());
                for (int i = 0; i < rechargeMsg.size(); i++) {
                    // Base count leaves out the bonus: a template with rechargeNum 1100 and
                    // zengsong 100 shows (1000条) here and 赠100条短信 in its gift label.
                    String rechargeCount = "" + (rechargeMsg.get(i).getRechargeNum() - rechargeMsg.get(i).getZengsong());

                    // Only indices 0 to 5 have tiles; later entries match no case and are not
                    // shown, and with fewer entries the remaining tiles keep their layout text.
                    switch (i) {
                        case 0:
                            numTv1.setText("(" + rechargeCount + "条)");
                            moneyTv1.setText(rechargeMsg.get(i).getRechargeAmount());
                            zenTv1.setText("赠" + rechargeMsg.get(i).getZengsong() + "条短信");
                            break;
                        case 1:
                            numTv2.setText("(" + rechargeCount + "条)");
                            moneyTv2.setText(rechargeMsg.get(i).getRechargeAmount());
                            zenTv2.setText("赠" + rechargeMsg.get(i).getZengsong() + "条短信");
                            break;
                        case 2:
                            numTv3.setText("(" + rechargeCount + "条)");
                            moneyTv3.setText(rechargeMsg.get(i).getRechargeAmount());
                            zenTv3.setText("赠" + rechargeMsg.get(i).getZengsong() + "条短信");
                            break;
                        case 3:
                            numTv4.setText("(" + rechargeCount + "条)");
                            moneyTv4.setText(rechargeMsg.get(i).getRechargeAmount());
                            zenTv4.setText("赠" + rechargeMsg.get(i).getZengsong() + "条短信");
                            break;
                        case 4:
                            numTv5.setText("(" + rechargeCount + "条)");
                            moneyTv5.setText(rechargeMsg.get(i).getRechargeAmount());
                            zenTv5.setText("赠" + rechargeMsg.get(i).getZengsong() + "条短信");
                            break;
                        case 5:
                            numTv6.setText("(" + rechargeCount + "条)");
                            moneyTv6.setText(rechargeMsg.get(i).getRechargeAmount());
                            zenTv6.setText("赠" + rechargeMsg.get(i).getZengsong() + "条短信");
                            break;
                    }
                }
            }
        };
        doNet.doGet("https://api.merchant.example/MerchantApi/api/service/sms/getListSmsRechargeTemplate.service", this, false);
    }

    /**
     * Sets both channel icons to the unselected image; callers then mark the chosen one.
     */
    public void payClear() {
        wxIv.setImageResource(R.drawable.weixuan);
        zfbIv.setImageResource(R.drawable.weixuan);
    }

    /**
     * Single handler for every click on the screen: back, commit, the six tiles and the two
     * payment channels.
     */
    @OnClick({R.id.commit, R.id.pay_zhifubao, R.id.pay_weixin, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4, R.id.button_5, R.id.button_6, R.id.title_back})
    public void OnClick(View view) {
        // Highlight colour applied to the tapped tile's money and count text.
        int color = mContext.getResources().getColor(R.color.red_select);
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.commit:
                // An exact compare with 0 works because amount is either its initial 0 or a parsed
                // price; a tier whose label parses to 0 is rejected the same way.
                if (amount == 0) {
                    UIUtils.t("请选择充值短信数量", false, 4);
                    return;
                }
                getRechargeOrder();
                break;
            case R.id.button_1:
                // Each tile case resets all tiles, highlights itself, takes amount from its own
                // money label and the template id from the same list index that filled that label,
                // so price and id stay paired; a label reading 10 gives amount 10.0.
                clear();
                button1.setBackgroundResource(R.drawable.text_shaixuan_red);
                Iv1.setImageResource(R.drawable.rmb_red);
                moneyTv1.setTextColor(color);
                numTv1.setTextColor(color);
                amount = Float.parseFloat(moneyTv1.getText().toString());
                rechargeTemplate_id = rechargeMsg.get(0).getRecharge_id();
                break;
            case R.id.button_2:
                clear();
                button2.setBackgroundResource(R.drawable.text_shaixuan_red);
                Iv2.setImageResource(R.drawable.rmb_red);
                moneyTv2.setTextColor(color);
                numTv2.setTextColor(color);
                amount = Float.parseFloat(moneyTv2.getText().toString());
                rechargeTemplate_id = rechargeMsg.get(1).getRecharge_id();
                break;
            case R.id.button_3:
                clear();
                button3.setBackgroundResource(R.drawable.text_shaixuan_red);
                Iv3.setImageResource(R.drawable.rmb_red);
                moneyTv3.setTextColor(color);
                numTv3.setTextColor(color);
                amount = Float.parseFloat(moneyTv3.getText().toString());
                rechargeTemplate_id = rechargeMsg.get(2).getRecharge_id();
                break;
            case R.id.button_4:
                clear();
                button4.setBackgroundResource(R.drawable.text_shaixuan_red);
                Iv4.setImageResource(R.drawable.rmb_red);
                numTv4.setTextColor(color);
                moneyTv4.setTextColor(color);
                amount = Float.parseFloat(moneyTv4.getText().toString());
                rechargeTemplate_id = rechargeMsg.get(3).getRecharge_id();
                break;
            case R.id.button_5:
                clear();
                button5.setBackgroundResource(R.drawable.text_shaixuan_red);
                Iv5.setImageResource(R.drawable.rmb_red);
                moneyTv5.setTextColor(color);
                numTv5.setTextColor(color);
                amount = Float.parseFloat(moneyTv5.getText().toString());
                rechargeTemplate_id = rechargeMsg.get(4).getRecharge_id();
                break;
            case R.id.button_6:
                clear();
                button6.setBackgroundResource(R.drawable.text_shaixuan_red);
                Iv6.setImageResource(R.drawable.rmb_red);
                moneyTv6.setTextColor(color);
                numTv6.setTextColor(color);
                amount = Float.parseFloat(moneyTv6.getText().toString());
                rechargeTemplate_id = rechargeMsg.get(5).getRecharge_id();
                break;
            case R.id.pay_zhifubao:
                // Switching channel only changes payType and the icons; amount and the chosen tier
                // are kept.
                payClear();
                zfbIv.setImageResource(R.drawable.xuanzhong);
                payType = 2;
                break;
            case R.id.pay_weixin:
                payClear();
                wxIv.setImageResource(R.drawable.xuanzhong);
                payType = 1;
                break;
        }
    }

    /**
     * Resets the six tiles' background, currency icon, and money and count text colours to the
     * unselected look; the gift labels are left as they are.
     */
    private void clear() {
        int color = mContext.getResources().getColor(R.color.grey_un_select);
        button1.setBackgroundResource(R.drawable.text_shaixuan_white);
        Iv1.setImageResource(R.drawable.rmb_grey);
        moneyTv1.setTextColor(color);
        numTv1.setTextColor(color);
        button2.setBackgroundResource(R.drawable.text_shaixuan_white);
        Iv2.setImageResource(R.drawable.rmb_grey);
        moneyTv2.setTextColor(color);
        numTv2.setTextColor(color);
        button3.setBackgroundResource(R.drawable.text_shaixuan_white);
        Iv3.setImageResource(R.drawable.rmb_grey);
        moneyTv3.setTextColor(color);
        numTv3.setTextColor(color);
        button4.setBackgroundResource(R.drawable.text_shaixuan_white);
        Iv4.setImageResource(R.drawable.rmb_grey);
        moneyTv4.setTextColor(color);
        numTv4.setTextColor(color);
        button5.setBackgroundResource(R.drawable.text_shaixuan_white);
        Iv5.setImageResource(R.drawable.rmb_grey);
        moneyTv5.setTextColor(color);
        numTv5.setTextColor(color);
        button6.setBackgroundResource(R.drawable.text_shaixuan_white);
        Iv6.setImageResource(R.drawable.rmb_grey);
        moneyTv6.setTextColor(color);
        numTv6.setTextColor(color);
    }

    /*
       微信充值
    */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Asks the server to sign a WeChat payment for the current order and hands the signed request
     * to the WeChat SDK.
     */
    private void wePay() {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // result arrives as a JSON string inside the outer object, so it is parsed a
                // second time.
                JSONObject result = JSON.parseObject(JSON.parseObject(json).getString("result"));

                // registerApp binds the app id before sendReq; every PayReq field but appId comes
                // from the server's signed response, with package mapped to packageValue.
                IWXAPI api = WXAPIFactory.createWXAPI(MsgRechargeActivity.this, APP_ID);
                api.registerApp(APP_ID);
                PayReq request = new PayReq();
                request.appId = APP_ID;
                request.partnerId = result.getString("partnerId");
                request.prepayId = result.getString("prepayId");
                request.packageValue = result.getString("package");
                request.nonceStr = result.getString("nonceStr");
                request.timeStamp = result.getString("timeStamp");
                request.sign = result.getString("paySign");
                api.sendReq(request);
                // Returns RESULT_OK and closes as soon as the request is handed to WeChat, without
                // waiting for the payment outcome.
                setResult(Activity.RESULT_OK);
                finish();
            }
        };
        // Echoes back the order fields that the getRechargeOrder callback stored.
        JSONObject object = new JSONObject();
        object.put("amount", amount);
        object.put("rechargeTemplate_id", rechargeTemplate_id);
        object.put("amount", amount);
        object.put("createdDate", createdDate);
        object.put("isDeleted", isDeleted);
        object.put("merchant_id", merchant_id);
        object.put("order_id", order_id);
        object.put("platform", platform);
        object.put("status", status);

        net.doPost(object, "https://api.merchant.example/MerchantApi/api/service/sms/recharge/weixin.service", this, true);
    }

    /*
       支付宝
    */

    private static final int SDK_PAY_FLAG = 100;
    private static final int SDK_AUTH_FLAG = 101;
    /**
     * Created on the main thread with no looper argument, so handleMessage runs there and may
     * change the UI and finish the activity after the worker thread posts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> payResult = (Map<String, String>) msg.obj;
                    String resultStatus = payResult.get("resultStatus");
                    // 9000 is treated as paid and closes with RESULT_OK; 8000 shows a
                    // still-confirming toast and any other status a failure toast, and both of
                    // those leave the screen open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        UIUtils.t("支付成功", true, 2);
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            UIUtils.t("支付结果确认中", false, 3);
                        } else {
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

    /**
     * Gets a signed Alipay order string from the server and runs it through PayTask off the main
     * thread.
     */
    private void alipay() {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                JSONObject result = JSON.parseObject(json);
                JSONObject object = JSON.parseObject(result.getString("result"));
                // The order string is the capitalised Result field inside the parsed result
                // object.
                String orderInfo = object.getString("Result");
                final String mOrderInfo = orderInfo;
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow ends, which is why it runs on
                        // payThread; its status map is posted to mHandler with SDK_PAY_FLAG so the
                        // outcome is handled on the main thread.
                        PayTask alipay = new PayTask(MsgRechargeActivity.this);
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
        };
        // Same order fields as wePay's request, sent to the Alipay endpoint instead.
        JSONObject object = new JSONObject();
        object.put("amount", amount);
        object.put("rechargeTemplate_id", rechargeTemplate_id);
        object.put("amount", amount);
        object.put("createdDate", createdDate);
        object.put("isDeleted", isDeleted);
        object.put("merchant_id", merchant_id);
        object.put("order_id", order_id);
        object.put("platform", platform);
        object.put("status", status);
        net.doPost(object, "https://api.merchant.example/MerchantApi/api/service/sms/recharge/alipay.service", this, true);
    }
}
