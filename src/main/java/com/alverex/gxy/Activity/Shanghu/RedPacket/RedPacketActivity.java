/*
 * Shows a merchant's red-packet account balance and a paged list of the red packets it has sent,
 * with pull-to-refresh and load-more. onResume reloads both the balance and the first page each
 * time the screen is shown, and pull-to-refresh does the same. getNewRedPacket works in two modes
 * that share mCount as the next page index: mode 2 restarts from page one and replaces the list,
 * and mode 1 appends the next page. It uses mAdapter, so initRecyclerView must create the adapter
 * before any load. Tapping a row opens RedPacketDetailActivity with that packet serialized into
 * the intent.
 */
package com.alverex.gxy.Activity.Shanghu.RedPacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.InputUtils;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.LogUtil;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.NoDataOrNetError;
import com.alverex.gxy.bean.HB.HBacount;
import com.alverex.gxy.bean.HB.RedPacket;
import com.alverex.gxy.common.BaseActivity;

import java.util.List;

/**
 * 红包首页（发过的红包）
 */

public class RedPacketActivity extends BaseActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.red_packet_balance)
    TextView redPacketBalance;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Sent to the server as the page size, and also the last-page test: a page with fewer than 25
     * rows ends load-more.
     */
    private int pagesize = 25;
    /**
     * Index of the next page to request. It is reset to 1 on refresh and raised after a full page,
     * so after a refresh it is 2 and the next load-more asks for page 2.
     */
    private int mCount;
    private View notDataView, NetErrorView;
    /**
     * Starts as an empty account so the field is not null before the balance response replaces it
     * with the parsed result.
     */
    private HBacount hBacount = new HBacount();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet;
    }

    @Override
    protected void initTitle() {
        setBack(tlCustom);
        titleName.setText("红包");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        initHBAcount();
        getNewRedPacket(2);

    }

    @Override
    protected void initData() {
        initRecyclerView();
    }

    /**
     * Creates the adapter, the empty and error views and both gesture listeners; getNewRedPacket
     * dereferences mAdapter, so this must run first.
     */
    private void initRecyclerView() {
        mAdapter = new RedPacketAdapter(R.layout.item_red_packet);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        notDataView = getLayoutInflater().inflate(R.layout.recyclerview_emptyview, (ViewGroup) recyclerView.getParent(), false);
        NetErrorView = getLayoutInflater().inflate(R.layout.recyclerview_neterrorview, (ViewGroup) recyclerView.getParent(), false);

        notDataView = NoDataOrNetError.noData(recyclerView, mContext, "您还没有发过红包哟！");
        NetErrorView = NoDataOrNetError.netError(recyclerView, mContext);

        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error view retries from page one.
                getNewRedPacket(2);
            }
        });

        swipeLayout.setColorSchemeResources(R.color.colorMain);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while a refresh runs so an append cannot mix with the
                // list replacement; the response handler switches it back on.
                mAdapter.setEnableLoadMore(false);
                initHBAcount();
                getNewRedPacket(2);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Mode 1 appends the page numbered by the current mCount.
                getNewRedPacket(1);
            }
        }, recyclerView);
    }

    /**
     * 当前红包账户馀额查询
     */
    private void initHBAcount() {

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                // The balance text changes only on a successful reply; a failed one leaves the
                // last shown value.
                if (JsonUtil.jsonSuccess_msg(response)) {
                    String result = JsonUtil.jsonResult(response);
                    hBacount = JSON.parseObject(result, HBacount.class);
                    redPacketBalance.setText(InputUtils.getNumberString(hBacount.getBalance()));
                }
            }
        };


        String url = "https://api.merchant.example/AppService/HongBao/GetAccountMerchant.service";
        doNet.doPost(new JSONObject(), url, mContext, false);
    }


    private void getNewRedPacket(final int isDo) {
        // isDo 1 means load-more and 2 means refresh. Any other value still posts a request, but
        // the response switch ignores its result.
        switch (isDo) {
            case 1:
                UIUtils.setCanRefresh(false, swipeLayout);//不允许刷新
                break;
            case 2:
                UIUtils.setRefresh(true, swipeLayout);
                mCount = 1;
                mAdapter.setEnableLoadMore(false);//防止下拉刷新的时候还可以上拉加载
                break;
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                LogUtil.e(response);
                // These resets come before the success check, so the spinner stops and both
                // gestures work again whether or not the server reports success.
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, swipeLayout);

                if (!JsonUtil.jsonSuccess_msg(response)) {
                    // An unsuccessful reply puts load-more into its failed state; the list is left
                    // as it was.
                    mAdapter.loadMoreFail();
                } else {
                    JSONObject responseJson = JSON.parseObject(response);
                    List<RedPacket> dataList;
                    // The anonymous TypeToken subclass keeps the generic type List<RedPacket>, so
                    // fastjson builds RedPacket items instead of plain maps.
                    dataList = responseJson.getObject("result", new TypeToken<List<RedPacket>>() {
                    }.getType());

                    switch (isDo) {
                        case 1:
                            // A short page is the last one: 10 rows are fewer than 25, so paging
                            // ends. A full 25-row page raises mCount so the next page is fetched.
                            if (dataList.size() < pagesize) {
                                mAdapter.addData(dataList);
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.addData(dataList);
                                mCount++;
                                mAdapter.loadMoreComplete();
                            }
                            break;
                        case 2:
                            // Page one has now been used, so mCount becomes 2 even when the page
                            // is empty or short.
                            mCount++;
                            // Replaces the whole list and drops every page appended earlier.
                            mAdapter.setNewData(dataList);
                            if (dataList == null || dataList.size() == 0) {
                                mAdapter.setEmptyView(notDataView);
                            } else if (dataList.size() < pagesize) {
                                mAdapter.loadMoreEnd();
                            }
                            break;
                    }


                }
            }
        };

        // On a network error the error view becomes the list's empty view, and tapping it reloads
        // from page one.
        doNet.setOnErrorListener(new DoNet.OnErrorListener() {
            @Override
            public void onError() {
                mAdapter.setEmptyView(NetErrorView);
                NetErrorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getNewRedPacket(2);
                    }
                });
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });
        JSONObject json = new JSONObject();
        // Pages count from 1, matching the reset value of mCount.
        json.put("pageindex", mCount);
        json.put("pagesize", pagesize);
        String url = "https://api.merchant.example/AppService/HongBao/GetSendList.service";
        doNet.doPost(json, url, mContext, false);
    }

    RedPacketAdapter mAdapter;

    /**
     * Binds one sent packet per row and opens its receive records when the row is tapped.
     */
    class RedPacketAdapter extends BaseQuickAdapter<RedPacket, BaseViewHolder> {

        /**
         * @param layoutResId the layout resource id
         */
        public RedPacketAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);

            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The packet goes under the key "redPacket", which RedPacketDetailActivity
                    // reads back in initData.
                    Intent intent = new Intent(mContext, RedPacketDetailActivity.class);
                    Bundle bundle = new Bundle();
                    RedPacket redPacket = (RedPacket) getData().get(position);
                    bundle.putSerializable("redPacket", redPacket);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });


        }

        @Override
        protected void convert(BaseViewHolder helper, RedPacket item) {
            helper.setText(R.id.item_title, item.getContent());
            helper.setText(R.id.item_date, "创建时间：" + UIUtils.getDate(item.getCreatedDate(), "MM-dd HH:mm"));
            helper.setText(R.id.item_money, "￥" + InputUtils.getNumberString2(item.getAmount()));

            // The marker is visible only when getIsInvalid() is 1; any other value hides it.
            helper.setVisible(R.id.item_iv2, item.getIsInvalid() == 1);

            helper.setText(R.id.item_area, item.getAreaName());

        }
    }


    @OnClick(R.id.circle_iv1)
    public void onViewClicked() {
    }

    @OnClick({R.id.give_red_packet, R.id.red_packet_withdraw, R.id.circle_iv1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //发红包
            case R.id.give_red_packet:
                Intent intent = new Intent(mContext, RedPacketGiveActivity.class);
                ActivityUtils.startActivity(intent);
                break;
            //提现
            case R.id.red_packet_withdraw:
                // Withdrawal sends no request and only shows a notice.
                UIUtils.t("暂不支持提现功能，提现请至 示例服务微信小程序。", true, 4);
                break;
        }
    }
}
