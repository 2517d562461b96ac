/*
 * Shows one store's details, lets the user review it, change its head-store role and its
 * first-money amount, and pages through its orders alongside per-type order counts and amounts.
 * The Store passed in the intent fills the header and supplies the store id that every request
 * sends. getFirstMoneyAndStoreType then fetches fresh first-money and dependency data,
 * checkStatistics fetches the totals, and getNewBaoDan pages the order list. The search text,
 * beginTime/endTime and the page index are shared state read by each list request, so
 * pull-to-refresh, typing, the date submit button and the error view all lead to a page-1 reload.
 * Successful edits re-fetch the store, while a successful review closes the screen with a result
 * code.
 */
package com.alverex.gxy.activitys.shanghu.storemanage;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.adapter.BaoDanForAgentAdapter;
import com.alverex.gxy.bean.BaoDan;
import com.alverex.gxy.bean.Store;
import com.alverex.gxy.bean.StoreOrderStatistics;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.InputUtils;
import com.alverex.gxy.utils.TypeUtil;
import com.alverex.gxy.views.MultiLineRadioGroup;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.ClearWriteEditText;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Acts as the click listener for every view wired in initView; each network call goes through an
 * anonymous DoNet subclass whose doWhat receives the response JSON.
 */
public class StoreManageChildDetailActivity extends BaseActivity implements View.OnClickListener {


    private Toolbar tl_custom;
    private TextView title_name;

    private ImageView shopdetail_im1;
    private TextView shopdetail_name;
    private LinearLayout shopdetail_name_ll;
    private TextView shopdetail_address;
    private LinearLayout shopdetail_address_ll;
    private TextView shopdetail_phonenumber;
    private LinearLayout storedetail_checkpic;
    private LinearLayout storedetail_top_ll;
    private TextView shopdetail_admin;
    private TextView shopdetail_type;
    private TextView shopdetail_type_tv;
    private LinearLayout shopdetail_type_btn;
    private LinearLayout shopdetail_type_ll;
    private TextView shopdetail_money;
    private TextView shopdetail_firstmoney;
    private LinearLayout shopdetail_firstmoney_btn;
    private LinearLayout shopdetail_firstmoney_btn_outside;

    private NestedScrollView storedetail_scrollview;
    private SwipeRefreshLayout storedetail_swipe;
    private RecyclerView recyclerView;
    private TextView storedetail_searchtime_begin;
    private TextView storedetail_searchtime_end;
    private Button storedetail_searchtime_submit;
    private LinearLayout storedetail_searchtime_ll;
    private TextView storedetail_today_orders;
    private TextView storedetail_today_orders0;
    private TextView storedetail_today_orders1;
    private TextView storedetail_today_orders2;
    private TextView storedetail_today_orders3;
    private TextView storedetail_today_orders4;
    @BindView(R.id.storedetail_today_qj1)
    TextView storedetail_today_qj1;
    @BindView(R.id.storedetail_today_qj2)
    TextView storedetail_today_qj2;
    @BindView(R.id.storedetail_today_qj3)
    TextView storedetail_today_qj3;
    @BindView(R.id.storedetail_today_qj4)
    TextView storedetail_today_qj4;
    @BindView(R.id.storedetail_today_qj5)
    TextView storedetail_today_qj5;

    private TextView storedetail_today_money;
    private TextView storedetail_today_money0;
    private TextView storedetail_today_money1;
    private TextView storedetail_today_money2;
    private TextView storedetail_today_money3;
    private TextView storedetail_today_money4;
    @BindView(R.id.storedetail_today_total1)
    TextView storedetail_today_total1;
    @BindView(R.id.storedetail_today_total2)
    TextView storedetail_today_total2;
    @BindView(R.id.storedetail_today_total3)
    TextView storedetail_today_total3;
    @BindView(R.id.storedetail_today_total4)
    TextView storedetail_today_total4;
    @BindView(R.id.storedetail_today_total5)
    TextView storedetail_today_total5;

    private ClearWriteEditText storedetail_search;
    private Button shopdetail_dealwith;

    /**
     * Adapter for the order rows; getNewBaoDan replaces its data on a refresh and appends to it on
     * load more.
     */
    private BaoDanForAgentAdapter mAdapter;

    /**
     * Empty view shown when a refresh returns no rows; NetErrorView is shown after a network error
     * and retries a refresh when tapped.
     */
    private View notDataView;
    private View NetErrorView;
    /**
     * Holds the last amount parsed in the first-money dialog; the response handler in
     * getFirstMoneyAndStoreType declares a local of the same name, so the displayed value never
     * comes from this field.
     */
    private int firstMoney = 0;//首冲金额
    /**
     * Store id sent as store_id or storeId; it is set only in getStoreWithIntent, so it stays null
     * if initView returned early.
     */
    private String storeId;
    private Store store;
    /**
     * Read from the intent extra "type", defaulting to -1 when absent; -1 stops initView before
     * the store is loaded.
     */
    private int type;//来源页面类型，为2时隐藏操作按钮
    /**
     * One-element arrays, so the date picker call can write a value back into element 0;
     * searchWithTime is the only code that copies them into beginTime/endTime.
     */
    private String[] currentBeginTime = {""};
    private String[] currentEndTime = {""};
    private Calendar beginCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();
    /**
     * Sent as startDate/endDate by both checkStatistics and getNewBaoDan; empty until the user
     * submits a date range.
     */
    public String beginTime = "";//默认时间参数
    public String endTime = "";//默认时间参数

    private static final String[] CHANNELS = new String[]{"今日订单", "本月订单"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Stays 0 until the first getFirstMoneyAndStoreType response arrives, and chooses the endpoint
     * that setStoreType posts to.
     */
    private int storeType;//1-普通店，2-总店，3-分店
    /**
     * Set by the review dialog's radio group and read by its confirm button; because it is a
     * field, the last choice carries over to the next time the dialog opens.
     */
    private int authenState = 0;//0-未审核，1-通过，2-未通过
    private String pic1;
    private String pic2;
    private String pic3;
    private String pic4;
    // 分页
    private int mCount = 1;
    /**
     * Page size sent to the server, and also the threshold for the last page: a page shorter than
     * this ends load more. mCount above is the pageIndex sent; it is reset to 1 on every refresh
     * and advanced after a successful page.
     */
    private int pagesize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_manage_child_detail;
    }

    @Override
    protected void initTitle() {
        title_name = findViewById(R.id.title_name);
        title_name.setOnClickListener(this);
        tl_custom = findViewById(R.id.tl_custom);
        tl_custom.setOnClickListener(this);
        setBack(tl_custom);//使titlebar中返回键可用

        title_name.setText("店铺详情");
    }

    @Override
    protected void initData() {
        // Relies on initView having already bound recyclerView, storedetail_swipe and
        // storedetail_top_ll; the calls below issue the first list request and the first
        // statistics request.
        initRecyclerViewAndAdapter();
        checkStatistics();
        // Making the top layout focusable and requesting focus makes the initial focus land on
        // this layout instead of on an input view.
        storedetail_top_ll.setFocusable(true);
        storedetail_top_ll.setFocusableInTouchMode(true);
        storedetail_top_ll.requestFocus();

    }

    @Override
    protected void initView() {
        // Every view found here is also registered with this activity as its click listener, but
        // onClick acts only on a handful of ids.
        shopdetail_im1 = findViewById(R.id.shopdetail_im1);
        shopdetail_im1.setOnClickListener(this);
        shopdetail_name = findViewById(R.id.shopdetail_name);
        shopdetail_name.setOnClickListener(this);
        shopdetail_name_ll = findViewById(R.id.shopdetail_name_ll);
        shopdetail_name_ll.setOnClickListener(this);
        shopdetail_address = findViewById(R.id.shopdetail_address);
        shopdetail_address.setOnClickListener(this);
        shopdetail_address_ll = findViewById(R.id.shopdetail_address_ll);
        shopdetail_address_ll.setOnClickListener(this);
        shopdetail_phonenumber = findViewById(R.id.shopdetail_phonenumber);
        shopdetail_phonenumber.setOnClickListener(this);
        storedetail_checkpic = findViewById(R.id.storedetail_checkpic);
        storedetail_checkpic.setOnClickListener(this);
        storedetail_top_ll = findViewById(R.id.storedetail_top_ll);
        storedetail_top_ll.setOnClickListener(this);
        shopdetail_admin = findViewById(R.id.shopdetail_admin);
        shopdetail_admin.setOnClickListener(this);
        shopdetail_type = findViewById(R.id.shopdetail_type);
        shopdetail_type.setOnClickListener(this);
        shopdetail_type_tv = findViewById(R.id.shopdetail_type_tv);
        shopdetail_type_tv.setOnClickListener(this);
        shopdetail_type_btn = findViewById(R.id.shopdetail_type_btn);
        shopdetail_type_btn.setOnClickListener(this);
        shopdetail_type_ll = findViewById(R.id.shopdetail_type_ll);
        shopdetail_type_ll.setOnClickListener(this);
        shopdetail_money = findViewById(R.id.shopdetail_money);
        shopdetail_money.setOnClickListener(this);
        shopdetail_firstmoney = findViewById(R.id.shopdetail_firstmoney);
        shopdetail_firstmoney.setOnClickListener(this);
        shopdetail_firstmoney_btn = findViewById(R.id.shopdetail_firstmoney_btn);
        shopdetail_firstmoney_btn.setOnClickListener(this);
        shopdetail_firstmoney_btn_outside = findViewById(R.id.shopdetail_firstmoney_btn_outside);
        shopdetail_firstmoney_btn_outside.setOnClickListener(this);
        storedetail_searchtime_begin = findViewById(R.id.storedetail_searchtime_begin);
        storedetail_searchtime_begin.setOnClickListener(this);
        storedetail_searchtime_end = findViewById(R.id.storedetail_searchtime_end);
        storedetail_searchtime_end.setOnClickListener(this);
        storedetail_searchtime_submit = findViewById(R.id.storedetail_searchtime_submit);
        storedetail_searchtime_submit.setOnClickListener(this);
        storedetail_searchtime_ll = findViewById(R.id.storedetail_searchtime_ll);
        storedetail_searchtime_ll.setOnClickListener(this);
        storedetail_today_orders = findViewById(R.id.storedetail_today_orders);
        storedetail_today_orders.setOnClickListener(this);
        storedetail_today_orders0 = findViewById(R.id.storedetail_today_orders0);
        storedetail_today_orders0.setOnClickListener(this);
        storedetail_today_orders1 = findViewById(R.id.storedetail_today_orders1);
        storedetail_today_orders1.setOnClickListener(this);
        storedetail_today_orders2 = findViewById(R.id.storedetail_today_orders2);
        storedetail_today_orders2.setOnClickListener(this);
        storedetail_today_orders3 = findViewById(R.id.storedetail_today_orders3);
        storedetail_today_orders3.setOnClickListener(this);
        storedetail_today_orders4 = findViewById(R.id.storedetail_today_orders4);
        storedetail_today_orders4.setOnClickListener(this);
        storedetail_today_money = findViewById(R.id.storedetail_today_money);
        storedetail_today_money.setOnClickListener(this);
        storedetail_today_money0 = findViewById(R.id.storedetail_today_money0);
        storedetail_today_money0.setOnClickListener(this);
        storedetail_today_money1 = findViewById(R.id.storedetail_today_money1);
        storedetail_today_money1.setOnClickListener(this);
        storedetail_today_money2 = findViewById(R.id.storedetail_today_money2);
        storedetail_today_money2.setOnClickListener(this);
        storedetail_today_money3 = findViewById(R.id.storedetail_today_money3);
        storedetail_today_money3.setOnClickListener(this);
        storedetail_today_money4 = findViewById(R.id.storedetail_today_money4);
        storedetail_today_money4.setOnClickListener(this);
        storedetail_search = findViewById(R.id.storedetail_search);
        storedetail_search.setOnClickListener(this);

        shopdetail_dealwith = findViewById(R.id.shopdetail_dealwith);
        shopdetail_dealwith.setOnClickListener(this);
        storedetail_scrollview = findViewById(R.id.storedetail_scrollview);
        storedetail_scrollview.setOnClickListener(this);
        storedetail_swipe = findViewById(R.id.storedetail_swipe);
        storedetail_swipe.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setOnClickListener(this);

        // Fills every per-type label with a zero before any data arrives; the @BindView fields it
        // writes to must already be bound when initView runs.
        initShowAmount();

        // Without a type extra the method stops here, which leaves store, storeId, the search
        // watcher and the refresh listener unset.
        type = getIntent().getIntExtra("type", -1);
        if (type == -1) return;
        getStoreWithIntent();

        // The search watcher and refresh listener are registered only when a type extra exists,
        // and only after the store fields have been loaded.
        initSearch();
        //下拉刷新
        storedetail_swipe.setColorSchemeResources(R.color.colorMain);
        // A pull reloads page 1 of the orders with the current search text and re-fetches the
        // statistics; both response handlers clear the spinner.
        storedetail_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getNewBaoDan(2, storedetail_search.getText().toString());
                checkStatistics();
            }
        });
    }

    /**
     * Every edit of the search box triggers a page-1 reload with the new text, so typing three
     * characters sends three list requests.
     */
    private void initSearch() {
        storedetail_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getNewBaoDan(2, storedetail_search.getText().toString());
            }
        });
    }


    /**
     * Applies the dates chosen in the begin and end pickers by copying them into
     * beginTime/endTime, then reloads page 1 and the statistics for that range. Choosing a date
     * alone sends no request.
     */
    private void searchWithTime() {
        beginTime = currentBeginTime[0];
        endTime = currentEndTime[0];
        getNewBaoDan(2, storedetail_search.getText().toString());
        checkStatistics();
    }

    /**
     * Loads the Serializable "store" extra into the header views, keeps its four image references
     * for checkPic and its id for later requests, then starts the fetch of first money and store
     * type.
     */
    private void getStoreWithIntent() {
        store = (Store) getIntent().getSerializableExtra("store");
        if (store == null) {
            ActivityUtils.finishActivity(((Activity) mContext), true);
        }
        String store_name = store.getStoreName();
        String store_person = store.getContact();
        String store_address = store.getFullAddress();
        String store_money = InputUtils.getNumberString(store.getInsuranceAccount());
        String store_phone = store.getContactPhone();
        storeId = store.getStore_id();
        // The four image references are only stored here and are handed on by checkPic.
        pic1 = store.getImageurl();
        pic2 = store.getBusinessLicense();
        pic3 = store.getIdPhotoFront();
        pic4 = store.getIdPhotoHand();

        shopdetail_name.setText(store_name);
        shopdetail_admin.setText(store_person);
        shopdetail_address.setText(store_address);
        shopdetail_money.setText(store_money);
        shopdetail_phonenumber.setText(store_phone);


        // The review button's text is derived from the authenStatus in the intent's store;
        // dealWith later reads that same status from store.
        setDealwith(store.getAuthenStatus());

        // storeId must be assigned before this call, because the request sends it.
        getFirstMoneyAndStoreType();

        // Type 2 hides the review button and the first-money and store-type sections, so their
        // click handlers cannot be reached from this screen.
        if (type == 2) {
            shopdetail_dealwith.setVisibility(View.GONE);
            shopdetail_firstmoney_btn_outside.setVisibility(View.GONE);//直接隐藏
            shopdetail_type_ll.setVisibility(View.GONE);//直接隐藏
        }


    }

    /**
     * Fetches the store's order count and amount for the current beginTime/endTime range, plus one
     * entry per insurance type, and writes them into the totals and per-type labels.
     */
    private void checkStatistics() {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // The spinner is cleared before the success check, so a failed response also stops
                // the refresh animation.
                UIUtils.setRefresh(false, storedetail_swipe);

                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                LogUtil.e(json);
                String result = JsonUtil.jsonResult(json);
                StoreOrderStatistics statistics = JSON.parseObject(result, StoreOrderStatistics.class);
                statistics.getAmount();
                storedetail_today_orders.setText(statistics.getNum() + "/个");
                storedetail_today_money.setText(statistics.getAmount() + "/元");
                // Zeroing every per-type label before the loop means a type missing from this
                // response shows 0 instead of the previous query's value; for example, a list
                // holding only id 15 updates the pair set in case "15" and leaves every other row
                // at zero.
                initShowAmount();
                List<StoreOrderStatistics.ListBean> list = statistics.getList();
                for (int i = 0, size = list.size(); i < size; i++) {
                    StoreOrderStatistics.ListBean listBean = list.get(i);

                    // The numeric type id is turned into a string to match the case labels; ids
                    // without a case are ignored, and if two entries share an id the later one
                    // wins.
                    switch (listBean.getInsureType_id() + "") {

                        case "21":
                            storedetail_today_qj1.setText("旗舰A：" + listBean.getTotalNum() + "个");
                            storedetail_today_total1.setText("旗舰A：" + listBean.getTotalAmount() + "元");
                            break;
                        case "22":
                            storedetail_today_qj2.setText("旗舰B：" + listBean.getTotalNum() + "个");
                            storedetail_today_total2.setText("旗舰B：" + listBean.getTotalAmount() + "元");
                            break;
                        case "23":
                            storedetail_today_qj3.setText("旗舰C：" + listBean.getTotalNum() + "个");
                            storedetail_today_total3.setText("旗舰C：" + listBean.getTotalAmount() + "元");
                            break;
                        case "24":
                            storedetail_today_qj4.setText("旗舰D：" + listBean.getTotalNum() + "个");
                            storedetail_today_total4.setText("旗舰D:" + listBean.getTotalAmount() + "元");
                            break;
                        case "25":
                            storedetail_today_qj5.setText("旗舰E：" + listBean.getTotalNum() + "个");
                            storedetail_today_total5.setText("旗舰E：" + listBean.getTotalAmount() + "元");
                            break;
                        case "14":
                            storedetail_today_orders0.setText("延长保：" + listBean.getTotalNum() + "个");
                            storedetail_today_money0.setText("延长保：" + listBean.getTotalAmount() + "元");
                            break;
                        case "15":
                            storedetail_today_orders1.setText("标准A：" + listBean.getTotalNum() + "个");
                            storedetail_today_money1.setText("标准A：" + listBean.getTotalAmount() + "元");
                            break;
                        case "16":
                            storedetail_today_orders2.setText("标准B：" + listBean.getTotalNum() + "个");
                            storedetail_today_money2.setText("标准B：" + listBean.getTotalAmount() + "元");
                            break;
                        case "18":
                            storedetail_today_orders3.setText("标准C：" + listBean.getTotalNum() + "个");
                            storedetail_today_money3.setText("标准C：" + listBean.getTotalAmount() + "元");
                            break;
                        case "19":
                            storedetail_today_orders4.setText("标准D：" + listBean.getTotalNum() + "个");
                            storedetail_today_money4.setText("标准D：" + listBean.getTotalAmount() + "元");
                            break;
                    }


                }

            }


        };
        // store_id is read from store rather than storeId, so this needs getStoreWithIntent to
        // have run.
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/store/getInsureCount.service");

        params.addParameter("store_id", store.getStore_id());
        params.addParameter("startDate", beginTime);
        params.addParameter("endDate", endTime);

        net.doGet(params.toString(), mContext, false);
    }

    /**
     * Resets the ten standard-type labels (five count and amount pairs) and the ten flagship
     * labels to zero text; checkStatistics calls it before filling in the types that a response
     * contains.
     */
    private void initShowAmount() {
        storedetail_today_orders0.setText("延长保：" + "0个");
        storedetail_today_money0.setText("延长保：" + "0元");
        storedetail_today_orders1.setText("标准A：" + "0个");
        storedetail_today_money1.setText("标准A：" + "0元");
        storedetail_today_orders2.setText("标准B：" + "0个");
        storedetail_today_money2.setText("标准B：" + "0元");
        storedetail_today_orders3.setText("标准C：" + "0个");
        storedetail_today_money3.setText("标准C：" + "0元");
        storedetail_today_orders4.setText("标准D：" + "0个");
        storedetail_today_money4.setText("标准D：" + "0元");
        storedetail_today_qj1.setText("旗舰A：" + "0个");
        storedetail_today_qj2.setText("旗舰B：" + "0个");
        storedetail_today_qj3.setText("旗舰C：" + "0个");
        storedetail_today_qj4.setText("旗舰D：" + "0个");
        storedetail_today_qj5.setText("旗舰E：" + "0个");

        storedetail_today_total1.setText("旗舰A：" + "0元");
        storedetail_today_total2.setText("旗舰B：" + "0元");
        storedetail_today_total3.setText("旗舰C：" + "0元");
        storedetail_today_total4.setText("旗舰D：" + "0元");
        storedetail_today_total5.setText("旗舰E：" + "0元");
    }

    /**
     * Re-fetches the store by storeId to show its first-money amount and to work out whether it is
     * an ordinary store, a head store or a branch. The result sets storeType, the type label and
     * the type button.
     */
    private void getFirstMoneyAndStoreType() {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {

                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                String result = JsonUtil.jsonResult(json);
                Store store1 = JSON.parseObject(result, Store.class);
                int firstMoney = store1.getFirstMoney();
                int isFirst = store1.getIsFirst();

                // An isFirst of 0 keeps the first-money edit button visible; any other value hides
                // it.
                boolean freeOfSh = isFirst == 0 ? false : true;
                // This shows the local firstMoney from the response; the field of the same name is
                // not changed.
                shopdetail_firstmoney.setText(firstMoney + "");

                if (freeOfSh == true) {
                    shopdetail_firstmoney_btn.setVisibility(View.GONE);
                } else {
                    shopdetail_firstmoney_btn.setVisibility(View.VISIBLE);

                }
                String store_id = store1.getStore_id();
                String dependenceId = store1.getDependenceId();
                // Worked cases: an empty dependenceId gives 1; a dependenceId equal to the store's
                // own id, for example both "A7", gives 2; a different id such as "B2" gives 3.
                if (TextUtils.isEmpty(dependenceId)) {
                    storeType = 1;//普通店
                } else {
                    if (dependenceId.equals(store_id)) {

                        storeType = 2;//总店

                    } else {
                        storeType = 3;//分店

                    }
                }
                // Types 1 and 2 show the type button labelled with the action that setStoreType
                // will take; type 3 hides the button.
                switch (storeType) {
                    case 1:
                        shopdetail_type.setText("普通店");
                        shopdetail_type_tv.setText("设置总店");
                        shopdetail_type_btn.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        shopdetail_type.setText("总店");
                        shopdetail_type_tv.setText("解除总店");
                        shopdetail_type_btn.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        shopdetail_type.setText("分店");
                        shopdetail_type_tv.setText("-----");
                        shopdetail_type_btn.setVisibility(View.GONE);//直接隐藏
                        break;

                }

            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/store/getStore.service");

        params.addParameter("store_id", storeId);
        net.doGet(params.toString(), this, false);

    }

    /**
     * Opens the picture screen and passes the four stored image references under the keys pic1 to
     * pic4.
     */
    private void checkPic() {
        Intent intent = new Intent(mContext, StoreManageChildDetailPicActivity.class);
        intent.putExtra("pic1", pic1);
        intent.putExtra("pic2", pic2);
        intent.putExtra("pic3", pic3);
        intent.putExtra("pic4", pic4);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Toggles head-store status: storeType 1 posts to the set-head endpoint and 2 posts to the
     * remove-head endpoint. Case 3 leaves url empty, and the button that calls this method is
     * hidden for type 3.
     */
    private void setStoreType() {

        String url = "";
        switch (storeType) {
            case 1:
                url = "https://api.merchant.example/MerchantApi/api/service/agent/store/setHead.service";
                break;
            case 2:
                url = "https://api.merchant.example/MerchantApi/api/service/agent/store/removeHead.service";
                break;
            case 3:
                break;
        }

        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {

                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                UIUtils.t("修改成功", false, 2);
                // Re-fetches the store so that storeType, the type label and the button text
                // reflect the change; a second tap before this response arrives still uses the old
                // storeType.
                getFirstMoneyAndStoreType();

            }

        };

        // The body carries only storeId, taken from the store object.
        JSONObject params = new JSONObject();
        params.put("storeId", store.getStore_id());

        net.doPost(params, url, mContext, false);
    }

    /*根据当前审核状态切换：已通过与未通过互换，未审核时弹出审核对话框*/
    private void dealWith() {
        // Uses the status from the intent's store rather than a fresh fetch. Approved (1) and
        // rejected (2) switch to each other directly with an empty remark; only unreviewed (0)
        // opens the dialog.
        int authenStatus = store.getAuthenStatus();
        String store_id = store.getStore_id();

        if (authenStatus == 1) {
            switchStatus(store_id, "", 2);
        } else if (authenStatus == 2) {
            switchStatus(store_id, "", 1);
        } else if (authenStatus == 0) {

            showCheckDialog(store_id);
        } else {
            UIUtils.t("审核状态有误", false, 4);
        }


    }

    /**
     * Asks for a new first-money amount in a dialog, posts it for storeId, and refreshes the
     * displayed value on success.
     */
    private void choiseFirstMoney() {
        View view = View.inflate(this, R.layout.dialog_firstmoney, null);
        EditText first_ed = (EditText) view.findViewById(R.id.check_firstmoney_ed);

        new AlertDialog.Builder(this).setView(view)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An empty box becomes 0 and is then rejected by the minimum of 100; text
                        // that is not an integer makes Integer.parseInt throw
                        // NumberFormatException.
                        String s = first_ed.getText().toString().trim();
                        if (TextUtils.isEmpty(s)) {
                            firstMoney = 0;
                        } else {
                            firstMoney = Integer.parseInt(s);
                        }

                        // Values below 100, such as 99 or the 0 from an empty box, show a message
                        // and send nothing; 100 and above are posted.
                        if (firstMoney < 100) {
                            UIUtils.t("首冲金额不可设定为100以下", false, 4);
                            return;
                        }

                        DoNet net = new DoNet() {
                            @Override
                            public void doWhat(String json, int id) {
                                if (!JsonUtil.jsonSuccess_msg(json)) {
                                    return;
                                }
                                UIUtils.t("修改成功", false, 2);
                                getFirstMoneyAndStoreType();


                            }
                        };
                        JSONObject params = new JSONObject();
                        params.put("storeId", storeId);
                        params.put("firstMoney", firstMoney);
                        net.doPost(params, "https://api.merchant.example/MerchantApi/api/service/agent/store/setFirstMoney.service", mContext, true);

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();

    }

    /**
     * Sets the review button's label by mapping the status through TypeUtil.
     */
    private void setDealwith(int authenStatus) {
        String stateBwith1 = TypeUtil.getStoreStateBwith1(authenStatus);
        shopdetail_dealwith.setText(stateBwith1);
    }

    /**
     * Builds the review dialog, in which a radio group chooses pass or reject and the remark box
     * is shown only for reject.
     */
    private void showCheckDialog(final String store_id) {
        View view = View.inflate(mContext, R.layout.dialog_check, null);
        MultiLineRadioGroup rg = view.findViewById(R.id.check_rg);
        final EditText content = view.findViewById(R.id.check_content);
        rg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.check_pass:
                        content.setVisibility(View.GONE);
                        authenState = 1;
                        break;
                    case R.id.check_nopass:
                        content.setVisibility(View.VISIBLE);
                        authenState = 2;
                        break;
                }
            }
        });
        // Preselecting pass opens the dialog with pass chosen and the remark box hidden.
        rg.check(R.id.check_pass);

        new AlertDialog.Builder(mContext).setView(view)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The remark is sent only for a rejection; a pass always sends an empty
                        // remark, even if text was typed before switching.
                        String remark = "";
                        if (authenState == 2) {
                            remark = content.getText().toString();
                        }
                        switchStatus(store_id, remark, authenState);

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();

    }

    /**
     * Posts the new review status for the given store id under the key area_id, with the status
     * sent as a string, so 2 becomes "2".
     */
    private void switchStatus(final String area_id, String remark, final int newAuthenStatus) {

        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {

                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("status", newAuthenStatus);
                // On success the screen sets result code 95, shows a message and closes.
                setResult(95);

                UIUtils.t("提交成功", false, 2);

                ActivityUtils.finishActivity(((Activity) mContext), true);


            }

        };
        JSONObject params = new JSONObject();
        params.put("area_id", area_id);
        params.put("authenStatus", newAuthenStatus + "");
        params.put("authenRemark", remark);


        net.doPost(params, "https://api.merchant.example/MerchantApi/api/service/agent/store/check.service", mContext, false);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onClick(View v) {
        // Only these ids act; the other views registered in initView fall through to default and
        // do nothing.
        switch (v.getId()) {
            case R.id.storedetail_checkpic:
                checkPic();
                break;
            case R.id.shopdetail_type_btn:
                setStoreType();
                break;
            case R.id.shopdetail_dealwith:
                dealWith();
                break;
            case R.id.shopdetail_firstmoney_btn:
                choiseFirstMoney();
                break;
            case R.id.storedetail_searchtime_begin:
                // The view, calendar and one-element holder are handed to the picker; the chosen
                // value takes effect only when searchWithTime copies it.
                UIUtils.showDatePickerDialog(((Activity) mContext), storedetail_searchtime_begin, beginCalendar, currentBeginTime);//显示日期

                break;
            case R.id.storedetail_searchtime_end:
                UIUtils.showDatePickerDialog(((Activity) mContext), storedetail_searchtime_end, endCalendar, currentEndTime);//显示日期

                break;
            case R.id.storedetail_searchtime_submit:
                searchWithTime();
                break;

            default:
                break;
        }
    }

    /**
     * Shows a toast and returns when the search text is blank after trimming.
     */
    private void submit() {
        if (TextUtils.isEmpty(storedetail_search.getText().toString().trim())) {
            Toast.makeText(this, "请输入订单相关信息进行查询", Toast.LENGTH_SHORT).show();
            return;
        }
    }


    /**
     * Sets up the order list with its no-data and network-error views and the load-more listener,
     * then requests the first page.
     */
    private void initRecyclerViewAndAdapter() {


        mAdapter = new BaoDanForAgentAdapter(R.layout.item_checkbaodan, "");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        notDataView = NoDataOrNetError.noData(recyclerView, mContext, "符合要求的订单不存在哟！");
        // Tapping the network-error view retries a page-1 reload with the current search text.
        NetErrorView = NoDataOrNetError.netError(recyclerView, mContext);
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewBaoDan(2, storedetail_search.getText().toString());
            }
        });

        storedetail_swipe.setColorSchemeResources(R.color.colorMain);
        //上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reaching the end of the list asks for the page held in mCount and appends it.
                getNewBaoDan(1, storedetail_search.getText().toString());
            }
        }, recyclerView);


        getNewBaoDan(2, storedetail_search.getText().toString());
    }

    /**
     * 分页获取店铺订单
     *
     * @param isDo   1-上拉加载，2-刷新
     * @param search 查询条件
     */
    public void getNewBaoDan(final int isDo, String search) {

        // A refresh (2) resets to page 1 and turns off load more while it runs; load more (1)
        // turns off pull-to-refresh while it runs. The response handler restores both.
        switch (isDo) {
            case 1:
                UIUtils.setCanRefresh(false, storedetail_swipe);
                break;
            case 2:
                UIUtils.setRefresh(true, storedetail_swipe);
                mCount = 1;
                mAdapter.setEnableLoadMore(false);//去除加载更多
                break;
        }

        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {

                // Both gestures are restored before the success check, so a failed response still
                // leaves them usable.
                UIUtils.setRefresh(false, storedetail_swipe);
                mAdapter.setEnableLoadMore(true);//恢复加载更多
                UIUtils.setCanRefresh(true, storedetail_swipe);

                if (!JsonUtil.jsonSuccess_msg(json)) {
                    mAdapter.loadMoreFail();
                    return;
                }


                // The result array is read with fastjson's getObject, which is given the generic
                // List<BaoDan> type built by Gson's TypeToken.
                List<BaoDan> arrayList = (List<BaoDan>) JSON.parseObject(json).getObject("result", new TypeToken<List<BaoDan>>() {
                }.getType());

                // Worked paging: a refresh sets mCount to 1, gets 10 rows, shows them and moves
                // mCount to 2. Load more then requests page 2, gets 10 rows, appends them and
                // moves to 3. The next request gets 4 rows, appends them and ends loading, leaving
                // mCount at 3.
                switch (isDo) {
                    case 1://1.上拉加载
                        if (arrayList.size() < pagesize) {//小于10条
                            mAdapter.addData(arrayList);
                            mAdapter.loadMoreEnd();
                            return;
                        } else {
                            mAdapter.addData(arrayList);
                            //设置下一页
                            mCount++;
                            mAdapter.loadMoreComplete();
                            return;
                        }

                    case 2://2.强制刷新
                        mCount++;//设置下一页
                        mAdapter.setNewData(arrayList);

                        // An empty or null page shows the no-data view; a short page that is not
                        // empty ends load more at once.
                        if (arrayList == null || arrayList.size() == 0) {
                            mAdapter.setEmptyView(notDataView);
                        } else {
                            if (arrayList.size() < pagesize) {//小于10条
                                mAdapter.loadMoreEnd();
                            }

                        }

                        break;


                }


            }

        };
        // On a network error the list shows the retry view, the spinner stops, and any pending
        // load more is marked as failed.
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {

                mAdapter.setEmptyView(NetErrorView);
                UIUtils.setRefresh(false, storedetail_swipe);

                mAdapter.loadMoreFail();

            }
        });
        // The query sends storeId, a fixed flag of 4, the page index and size, the date range and
        // the search text.
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/store/getInsure.service");

        params.addParameter("store_id", storeId);
        params.addParameter("flag", 4);
        params.addParameter("pageIndex", mCount + "");
        params.addParameter("pageSize", pagesize);
        params.addParameter("startDate", beginTime);
        params.addParameter("endDate", endTime);
        params.addParameter("queryCondition", search);

        net.doGet(params.toString(), mContext, false);
    }


}
