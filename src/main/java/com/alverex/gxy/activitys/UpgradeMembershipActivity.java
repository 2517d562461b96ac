/*
 * Lets the user pick a membership package and pay for it with Alipay or WeChat Pay. initData loads
 * the package templates: the last one becomes the standalone second option, and the others fill a
 * four-column grid for the first option, with the first of them preselected. template_id holds the
 * chosen package and changes on grid taps and radio switches. Submit opens a platform dialog that
 * sets platform; onSubmit then creates an order, and doRecharge fetches platform-specific payment
 * data and launches that SDK. Alipay results come back through mHandler, and user info is
 * refreshed in onResume and after a successful Alipay payment.
 */
package com.alverex.gxy.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.UpgradeMemberBean;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.InputUtils;
import com.alverex.gxy.views.MultiLineRadioGroup;
import com.telnolin.lib_common.base.BaseApplication;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;

public class UpgradeMembershipActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvSetMealName)
    TextView tvSetMealName;
    @BindView(R.id.tvSetMealCurrentPrice)
    TextView tvSetMealCurrentPrice;
    @BindView(R.id.tvSetMealOriginalPrice)
    TextView tvSetMealOriginalPrice;
    @BindView(R.id.tvSetMeal)
    TextView tvSetMeal;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.llSetMeal1)
    LinearLayout llSetMeal1;
    @BindView(R.id.llSetMeal2)
    LinearLayout llSetMeal2;
    @BindView(R.id.mMultiLineRadioGroup)
    MultiLineRadioGroup mMultiLineRadioGroup;


    /**
     * Holds every template except the last, the same list object that initData passes to
     * setNewData.
     */
    private BaseQuickAdapter<UpgradeMemberBean, BaseViewHolder> adapter;
    /**
     * Every template in reply order; the last entry is the standalone second option.
     */
    private ArrayList<UpgradeMemberBean> dataList = new ArrayList<>();
    /**
     * Package id sent to create.service; it stays 0 until the template reply arrives.
     */
    private int template_id;

    @Override
    protected void initTitle() {
        setBack(tlCustom);
        titleName.setText("升级会员");
    }

    @Override
    protected void initView() {
        iniAdapter();
        mMultiLineRadioGroup.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                // Switching options before the templates load changes nothing.
                if (dataList.size() == 0) return;
                switch (checkedId) {
                    case R.id.cbSetMeal1:
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // Restores the grid's checked template. If no grid item is checked,
                        // template_id keeps its previous value.
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).isCheck()) {
                                template_id = adapter.getData().get(i).getTemplate_id();
                                break;
                            }
                        }
                        break;
                    case R.id.cbSetMeal2:
                        mRecyclerView.setVisibility(View.GONE);
                        // The second option always maps to the last template in dataList.
                        template_id = dataList.get(dataList.size() - 1).getTemplate_id();
                        break;

                }
            }
        });

        findViewById(R.id.tvAgreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext,WebViewActivity.class)
                        .putExtra("url", "http://api.merchant.example/weixinTest/#/college?collegeId=16"));
            }
        });
    }

    private void iniAdapter() {
        // Four packages per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new BaseQuickAdapter<UpgradeMemberBean, BaseViewHolder>(R.layout.upgrade_member_layout) {
            @Override
            protected void convert(BaseViewHolder helper, UpgradeMemberBean item) {
                // convert runs on every bind, so both backgrounds must be set to keep recycled
                // rows from showing a stale highlight.
                if (item.isCheck())
                    helper.setBackgroundRes(R.id.llContent, R.drawable.member_money_item_bk_lan);
                else
                    helper.setBackgroundRes(R.id.llContent, R.drawable.member_money_item_bk);
                helper.setText(R.id.tvTime, item.getPackageType());
                helper.setText(R.id.tvCurrentPrice, "现价￥" + InputUtils.getNumberString(item.getAmount()));
                ((TextView) helper.getView(R.id.tvOriginalPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                helper.getView(R.id.tvOriginalPrice).invalidate();
                ((TextView) helper.getView(R.id.tvOriginalPrice)).setText(String.valueOf("原价￥" + item.getAmountPre()));
            }
        };
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the data from the activity's adapter field, which is the same adapter that
                // fired the click.
                List<UpgradeMemberBean> listData = UpgradeMembershipActivity.this.adapter.getData();
                // Tapping the package that is already checked does nothing.
                if (listData.get(position).isCheck()) return;
                tvSetMealName.setText(listData.get(position).getAdditional());
                tvSetMealCurrentPrice.setText(String.valueOf("现价￥" + InputUtils.getNumberString(listData.get(position).getAmount())));
                tvSetMealOriginalPrice.setText(String.valueOf("原价￥" + listData.get(position).getAmountPre()));
                // template_id follows the tapped package, so submitting uses it without touching
                // the radio group.
                template_id = listData.get(position).getTemplate_id();
                // Unchecks and redraws only the rows that were checked, then checks the tapped
                // one, so exactly one stays checked. Example: item 0 checked, tap 2: row 0 is
                // cleared and redrawn, then row 2 is set and redrawn.
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).isCheck()) {
                        listData.get(i).setCheck(false);
                        adapter.notifyItemChanged(i);
                    }
                }
                listData.get(position).setCheck(true);
                adapter.notifyItemChanged(position);
            }
        });
    }

    @OnClick({R.id.llSetMeal1, R.id.llSetMeal2, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSetMeal1:
                // Tapping anywhere on either option row checks its radio button, which triggers
                // the checked-change listener in initView.
                mMultiLineRadioGroup.check(R.id.cbSetMeal1);
                break;
            case R.id.llSetMeal2:
                mMultiLineRadioGroup.check(R.id.cbSetMeal2);
                break;
            case R.id.btnSubmit:
                // Submit is ignored until at least one template has loaded.
                if (dataList.size() == 0) return;
                choosePlatform();
                break;
        }
    }


    private void onSubmit() {
        // A successful reply carries order_id inside result, and payment starts only from that id.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                JSONObject result = JSON.parseObject(GsonUtil.getResult(json));
                String orderId = result.getString("order_id");
                doRecharge(orderId);
            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
            }
        });
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/userLevel/recharge/create.service");
        params.addParameter("template_id", template_id);
        params.addParameter("platform", "android");
        // payType takes the value platform holds when the dialog is confirmed.
        params.addParameter("payType", platform);
        doNet.doGet(params.toString(), mContext, true);
    }

    /**
     * Replaced by a new dialog each time choosePlatform runs.
     */
    private Dialog mDialog;
    /**
     * platform is either WX_PAY or ZFB_PAY; onSubmit and doRecharge both read it, so the branch
     * doRecharge takes follows the dialog's last choice.
     */
    private String platform = "wepay", WX_PAY = "wepay", ZFB_PAY = "alipay";

    private void choosePlatform() {
        View view = View.inflate(mContext, R.layout.dialog_platform, null);
        // The llZf row of the shared dialog layout is hidden on this screen.
        view.findViewById(R.id.llZf).setVisibility(View.GONE);
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = mDialog.getWindow();
        // A transparent window background lets the layout's own shape show.
        if (window != null) window.setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setContentView(view);
        UIUtils.doDialog(mContext, mDialog);

        MultiLineRadioGroup rg = ((MultiLineRadioGroup) view.findViewById(R.id.red_packet_radiogroup_type));
        // Each dialog opens with WeChat checked and platform reset to match, so an earlier choice
        // does not carry over.
        rg.check(R.id.red_packet_weixin);
        platform = WX_PAY;
        rg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.red_packet_weixin:
                        platform = WX_PAY;
                        break;
                    case R.id.red_packet_zhifubao:
                        platform = ZFB_PAY;
                        break;
                }
            }
        });

        // Tapping a whole row checks its radio button, which updates platform through the listener
        // above.
        view.findViewById(R.id.red_packet_weixin_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rg.check(R.id.red_packet_weixin);
            }
        });
        view.findViewById(R.id.red_packet_zhifubao_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rg.check(R.id.red_packet_zhifubao);
            }
        });

        view.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.closeDialog(mContext, mDialog);
            }
        });
        view.findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only confirm creates an order; cancel just closes the dialog.
                UIUtils.closeDialog(mContext, mDialog);
                onSubmit();
            }
        });
    }

    /**
     * 按所选平台发起支付宝或微信支付
     */
    private void doRecharge(String orderId) {
        // Neither branch runs if platform matches neither constant.
        if (platform.equals(ZFB_PAY)) {
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    if (!JsonUtil.jsonSuccess_msg(json)) return;
                    // Set before the SDK is launched; on the Alipay path it is cleared again in
                    // mHandler when the result is not 9000.
                    BaseApplication.isMemberPay = true;
                    String result = JSON.parseObject(json).getString("result");

                    JSONObject ZFB = JSON.parseObject(result);
                    // The Alipay order string sits under "Result" inside the parsed result object.
                    final String mOrderInfo = ZFB.getString("Result");

                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // payV2 blocks while the Alipay flow runs, so it runs on its own
                            // thread. The result map returns through mHandler to the thread that
                            // built the activity.
                            PayTask alipay = new PayTask((Activity) mContext);
                            // 调用支付接口，获取支付结果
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

            RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/userLevel/recharge/alipay.service");
            params.addParameter("order_id", orderId);
            doNet.doGet(params.toString(), mContext, false);
        } else if (platform.equals(WX_PAY)) {
            //微信支付业务
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    if (!JsonUtil.jsonSuccess_msg(json)) return;
                    BaseApplication.isMemberPay = true;
                    String result = JSON.parseObject(json).getString("result");

                    // The PayReq fields come straight from this object. The keys "package" and
                    // "paySign" map to packageValue and sign.
                    JSONObject WX = JSON.parseObject(result);

                    // The same app id is used to create the API, register it and fill
                    // request.appId.
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                    wxapi.registerApp("YOUR_WX_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WX_APP_ID";
                    request.partnerId = WX.getString("partnerId");
                    request.prepayId = WX.getString("prepayId");
                    request.packageValue = WX.getString("package");
                    request.nonceStr = WX.getString("nonceStr");
                    request.timeStamp = WX.getString("timeStamp");
                    request.sign = WX.getString("paySign");
                    // The WeChat payment outcome does not come back through mHandler.
                    wxapi.sendReq(request);
                }
            };

            RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/userLevel/recharge/wepay.service");
            params.addParameter("order_id", orderId);
            doNet.doGet(params.toString(), mContext, false);
        }

    }

    /**
     * Tags messages that carry an Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 100;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    HashMap<String, String> payResult = (HashMap<String, String>) msg.obj;
                    String resultStatus = payResult.get("resultStatus");//判断订单状态码返回是否成功
                    // Only "9000" counts as paid: it sets isPayEnd and reloads user info.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        UIUtils.t("支付成功", true, 2);
                        BaseApplication.isPayEnd = true;
                        initAllDataShow();

                    } else {
                        // Any non-9000 status clears the member-payment flag, including the
                        // pending "8000" case.
                        BaseApplication.isMemberPay = false;
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果确认中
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


    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade_membership;
    }

    @Override
    protected void initData() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                ArrayList<UpgradeMemberBean> beanArrayList = GsonUtil.resultToArrayList(json, UpgradeMemberBean.class);
                // A null or empty list leaves dataList empty, so the radio group and submit stay
                // inert.
                if (beanArrayList != null && beanArrayList.size() > 0) {
                    dataList.addAll(beanArrayList);
                    // Removing from beanArrayList does not touch dataList, which already holds
                    // every entry. Example with [A,B,C]: dataList is [A,B,C], the grid gets [A,B]
                    // with A checked, and tvSetMeal shows C.
                    beanArrayList.remove(beanArrayList.size() - 1);
                    // With a single template, the grid stays empty and that template becomes both
                    // template_id and the second option's text.
                    if (beanArrayList.isEmpty()) {
                        template_id = dataList.get(dataList.size() - 1).getTemplate_id();
                        tvSetMeal.setText(dataList.get(dataList.size() - 1).getAdditional());
                        return;
                    }
                    tvSetMealName.setText(String.valueOf(beanArrayList.get(0).getAdditional()));
                    tvSetMealCurrentPrice.setText(String.valueOf("现价￥" + InputUtils.getNumberString(beanArrayList.get(0).getAmount())));
                    tvSetMealOriginalPrice.setText(String.valueOf("原价￥" + beanArrayList.get(0).getAmountPre()));
                    tvSetMealOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvSetMealOriginalPrice.invalidate();
                    beanArrayList.get(0).setCheck(true);
                    template_id = beanArrayList.get(0).getTemplate_id();
                    adapter.setNewData(beanArrayList);
                    tvSetMeal.setText(dataList.get(dataList.size() - 1).getAdditional());
                }
            }
        };

        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
            }
        });

        // Posts an empty JSON body; the service needs no parameters.
        doNet.doPost(new JSONObject(), "https://api.merchant.example/MerchantApi/api/service/userLevel/recharge/template.service", mContext, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, for example after leaving for an external
        // payment app.
        initAllDataShow();
    }

    private void initAllDataShow() {
        //初始化用户信息
        new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                String result = JsonUtil.jsonResult(json);
                // On a non-empty result, initUser receives the whole reply rather than only the
                // result part.
                if (result != null && !TextUtils.isEmpty(result))
                    MyApplication.initUser(json);
                else
                    UIUtils.t("用户信息返回为空", false, 1);
            }
        }.doGet(new RequestParams("https://api.merchant.example/MerchantApi/api/service/user/getUserInfo.service").toString(), mContext, false);
    }
}
