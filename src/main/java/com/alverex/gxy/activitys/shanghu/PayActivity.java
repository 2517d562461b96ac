/*
 * Lets the user pick a recharge package from a server-supplied grid and pay for it through WeChat
 * Pay or Alipay. initData fetches the package list into the adapter. A tap on an item records its
 * template_id, and submit requires that id before it disables the button and branches on payType.
 * Each payment path chains two requests: a create call posting template_id, isFirst and a type
 * code returns a recharge_id, then a GET carrying that recharge_id returns the provider's
 * parameters. WeChat receives a PayReq through its SDK, while Alipay's PayTask runs on a worker
 * thread and posts its result map to mHandler. Every early return in the payment chains calls
 * enableSubmit so the user can try again.
 */
package com.alverex.gxy.activitys.shanghu;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.WebViewActivity;
import com.alverex.gxy.bean.JbBean;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.InputUtils;
import com.alverex.gxy.views.MultiLineRadioGroup;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xutils.http.RequestParams;

public class PayActivity extends BaseActivity {

    private String TAG = this.getClass().getName();

    /**
     * Each construction overwrites the static activity field, so getPayActivity returns the most
     * recently created instance of this screen.
     */
    public PayActivity() {
        activity = this;
    }

    private static Activity activity = null;

    public static Activity getPayActivity() {
        return activity;
    }
    /**
     * Order id taken from the create response; the second request of either payment chain sends it
     * as its only query parameter.
     */
    private String recharge_id = "";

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
    @BindView(R.id.pay_refund_t1)
    TextView payRefundT1;
    @BindView(R.id.pay_refund_t2)
    TextView payRefundT2;
    @BindView(R.id.pay_radiogroup)
    MultiLineRadioGroup payRadiogroup;
    @BindView(R.id.pay_radiogroup_type)
    MultiLineRadioGroup payRadiogroupType;

    @BindView(R.id.pay_common)
    LinearLayout payCommon;
    @BindView(R.id.pay_refund)
    LinearLayout payRefund;
    @BindView(R.id.pay_weixin)
    RadioButton payWeixin;
    @BindView(R.id.pay_weixin_ll)
    LinearLayout payWeixinLl;
    @BindView(R.id.pay_zhifubao)
    RadioButton payZhifubao;
    @BindView(R.id.pay_zhifubao_ll)
    LinearLayout payZhifubaoLl;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private BaseQuickAdapter<JbBean, BaseViewHolder> mAdapter;

    /**
     * Amount the current selection stands for, set from the needPay extra, from a radio option or
     * from the tapped package's amount.
     */
    private double payMoney = 0;
    private int payType = 1;//1  微信支付    2支付宝
    /**
     * Base amount for the six radio options; each option adds a fixed offset to it.
     */
    private float recharge;

    /**
     * Read from the isFirst extra in initView and sent as 1 or 0 with the template and create
     * requests, so getDataFOrNet sees the extra's value only if initView ran first.
     */
    private boolean isFirst;
    /**
     * -1 means no package has been chosen, and submit refuses to continue until an item click sets
     * a real id; convert compares against it to find the live selection.
     */
    private int template_id = -1;

    /**
     * Adapter index of the last selected package, kept so that index can be redrawn without its
     * highlight after a new pick.
     */
    private int mPosition;

    @Override
    protected void initTitle() {
        titleName.setText("充值");
        setBack(tlCustom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initData() {
        getDataFOrNet();
    }

    /**
     * Restores the submit button each time the screen comes back to the foreground, so a payment
     * flow that left this screen can be started again.
     */
    @Override
    protected void onResume() {
        paySubmit.setClickable(true);
        paySubmit.setBackground(getResources().getDrawable(R.drawable.button_all_maincolor_r30_selector));
        super.onResume();
    }

    /**
     * Same restore as onResume, called from network callbacks when a payment step fails, undoing
     * the disabled state set in submit.
     */
    private void enableSubmit() {
        paySubmit.setClickable(true);
        paySubmit.setBackground(getResources().getDrawable(R.drawable.button_all_maincolor_r30_selector));
    }

    @Override
    protected void initView() {
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the recharge agreement in WebViewActivity, passing the page address and
                // title as extras.
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", "https://pay.merchant.example/weixinTest/czxy.html")
                        .putExtra("title", "充值协议"));
            }
        });

        //选择微信支付和支付宝
        payRadiogroupType.check(R.id.pay_weixin);
        // Maps the checked button id to the payType constants; any other id leaves payType
        // unchanged.
        payRadiogroupType.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.pay_weixin:
                        payType = WEIXIN;
                        break;
                    case R.id.pay_zhifubao:
                        payType = ZHIFUBAO;
                        break;
                }
            }
        });

        // Default base when this is a first recharge.
        recharge = 1000;


        // A non-zero needPay switches the screen to a fixed premium amount: the common options are
        // hidden and the refund block shows the sum, e.g. needPay 250 displays ￥250.0 because the
        // float is concatenated.
        float needPay = getIntent().getFloatExtra("needPay", 0);
        if (needPay != 0) {//需要缴纳保费
            payMoney = needPay;
            payCommon.setVisibility(View.GONE);
            payRefund.setVisibility(View.VISIBLE);
            payRefundT1.setText(String.valueOf("￥" + needPay));
            payRefundT1.getPaint().setFakeBoldText(true);
            payRefundT2.setText(String.valueOf("尊敬的商户，您本期应结保费款 " + needPay + " 元"));
        }

        // When isFirst is false, the base becomes firstMoney and falls back to 1000 if that is
        // zero or negative. For example, firstMoney 500 gives options of 500, 1500, 2500, 4500,
        // 7500 and 9500.
        isFirst = getIntent().getBooleanExtra("isFirst", true);
        float firstMoney = getIntent().getFloatExtra("firstMoney", 0);
        if (!isFirst) {
            recharge = firstMoney;
            if (recharge <= 0) {
                recharge = 1000;
            }
        }

        // Labels use the same offsets (0, 1000, 2000, 4000, 7000, 9000) that the listener below
        // applies to payMoney, so text and value stay in step.
        pay1000.setText(InputUtils.getNumberString(recharge));
        pay2000.setText(InputUtils.getNumberString((recharge + 1000)));
        pay3000.setText(InputUtils.getNumberString((recharge + 2000)));
        pay5000.setText(InputUtils.getNumberString((recharge + 4000)));
        pay8000.setText(InputUtils.getNumberString((recharge + 7000)));
        pay10000.setText(InputUtils.getNumberString((recharge + 9000)));

        payRadiogroup.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup radioGroup, int i) {
                switch (i) {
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
        // Tapping anywhere on a provider row checks its radio button, which in turn updates
        // payType through the listener above.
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

        // Packages are laid out two per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new BaseQuickAdapter<JbBean, BaseViewHolder>(R.layout.item_jb_layout) {

            @Override
            protected void convert(BaseViewHolder helper, JbBean item) {
                //当item发生复用，则设置为未选中
                if (item.isCheck() && item.getTemplate_id() != template_id) {
                    // This unchecking is how the previously chosen item loses its highlight when
                    // the click handler rebinds mPosition.
                    item.setCheck(false);
                }
                if (item.isCheck()) {
                    helper.setBackgroundRes(R.id.llType, R.drawable.bg_conversion_check_jb);
                    helper.setBackgroundRes(R.id.tvTypeTxt, R.drawable.bg_conversion_item_check);
                } else {
                    helper.setBackgroundRes(R.id.llType, R.drawable.bg_conversion_check_jb_no);
                    helper.setBackgroundRes(R.id.tvTypeTxt, R.drawable.bg_conversion_item_check_no);
                }

                helper.setText(R.id.tvMoney, String.valueOf(item.getGold() + "金币"));
                helper.setText(R.id.tvTypeTxt, String.valueOf("赠送" + item.getMemberNumber() + "金豆"));
                helper.setText(R.id.tvAmount, String.valueOf(InputUtils.getNumberString(item.getAmount()) + "元"));

            }
        };
        // A tap on an already checked item does nothing. Otherwise the item is marked checked, its
        // template_id and amount are recorded and its row is redrawn. Finally the old position is
        // redrawn so convert clears its highlight.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JbBean jbBean = mAdapter.getData().get(position);
                if (!jbBean.isCheck()) {
                    jbBean.setCheck(true);
                    template_id = jbBean.getTemplate_id();
                    adapter.notifyItemChanged(position);
                    //选中
                    payMoney = jbBean.getAmount();
                    if (mPosition != -1) {
                        adapter.notifyItemChanged(mPosition);
                    }
                    mPosition = position;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Posts templateType and isFirst; only a response that passes jsonSuccess_msg has its result
     * payload parsed into JbBean objects, which replace the adapter's data.
     */
    private void getDataFOrNet() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String result, int requestCode) {
                if (!JsonUtil.jsonSuccess_msg(result)) {
                    return;
                }
                String error = GsonUtil.getResult(result);
                ArrayList<JbBean> arrayList = GsonUtil.jsonToArrayList(error, JbBean.class);
                mAdapter.setNewData(arrayList);
            }
        };
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("templateType", "jinbichongzhi");
        jsonObject.put("isFirst", isFirst ? 1 : 0);
        doNet.doPost(jsonObject, "https://pay.merchant.example/MerchantApi/api/service/userLevel/recharge/template.service", this, false);
    }

    /**
     * After the selection check, the button is made unclickable and restyled before a payment
     * starts, so repeated taps cannot create a second order while requests are in flight.
     */
    @OnClick(R.id.pay_submit)
    public void submit(View view) {
        if (template_id == -1) {
            UIUtils.t("请选择金额", false, 3);
            return;
        }
        view.setClickable(false);
        view.setBackground(getResources().getDrawable(R.drawable.button_all_cant_submit));
        // 微信支付
        if (payType == WEIXIN) {
            UIUtils.t("正在启动微信支付", false, 3);
            wePay();
        } else if (payType == ZHIFUBAO) {
            UIUtils.t("正在启动支付宝支付", false, 3);
            alipay();
        }
    }

    //微信支付
    private void wePay() {
        // Step one posts the create request with type "2" and reads recharge_id from the nested
        // result object.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String result, int requestCode) {
                if (!JsonUtil.jsonSuccess_msg(result)) {
                    enableSubmit();
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(result);
                String Str = jsonObject.getString("result");
                JSONObject ProduceCodeStr = JSON.parseObject(Str);
                recharge_id = ProduceCodeStr.getString("recharge_id");


                // Step two fetches the WeChat prepay fields for that recharge_id and copies them
                // into a PayReq; the server keys package and paySign fill packageValue and sign.
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String result, int requestCode) {
                        if (!JsonUtil.jsonSuccess_msg(result)) {
                            enableSubmit();
                            return;
                        }
                        JSONObject jsonObject = JSON.parseObject(result);
                        String Str = jsonObject.getString("result");
                        JSONObject ProduceCodeStr = JSON.parseObject(Str);

                        // The same APP_ID feeds createWXAPI, registerApp and req.appId, and the
                        // app is registered before sendReq on the same api instance.
                        IWXAPI api = WXAPIFactory.createWXAPI(PayActivity.this, APP_ID);
                        api.registerApp(APP_ID);
                        PayReq req = new PayReq();
                        req.appId = APP_ID;
                        req.partnerId = ProduceCodeStr.getString("partnerId");
                        req.prepayId = ProduceCodeStr.getString("prepayId");
                        req.packageValue = ProduceCodeStr.getString("package");
                        req.nonceStr = ProduceCodeStr.getString("nonceStr");
                        req.timeStamp = ProduceCodeStr.getString("timeStamp");
                        req.sign = ProduceCodeStr.getString("paySign");
                        api.sendReq(req);
                    }
                };
                RequestParams params;
                params = new RequestParams("https://pay.merchant.example/MerchantApi/api/service/recharge/insure/weixin.service");
                params.addParameter("recharge_id", recharge_id);
                // The parameter is attached to the request URL and that URL string is passed to
                // doGet.
                doNet.doGet(params.toString(), PayActivity.this, false);
            }
        };
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("template_id", template_id);
        jsonObject.put("isFirst", isFirst ? 1 : 0);
        jsonObject.put("type", "2");
        doNet.doPost(jsonObject, "https://pay.merchant.example/MerchantApi/api/service/recharge/create.service", this, false);
    }

    /**
     * Message code that tags Alipay results posted from the payment thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 100;

    /**
     * Created without an explicit Looper, so it runs on the thread that built the activity, and
     * toasts and finishing happen there rather than on the payment thread. Only the success status
     * finishes the screen, and any status other than the two tested shows a failure toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2, and resultStatus is read from it as a
                    // String.
                    String resultStatus = (String) ((HashMap) msg.obj).get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        UIUtils.t("支付成功", true, 2);
                        ActivityUtils.finishActivity(PayActivity.this, true);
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
     * Values of payType set by the provider radio group; submit branches on them.
     */
    private static final int WEIXIN = 1;
    private static final int ZHIFUBAO = 2;
    /**
     * Shared by createWXAPI, registerApp and PayReq.appId in the WeChat path.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    // 阿里支付
    private void alipay() {
        // Step one posts create with type "0". It checks only that the result field is present;
        // when it is missing, a toast asks the user to retry and the button is re-enabled.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String result, int requestCode) {
                String jsonData = JSON.parseObject(result).getString("result");
                if (jsonData == null) {
                    Toast.makeText(PayActivity.this, "出现异常信息，请稍后重试", Toast.LENGTH_SHORT).show();
                    enableSubmit();
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(jsonData);
                recharge_id = jsonObject.getString("recharge_id");

                // Step two fetches the signed order string, stored under the key Result inside
                // result, and hands it to PayTask.
                DoNet doNet1 = new DoNet() {
                    @Override
                    public void doWhat(String result, int requestCode) {
                        if (!JsonUtil.jsonSuccess_msg(result)) {
                            enableSubmit();
                            return;
                        }
                        JSONObject jsonObject = JSON.parseObject(result);
                        String Str = jsonObject.getString("result");
                        JSONObject payReult = JSON.parseObject(Str);
                        String mOrderInfo = payReult.getString("Result");

                        // 在子线程中调起支付宝支付，结果交给 mHandler 处理
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // payV2 blocks until the Alipay flow ends, which is why it runs on
                                // payThread; its true argument asks the SDK to show its loading
                                // UI.
                                PayTask alipay = new PayTask(PayActivity.this);
                                Map<String, String> result = alipay.payV2(mOrderInfo, true);
                                // The result goes back through mHandler because the toast and
                                // finishActivity must run on the main thread.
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
                RequestParams params;
                params = new RequestParams("https://pay.merchant.example/MerchantApi/api/service/recharge/insure/alipay.service");
                params.addParameter("recharge_id", recharge_id);
                doNet1.doGet(params.toString(), PayActivity.this, false);

            }
        };
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("template_id", template_id);
        jsonObject.put("isFirst", (isFirst ? 1 : 0));
        jsonObject.put("type", "0");
        doNet.doPost(jsonObject, "https://pay.merchant.example/MerchantApi/api/service/recharge/create.service", this, false);
    }

}
