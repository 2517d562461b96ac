/*
 * Shows a merchant's branch stores as a two-column paged grid that can be searched, pulled to
 * refresh and scrolled to load more. It also lets the user add a branch by phone number and,
 * unless the intent extra isJurisdiction is true, shows order counts and amounts per insurance
 * type for a chosen date range. getNewStore drives the list: a refresh resets the page counter and
 * bumps mRequestSeq, and each reply compares the sequence it captured so that stale replies are
 * dropped. The views found in initView and the adapter built in initData must exist before any
 * search edit, swipe or statistics reply reaches them, so initView has to run before initData.
 */
package com.alverex.gxy.activitys.shanghu.storemanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.adapter.StoreManageAdapter;
import com.alverex.gxy.bean.Store;
import com.alverex.gxy.bean.StoreOrderStatistics;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.InputUtils;
import com.alverex.gxy.utils.MySharePreference;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.ClearWriteEditText;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.Calendar;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import org.xutils.http.RequestParams;

/**
 * 店铺管理
 */

public class StoreManageChildActivity extends BaseActivity implements View.OnClickListener {

    /**
     * List adapter, created once in initRecyclerViewAndAdapter and used by every getNewStore
     * reply, so no list request can be handled before it exists.
     */
    private StoreManageAdapter mAdapter;
    /**
     * Page index sent as pageIndex on the next list request. A refresh resets it to 1 and each
     * successful page advances it, e.g. a refresh asks for page 1 and the following load-more asks
     * for page 2.
     */
    private int mCount = 1;
    // Bumped by every refresh; replies carrying an older value belong to a superseded query.
    private int mRequestSeq = 0;
    /**
     * Page size sent to the server and also the last-page threshold: any page with fewer than 10
     * rows ends load-more.
     */
    private int pagesize = 10;
    /**
     * Rebuilt on each tap of the add button; the confirm and cancel handlers close whichever
     * instance was built last.
     */
    private MaterialDialog mMaterialDialog = null;
    /**
     * These three views belong to the most recently inflated add-branch dialog and are reassigned
     * each time it opens.
     */
    private EditText accountET;
    private TextView nameTV;
    private ImageView picIV;
    /**
     * Installed as the list's empty view when a refresh returns no rows; NetErrorView is installed
     * on a network error and retries a refresh when tapped.
     */
    private View notDataView;
    private View NetErrorView;
    private Store store;

    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    /**
     * Its text is passed as queryCondition by every list request except the first load, which
     * passes an empty string.
     */
    ClearWriteEditText search;
    private RecyclerView recyclerView;
    SwipeRefreshLayout swipeLayout;

    private TextView title_name;
    private Toolbar tl_custom;
    /**
     * Sets the toolbar title and back navigation; initData replaces the title when the screen
     * opens in permission mode.
     */
    @Override
    protected void initTitle() {
        title_name = (TextView)findViewById(R.id.title_name);
        tl_custom = (Toolbar)findViewById(R.id.tl_custom);
        title_name.setText("分店管理");
        setBack(tl_custom);
    }

    /**
     * Builds the list, which starts the first page load. Then it either hides the statistics panel
     * and add button and changes the title when isJurisdiction is true, or requests statistics for
     * the still-empty date range.
     */
    @Override
    protected void initData() {
        initRecyclerViewAndAdapter();
        boolean isJurisdiction=getIntent().getBooleanExtra("isJurisdiction",false);
        if(isJurisdiction){
            findViewById(R.id.llOrderData).setVisibility(View.GONE);
            findViewById(R.id.storemanage_add).setVisibility(View.GONE);
            title_name.setText("权限管理");

        }else{
            checkStatistics();
        }
    }

    /**
     * Opens the add-branch dialog. Every edit of the phone field triggers a name lookup, and
     * confirming sends addBranchStore with the field text. The dialog closes as soon as the
     * request is sent, without waiting for the reply.
     */
    @OnClick(R.id.storemanage_add)
    public void onViewClicked() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_child_store, null);
        accountET = (EditText)view.findViewById(R.id.store_account);
        nameTV = (TextView)view.findViewById(R.id.store_name);
        picIV = (ImageView)view.findViewById(R.id.store_pic);
        accountET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so each keystroke that leaves a valid mobile number sends
                // its own lookup.
                showNameWithPhone();
            }
        });
        mMaterialDialog = new MaterialDialog(mContext)
                .setView(view)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DoNet net = new DoNet() {
                            @Override
                            public void doWhat(String json, int id) {
                                if (!JsonUtil.jsonSuccess_msg(json)) {
                                    return;
                                }
                                UIUtils.t("添加分店成功", false, 2);
                                // Reloads from page 1 under the current filter so the newly added
                                // branch can appear.
                                getNewStore(search.getText().toString(),2);
                            }
                        };
                        RequestParams params = new RequestParams("https://api.shop-service.example/StoreApi/api/service/store/addBranchStore.service");
                        params.addParameter("phone", accountET.getText().toString());
                        net.doGet(params.toString(), mContext,true);
                        UIUtils.closeDialog(mContext, mMaterialDialog);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIUtils.closeDialog(mContext, mMaterialDialog);
                    }
                });
        UIUtils.doDialog(mContext, mMaterialDialog);
    }

    /**
     * 根据电话号码显示名称
     */
    private void showNameWithPhone() {
        // The check uses the trimmed text while the request below sends it untrimmed. Input that
        // fails the check hides the previous lookup's name and picture so they do not linger.
        if (!InputUtils.isMobile(accountET.getText().toString().trim())) {
            nameTV.setVisibility(View.GONE);
            picIV.setVisibility(View.GONE);
            return;
        }
        // Replies are not matched to the text that triggered them, so when lookups overlap, the
        // last reply to arrive sets the name and picture.
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                LogUtil.e(json);
                // A failed lookup leaves the name and picture exactly as they were.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                String name = JsonUtil.jsonResultStringCountent(json, "name");
                String pic = JsonUtil.jsonResultStringCountent(json, "imageUrl");
                nameTV.setText(name);
                nameTV.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(pic).into(picIV);
                picIV.setVisibility(View.VISIBLE);
            }
        };
        RequestParams params = new RequestParams("https://api.shop-service.example/StoreApi/api/service/store/getStore/phone.service");
        params.addParameter("phone", accountET.getText().toString());
        net.doGet(params.toString(), mContext,true);
    }

    /**
     * Public entry for other components to reload the list from page 1 with the current search
     * text.
     */
    public void refreshOutSide(){
        getNewStore(search.getText().toString(),2);
    }
    @Override
    protected void initView() {
        storeId = MySharePreference.getStoreId();

        storedetail_today_orders = (TextView) findViewById(R.id.storedetail_today_orders) ;
        storedetail_today_orders0 = (TextView) findViewById(R.id.storedetail_today_orders0) ;
        storedetail_today_orders1 = (TextView) findViewById(R.id.storedetail_today_orders1) ;
        storedetail_today_orders2 = (TextView) findViewById(R.id.storedetail_today_orders2) ;
        storedetail_today_orders3 = (TextView) findViewById(R.id.storedetail_today_orders3) ;
        storedetail_today_orders4 = (TextView) findViewById(R.id.storedetail_today_orders4) ;
        storedetail_today_cl1 = (TextView) findViewById(R.id.storedetail_today_cl1);
        storedetail_today_cl2 = (TextView) findViewById(R.id.storedetail_today_cl2);
        storedetail_today_cl3 = (TextView) findViewById(R.id.storedetail_today_cl3);
        storedetail_today_cl4 = (TextView) findViewById(R.id.storedetail_today_cl4);
        storedetail_today_cl5 = (TextView) findViewById(R.id.storedetail_today_cl5);
        storedetail_today_zd1 = (TextView) findViewById(R.id.storedetail_today_zd1);
        storedetail_today_zd2 = (TextView) findViewById(R.id.storedetail_today_zd2);
        storedetail_today_zd3 = (TextView) findViewById(R.id.storedetail_today_zd3);

        storedetail_today_money = (TextView) findViewById(R.id.storedetail_today_money) ;
        storedetail_today_money0 = (TextView) findViewById(R.id.storedetail_today_money0) ;
        storedetail_today_money1 = (TextView) findViewById(R.id.storedetail_today_money1) ;
        storedetail_today_money2 = (TextView) findViewById(R.id.storedetail_today_money2) ;
        storedetail_today_money3 = (TextView) findViewById(R.id.storedetail_today_money3) ;
        storedetail_today_money4 = (TextView) findViewById(R.id.storedetail_today_money4) ;
        storedetail_today_money5 = (TextView) findViewById(R.id.storedetail_today_money5);
        storedetail_today_money6 = (TextView) findViewById(R.id.storedetail_today_money6);
        storedetail_today_money7 = (TextView) findViewById(R.id.storedetail_today_money7);
        storedetail_today_money8 = (TextView) findViewById(R.id.storedetail_today_money8);
        storedetail_today_total6 = (TextView) findViewById(R.id.storedetail_today_total6);
        storedetail_today_total7 = (TextView) findViewById(R.id.storedetail_today_total7);
        storedetail_today_total8 = (TextView) findViewById(R.id.storedetail_today_total8);
        storedetail_today_total9 = (TextView) findViewById(R.id.storedetail_today_total9);
        storedetail_searchtime_begin = (TextView) findViewById(R.id.storedetail_searchtime_begin);
        // Both date labels and the submit button are routed to onClick below, which switches on
        // the view id.
        storedetail_searchtime_begin.setOnClickListener(this);
        storedetail_searchtime_end = (TextView) findViewById(R.id.storedetail_searchtime_end);
        storedetail_searchtime_end.setOnClickListener(this);
        storedetail_searchtime_submit = (Button) findViewById(R.id.storedetail_searchtime_submit);

        search = (ClearWriteEditText) findViewById(R.id.search);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView) ;
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        storedetail_searchtime_submit.setOnClickListener(this);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts a refresh from page 1. Because a refresh bumps mRequestSeq,
                // replies for earlier keystrokes are discarded and only the latest query fills the
                // list.
                getNewStore(search.getText().toString(),2);
            }
        });

        initShowAmount();

    }

    /**
     * Writes a zero count and a zero amount into every per-type label. checkStatistics calls it
     * before filling in a reply, so a type absent from the new reply shows zero instead of the
     * previous query's figures.
     */
    private void initShowAmount() {

        storedetail_today_orders0.setText("延长保：0个");
        storedetail_today_money0.setText("延长保：0元");
        storedetail_today_orders1.setText("标准A：0个");
        storedetail_today_money1.setText("标准A：0元");
        storedetail_today_orders2.setText("标准B：0个");
        storedetail_today_money2.setText("标准B：0元");
        storedetail_today_orders3.setText("标准C：0个");
        storedetail_today_money3.setText("标准C：0元");
        storedetail_today_orders4.setText("标准D：0个");
        storedetail_today_money4.setText("标准D：0元");

        storedetail_today_qj1.setText("旗舰A：0个");
        storedetail_today_total1.setText("旗舰A：0元");
        storedetail_today_qj2.setText("旗舰B：0个");
        storedetail_today_total2.setText("旗舰B：0元");
        storedetail_today_qj3.setText("旗舰C：0个");
        storedetail_today_total3.setText("旗舰C：0元");
        storedetail_today_qj4.setText("旗舰D：0个");
        storedetail_today_total4.setText("旗舰D：0元");
        storedetail_today_qj5.setText("旗舰E：0个");
        storedetail_today_total5.setText("旗舰E：0元");

        storedetail_today_cl1.setText("存量A：0个");
        storedetail_today_money5.setText("存量A：0元");
        storedetail_today_cl2.setText("存量B：0个");
        storedetail_today_money6.setText("存量B：0元");
        storedetail_today_cl3.setText("存量C：0个");
        storedetail_today_money7.setText("存量C：0元");
        storedetail_today_cl4.setText("存量D：0个");
        storedetail_today_money8.setText("存量D：0元");
        storedetail_today_cl5.setText("存量E：0个");
        storedetail_today_total6.setText("存量E：0元");
        storedetail_today_zd1.setText("折叠A：0个");
        storedetail_today_total7.setText("折叠A：0元");
        storedetail_today_zd2.setText("折叠B：0个");
        storedetail_today_total8.setText("折叠B：0元");
        storedetail_today_zd3.setText("折叠C：0个");
        storedetail_today_total9.setText("折叠C：0元");
    }

    /**
     * Chooses the adapter constructor by isJurisdiction and sets a two-column grid. It prepares
     * the empty and network-error views, hooks swipe-to-refresh (mode 2) and load-more (mode 1) to
     * getNewStore, and finally loads page 1 with an empty query.
     */
    private void initRecyclerViewAndAdapter() {
        boolean isJurisdiction=getIntent().getBooleanExtra("isJurisdiction",false);
        if(!isJurisdiction){
            mAdapter = new StoreManageAdapter(R.layout.item_checkshop,false);
        }else{
            mAdapter = new StoreManageAdapter(R.layout.item_checkshop);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        recyclerView.setAdapter(mAdapter);
        notDataView = NoDataOrNetError.noData(recyclerView, mContext, "您还没有添加分店哟！");
        NetErrorView = NoDataOrNetError.netError(recyclerView, mContext);
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewStore(search.getText().toString(),2);
            }
        });
        swipeLayout.setColorSchemeResources(R.color.colorMain);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is turned off so it cannot fire while the refresh runs; the refresh
                // reply turns it back on.
                mAdapter.setEnableLoadMore(false);
                getNewStore(search.getText().toString(),2);
            }
        });
        // 上拉加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewStore(search.getText().toString(),1);
            }
        }, recyclerView);
        // The first load ignores the search box, so any text already in it applies only from the
        // next edit or refresh.
        getNewStore("",2);
    }

    /**
     * isDo 1.上拉加载更多 2.下拉刷新
     */
    public void getNewStore(String queryCondition,final int isDo) {
        // A load-more keeps mCount and mRequestSeq and only blocks pull-to-refresh. A refresh
        // shows the spinner, restarts at page 1, invalidates outstanding replies and blocks
        // load-more. Any other isDo value changes none of this, and its reply only resets the
        // spinners.
        if (isDo == 1) {
            UIUtils.setCanRefresh(false, swipeLayout);
        } else if (isDo == 2) {
            UIUtils.setRefresh(true, swipeLayout);
            mCount = 1;
            mRequestSeq++;
            mAdapter.setEnableLoadMore(false);
        }
        // Captured per request. A load-more carries the sequence of the refresh before it, so a
        // refresh started meanwhile makes the load-more reply stale too.
        final int seq = mRequestSeq;
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // A stale reply also skips the spinner and load-more resets below; the newer
                // refresh's reply performs them instead.
                if (seq != mRequestSeq) {
                    return;
                }
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, swipeLayout);
                // A failure reply leaves the rows unchanged and marks load-more as failed.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    mAdapter.loadMoreFail();
                    return;
                }
                // Parses the result array into stores; the branches below allow for the parsed
                // list being null.
                List<Store> list = JSON.parseObject(json).getObject("result", new TypeToken<List<Store>>(){}.getType());
                // For load-more, a short or missing page is appended and ends paging, while a full
                // page of 10 is appended and advances mCount. For example, pages of 10, 10 and 4
                // rows end paging after the third.
                if (isDo == 1) {
                    if (list == null || list.size() < pagesize) {
                        if (list != null) {
                            mAdapter.addData(list);
                        }
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(list);
                        mCount ++;
                        mAdapter.loadMoreComplete();
                    }
                } else if (isDo == 2) {
                    // For a refresh, all rows are replaced and mCount goes from 1 to 2 regardless
                    // of size, so the next load-more asks for page 2. An empty result shows
                    // notDataView, and a page shorter than 10 ends paging at once.
                    mCount ++;
                    mAdapter.setNewData(list);
                    if(list == null || list.size() == 0){
                        mAdapter.setEmptyView(notDataView);
                    }else if (list.size() < pagesize) {
                        mAdapter.loadMoreEnd();
                    }
                }
            }
        };
        // A network error for the latest query installs the retry view as the empty view, stops
        // the spinner and marks load-more as failed.
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                if (seq != mRequestSeq) {
                    return;
                }
                mAdapter.setEmptyView(NetErrorView);
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });
        RequestParams params = new RequestParams("https://api.shop-service.example/StoreApi/api/service/store/getBranchStore.service");
        // mCount is read when the request is built, so the page requested is the one current at
        // send time, e.g. 1 right after a refresh resets it.
        params.addParameter("pageIndex", "" + mCount);
        params.addParameter("pageSize", pagesize);
        params.addParameter("queryCondition", queryCondition);
        net.doGet(params.toString(), mContext,false);
    }

    /**
     * Only request code 10 together with result code 11 reloads the list from page 1; every other
     * result goes only to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == 11) {
            getNewStore(search.getText().toString(),2);
        }
    }

    private String storeId;
    private TextView storedetail_today_total6;
    private TextView storedetail_today_total7;
    private TextView storedetail_today_total8;
    private TextView storedetail_today_total9;
    private TextView storedetail_today_money8;
    private TextView storedetail_today_money7;
    private TextView storedetail_today_money6;
    private TextView storedetail_today_money5;
    private TextView storedetail_today_cl5;
    private TextView storedetail_today_cl4;
    private TextView storedetail_today_cl3;
    private TextView storedetail_today_cl2;
    private TextView storedetail_today_cl1;
    private TextView storedetail_today_money4;
    private TextView storedetail_today_money3;
    private TextView storedetail_today_money2;
    private TextView storedetail_today_money1;
    private TextView storedetail_today_money0;
    private TextView storedetail_today_money;
    private TextView storedetail_today_orders4;
    private TextView storedetail_today_orders3;
    private TextView storedetail_today_orders2;
    private TextView storedetail_today_orders1;
    private TextView storedetail_today_orders0;
    private TextView storedetail_today_orders;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_manage_child;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The date labels each open a picker tied to their own calendar and holder array. Only submit
     * reruns the statistics query, so picking dates alone changes nothing until then.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.storedetail_searchtime_begin:
                UIUtils.showDatePickerDialog((Activity)mContext,storedetail_searchtime_begin,beginCalendar,currentBeginTime);
                break;
            case R.id.storedetail_searchtime_end:
                UIUtils.showDatePickerDialog((Activity)mContext,storedetail_searchtime_end,endCalendar,currentEndTime);
                break;
            case R.id.storedetail_searchtime_submit:
                //查询
                searchWithTime();
                break;
        }
    }

    /**
     * Single-element holders handed to the date pickers. searchWithTime reads element 0, so a
     * picked date reaches the query only through them. Both start empty.
     */
    private String[] currentBeginTime = {""};
    private String[] currentEndTime = {""};
    /**
     * Handed to the pickers together with the holders, one per label, so the begin and end choices
     * stay separate.
     */
    private Calendar beginCalendar =Calendar.getInstance();
    private Calendar endCalendar=Calendar.getInstance();
    /**
     * Sent as startDate and endDate. Both stay empty until submit copies in the holders, so the
     * query made on opening uses empty dates.
     */
    public String beginTime = "";//开始时间
    public String endTime = "";//结束时间

    private TextView storedetail_searchtime_begin;
    private TextView storedetail_searchtime_end;
    private Button storedetail_searchtime_submit;
    /**
     * Copies the picked dates into the query fields and reruns the statistics request; the store
     * list is not reloaded.
     */
    private void searchWithTime() {
        beginTime = currentBeginTime[0];
        endTime = currentEndTime[0];
        checkStatistics();
    }
    /**
     * Requests order statistics for beginTime to endTime, then shows the overall count and amount.
     * It resets every per-type label to zero and fills those whose insurance type id appears in
     * the reply. Ids without a case are ignored, and an id repeated in the reply keeps its last
     * entry.
     */
    private void checkStatistics() {

        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // The spinner is stopped before the success check, so it also stops when the reply
                // reports failure.
                UIUtils.setRefresh(false, swipeLayout);
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }

                LogUtil.e(json);
                StoreOrderStatistics result = JSON.parseObject(JsonUtil.jsonResult(json),StoreOrderStatistics.class);
                result.getAmount();
                // Totals are shown as the number followed by its unit, e.g. num 7 and amount 350
                // give 7个 and 350元.
                storedetail_today_orders.setText(result.getNum()+"个");
                storedetail_today_money.setText(result.getAmount()+"元");

                // Resetting first ensures no label keeps a figure from an earlier date range.
                initShowAmount();

                //查询结果,并展示:
                List<StoreOrderStatistics.ListBean> list = result.getList();
                int len1 = list.size();
                for (int i = 0; i < len1 ; i++) {
                    StoreOrderStatistics.ListBean bean = list.get(i);
                    // The id is turned into a string for the switch. For example, an entry with id
                    // 15, totalNum 3 and totalAmount 120 sets the 标准A labels to 3个 and 120元.
                    switch (bean.getInsureType_id()+""){
                        case  "16"://标准B
                            storedetail_today_orders2.setText("标准B："+bean.getTotalNum()+"个");
                            storedetail_today_money2.setText("标准B："+bean.getTotalAmount()+"元");
                            break;
                        case "15":
                            storedetail_today_orders1.setText("标准A："+bean.getTotalNum()+"个");
                            storedetail_today_money1.setText("标准A："+bean.getTotalAmount()+"元");
                            break;
                        case "14"://延长保
                            storedetail_today_orders0.setText("延长保："+bean.getTotalNum()+"个");
                            storedetail_today_money0.setText("延长保："+bean.getTotalAmount()+"元");
                            break;
                        case "18"://标准C
                            storedetail_today_orders3.setText("标准C："+bean.getTotalNum()+"个");
                            storedetail_today_money3.setText("标准C："+bean.getTotalAmount()+"元");
                            break;
                        case "19"://标准D
                            storedetail_today_orders4.setText("标准D："+bean.getTotalNum()+"个");
                            storedetail_today_money4.setText("标准D："+bean.getTotalAmount()+"元");
                            break;
                        case "21":
                            storedetail_today_qj1.setText("旗舰A："+bean.getTotalNum()+"个");
                            storedetail_today_total1.setText("旗舰A："+bean.getTotalAmount()+"元");
                            break;
                        case "22":
                            storedetail_today_qj2.setText("旗舰B："+bean.getTotalNum()+"个");
                            storedetail_today_total2.setText("旗舰B："+bean.getTotalAmount()+"元");
                            break;
                        case "23":
                            storedetail_today_qj3.setText("旗舰C："+bean.getTotalNum()+"个");
                            storedetail_today_total3.setText("旗舰C："+bean.getTotalAmount()+"元");
                            break;
                        case "24":
                            storedetail_today_qj4.setText("旗舰D："+bean.getTotalNum()+"个");
                            storedetail_today_total4.setText("旗舰D:"+bean.getTotalAmount()+"元");
                            break;
                        case "25":
                            storedetail_today_qj5.setText("旗舰E："+bean.getTotalNum()+"个");
                            storedetail_today_total5.setText("旗舰E："+bean.getTotalAmount()+"元");
                            break;
                        // Ids 610 to 617 go to the cl1-cl5 and zd1-zd3 count labels, and their
                        // amounts go to money5-money8 and total6-total9 rather than to fields with
                        // matching numbers.
                        case "610":
                            storedetail_today_cl1.setText("存量A："+bean.getTotalNum()+"个");
                            storedetail_today_money5.setText("存量A："+bean.getTotalAmount()+"元");
                            break;
                        case "611":
                            storedetail_today_cl2.setText("存量B："+bean.getTotalNum()+"个");
                            storedetail_today_money6.setText("存量B："+bean.getTotalAmount()+"元");
                            break;
                        case "612":
                            storedetail_today_cl3.setText("存量C："+bean.getTotalNum()+"个");
                            storedetail_today_money7.setText("存量C："+bean.getTotalAmount()+"元");
                            break;
                        case "613":
                            storedetail_today_cl4.setText("存量D："+bean.getTotalNum()+"个");
                            storedetail_today_money8.setText("存量D："+bean.getTotalAmount()+"元");
                            break;
                        case "614":
                            storedetail_today_cl5.setText("存量E："+bean.getTotalNum()+"个");
                            storedetail_today_total6.setText("存量E："+bean.getTotalAmount()+"元");
                            break;
                        case "615":
                            storedetail_today_zd1.setText("折叠A："+bean.getTotalNum()+"个");
                            storedetail_today_total7.setText("折叠A："+bean.getTotalAmount()+"元");
                            break;
                        case "616":
                            storedetail_today_zd2.setText("折叠B："+bean.getTotalNum()+"个");
                            storedetail_today_total8.setText("折叠B："+bean.getTotalAmount()+"元");
                            break;
                        case "617":
                            storedetail_today_zd3.setText("折叠C："+bean.getTotalNum()+"个");
                            storedetail_today_total9.setText("折叠C："+bean.getTotalAmount()+"元");
                            break;
                    }
                }
            }
        };
        RequestParams params = new RequestParams("https://api.shop-service.example/StoreApi/api/service/store/getInsureCount.service");
        // Empty strings are sent until dates have been submitted.
        params.addParameter("startDate", beginTime);
        params.addParameter("endDate", endTime);
        net.doGet(params.toString(), mContext,false);

    }
    @BindView(R.id.storedetail_today_qj1)
    TextView storedetail_today_qj1;
    @BindView(R.id.storedetail_today_total1)
    TextView storedetail_today_total1;
    @BindView(R.id.storedetail_today_qj2)
    TextView storedetail_today_qj2;
    @BindView(R.id.storedetail_today_total2)
    TextView storedetail_today_total2;
    @BindView(R.id.storedetail_today_qj3)
    TextView storedetail_today_qj3;
    @BindView(R.id.storedetail_today_total3)
    TextView storedetail_today_total3;
    @BindView(R.id.storedetail_today_qj4)
    TextView storedetail_today_qj4;
    @BindView(R.id.storedetail_today_total4)
    TextView storedetail_today_total4;
    @BindView(R.id.storedetail_today_qj5)
    TextView storedetail_today_qj5;
    @BindView(R.id.storedetail_today_total5)
    TextView storedetail_today_total5;
    /**
     * Looked up in initView together with the cl labels; initShowAmount and checkStatistics write
     * to them.
     */
    private TextView storedetail_today_zd1;
    private TextView storedetail_today_zd2;
    private TextView storedetail_today_zd3;
}
