/*
 * Shows the signed-in user's profile page and sends taps on its rows to other screens. Each time
 * the fragment resumes or becomes visible, getUserInfo reads the shared user and store from
 * MyApplication and fills the role, level and name labels. For user type 1 it also requests
 * card-role settings to toggle the balance panel, wires the panel's buttons, and loads the balance
 * through getUserMoney. initView then sets the avatar. userType and isFirst are filled by these
 * loads and read later by initView and the top-up button. Tapping the avatar fetches fresh user
 * data and opens the edit screen with it, and the advice row opens a dialog that posts feedback.
 */
package com.alverex.gxy.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.AgentApplyActivity;
import com.alverex.gxy.activitys.DaiLiQueryActivity;
import com.alverex.gxy.activitys.UpgradeMembershipActivity;
import com.alverex.gxy.activitys.UserInfoChangeActivity;
import com.alverex.gxy.activitys.WebViewActivity;
import com.alverex.gxy.activitys.invoice.InvoiceListActivity;
import com.alverex.gxy.activitys.shanghu.ConversionMemberActivity;
import com.alverex.gxy.activitys.shanghu.ConversionSmsActivity;
import com.alverex.gxy.activitys.shanghu.PayActivity;
import com.alverex.gxy.activitys.shanghu.XiaoFeiJiLuActivity;
import com.alverex.gxy.activitys.start.AgreementActivity2;
import com.alverex.gxy.activitys.xuanxiang.GuanYuActivity;
import com.alverex.gxy.activitys.xuanxiang.LianXiActivity;
import com.alverex.gxy.activitys.xuanxiang.SheZhiActivity;
import com.alverex.gxy.bean.JurisdictionBean;
import com.alverex.gxy.bean.ModifyStore;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.utils.StoreInfo2;
import com.telnolin.lib_common.bean.StoreSelf;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.ClickableLinearLayout;

import org.xutils.http.RequestParams;

public class PersonalFragment extends Fragment{

    @BindView(R.id.personal_head)
    ImageView personalHead;
    @BindView(R.id.personal_name)
    TextView personalName;
    @BindView(R.id.personal_role)
    TextView personalRole;
    @BindView(R.id.llMember)
    ClickableLinearLayout llMember;
    @BindView(R.id.personal2_modify)
    LinearLayout personal2Modify;
    @BindView(R.id.personal2_yhxy)
    ClickableLinearLayout personal2_yhxy;
    @BindView(R.id.personal2_ys)
    ClickableLinearLayout personal2_ys;
    @BindView(R.id.tv_idCategroy)
    TextView tvIdCategroy;
    @BindView(R.id.personal2_apply)
    ClickableLinearLayout personal2Apply;
    @BindView(R.id.personal2_shezhi)
    ClickableLinearLayout personal2Shezhi;
    private Context mContext;
    /**
     * Copied from MyApplication.mUser at the top of getUserInfo; initView branches on it, so it
     * has to be set before initView runs.
     */
    private int userType;
    private View advice;
    /**
     * Balance from the store-info response; it holds -1 until the getUserMoney callback overwrites
     * it and writes it to tvMoney.
     */
    private float insuranceAccount = -1;

    @BindView(R.id.relativeUserMoney)
    RelativeLayout relativeUserMoney;
    @BindView(R.id.tvRecord)
    TextView tvRecord;
    @BindView(R.id.tvJd)
    TextView tvJd;
    @BindView(R.id.tvCz)
    Button tvCz;

    @BindView(R.id.tvSms)
    TextView tvSms;

    @BindView(R.id.tvInvoice)
    TextView tvInvoice;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    /**
     * True only when the store-info field isFirst equals 1; the top-up button passes it to
     * PayActivity, so it stays false until that response arrives.
     */
    private boolean isFirst;
    @BindView(R.id.llMemberTime)
    LinearLayout llMemberTime;
    @BindView(R.id.tv_member_time)
    TextView tv_member_time;
    @BindView(R.id.llHb)
    LinearLayout llHb;
    @BindView(R.id.llUserMoney)
    LinearLayout llUserMoney;
    @BindView(R.id.tv_hb_time)
    TextView tv_hb_time;

    /**
     * Type 21 gets the bundled avatar drawable; every other type loads the store image URL into a
     * circular view, which needs MyApplication.mStore to be non-null.
     */
    protected void initView() {
        if (userType == 21) { //操作员
            personalHead.setImageResource(R.drawable.touxiang3);
        }else {
            ImageUtil.showImageCircle(personalHead, MyApplication.mStore.getImageUrl());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_personal, null);
        ButterKnife.bind(this,view);
        mContext = getContext();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on screens opened from here show when the user
        // returns.
        getUserInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view check skips a hint that arrives before onCreateView, when the bound views are
        // still null.
        if (isVisibleToUser && getView() != null) {
            getUserInfo();
        }
    }

    @OnClick({R.id.llMember, R.id.personal2_apply, R.id.personal_head, R.id.personal2_query, R.id.personal2_ys,
            R.id.personal2_guanyu, R.id.personal2_yhxy, R.id.personal2_lianxi, R.id.personal2_advice, R.id.personal2_shezhi})
    public void onViewClicked(View view){
        switch (view.getId()){

            case R.id.personal2_advice: //意见建议
                advice();

                break;
            case R.id.personal2_apply: //代理申请
                ActivityUtils.startActivity(AgentApplyActivity.class);
                break;
            case R.id.personal2_query: //代理商查询
                ActivityUtils.startActivity(DaiLiQueryActivity.class);
                break;
            case R.id.personal_head: //获取用户信息后进入信息修改
                // The user is fetched again on every tap rather than taken from cached data, so
                // the edit screen gets current values.
                String url = "https://api.merchant.example/MerchantApi/api/service/user/getUserInfo.service";
                new DoNet() {
                    @Override
                    public void doWhat(String result, int id) {
                        LogUtil.e(result);
                        if (!JsonUtil.jsonSuccess_msg(result)) return;
                        ModifyStore store = JSON.parseObject(JsonUtil.jsonResult(result),ModifyStore.class);
                        // The raw response is saved before the null and user-type checks, so it is
                        // stored even when types 2 or 21 return below without opening anything.
                        MySharePreference.setModifyInfo(result);
                        if (store == null) return;
                        if (store.getUserType() == 2 | store.getUserType() == 21) return; //代理商或操作员不进入
                        // Image, license, store name and address are read from the store object
                        // inside the result and copied onto the parsed ModifyStore before it is
                        // handed on.
                        store.setImageUrl(JsonUtil.jsonStore(JsonUtil.jsonResult(result)).getString("imageUrl"));
                        store.setBusinessLicense(JsonUtil.jsonStore(JsonUtil.jsonResult(result)).getString("businessLicense"));
                        store.setName(JsonUtil.jsonStore(JsonUtil.jsonResult(result)).getString("storeName"));
                        store.setFullAddress(JsonUtil.jsonStore(JsonUtil.jsonResult(result)).getString("fullAddress"));
                        Bundle bundle = new Bundle();
                        // The store goes into the start bundle as a Serializable under the key
                        // store.
                        bundle.putSerializable("store",store);
                        ActivityUtils.startActivity(bundle,UserInfoChangeActivity.class);
                    }
                }.doGet(url,mContext,false);
                break;

            case R.id.personal2_ys: //免责声明
                ActivityUtils.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url","https://api.merchant.example/weixinTest/new_file.html"));
                break;
            case R.id.personal2_yhxy: //用户协议
                ActivityUtils.startActivity(new Intent(mContext, AgreementActivity2.class));
                break;
            case R.id.llMember: //商户会员
                ActivityUtils.startActivity(UpgradeMembershipActivity.class);
                break;
            case R.id.personal2_shezhi:
                // Role text and user name are joined with a comma into one extra; for example,
                // role A and name b give A,b.
                String userRole = personalRole.getText().toString().trim();
                String userName = MyApplication.mUser.getUserName();
                ActivityUtils.startActivity(new Intent(mContext, SheZhiActivity.class).putExtra("userData",userRole + "," + userName));
                break;
            case R.id.personal2_lianxi: //联系我们
                ActivityUtils.startActivity(LianXiActivity.class);
                break;
            case R.id.personal2_guanyu: //关于
                ActivityUtils.startActivity(GuanYuActivity.class);
                break;
        }
    }

    private boolean isPayEnd = true;
    private void getUserInfo() {
        userType = MyApplication.mUser.getUserType();
        String userName2 = MyApplication.mUser.getTrueName();
        StoreSelf store = MyApplication.mStore;
        // Only type 1 gets the balance panel, its buttons and the balance request; types 2, 21 and
        // the rest only choose the role label text. The lines after this chain run for every type.
        if (userType == 1) {
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String result, int id) {
                    // The panel is hidden only when the card-role info parses and its checkPrice
                    // is 0; a failed response, a null bean or a request error leaves it visible.
                    if (JsonUtil.jsonSuccess(result)) {
                        JurisdictionBean admins = JSONObject.parseObject(JsonUtil.jsonResult(result), JurisdictionBean.class);
                        if (null == admins || "".equals(admins)) {
                            relativeUserMoney.setVisibility(View.VISIBLE);
                        } else {
                            if (admins.getCheckPrice() == 0) {
                                relativeUserMoney.setVisibility(View.GONE);
                            } else {
                                relativeUserMoney.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        relativeUserMoney.setVisibility(View.VISIBLE);
                    }
                }
            };

            doNet.setOnErrorListener( () -> relativeUserMoney.setVisibility(View.VISIBLE));

            String url = new RequestParams("https://api.merchant.example/MerchantApi/api/service/member/cardRole/getBranchStoreCardRoleInfo.service").toString();
            doNet.doGet(url,getActivity(),false);

            // These listeners are set again on each call, but each setOnClickListener replaces the
            // previous one, so repeated resumes do not stack handlers.
            tvRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, XiaoFeiJiLuActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
            });

            tvJd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, ConversionMemberActivity.class));
                }
            });

            tvCz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext,PayActivity.class).putExtra("isFirst",isFirst));
                }
            });

            tvSms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, ConversionSmsActivity.class));
                }
            });

            tvInvoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, InvoiceListActivity.class));
                }
            });

            // The balance loads asynchronously; tvMoney and isFirst change when the reply comes,
            // after this method has returned.
            getUserMoney();
            //商户
            personalRole.setText(store.getStoreName());
            // The end-date row shows only for this exact level string. getUserLevel has to be
            // non-null here, because equals is called on it.
            if (MyApplication.mUser.getUserLevel().equals("会员商户")) {
                llMemberTime.setVisibility(View.VISIBLE);
                tv_member_time.setText(String.valueOf("截止日期:" + MyApplication.mUser.getEndDate()));
            } else {
                llMemberTime.setVisibility(View.GONE);
            }
            // This only ever makes the red-packet row visible; when the flag is not 1, the row
            // keeps whatever visibility it already has.
            if (MyApplication.mUser.getStore() != null && MyApplication.mUser.getStore().getStore_hongbao_activity() == 1){
                llHb.setVisibility(View.VISIBLE);
                tv_hb_time.setText(String.valueOf("红包商户("+MyApplication.mUser.getStore().getHongbao_activity_date()+")"));
            }
        } else if (userType == 2) {
            //代理商
            personalRole.setText(MyApplication.mUser.getUserName());
        } else if (userType == 21) {
            //操作员
            personalRole.setText(MyApplication.mUser.getUserName());
        } else if (null != store && null != store.getContact() && !store.getContact().isEmpty()) {
            //联系人
            personalRole.setText(store.getContact());
        } else {
            //其他
            personalRole.setText(userName2);
        }


        // The level label gets the store tag in parentheses when a store exists and its tag is
        // non-empty; for example, level L and tag A give L(A类商户), and otherwise the label shows
        // only the level.
        tvIdCategroy.setText(MyApplication.mUser.getUserLevel() + (store != null && !store.getStoreTag().isEmpty() ? "(" + store.getStoreTag() + "类商户)" : ""));
        personalName.setText(String.valueOf("当前人员:" + MyApplication.mUser.getUserName() + "(" + MyApplication.mUser.getTrueName() + ")"));
        // Runs last because it branches on the userType set at the top of this method.
        initView();

    }

    /**
     * StoreInfo2 loads the store info and hands the raw JSON to handleResponse, which pulls
     * insuranceAccount and isFirst out of it.
     */
    private void getUserMoney() {
        new StoreInfo2(mContext, new StoreInfo2.OnGetStoreInfo() {
            @Override
            public void handleResponse(String result) {
                LogUtil.e(result);
                insuranceAccount = JsonUtil.jsonResultFloatContent(result, "insuranceAccount");
                int isVip = JsonUtil.jsonResultIntegerContent(result, "isFirst");
                isFirst = isVip == 1;
                // Shown in Java's float text form; for example, 12.5 shows as 12.5 and 10 shows as
                // 10.0.
                tvMoney.setText(String.valueOf(insuranceAccount));

            }
        }).getStoreInfo();
    }

    /**
     * Builds a new dialog on each call and keeps its view in the advice field. The submit button
     * posts the typed text with device details, and the close icon dismisses the dialog.
     */
    public void advice() {
        advice = View.inflate(mContext, R.layout.dialog_advice, null);
        AlertDialog show = new AlertDialog.Builder(mContext)
                .setView(advice)
                .show();
        show.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//背景透明
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        WindowManager.LayoutParams attributes = show.getWindow().getAttributes();
        // The width is 80% of the screen; for example, 1080 px gives 864 px. The height stays as
        // the dialog set it.
        attributes.width = (int) (widthPixels * 0.8);
        show.setCanceledOnTouchOutside(false); //点击外部无效
        show.getWindow().setAttributes(attributes);

        Button advice_btn = (Button) advice.findViewById(R.id.advice_btn);
        EditText advice_et = (EditText) advice.findViewById(R.id.advice_et);
        ImageView advice_iv = (ImageView) advice.findViewById(R.id.advice_iv);

        String provinceId = MyApplication.mUser.getId();
        String userName = MySharePreference.getUserName();
        // Device, model, product and SDK level joined by colons, then a double colon and the saved
        // user name; for example, a:b:c:30::name.
        String device = android.os.Build.DEVICE + ":" + android.os.Build.MODEL + ":" + android.os.Build.PRODUCT + ":" + Build.VERSION.SDK_INT + "::" + userName;
        advice_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { //提交意见按钮监听
                // Input made only of spaces counts as empty and gets the warning toast instead of
                // a request.
                if (!TextUtils.isEmpty(advice_et.getText().toString()) && !TextUtils.isEmpty(advice_et.getText().toString().trim())) {
                    DoNet doNet = new DoNet() { //网络请求
                        @Override
                        public void doWhat(String result, int id) {
                            if (!JsonUtil.jsonSuccess_msg(result)) return;
                            UIUtils.t("提交成功", false, 2);
                            // The dialog closes only after a successful reply; on any other reply
                            // it stays open with the text still in place.
                            UIUtils.closeDialog(mContext, show);
                        }
                    };
                    doNet.setOnErrorListener( () -> UIUtils.t("提交失败", false, 1));

                    JSONObject jo = new JSONObject();
                    // The untrimmed text is sent, so leading and trailing spaces reach the server.
                    jo.put("content", advice_et.getText().toString());
                    jo.put("device",device);
                    jo.put("area_id",provinceId);
                    jo.put("type",1);
                    String url = "https://api.merchant.example/MerchantApi/api/service/system/SaveLogs.service";
                    doNet.doPost(jo,url,mContext,false);
                } else {
                    UIUtils.t("空的建议不能提交哟", false, 4);
                    return;
                }
            }
        });

        advice_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { //意见取消按钮监听
                // Outside taps are disabled above, so this icon is the in-dialog way to close it.
                UIUtils.closeDialog(mContext, show);
            }
        });
    }
}
