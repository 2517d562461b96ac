/*
 * Shows who received one sent red packet: a summary line of received count and amount against the
 * packet's totals, and a paged list of receivers with pull-to-refresh and load-more. The packet
 * arrives in the intent extra "redPacket", and every request uses its hongBaoId, so initData reads
 * it before initRecyclerView starts the first load. getNewReceiver uses mCount as the next page
 * index: mode 2 restarts from page one and also re-requests the summary, while mode 1 only
 * appends. The QR-code icon passes the same packet on to RedPacketQRcodeActivity.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.ImageUtil;
import com.alverex.gxy.Utils.InputUtils;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.NoDataOrNetError;
import com.alverex.gxy.bean.HB.HBreceive;
import com.alverex.gxy.bean.HB.HBreceived;
import com.alverex.gxy.bean.HB.RedPacket;
import com.alverex.gxy.common.BaseActivity;

import java.util.List;

/**
 * 红包详情（领取记录）
 */

public class RedPacketDetailActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.item_tv1)
    TextView itemTv1;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Next page to request; it starts at 1 and is reset to 1 on each refresh.
     */
    private int mCount = 1;

    private RedPacket redPacket;

    private HBadapter mAdapter;
    /**
     * Twenty receivers per page; a page with fewer rows ends load-more.
     */
    private int pagesize = 20;
    private View notDataView, NetErrorView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet_detail;
    }

    @Override
    protected void initTitle() {
        titleName.setText("红包记录");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Must come before initRecyclerView, whose first load reads redPacket.getHongBaoId().
        redPacket = (RedPacket) getIntent().getSerializableExtra("redPacket");
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new HBadapter(R.layout.item_red_packet_receive);
        mAdapter.openLoadAnimation(5);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        notDataView = NoDataOrNetError.noData(recyclerView, mContext, "还没有人领取红包哟");
        NetErrorView = NoDataOrNetError.netError(recyclerView, mContext);

        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error view reloads page one and the summary. The listener is set
                // only here and stays on the view, since NetErrorView is never reassigned.
                getNewReceiver(2);
            }
        });

        swipeLayout.setColorSchemeResources(R.color.colorMain);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mAdapter.setEnableLoadMore(false);
                getNewReceiver(2);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewReceiver(1);
            }
        }, recyclerView);
        // The first load runs once here in refresh mode, so the summary and page one are requested
        // together.
        getNewReceiver(2);
    }

    /**
     * Only the first element of the result list is used. A failed reply, or a null or empty list,
     * leaves itemTv1 unchanged. For example, a count of 3 on a packet with num 10 reads "领取 3/10
     * 个" followed by the received and total amounts.
     */
    private void refreshMoneyAndCount() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                if (JsonUtil.jsonSuccess_msg(response)) {
                    JSONObject responseJson = JSON.parseObject(response);
                    List<HBreceived> dataList = responseJson.getObject("result", new TypeToken<List<HBreceived>>() {
                    }.getType());
                    if (dataList == null || dataList.isEmpty()) {
                        return;
                    }
                    HBreceived hBreceived = dataList.get(0);
                    int packetNumbers = redPacket.getNum() ;
                    String packetMoney = InputUtils.getNumberString(redPacket.getAmount());
                    itemTv1.setText("领取 " + hBreceived.getCount() + "/" + packetNumbers + " 个，共 " + InputUtils.getNumberString(hBreceived.getAmount()) + "/" + packetMoney + " 元");
                }
            }
        };


        JSONObject jsonObject = new JSONObject();
        jsonObject.put("hongBaoId", redPacket.getHongBaoId());
        doNet.doPost(jsonObject, "https://api.merchant.example/AppService/HongBao/GetReceiveRecord.service", mContext, false);
    }


    private void getNewReceiver(final int isDo) {
        switch (isDo) {
            case 1:
                UIUtils.setCanRefresh(false, swipeLayout);//不允许刷新
                break;
            case 2:
                UIUtils.setRefresh(true, swipeLayout);
                // The summary is reloaded only on refresh, not when more rows are appended.
                refreshMoneyAndCount();
                mCount = 1;
                mAdapter.setEnableLoadMore(false);//防止下拉刷新的时候还可以上拉加载
                break;
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                // Spinner and gesture states are reset before the success check, so they recover
                // on a failed reply too.
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, swipeLayout);

                if (!JsonUtil.jsonSuccess_msg(response)) {
                    mAdapter.loadMoreFail();
                } else {
                    JSONObject responseJson = JSON.parseObject(response);
                    List<HBreceive> dataList;
                    dataList = responseJson.getObject("result", new TypeToken<List<HBreceive>>() {
                    }.getType());

                    switch (isDo) {
                        case 1:
                            // A page of 12 is under 20 and ends paging. A full page of 20 raises
                            // mCount for the next request.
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
                            // After a refresh mCount becomes 2, so the next load-more asks for
                            // page 2.
                            mCount++;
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

        doNet.setOnErrorListener(new DoNet.OnErrorListener() {
            @Override
            public void onError() {
                // The error view shows only while the list is empty, and its retry listener is the
                // one set in initRecyclerView.
                mAdapter.setEmptyView(NetErrorView);

                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });
        JSONObject json = new JSONObject();
        json.put("pageindex", "" + mCount);
        json.put("pagesize", pagesize);
        json.put("hongBaoId", redPacket.getHongBaoId());
        doNet.doPost(json, "https://api.merchant.example/AppService/HongBao/GetReceiveByHongBaoId.service", mContext, false);
    }

    /**
     * Binds one receiver row with name, phone, amount, time and a circular avatar; rows have no
     * click handling.
     */
    public class HBadapter extends BaseQuickAdapter<HBreceive, BaseViewHolder> {


        /**
         * @param layoutResId the layout resource id
         */
        public HBadapter(@LayoutRes int layoutResId) {
            super(layoutResId);

        }

        @Override
        protected void convert(BaseViewHolder helper, HBreceive item) {
            helper.setText(R.id.item_name, item.getNickName());
            helper.setText(R.id.item_number, item.getPhone());

            helper.setText(R.id.item_money, InputUtils.getNumberString(item.getAmount()) + "元");
            helper.setText(R.id.item_date, UIUtils.getDate(item.getCreatedDate(), "MM-dd HH:mm"));

            String imageUrl = item.getAvatarUrl();
            ImageUtil.showImageCircle((ImageView) helper.getView(R.id.item_iv1), imageUrl);

        }
    }


    /**
     * The packet is passed on under the key "RedPacket", with a capital R, unlike the "redPacket"
     * key this screen reads.
     */
    @OnClick(R.id.item_qrcode_img)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RedPacket", redPacket);
        Intent intent = new Intent(mContext, RedPacketQRcodeActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
