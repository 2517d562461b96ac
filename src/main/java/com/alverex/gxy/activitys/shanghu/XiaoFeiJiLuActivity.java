/*
 * Shows a merchant's paged consumption records in a RecyclerView, with two tabs that switch
 * between two kinds of record. The shared field type (0 or 1) picks the endpoint, the bean class
 * parsed from "result", and how XFJLAdapter.convert casts and draws each row. Tab selection,
 * pull-to-refresh and tapping the network-error view all call getNewXFJL(2) to reload from page 1,
 * while the adapter's load-more callback calls getNewXFJL(1) for the next page. mCount holds the
 * next page index across these calls, and replies requested under a different type are dropped so
 * a slow answer for the old tab never fills the new list.
 */
package com.alverex.gxy.activitys.shanghu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.BaseBeanInterface;
import com.alverex.gxy.bean.ExpenseCalendarBean;
import com.alverex.gxy.bean.XFJL;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.InputUtils;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;
import com.telnolin.module_member.utils.TabEntity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class XiaoFeiJiLuActivity extends BaseActivity {
    /**
     * Next page index to request: set to 1 on refresh and advanced only after a page is taken,
     * e.g. refresh loads page 1 and sets 2, a full load-more page sets 3, a short one leaves it at
     * 3.
     */
    private int mCount = 1;
    /**
     * Sent as pageSize, and also the threshold for the end of data: a reply with fewer items than
     * this means no further page exists.
     */
    private int pagesize = 30;
    /**
     * Selected tab index, 0 or 1; convert casts every item by this value, so the adapter must only
     * ever hold beans of the matching kind.
     */
    private int type = 0;
    @BindView(R.id.recycler_view_new)
    RecyclerView recyclerViewNew;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    private View notDataView;
    private View NetErrorView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiao_fei_ji_lu;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initTitle() {
        titleName.setText("消费记录");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        // Read before initRecyclerView, because that method already issues the first request using
        // type.
        type = getIntent().getIntExtra("type", 0);

        initRecyclerView();
        CommonTabLayout mTabLayout_4 = (CommonTabLayout) findViewById(R.id.tl_4);
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity("金币消费记录", 0, 0));
        mTabEntities.add(new TabEntity("金豆消费记录", 0, 0));
        mTabLayout_4.setTabData(mTabEntities);
        mTabLayout_4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The old rows are cleared before reloading so convert never casts a bean of the
                // other kind under the new type.
                type = position;
                mAdapter.setNewData(null);
                getNewXFJL(2);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mTabLayout_4.setCurrentTab(type);
    }

    /**
     * Wires the adapter, the empty and error views, pull-to-refresh and load-more, then starts the
     * first load from page 1.
     */
    private void initRecyclerView() {
        mAdapter = new XFJLAdapter(R.layout.item_xiaofeiliju);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        recyclerViewNew.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewNew.setAdapter(mAdapter);

        notDataView = NoDataOrNetError.noData(recyclerViewNew, mContext, "");
        NetErrorView = NoDataOrNetError.netError(recyclerViewNew, mContext);
        // Tapping the error view retries from page 1 rather than the failed page.
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNewXFJL(2);
            }
        });

        swipeLayout.setColorSchemeResources(R.color.colorMain);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops load-more from firing while page 1 is reloaded; the response handler turns
                // it back on.
                mAdapter.setEnableLoadMore(false);
                getNewXFJL(2);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewXFJL(1);
            }
        }, recyclerViewNew);
        getNewXFJL(2);
    }

    private XFJLAdapter mAdapter;

    /**
     * Binds one row per record, reading the outer type field at bind time to decide which bean
     * class the item is and which labels to show.
     */
    public class XFJLAdapter extends BaseQuickAdapter<BaseBeanInterface, BaseViewHolder> {

        public XFJLAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BaseBeanInterface item) {
            if (type == 0) {
                helper.setText(R.id.tvXFJLStatus, "金币数量：");
                XFJL jl = (XFJL) item;
                String name = jl.getInsureType();
                String money = InputUtils.getNumberString(jl.getConsume());
                int consumeType = jl.getConsumeType();
                Bitmap bitmap = null;
                // The first substring match in this chain picks the icon; a null or unmatched
                // insure type leaves bitmap null, which later hides the icon and the second type
                // label.
                if (name != null) {
                    //"标准A","标准B","标准C","标准D","旗舰A","旗舰B","旗舰C","旗舰D","旗舰E","普惠1","普惠3","普惠6"
                    if (name.contains("标准A")) {
                        bitmap = BitmapFactory.decodeResource(MyApplication.context.getResources(), R.drawable.type_a);
                    } else if (name.contains("标准B")) {
                        bitmap = BitmapFactory.decodeResource(MyApplication.context.getResources(), R.drawable.type_b);
                    } else if (name.contains("标准C")) {
                        bitmap = BitmapFactory.decodeResource(MyApplication.context.getResources(), R.drawable.type_c);
                    } else if (name.contains("标准D")) {
                        bitmap = BitmapFactory.decodeResource(MyApplication.context.getResources(), R.drawable.type_d);
                    } else if (name.contains("延长保")) {
                        bitmap = BitmapFactory.decodeResource(MyApplication.context.getResources(), R.drawable.typey);
                    } else if (name.contains("普惠1")) {
                        bitmap = BitmapFactory.decodeResource(MyApplication.context.getResources(), R.drawable.type_p1);
                    } else if (name.contains("普惠3")) {
                        bitmap = BitmapFactory.decodeResource(MyApplication.context.getResources(), R.drawable.type_p3);
                    } else if (name.contains("普惠6")) {
                        bitmap = BitmapFactory.decodeResource(MyApplication.context.getResources(), R.drawable.type_p6);
                    } else if (name.contains("旗舰A")) {
                        bitmap = BitmapFactory.decodeResource(MyApplication.context.getResources(), R.drawable.qj_a);
                    } else if (name.contains("旗舰B")) {
                        bitmap = BitmapFactory.decodeResource(MyApplication.context.getResources(), R.drawable.qj_b);
                    } else if (name.contains("旗舰C")) {
                        bitmap = BitmapFactory.decodeResource(MyApplication.context.getResources(), R.drawable.qj_c);
                    } else if (name.contains("旗舰D")) {
                        bitmap = BitmapFactory.decodeResource(MyApplication.context.getResources(), R.drawable.qj_d);
                    } else if (name.contains("旗舰E")) {
                        bitmap = BitmapFactory.decodeResource(MyApplication.context.getResources(), R.drawable.qj_e);
                    }
                }
                int bgcolor = R.color.white;
                String status = "";
                String title = "";
                // Types 0, 4 and 5 are debits (minus sign, one color) and 1, 2 and 3 are credits
                // (plus sign, red); any other value leaves the amount unsigned, the status empty
                // and the background white.
                switch (consumeType) {
                    case 0:
                        money = "-" + money;
                        status = "做单";
                        bgcolor = R.color.a_greenblue;
                        break;
                    case 1:
                        money = "+" + money;
                        status = "退单";
                        bgcolor = R.color.a_red;
                        break;
                    case 2:
                        money = "+" + money;
                        status = "充值";
                        bgcolor = R.color.a_red;
                        break;
                    case 3:
                        money = "+" + money;
                        // A non-empty activity name is shown only up to its first colon, e.g.
                        // "Spring:2x" becomes "Spring"; an empty one falls back to the fixed
                        // label.
                        if (TextUtils.isEmpty(jl.getActivityName())) {
                            status = "活动返现";
                        } else {
                            status = jl.getActivityName();
                            if (status.contains(":")) {
                                status = status.substring(0, status.indexOf(":"));
                            }
                        }
                        title = "活动返现";
                        bgcolor = R.color.a_red;
                        break;
                    case 4:
                        money = "-" + money;
                        if (TextUtils.isEmpty(jl.getActivityName())) {
                            status = "后台操作";
                        } else {
                            status = jl.getActivityName();
                            if (status.contains(":")) {
                                status = status.substring(0, status.indexOf(":"));
                            }
                        }
                        title = "后台操作";
                        bgcolor = R.color.a_greenblue;
                        break;
                    case 5:
                        money = "-" + money;
                        if (TextUtils.isEmpty(jl.getActivityName())) {
                            status = "金币兑换";
                        } else {
                            status = jl.getActivityName();
                            if (status.contains(":")) {
                                status = status.substring(0, status.indexOf(":"));
                            }
                        }
                        title = "金币兑换";
                        bgcolor = R.color.a_greenblue;
                        break;
                }
                // The id line shows the order number when there is one, otherwise the status text.
                if (TextUtils.isEmpty(jl.getOrderNo())) {
                    helper.setText(R.id.xfjl_id, status);
                } else {
                    helper.setText(R.id.xfjl_id, "订单号: " + jl.getOrderNo());
                }
                // Only cases 3 to 5 set title, so the other types show their status as the type
                // label.
                if (TextUtils.isEmpty(title)) {
                    helper.setText(R.id.xfjl_type, status);
                } else {
                    helper.setText(R.id.xfjl_type, title);
                }

                helper.setText(R.id.xfjl_balance, InputUtils.getNumberString(jl.getStoreAccountAfter()));
                helper.setText(R.id.xfjl_money, money);
                helper.setText(R.id.xfjl_create, jl.getCreatedDate());
                helper.setText(R.id.xfjl_storename, jl.getStoreName());
                helper.setBackgroundColor(R.id.xfjl_background, mContext.getResources().getColor(bgcolor));

                // Without an icon the row shows the status as its name; with one it shows the
                // insured user's name and the insure type beside the image.
                if (bitmap == null) {
                    helper.setGone(R.id.xfjl_im, false);
                    helper.setGone(R.id.xfjl_type_2, false);
                    helper.setText(R.id.xfjl_name, status);
                } else {
                    helper.setGone(R.id.xfjl_im, true);
                    helper.setGone(R.id.xfjl_type_2, true);
                    helper.setImageBitmap(R.id.xfjl_im, bitmap);
                    helper.setText(R.id.xfjl_name, jl.getInsureUserName());
                    helper.setText(R.id.xfjl_type_2, jl.getInsureType());
                }
            } else {
                helper.setText(R.id.tvXFJLStatus, "金豆数量：");
                // Rows of the second kind never show an icon; their amount sign and color come
                // only from consumeType, and values other than 0 or 1 give no sign, an empty
                // status and white.
                ExpenseCalendarBean jl = (ExpenseCalendarBean) item;
                helper.setText(R.id.xfjl_id, jl.getActivityName());
                helper.setText(R.id.xfjl_name, jl.getActivityName());
                helper.setGone(R.id.xfjl_im, false);
                helper.setGone(R.id.xfjl_type_2, false);
                String money = InputUtils.getNumberString(jl.getConsumeNumber());
                int consumeType = jl.getConsumeType();
                // 0兑换，1扣费
                int bgcolor = R.color.white;
                String status = "", title = "";
                switch (consumeType) {
                    case 0:
                        title = "+";
                        status = "兑换";
                        bgcolor = R.color.a_red;
                        break;
                    case 1:
                        title = "-";
                        status = "扣费";
                        bgcolor = R.color.a_greenblue;
                        break;
                }
                helper.setText(R.id.xfjl_type, status);
                helper.setText(R.id.xfjl_balance, InputUtils.getNumberString(jl.getStoreNumberAfter()));
                helper.setText(R.id.xfjl_money, title + money);
                helper.setText(R.id.xfjl_create, jl.getCreatedDate());
                helper.setText(R.id.xfjl_storename, jl.getStoreName());
                helper.setBackgroundColor(R.id.xfjl_background, mContext.getResources().getColor(bgcolor));
            }
        }
    }

    /**
     * isDo：1 加载下一页，2 从第一页刷新
     */
    public void getNewXFJL(final int isDo) {

        // Mode 1 disables pull-to-refresh during a next-page load; mode 2 shows the spinner,
        // resets to page 1 and blocks load-more. Other values change neither the views before the
        // request nor the list after it.
        switch (isDo) {
            case 1:
                swipeLayout.setEnabled(false);
                break;
            case 2:
                UIUtils.setRefresh(true, swipeLayout);
                mCount = 1;
                mAdapter.setEnableLoadMore(false);
                break;
        }

        // Captures the tab at request time so the reply can be matched against the tab selected
        // when it arrives.
        final int reqType = type;
        DoNet net = new DoNet() {

            @Override
            public void doWhat(String json, int flag) {
                // A reply for a tab the user has since left is discarded without touching the
                // list.
                if (reqType != type) {
                    return;
                }
                // Spinner, refresh and load-more are restored before the success check, so a
                // failed reply still leaves both gestures usable.
                UIUtils.setRefresh(false, swipeLayout);
                UIUtils.setCanRefresh(true, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                // A reply that is not a success marks the load-more footer as failed and keeps the
                // rows already shown.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    mAdapter.loadMoreFail();
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(json);
                List<BaseBeanInterface> list = new ArrayList<>();
                // The bean class parsed from "result" follows the tab, and a missing "result"
                // becomes an empty list so the size checks below still work.
                if (type == 0) {
                    List<XFJL> xfjlb = jsonObject.getObject("result", new TypeToken<List<XFJL>>() {
                    }.getType());
                    if (xfjlb == null) {
                        xfjlb = new ArrayList<>();
                    }
                    list.addAll(xfjlb);
                } else {
                    List<ExpenseCalendarBean> cs = jsonObject.getObject("result", new TypeToken<List<ExpenseCalendarBean>>() {
                    }.getType());
                    if (cs == null) {
                        cs = new ArrayList<>();
                    }
                    list.addAll(cs);
                }
                // Next-page mode appends rows; with pagesize 30, a 30-item reply advances mCount
                // and allows another load, while a 12-item reply ends loading and leaves mCount
                // unchanged.
                switch (isDo) {
                    case 1:
                        if (list.size() < pagesize) {
                            mAdapter.addData(list);
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.addData(list);
                            mCount++;
                            mAdapter.loadMoreComplete();
                        }
                        break;
                    // Refresh mode replaces all rows and moves mCount to 2; an empty reply shows
                    // the no-data view, and a short one ends load-more at once.
                    case 2:
                        mCount++;
                        mAdapter.setNewData(list);
                        if (list.size() == 0) {
                            mAdapter.setEmptyView(notDataView);
                        } else if (list.size() < pagesize) {
                            mAdapter.loadMoreEnd();
                        }
                        break;
                }

            }
        };
        // On a network failure the error view (tap to retry) replaces the list's empty view, the
        // spinner stops and load-more is marked failed.
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                mAdapter.setEmptyView(NetErrorView);
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });
        RequestParams params;
        // The endpoint follows the tab, matching the bean class the reply is parsed into.
        if (type == 0) {
            params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/store/consumption/getListPage.service");
        } else {
            params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/member/level/getStoreMemberNumberConsumeList.service");
        }
        // pageIndex goes out as the string form of mCount, which both modes have already set
        // before this point.
        params.addParameter("pageIndex", "" + mCount);
        params.addParameter("pageSize", pagesize);
        // The request is sent with the string form of the built params, and the reply reaches
        // doWhat above or the error listener.
        net.doGet(params.toString(), this, false);
    }

}
