/*
 * Shows a store's insurance policy list with search, pull-to-refresh and paged load-more, under a
 * header that shows the store's balance. Every onResume calls queryMoney, which fetches store
 * info, picks the balance source by store type, and passes it to doCredit to be shown or to
 * trigger a top-up screen. getNewBaoDan posts one page request, and its reply handler merges rows
 * according to the REFRESH or LOADMORE mode; mCount carries the next page index between calls. A
 * row's status button reaches the activity through the adapter's own listener, which either
 * confirms a payment or opens the modify screen. Modify and new-policy results come back through
 * onActivityResult under request codes 90 and 92, and usableMoney gates both new-policy buttons at
 * 29.
 */
package com.alverex.gxy.Activity.Shanghu;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.Activity.PayActivity;
import com.alverex.gxy.Activity.Shanghu.BaoDan.BaoDanDetailActivity;
import com.alverex.gxy.Activity.Shanghu.BaoDan.ModifyBaoDanActivit;
import com.alverex.gxy.Activity.Shanghu.BaoDan.YanChangBaoActivity;
import com.alverex.gxy.Activity.Shanghu.BaoDan.YiWaiBaoActivity;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.LogUtil;
import com.alverex.gxy.Utils.MySharePreference;
import com.alverex.gxy.Utils.StoreInfo;
import com.alverex.gxy.Utils.TypeUtil;
import com.alverex.gxy.View.ClearWriteEditText;
import com.alverex.gxy.View.ClickableLinearlayout;
import com.alverex.gxy.View.NoDataOrNetError;
import com.alverex.gxy.bean.BaoDan;
import com.alverex.gxy.common.ActivityManager;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.alverex.gxy.common.MyApplication;

import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * 说明 商户保单页面
 */
public class BaoDanActivity extends CheckPermissionActivity {

    @BindView(R.id.baodan_money)
    TextView baodanMoney;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;

    /**
     * Filled only for store type 3 from the first store-info reply, then used to fetch the parent
     * store's balance.
     */
    private String dependenceId = "";


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Swapped in as the adapter's empty view: the no-data view after an empty successful refresh,
     * the error view after a failed request.
     */
    private View notDataView;
    private View NetErrorView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private BaoDanForStoreAdapter mAdapter;
    private MaterialDialog dialog;

    /**
     * Page index sent as pageindex. A refresh resets it to 1 before posting, and each non-empty
     * load-more reply adds one.
     */
    private int mCount = 1;
    @BindView(R.id.baodan_search)
    ClearWriteEditText search;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;


    @BindView(R.id.BaoDan_yiwaibao)
    ClickableLinearlayout BaoDanYiwaibao;
    @BindView(R.id.BaoDan_yanchangbao)
    ClickableLinearlayout BaoDanYanchangbao;
    /**
     * Holds 0.0 until the first queryMoney reply arrives, so both new-policy buttons show the
     * low-balance dialog until then; for branch stores it holds the parent store's balance.
     */
    private double insuranceAccount;
    private double usableMoney;
    private MaterialDialog payBaodanDialog;
    @BindView(R.id.baodan_moneyfrom)
    TextView baodanMoneyfrom;
    @BindView(R.id.baodan_pay)
    Button baodanPay;
    @BindView(R.id.baodan_ll)
    LinearLayout baodanLl;
    /**
     * Zero means the store has no credit line; doCredit branches on this first.
     */
    private double creditMoney;
    @BindView(R.id.baodan_chong_zhi_ji_lu)
    TextView baodanChongZhiJiLu;

    /**
     * Mode passed to getNewBaoDan. It selects both the UI lock taken before the request and how
     * the reply's rows are merged.
     */
    private static final int LOADMORE = 1;
    private static final int REFRESH = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bao_xian_zuo_dan;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the balance each time the screen returns to the front, for example after
        // PayActivity or a payment, so the header never shows a stale figure.
        queryMoney();
    }


    @Override
    protected void initTitle() {
        setBack(tlCustom);
        // Offset 0 means expanded, an absolute offset at or beyond the total scroll range means
        // collapsed, and anything between is intermediate. With a range of 300, an offset of -300
        // collapses and -120 is intermediate. The state check makes each transition run once, not
        // on every scrolled pixel.
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;
                        collapsingToolbar.setTitle("");
                        baodanChongZhiJiLu.setVisibility(View.VISIBLE);

                    }
                } else {
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {

                        if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                            // The title appears only when fully collapsed, and the recharge-record
                            // link is hidden in the same step.
                            collapsingToolbar.setTitle("保单中心");
                            state = CollapsingToolbarLayoutState.COLLAPSED;
                            //隐藏
                            baodanChongZhiJiLu.setVisibility(View.GONE);
                        }
                    } else {
                        if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                            if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                            }
                            collapsingToolbar.setTitle("");
                            state = CollapsingToolbarLayoutState.INTERNEDIATE;
                            baodanChongZhiJiLu.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });


    }

    /**
     * Starts null, so the first offset event always differs from every constant and sets a state.
     */
    private CollapsingToolbarLayoutState state;

    @Override
    protected void initView() {


        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged fires on every change, so each keystroke posts a fresh page-1
                // search with the box's full text.
                getNewBaoDan(search.getText().toString(), REFRESH);
            }
        });

        //初始化recycleview item 的点击回调
        mAdapter = new BaoDanForStoreAdapter(R.layout.item_baodan);
        // The adapter reports the row position. onModify keeps it in the position field so
        // onActivityResult can find the same row.
        mAdapter.setOnItemClickListener(new BaoDanForStoreAdapter.OnItemClickListener() {
            @Override
            public void onModify(View view, final int position) {

                Intent intent = new Intent(BaoDanActivity.this, ModifyBaoDanActivit.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("baodan", mAdapter.getData().get(position));
                intent.putExtras(bundle);
                // Request 90 pairs with result code 91 in onActivityResult, which updates this row
                // in place.
                startActivityForResult(intent, 90);
                BaoDanActivity.this.position = position;
            }

            @Override
            public void onPay(final View view, final int position) {
                payBaodanDialog = new MaterialDialog(BaoDanActivity.this).setTitle("温馨提示").setMessage("确认支付这条订单？")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The id is read when the user confirms, from the row at the
                                // position captured when the dialog opened.
                                String id = mAdapter.getData().get(position).getId();
                                DoNet doNet = new DoNet() {
                                    @Override
                                    public void doWhat(String response, int id) {
                                        if (!JsonUtil.jsonSuccess(response)) {
                                            Toast.makeText(BaoDanActivity.this, JsonUtil.jsonMsg(response), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(BaoDanActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                            //余额扣钱了，刷新余额
                                            queryMoney();
                                            // Marks the row as paid and awaiting review locally,
                                            // without reloading the list; notifyItemChanged
                                            // rebinds only that row, so its button loses its click
                                            // handler.
                                            mAdapter.getData().get(position).setStatus(1);
                                            mAdapter.notifyItemChanged(position);

                                        }
                                    }

                                    @Override
                                    public void doAfter(int id) {

                                    }
                                };
                                JSONObject json = new JSONObject();
                                json.put("id", id);

                                doNet.doPost(json, "https://api.example/AppService/Insure/InsuranceAccountPay.service", mContext, true);
                                if (v != null && payBaodanDialog != null) {
                                    payBaodanDialog.dismiss();
                                }


                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (payBaodanDialog != null && payBaodanDialog != null) {
                                    payBaodanDialog.dismiss();
                                }
                            }
                        });
                payBaodanDialog.show();


            }
        });
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(mAdapter);


        notDataView = getLayoutInflater().inflate(R.layout.recyclerview_emptyview, (ViewGroup) recyclerview.getParent(), false);
        NetErrorView = getLayoutInflater().inflate(R.layout.recyclerview_neterrorview, (ViewGroup) recyclerview.getParent(), false);

        // These views from NoDataOrNetError are the ones kept in the fields and later passed to
        // setEmptyView.
        notDataView = NoDataOrNetError.noData(recyclerview, mContext, "符合要求的保单不存在哟！");
        NetErrorView = NoDataOrNetError.netError(recyclerview, mContext);

        // Tapping the error view starts the spinner by hand and retries page 1 with the current
        // search text.
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeLayout.setRefreshing(true);
                getNewBaoDan(search.getText().toString(), REFRESH);

            }
        });

        swipeLayout.setColorSchemeResources(R.color.colorMain);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off during a pull refresh so a footer request can't append
                // rows to a list that is being replaced.
                mAdapter.setEnableLoadMore(false);
                getNewBaoDan(search.getText().toString(), REFRESH);

            }
        });

        // Binding to the RecyclerView lets the adapter fire this callback when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                getNewBaoDan(search.getText().toString(), LOADMORE);

            }
        }, recyclerview);


        // setRefreshing(true) only shows the spinner and does not call onRefresh, so the first
        // page is requested directly, with an empty query.
        swipeLayout.setRefreshing(true);
        getNewBaoDan("", REFRESH);


    }

    /**
     * Posts one page request for queryCondition. The reply handler unlocks the swipe and load-more
     * controls and then either appends rows or replaces them. isDo must be LOADMORE or REFRESH;
     * any other value sends the current mCount and merges nothing.
     */
    public void getNewBaoDan(String queryCondition, final int isDo) {
        switch (isDo) {
            case LOADMORE:
                // Pull-to-refresh is locked while a page is appended, so a refresh can't reset
                // mCount mid-append; the reply or the error handler unlocks it.
                swipeLayout.setEnabled(false);
                break;
            case REFRESH:
                // A refresh always restarts at page 1. The success handler then sets mCount to 2,
                // so the next load-more asks for page 2. With 25 per page, a refresh loads rows 1–25
                // and sets mCount to 2; the next load-more loads rows 26–50 and sets mCount to 3.
                mCount = 1;
                mAdapter.setEnableLoadMore(false);
                break;
            default:
                break;
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                LogUtil.e(response);
                // Each edit of the search box starts a new search, so a reply for text the box no
                // longer holds is dropped; the reply for the current text follows.
                if (!queryCondition.equals(search.getText().toString())) return;
                swipeLayout.setRefreshing(false);
                // Controls are unlocked before the success check, so a server-reported failure
                // doesn't leave them disabled.
                mAdapter.setEnableLoadMore(true);
                swipeLayout.setEnabled(true);
                if (!JsonUtil.jsonSuccess(response)) {
                    Toast.makeText(mContext, JsonUtil.jsonMsg(response), Toast.LENGTH_SHORT).show();
                    // loadMoreFail turns the footer into a retry state instead of ending paging.
                    mAdapter.loadMoreFail();
                } else {
                    JSONObject responseJson = JSON.parseObject(response);
                    // The Guava TypeToken carries the generic List<BaoDan> type, so fastjson
                    // builds BaoDan elements rather than plain JSON objects.
                    List<BaoDan> dataList = responseJson.getObject("result", new TypeToken<List<BaoDan>>() {
                    }.getType());
                    switch (isDo) {
                        case LOADMORE:
                            if (dataList == null || dataList.size() == 0) {
                                // An empty page ends paging and leaves mCount unchanged, so no
                                // further page is asked for until the next refresh.
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.addData(dataList);
                                mCount++;
                                mAdapter.loadMoreComplete();
                            }
                            break;
                        case REFRESH:
                            // Unlike load-more, this advances even when the result is empty. Page 1
                            // was asked, so the next page is 2 however many refreshes overlapped.
                            mCount = 2;
                            // Replaces the whole list. The no-data view is set only when the
                            // result is null or empty.
                            mAdapter.setNewData(dataList);
                            if (dataList == null || dataList.size() <= 0) {
                                mAdapter.setEmptyView(notDataView);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void doAfter(int id) {

            }
        };

        // Runs when the request itself fails, not when the server answers with a failure message;
        // that case goes through doWhat.
        doNet.setOnErrorListener(new DoNet.OnErrorListener() {
            @Override
            public void onError() {
                mAdapter.setEmptyView(NetErrorView);

                // Replaces the error view's listener from initView. This one retries without
                // starting the spinner.
                NetErrorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        getNewBaoDan(search.getText().toString(), REFRESH);

                    }
                });
                // A failed load-more must not leave pull-to-refresh disabled.
                swipeLayout.setEnabled(true);
                swipeLayout.setRefreshing(false);
                mAdapter.loadMoreFail();

            }
        });
        JSONObject json = new JSONObject();
        // The page index is sent as a string and the page size as a number; the page size of 25 is
        // fixed.
        json.put("pageindex", mCount + "");
        json.put("pagesize", 25);
        json.put("queryCondition", queryCondition);
        doNet.doPost(json, "https://api.example/AppService/Insure/GetInsuredOrders.service", this, false);
    }

    /**
     * Fetches the user's store info, then fills insuranceAccount, creditMoney and usableMoney by
     * store type and updates the header through doCredit. Branch stores need a second request for
     * their parent store.
     */
    public void queryMoney() {

        //获取用户信息
        StoreInfo storeInfo = new StoreInfo(mContext, new StoreInfo.OnGetStoreInfo() {
            @Override
            public void handleResponse(String response) {
                insuranceAccount = JsonUtil.jsonResultDoubleContent(response, "insuranceAccount");
                creditMoney = JsonUtil.jsonResultDoubleContent(response, "creditMoney");
                // The store type comes from shared preferences, not from the reply. Types other
                // than 1, 2 and 3 match no case, so the balance fields are set but nothing is
                // shown.
                final int storeType = MySharePreference.getStoreType();
                switch (storeType) {
                    case 1://平台
                        usableMoney = insuranceAccount;
                        // insuranceAccount 可用金额
                        // creditMoney 授信 0无
                        doCredit(creditMoney, insuranceAccount, baodanMoney, storeType);
                        break;
                    case 2://城市总代
                        usableMoney = insuranceAccount;
                        // City agents get the same display as platform stores, but baodanLl is
                        // hidden.
                        baodanLl.setVisibility(View.GONE);
                        doCredit(creditMoney, insuranceAccount, baodanMoney, storeType);
                        break;
                    case 3://分店
                        dependenceId = JsonUtil.jsonResultStringCountent(response, "dependenceId");
                        // A branch shows its parent store's balance and credit, fetched with
                        // dependenceId. That second reply overwrites both fields and the header.
                        StoreInfo storeInfo = new StoreInfo(mContext, new StoreInfo.OnGetStoreInfo() {
                            @Override
                            public void handleResponse(String response) {
                                usableMoney = JsonUtil.jsonResultDoubleContent(response, "insuranceAccount");
                                insuranceAccount = usableMoney;
                                creditMoney = JsonUtil.jsonResultDoubleContent(response, "creditMoney");
                                doCredit(creditMoney, insuranceAccount, baodanMoney, storeType);
                            }
                        });
                        storeInfo.getAlthon("", dependenceId);

                        // The label and the hidden recharge button are set at once, before the
                        // parent store's reply arrives.
                        baodanMoneyfrom.setText("总店金额");
                        baodanPay.setVisibility(View.GONE);
                        break;
                }

            }
        });
        // An empty user id is sent if none is stored.
        String userId = MySharePreference.getUserSharePreference().getString("userId", "");
        storeInfo.getStoreInfo(userId);
    }

    /**
     * @param creditMoney       授信额度
     * @param usableMoney       可用额度
     * @param baodanMoney       显示的文本控件
     * @param currentPassStatus 当前的身份角色
     */
    private void doCredit(double creditMoney, double usableMoney, TextView baodanMoney, int currentPassStatus) {

        // The shown amount is truncated to an int: 128.9 shows as 128 and -35.6 as -35. The
        // usableMoney parameter hides the field of the same name, and neither field is changed
        // here.
        if (creditMoney == 0) {
            baodanMoney.setText((int) usableMoney + "");
            //授信额度为0  余额充足 或者余额不足 直接显示
        } else {
            // With any credit line, the recharge button is hidden whatever the balance.
            baodanPay.setVisibility(View.GONE);
            //授信额度不为0
            if (usableMoney >= 0) {
                //余额充足  包括等于0 的情况
                baodanMoney.setText((int) usableMoney + "");
            } else {
                //余额不足
                switch (currentPassStatus) {
                    case 1:
                    case 2:
                        //平台和城市总代
                        Intent intent = new Intent(mContext, PayActivity.class);
                        // Passes the shortfall as a positive amount, so a balance of -35.6 asks
                        // PayActivity for 35.6.
                        intent.putExtra("needPay", -usableMoney);
                        startActivity(intent);
                        ActivityManager.getInstance().remove(this);
                        break;
                    case 3:
                        // A branch with a negative balance only sees the negative figure; no
                        // payment screen opens.
                        baodanMoney.setText((int) usableMoney + "");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The row waiting for a modify result, or -1 when none is pending.
     */
    private int position = -1;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The modify screen returns JSON whose typeId is mapped by TypeUtil to a type name. The
        // row is then marked status 1 with that name, rebound, and the pending position cleared.
        if (requestCode == 90 && resultCode == 91) {
            String jsonStr = data.getStringExtra("json");
            String type = JSON.parseObject(jsonStr).getString("typeId");
            String currentType = mAdapter.getData().get(position).getTypeName();
            String typeName = TypeUtil.getOrderAwith1(type);
            mAdapter.getData().get(position).setStatus(1);
            mAdapter.getData().get(position).setTypeName(typeName);
            mAdapter.notifyItemChanged(position);
            position = -1;
        }
        // A new-policy screen finished with result 93, so the list reloads from page 1 with the
        // current search text.
        if (requestCode == 92 && resultCode == 93) {
            getNewBaoDan(search.getText().toString(), REFRESH);
        }
    }

    /**
     * 申请延长保
     */
    @OnClick(R.id.BaoDan_yanchangbao)
    public void yanChangBao(View v) {

        // usableMoney is the balance from the last queryMoney reply. Both new-policy buttons share
        // the dialog field and the 29 threshold.
        if (usableMoney < 29) {
            dialog = new MaterialDialog(mContext).setTitle("温馨提示").setMessage("您的账户余额小于29元，请充值后再做单。")
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v != null && dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
            dialog.show();
            return;
        }

        Intent intent = new Intent(mContext, YanChangBaoActivity.class);
        // Request 92 makes a result of 93 reload the list.
        startActivityForResult(intent, 92);
    }

    /**
     * 申请意外保
     */
    @OnClick(R.id.BaoDan_yiwaibao)
    public void yiWaiBao(View v) {

        if (usableMoney < 29) {
            dialog = new MaterialDialog(mContext).setTitle("温馨提示").setMessage("您的账户余额小于29元，请充值后再做单。")
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v != null && dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
            dialog.show();
            return;
        }
        Intent intent = new Intent(mContext, YiWaiBaoActivity.class);
        startActivityForResult(intent, 92);
    }

    /**
     * 充值
     */
    @OnClick(R.id.baodan_pay)
    public void pay(View v) {
        // Plain recharge with no needPay extra, unlike the forced top-up in doCredit.
        Intent intent = new Intent(mContext, PayActivity.class);
        startActivity(intent);
    }


    /**
     * 充值记录
     */
    @OnClick(R.id.baodan_chong_zhi_ji_lu)
    public void baodanChongZhiJiLu() {
        Intent intent = new Intent(mContext, XiaoFeiJiLuActivity.class);
        startActivity(intent);
    }

    @Override
    protected String[] getNeedPermissions() {
        // The base class requests the camera permission. Both result callbacks below do nothing.
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    protected void permissionGrantedSuccess() {

    }

    @Override
    protected void permissionGrantedFail() {

    }


    /**
     * Binds BaoDan rows. Each row's status sets the text of its action button and whether the
     * button is tappable, and whole-row taps open the policy detail screen.
     */
    public static class BaoDanForStoreAdapter extends BaseQuickAdapter<BaoDan, BaseViewHolder> {

        /**
         * Read once in the constructor. Type 2 stores get no tappable pay or modify buttons.
         */
        private int storeType = -1;

        public BaoDanForStoreAdapter(int layoutResId) {
            super(layoutResId);
            // The current store's type, as the built policy screens read it.
            storeType = MyApplication.mStore.getDepenceType();
            // This goes to the base class overload, which handles taps on the whole row, not on
            // its action button.
            setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, BaoDanDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("baodan", getData().get(position));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, BaoDan currentBaoDan) {

            // Stays empty for any status other than 0 to 3, which clears the button text.
            String payStatus = "";

            int status = currentBaoDan.getStatus();
            String typeName = currentBaoDan.getTypeName();
            int imgBaodanType = TypeUtil.getOrder1withA(typeName);
            Bitmap bitmapBaodan = TypeUtil.getOrderBitmapWithNumber(imgBaodanType);


            // Rows are recycled, so the button's own listener is cleared before the status decides
            // whether it becomes tappable again.
            helper.setOnClickListener(R.id.alreadypay, null);
            switch (status) {
                case 0://未支付
                    payStatus = "未支付";
                    // The main-color text is the default; stores other than type 2 then switch to
                    // gray and a button background.
                    helper.setTextColor(R.id.alreadypay, mContext.getResources().getColor(R.color.colorMain));
                    if (storeType != 2) {
                        helper.setTextColor(R.id.alreadypay, Color.GRAY);
                        helper.setBackgroundRes(R.id.alreadypay, R.drawable.button_yanzhengma_white2gray_selector);
                        // Registers the button for child-click callbacks. The adapter-wide
                        // listener below is set again on every bind and serves all rows.
                        helper.addOnClickListener(R.id.alreadypay);
                        setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // Pay and modify are both reported through mOnItemClickListener,
                                // which must be set before any button is tapped. The listener
                                // serves every row, so the tapped row's status picks the action.
                                if (getData().get(position).getStatus() == 3)
                                    mOnItemClickListener.onModify(view, position);
                                else mOnItemClickListener.onPay(view, position);

                            }
                        });
                    }
                    break;
                case 1://已支付
                    payStatus = "已支付(待审核)";
                    // Paid rows get a transparent background and no click handling, so the button
                    // reads as a plain label.
                    helper.setOnClickListener(R.id.alreadypay, null);
                    helper.setTextColor(R.id.alreadypay, mContext.getResources().getColor(R.color.colorMain));
                    helper.setBackgroundRes(R.id.alreadypay, R.color.transparent);
                    break;
                case 2://审核通过
                    payStatus = "审核通过";
                    helper.setOnClickListener(R.id.alreadypay, null);
                    helper.setTextColor(R.id.alreadypay, mContext.getResources().getColor(R.color.colorMain));
                    helper.setBackgroundRes(R.id.alreadypay, R.color.transparent);
                    break;
                case 3://未通过
                    payStatus = "未通过";
                    helper.setTextColor(R.id.alreadypay, mContext.getResources().getColor(R.color.colorMain));
                    if (storeType != 2) {
                        // For stores other than type 2, rejected rows show an edit label in place
                        // of the rejected text and open the modify screen when tapped.
                        payStatus = "修改";
                        helper.setTextColor(R.id.alreadypay, Color.GRAY);
                        helper.setBackgroundRes(R.id.alreadypay, R.drawable.button_yanzhengma_white2gray_selector);
                        helper.addOnClickListener(R.id.alreadypay);
                        setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                if (getData().get(position).getStatus() == 3)
                                    mOnItemClickListener.onModify(view, position);
                                else mOnItemClickListener.onPay(view, position);
                            }
                        });
                    }

                    break;
            }
            // These fields are bound for every row whatever its status. The image comes from the
            // type name through TypeUtil.
            helper.setText(R.id.name, currentBaoDan.getUserName());
            helper.setText(R.id.baodan_type_tex, currentBaoDan.getTypeName());
            helper.setImageBitmap(R.id.baodan_type_pic, bitmapBaodan);
            helper.setText(R.id.baodanhao, currentBaoDan.getOrderNO());
            helper.setText(R.id.time, currentBaoDan.getCreatedDate());
            helper.setText(R.id.alreadypay, payStatus);

        }


        /**
         * Null until the activity calls the overload that takes the nested interface below.
         */
        private OnItemClickListener mOnItemClickListener = null;

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

        /**
         * Row-button callbacks reported to the activity with the adapter position.
         */
        public interface OnItemClickListener {
            void onModify(View view, int position);

            void onPay(View view, int position);
        }

    }

    /**
     * Toolbar states tracked in initTitle, so the title and recharge-record link change only on a
     * transition.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

}
