/*
 * Shows a store's insurance orders as a paged, searchable, filterable list, with a collapsing
 * header that shows either an account balance or per-type order quotas, depending on
 * TypeUtil.getType(). getNewBaoDan posts the page index, page size, search text and the filter
 * values held by the RightPopupWindows, then either replaces the adapter data (mode 2) or appends
 * to it (mode 1), moving mCount forward. queryMoney runs on every onResume and fills the header
 * fields (usableMoney, ph1 to ph3) that onViewClicked checks before opening the order-creation
 * screen. Rows that are unpaid or rejected send button taps through the adapter's dealWith to the
 * payment dialog or the modify screen. Result codes 91 and 93 from child screens trigger a full
 * refresh.
 */
package com.alverex.gxy.Activity.Shanghu.BaoDan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.Activity.Shanghu.PayActivity;
import com.alverex.gxy.Activity.Shanghu.XiaoFeiJiLuActivity;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.InputUtils;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.LogUtil;
import com.alverex.gxy.Utils.StoreInfo2;
import com.alverex.gxy.Utils.TypeUtil;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.ClearWriteEditText;
import com.alverex.gxy.View.ClickableLinearlayout;
import com.alverex.gxy.View.NoDataOrNetError;
import com.alverex.gxy.View.RightPopupWindows;
import com.alverex.gxy.bean.BaoDan;
import com.alverex.gxy.bean.PH;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.alverex.gxy.common.MyApplication;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

public class OrderActivity extends CheckPermissionActivity {

    /**
     * Status codes compared with BaoDan.getStatus(). They choose both how the adapter draws a
     * row's status button and which action dealWith takes.
     */
    private static final int INSURE_NOPAY = 0;
    private static final int INSURE_WAIT_CHECK = 1;
    private static final int INSURE_PASS = 2;
    private static final int INSURE_NOPASS = 3;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.baodan_search)
    ClearWriteEditText search;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.baodan_yanchangbao)
    ClickableLinearlayout BaoDanYanchangbao;
    @BindView(R.id.BaoDan_yiwaibao)
    ClickableLinearlayout BaoDanYiwaibao;
    @BindView(R.id.baodan_moneyfrom)
    TextView baodanMoneyfrom;
    @BindView(R.id.baodan_money)
    TextView baodanMoney;
    @BindView(R.id.baodan_chong_zhi_ji_lu)
    TextView baodanChongZhiJiLu;
    @BindView(R.id.baodan_ll)
    LinearLayout baodanLl;
    @BindView(R.id.baodan_yiwaibao_tv)
    TextView baodanYiwaibaoTv;
    @BindView(R.id.baodan_pay)
    Button baodanPay;
    @BindView(R.id.ph1_residue_tv)
    TextView ph1ResidueTv;
    @BindView(R.id.ph1_current_tv)
    TextView ph1CurrentTv;
    @BindView(R.id.ph1_total_tv)
    TextView ph1TotalTv;
    @BindView(R.id.ph2_residue_tv)
    TextView ph2ResidueTv;
    @BindView(R.id.ph2_current_tv)
    TextView ph2CurrentTv;
    @BindView(R.id.ph2_total_tv)
    TextView ph2TotalTv;
    @BindView(R.id.ph3_residue_tv)
    TextView ph3ResidueTv;
    @BindView(R.id.ph3_current_tv)
    TextView ph3CurrentTv;
    @BindView(R.id.ph3_total_tv)
    TextView ph3TotalTv;
    @BindView(R.id.ph_ll)
    LinearLayout phLl;
    @BindView(R.id.baodan_mainlayout)
    CoordinatorLayout baodanMainlayout;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.zx_ll)
    LinearLayout zxLl;
    private BaoDanForStoreAdapter mAdapter;
    private View notDataView;
    private View NetErrorView;
    /**
     * Page index sent as "pageindex". A refresh resets it to 1 and raises it to 2 once the
     * response arrives. A full load-more page raises it again and a short one leaves it alone. For
     * example, refresh sends 1 and sets 2, a full load-more sends 2 and sets 3, and a short page
     * stays at 3.
     */
    private int mCount = 1;
    /**
     * A response with fewer than this many items is taken as the last page, and load-more is
     * ended.
     */
    private int pagesize = 25;
    private MaterialDialog payBaodanDialog;
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }
    /**
     * Starts as null, so the first offset callback always matches one branch and sets the title
     * and the record link's visibility.
     */
    private OrderActivity.CollapsingToolbarLayoutState state;
    /**
     * -1 marks "not fetched yet". queryMoney shows the loading dialog only while it still holds
     * -1. Later values can be negative, and doCredit handles that case.
     */
    private float insuranceAccount = -1;
    private String dependenceId = "";
    private float creditMoney = 0;
    private DoNet getMoneyNet;
    private RightPopupWindows rightpopuwindows;
    private boolean isfirst;
    /**
     * Together with isfirst, sent to PayActivity when the pay button is pressed and isfirst is
     * false.
     */
    private float firstMoney;
    private MaterialDialog dialog;
    /**
     * Checked against 29 before a type-1 store may open the order-creation screen. For dependence
     * type 3 it holds the parent store's account.
     */
    private float usableMoney;
    /**
     * Remaining order counts for insureType 30, 31 and 32. They stay 0 until the quota response
     * arrives. For type 5, order creation is blocked while their sum is below 1.
     */
    private int ph1, ph2, ph3;
    private ArrayList<PH> PHOrders = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bao_xian_zuo_dan;
    }


    /**
     * Balances and quotas are reloaded each time the screen comes back, for example after
     * returning from PayActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        queryMoney();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pay confirmation dialog is closed so it is not left showing over a paused activity.
        UIUtils.closeDialog(mContext,payBaodanDialog);
        ActivityUtils.isActivityExistsInStack(this);
    }

    /**
     * Type 5 always hides the consumption-record link, whatever visibility the caller asks for.
     */
    private void showXFJL(int state) {
        if (TypeUtil.getType()==5){
            baodanChongZhiJiLu.setVisibility(View.GONE);
        }else{
            baodanChongZhiJiLu.setVisibility(state);
        }
    }

    @Override
    protected void initTitle() {
        setBack(tlCustom);
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means fully expanded, and an offset magnitude at or beyond the total
                // scroll range means collapsed. With a range of 300, an offset of -300 collapses
                // and -120 is intermediate. Each branch acts only when the state changes, so the
                // title and link are not reset on every scroll frame.
                if (verticalOffset == 0) {
                    if (state != OrderActivity.CollapsingToolbarLayoutState.EXPANDED) {
                        state = OrderActivity.CollapsingToolbarLayoutState.EXPANDED;//修改状态标记为展开
                        collapsingToolbar.setTitle("");//展开时不显示title
                        showXFJL(View.VISIBLE);
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != OrderActivity.CollapsingToolbarLayoutState.COLLAPSED) {
                        collapsingToolbar.setTitle("保单中心");//折叠时显示title
                        state = OrderActivity.CollapsingToolbarLayoutState.COLLAPSED;//修改状态标记为折叠
                        showXFJL(View.GONE);
                    }
                } else {
                    if (state != OrderActivity.CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state == OrderActivity.CollapsingToolbarLayoutState.COLLAPSED) {
                        }
                        collapsingToolbar.setTitle("");//中间状态不显示title
                        state = OrderActivity.CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                        showXFJL(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {

        rightpopuwindows = new RightPopupWindows((Activity) mContext);
        // The keyboard's search action reruns the query in refresh mode with the typed text, then
        // hides the soft keyboard.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getNewBaoDan(search.getText().toString(), 2);
                    InputMethodManager imm = (InputMethodManager) search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(OrderActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    //隐藏输入法
                    handled = true;
                }
                return handled;
            }
        });
        // Losing focus also reruns the query, so leaving the field applies whatever text was
        // typed.
        search.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    getNewBaoDan(search.getText().toString(), 2);
                }
            }
        });
        initRecyclerView();

    }


    /**
     * The extended-warranty case has no break. It builds an intent with type 14 and then falls
     * into the accident-cover checks. The null test below keeps that intent, while a direct
     * accident-cover click gets a plain intent with no type extra.
     */
    @OnClick({R.id.BaoDan_yiwaibao, R.id.baodan_yanchangbao, R.id.baodan_select, R.id.baodan_chong_zhi_ji_lu, R.id.baodan_pay})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.baodan_yanchangbao: {
                // Type 5 gets a toast and a break here, so it never reaches the shared checks or
                // the launch.
                if (TypeUtil.getType() == 5) {
                    UIUtils.t("普惠商户不支持延长保哟！", false,4);
                    break;
                }
                intent = new Intent(mContext, CreatOrderActivity.class);
                intent.putExtra("type", 14);
            }
            // 继续执行下一分支的检查并打开做单页面
            case R.id.BaoDan_yiwaibao:
                if (TypeUtil.getType() == 5) {
                    // Type 5 may create an order only if the three quotas add up to at least 1.
                    // For example, 0 + 0 + 1 passes and 0 + 0 + 0 shows the toast.
                    if ((ph1 + ph2 + ph3) < 1) {
                        UIUtils.t("您当前可做单量为0， 不可做单！", false,4);
                        break;
                    }
                } else if (TypeUtil.getType() == 1) {
                    // Type 1 needs usableMoney of at least 29. At 28.5 the dialog appears and
                    // nothing is launched. Other types skip both checks.
                    if (usableMoney<29){
                        dialog = new MaterialDialog(mContext)
                                .setTitle("温馨提示")
                                .setMessage("您的账户余额小于29元，请充值后再做单！")
                                .setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UIUtils.closeDialog(mContext,dialog);
                                    }
                                });
                        UIUtils.doDialog(mContext,dialog);
                        break;
                    }
                }

                if (intent == null) {
                    intent = new Intent(mContext, CreatOrderActivity.class);
                }
                // Request code 92 pairs with result 93 in onActivityResult, which reloads the
                // list.
                startActivityForResult(intent, 92);
                break;
            case R.id.baodan_select:
                clickSelcetButton();
                break;
            case R.id.baodan_chong_zhi_ji_lu:
                intent = new Intent(mContext, XiaoFeiJiLuActivity.class);
                startActivity(intent);
                break;
            case R.id.baodan_pay: {
                intent = new Intent(mContext, PayActivity.class);
                // When isfirst is true, PayActivity is opened with no extras. When it is false, it
                // receives isFirst (false) and firstMoney.
                if (isfirst) {
                    startActivity(intent);
                } else {
                    intent.putExtra("isFirst", isfirst);
                    intent.putExtra("firstMoney", firstMoney);
                    startActivity(intent);
                }
            }
            break;
        }
    }

    /**
     * Wires the status-button dispatch, the empty and error views, pull-to-refresh and load-more,
     * then loads the first page with an empty search.
     */
    private void initRecyclerView() {
        mAdapter = new BaoDanForStoreAdapter(R.layout.item_baodan);
        mAdapter.setOnItemClickListener(new BaoDanForStoreAdapter.OnItemClickListener() {
            @Override
            public void dealWith(View view, int position) {
                // Reads the status of the row that was tapped. Unpaid rows open the pay
                // confirmation and rejected rows open the modify screen. Waiting and passed rows
                // do nothing.
                int type = mAdapter.getData().get(position).getStatus();
                switch (type) {
                    case INSURE_NOPAY:
                        insurePay(position);
                        break;
                    case INSURE_WAIT_CHECK:
                        break;
                    case INSURE_PASS:
                        break;
                    case INSURE_NOPASS:
                        insureModify(position);
                        break;
                    default:
                        break;
                }
            }
        });
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(mAdapter);

        notDataView = getLayoutInflater().inflate(R.layout.recyclerview_emptyview, (ViewGroup) recyclerview.getParent(), false);
        NetErrorView = getLayoutInflater().inflate(R.layout.recyclerview_neterrorview, (ViewGroup) recyclerview.getParent(), false);

        // The views set later as empty views are the ones returned by NoDataOrNetError, and they
        // replace the inflated ones above.
        notDataView = NoDataOrNetError.noData(recyclerview, mContext, "符合要求的保单不存在哟！");
        NetErrorView = NoDataOrNetError.netError(recyclerview, mContext);
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewBaoDan(search.getText().toString(), 2);
            }
        });

        swipeLayout.setColorSchemeResources(R.color.colorMain);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is turned off while a refresh runs, and the response callback turns it
                // back on.
                mAdapter.setEnableLoadMore(false);
                getNewBaoDan(search.getText().toString(), 2);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more uses mode 1 with the current search text and the current mCount as the
                // page.
                getNewBaoDan(search.getText().toString(), 1);
            }
        }, recyclerview);

        getNewBaoDan("", 2);
    }


    /**
     * Shows the filter popup on the right and dims the window to 0.5 while it is open. Dismissing
     * it restores full opacity. The popup's status, dates and insureType are read the next time
     * getNewBaoDan runs.
     */
    private void clickSelcetButton() {

        rightpopuwindows.showAtLocation(baodanMainlayout, Gravity.RIGHT, 0, 0);
        setBackgroundAlpha(0.5f);
        rightpopuwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, not a single view.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Passes the row's BaoDan as a Serializable under "baodan". Request 90 pairs with result 91,
     * which reloads the list.
     */
    private void insureModify(int position) {

        Intent intent = new Intent(this,ModifyOrderActivit.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("baodan", mAdapter.getData().get(position));
        intent.putExtras(bundle);
        startActivityForResult(intent,90);
    }

    /**
     * Refreshes from outside this class in mode 2, using the current search text.
     */
    public void getNewBaoDanOutSide(){
        getNewBaoDan(search.getText().toString(),2);
    }

    /**
     * isDo 1 means load the next page and append, and isDo 2 means reload from page 1 and replace.
     * Other values skip both the setup and the result handling, though the callback still
     * re-enables load-more and refresh.
     */
    public void getNewBaoDan(String queryCondition, int isDo) {

        switch (isDo) {
            case 1:
                // Pull-to-refresh is disabled during a load-more so a refresh cannot start
                // mid-page. The response re-enables it through setCanRefresh.
                swipeLayout.setEnabled(false);

                break;
            case 2:
                UIUtils.setRefresh(true, swipeLayout);
                // mCount is reset before the request body is built, so the refresh asks for page
                // 1.
                mCount = 1;
                mAdapter.setEnableLoadMore(false);
                break;
        }


        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                LogUtil.e(response);
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, swipeLayout);
                // On a failed response message the current rows are kept and the load-more footer
                // shows a failure.
                if (!JsonUtil.jsonSuccess_msg(response)) {
                    mAdapter.loadMoreFail();
                    return;
                }
                JSONObject responseJson = JSON.parseObject(response);
                List<BaoDan> dataList = responseJson.getObject("result", new TypeToken<List<BaoDan>>() {
                }.getType());

                switch (isDo) {

                    case 1://下滑加载

                        // A short page appends its items and ends load-more without moving mCount.
                        // A full page of 25 appends, moves to the next page index and allows
                        // another load.
                        if (dataList.size() < pagesize) {

                            mAdapter.addData(dataList);
                            mAdapter.loadMoreEnd();

                        } else {
                            mAdapter.addData(dataList);
                            mCount++;
                            mAdapter.loadMoreComplete();

                        }


                        break;
                    case 2://刷新加载
                        // mCount goes from 1 to 2 here, so the next load-more asks for page 2.
                        // setNewData replaces every row. A null or empty list shows the no-data
                        // view, and a list shorter than 25 ends load-more at once.
                        mCount++;
                        mAdapter.setNewData(dataList);
                        if (dataList == null || dataList.size() == 0) {
                            mAdapter.setEmptyView(notDataView);
                        } else {
                            if (dataList.size() < pagesize) {
                                mAdapter.loadMoreEnd();
                            }
                        }
                        break;
                }
            }
        };
        // On a network failure the retry view replaces the list, and tapping it reruns a refresh.
        // The spinner is stopped and load-more is marked failed.
        doNet.setOnErrorListener(new DoNet.OnErrorListener() {
            @Override
            public void onError() {
                mAdapter.setEmptyView(NetErrorView);
                NetErrorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getNewBaoDan(search.getText().toString(), 2);
                    }
                });
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });

        JSONObject json = new JSONObject();


        // pageindex is sent as a string and pagesize as a number.
        json.put("pageindex", "" + mCount);
        json.put("pagesize", pagesize);
        json.put("queryCondition", queryCondition);

        // The filter values come straight from the popup's fields and are sent as they are.
        json.put("authenStatus", rightpopuwindows.status);
        json.put("startDate", rightpopuwindows.beginTime);
        json.put("endDate", rightpopuwindows.endTime);
        json.put("insureType", rightpopuwindows.insureType);

        doNet.doPost(json, "https://api.insure.example/InsureService/Insure/GetInsuredOrders.service", this, false);
    }


    /**
     * Asks for confirmation, then posts the order id for payment. On success it shows a toast,
     * reloads the balance, and sets that row to INSURE_WAIT_CHECK locally. Only that row is
     * redrawn instead of the whole list being reloaded. The dialog closes as soon as the request
     * is sent, without waiting for the reply.
     */
    private void insurePay(final int position) {          //保单支付

        payBaodanDialog = new MaterialDialog(mContext)
                .setTitle("温馨提示")
                .setMessage("确认支付这条订单？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order id is read from the row at the moment of confirmation, using
                        // the position captured when the dialog was built.
                        String id = mAdapter.getData().get(position).getId();
                        DoNet doNet = new DoNet() {
                            @Override
                            public void doWhat(String response, int id) {
                                if (JsonUtil.jsonSuccess_msg(response)) {
                                    UIUtils.t("提交成功", false,2);
                                    queryMoney();
                                    mAdapter.getData().get(position).setStatus(INSURE_WAIT_CHECK);
                                    mAdapter.notifyItemChanged(position);
                                }
                            }
                        };
                        JSONObject json = new JSONObject();
                        json.put("id", id);
                        doNet.doPost(json, "https://api.insure.example/InsureService/Insure/InsuranceAccountPay.service", mContext, true);

                        UIUtils.closeDialog(mContext,payBaodanDialog);

                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIUtils.closeDialog(mContext,payBaodanDialog);
                    }
                });
        UIUtils.doDialog(mContext,payBaodanDialog);
    }

    /**
     * Fills the header according to TypeUtil.getType(). Type 1 loads account figures through
     * StoreInfo2, and type 5 loads order quotas. Other types change nothing here.
     */
    public void queryMoney() {

        switch (TypeUtil.getType()) {
            case 1:
                // For type 1, shows the balance block and fetches the store's account, credit and
                // first-payment figures.
                zxLl.setVisibility(View.VISIBLE);
                StoreInfo2 storeInfo = new StoreInfo2(mContext, new StoreInfo2.OnGetStoreInfo() {
                    @Override
                    public void handleResponse(String response) {
                        LogUtil.e(response);
                        insuranceAccount = JsonUtil.jsonResultFloatContent(response, "insuranceAccount");
                        creditMoney = JsonUtil.jsonResultFloatContent(response, "creditMoney");
                        isfirst = (JsonUtil.jsonResultIntegerContent(response, "isFirst") == 1);
                        firstMoney = JsonUtil.jsonResultFloatContent(response, "firstMoney");
                        // Dependence types 1 and 2 use this store's own account. Type 3 makes a
                        // second StoreInfo2 lookup with dependenceId and shows the parent store's
                        // account instead. For type 3 the label reads "总店金额" and the pay button is
                        // hidden.
                        final int storeType = MyApplication.mStore.getDepenceType();
                        switch (storeType) {
                            case 1:
                                usableMoney = insuranceAccount;
                                doCredit(creditMoney, insuranceAccount, baodanMoney, storeType);
                                break;
                            case 2:
                                usableMoney = insuranceAccount;
                                doCredit(creditMoney, insuranceAccount, baodanMoney, storeType);

                                break;
                            case 3:
                                dependenceId = JsonUtil.jsonResultStringCountent(response, "dependenceId");
                                StoreInfo2 storeInfo = new StoreInfo2(mContext, new StoreInfo2.OnGetStoreInfo() {
                                    @Override
                                    public void handleResponse(String response) {
                                        usableMoney = JsonUtil.jsonResultFloatContent(response, "insuranceAccount");
                                        insuranceAccount=usableMoney;
                                        creditMoney = JsonUtil.jsonResultFloatContent(response, "creditMoney");
                                        doCredit(creditMoney, insuranceAccount, baodanMoney, storeType);

                                    }
                                });
                                storeInfo.getStoreInfo(dependenceId);
                                baodanMoneyfrom.setText("总店金额");
                                baodanPay.setVisibility(View.GONE);
                                break;
                        }
                    }
                });
                // Kept so doCredit can close this request's dialog. The dialog is switched on only
                // while insuranceAccount still holds -1, that is, before the first response.
                getMoneyNet = storeInfo.getStoreInfo();
                if (insuranceAccount == -1) {
                    getMoneyNet.setMDialog();
                }
                break;
            case 5:
                // For type 5, shows the quota block and hides the record link.
                phLl.setVisibility(View.VISIBLE);
                showXFJL(View.GONE);

                baodanYiwaibaoTv.setText("意外跌落导致的碎屏引起的性能故障");
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String response, int id) {
                        LogUtil.e(response);
                        if (!JsonUtil.jsonSuccess_msg(response)) {
                            return;
                        }
                        // The "result" list is read as PH entries, and a null list becomes empty.
                        // Entries with insureType 30, 31 or 32 set ph1, ph2 or ph3 and the
                        // matching remaining, current and limit labels. Other types are ignored,
                        // and types missing from the response keep their earlier values.
                        PHOrders = (ArrayList<PH>) JSON.parseObject(response).getObject
                                ("result", new TypeToken<List<PH>>() {
                                }.getType());
                        if (PHOrders == null) {
                            PHOrders = new ArrayList<>();
                        }
                        for (int i = 0; i < PHOrders.size(); i++) {
                            switch (PHOrders.get(i).getInsureType()) {
                                case 30:
                                    ph1 = PHOrders.get(i).getResidue();
                                    ph1ResidueTv.setText("" + ph1);
                                    ph1CurrentTv.setText("" + PHOrders.get(i).getInsureNum());
                                    ph1TotalTv.setText("" + PHOrders.get(i).getInsureLimit());
                                    break;
                                case 31:
                                    ph2 = PHOrders.get(i).getResidue();
                                    ph2ResidueTv.setText("" + ph2);
                                    ph2CurrentTv.setText("" + PHOrders.get(i).getInsureNum());
                                    ph2TotalTv.setText("" + PHOrders.get(i).getInsureLimit());
                                    break;
                                case 32:
                                    ph3 = PHOrders.get(i).getResidue();
                                    ph3ResidueTv.setText("" + ph3);
                                    ph3CurrentTv.setText("" + PHOrders.get(i).getInsureNum());
                                    ph3TotalTv.setText("" + PHOrders.get(i).getInsureLimit());
                                    break;
                            }
                        }

                    }
                };
                // The quota request is sent with an empty JSON body.
                JSONObject json = new JSONObject();

                doNet.doPost(json, "https://api.insure.example/InsureService/Insure/getInsureordersCount.service", mContext, false);
                break;
        }
    }

    /**
     * Closes the balance dialog, then chooses what to show. With zero credit the account is shown
     * as is, even if negative. With credit, the pay button is hidden and a non-negative account is
     * shown. A negative account sends dependence types 1 and 2 to PayActivity with the debt as a
     * positive "needPay" (for example -50 becomes 50) and finishes this activity. Type 3 just
     * shows the negative figure.
     */
    private void doCredit(float creditMoney, float insuranceAccount, TextView baodanMoney, int mSwitch) {
        getMoneyNet.closeMDialog();
        if (creditMoney == 0) {
            baodanMoney.setText(InputUtils.getNumberString(insuranceAccount));
        } else {
            baodanPay.setVisibility(View.GONE);
            if (insuranceAccount >= 0) {
                baodanMoney.setText(InputUtils.getNumberString(insuranceAccount));
            } else {
                switch (mSwitch) {
                    case 1:
                    case 2:
                        Intent intent = new Intent(mContext, PayActivity.class);
                        intent.putExtra("needPay", -insuranceAccount);
                        startActivity(intent);
                        ActivityUtils.finishActivity(this, true);
                        break;
                    case 3:
                        baodanMoney.setText(InputUtils.getNumberString(insuranceAccount));
                        break;
                }
            }
        }
    }

    /**
     * Both the modify flow (90 and 91) and the create flow (92 and 93) reload the list with the
     * current search text. Other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 90 && resultCode == 91) {
            getNewBaoDan(search.getText().toString(), 2);
        }
        if (requestCode == 92 && resultCode == 93) {
            getNewBaoDan(search.getText().toString(), 2);
        }
    }

    /**
     * Renders one BaoDan per row. Tapping a row opens OrderDetailActivity with that order. Tapping
     * the status button of an unpaid or rejected row goes through the nested OnItemClickListener
     * to the activity.
     */
    public static class BaoDanForStoreAdapter extends BaseQuickAdapter<BaoDan, BaseViewHolder> {

        private BaoDanForStoreAdapter.OnItemClickListener mOnItemClickListener = null;
        /**
         * Starts at 0 and is read only in convert. When it equals 2, unpaid and rejected rows keep
         * a plain label with no button behaviour.
         */
        private int storeType = 0;

        public BaoDanForStoreAdapter(int layoutResId) {
            super(layoutResId);
            // This calls the library's BaseQuickAdapter.setOnItemClickListener for whole-row taps.
            // The overload below takes the nested interface and only stores the status-button
            // handler.
            setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("baodan", getData().get(position));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }

        /**
         * The click listener on the status view is cleared first because rows are recycled.
         * Without that, a row reused for a passed order could keep an older row's handler.
         */
        @Override
        protected void convert(BaseViewHolder helper, BaoDan item) {
            String payStatus = "";
            int status = item.getStatus();
            helper.setOnClickListener(R.id.alreadypay, null);
            switch (status) {
                case INSURE_NOPAY:

                    payStatus = "未支付";

                    // setOnItemChildClickListener applies to the whole adapter and is replaced on
                    // every bind. Unpaid and rejected rows install the same forwarding listener,
                    // which passes the position to mOnItemClickListener.
                    setOnItemChildClickListener(null);
                    helper.setTextColor(R.id.alreadypay, mContext.getResources().getColor(R.color.colorMain));
                    if (storeType == 2) {
                        break;
                    }
                    helper.setTextColor(R.id.alreadypay, Color.GRAY);
                    helper.setBackgroundRes(R.id.alreadypay, R.drawable.button_edge_white2gray_r2_selector);
                    helper.addOnClickListener(R.id.alreadypay);
                    setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            mOnItemClickListener.dealWith(view, position);
                        }
                    });

                    break;
                case INSURE_WAIT_CHECK:

                    payStatus = "已支付(待审核)";
                    helper.setOnClickListener(R.id.alreadypay, null);
                    helper.setTextColor(R.id.alreadypay, mContext.getResources().getColor(R.color.colorMain));
                    helper.setBackgroundRes(R.id.alreadypay, R.color.transparent);
                    break;
                case INSURE_PASS:
                    payStatus = "审核通过";
                    helper.setOnClickListener(R.id.alreadypay, null);
                    helper.setTextColor(R.id.alreadypay, mContext.getResources().getColor(R.color.colorMain));
                    helper.setBackgroundRes(R.id.alreadypay, R.color.transparent);
                    break;
                case INSURE_NOPASS:
                    payStatus = "未通过";

                    setOnItemChildClickListener(null);
                    helper.setTextColor(R.id.alreadypay, mContext.getResources().getColor(R.color.colorMain));
                    if (storeType == 2) {
                        break;
                    }
                    // Unless storeType is 2, a rejected row shows "修改" instead of "未通过" and
                    // becomes a tappable button.
                    payStatus = "修改";
                    helper.setTextColor(R.id.alreadypay, Color.GRAY);
                    helper.setBackgroundRes(R.id.alreadypay, R.drawable.button_edge_white2gray_r2_selector);
                    helper.setOnClickListener(R.id.alreadypay, null);
                    helper.addOnClickListener(R.id.alreadypay);
                    setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            mOnItemClickListener.dealWith(view, position);
                        }
                    });
                    break;
            }
            helper.setText(R.id.name, item.getUserName());
            helper.setText(R.id.baodan_type_tex, item.getTypeName());
            // Loads the order's logo into the type image with Glide, using the adapter's context.
            Glide.with(mContext).load(item.getLogo()).into(((ImageView) helper.getView(R.id.baodan_type_pic)));
            helper.setText(R.id.baodanhao, item.getOrderNO());
            helper.setText(R.id.time, item.getStringCreatedDate());
            helper.setText(R.id.alreadypay, payStatus);

        }

        /**
         * Stores the handler called from the child-click listener. The handler must be set before
         * a status button is tapped.
         */
        public void setOnItemClickListener(OrderActivity.BaoDanForStoreAdapter.OnItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

        /**
         * Receives the tapped child view and its adapter position.
         */
        public interface OnItemClickListener {
            public void dealWith(View view, int position);
        }
    }

    @Override
    protected String[] getNeedPermissions() {
        // CheckPermissionActivity requests camera and audio permissions for this screen. The grant
        // and failure callbacks below do nothing.
        return new String[]{Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO};
    }

    @Override
    protected void permissionGrantedSuccess() {

    }

    @Override
    protected void permissionGrantedFail() {

    }


}
