/*
 * Shows who has claimed one red packet. The packet comes from the intent extra "redPacket" that
 * RedPacketActivity's list rows set. A summary line of claimed count and amount against the
 * packet's totals is fetched on each full refresh. A paged list of claimants is loaded with the
 * same refresh and load-more scheme as the sent-packet list, using a page size of 20. The QR icon
 * opens RedPacketQRcodeActivity and passes the same packet under the key "RedPacket" (capital R).
 * redPacket must be read before initRecyclerView runs, because the first request already uses its
 * hb_id.
 */
package com.alverex.gxy.activitys.shanghu.redpackets;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.hb.HBreceive;
import com.alverex.gxy.bean.hb.HBreceived;
import com.alverex.gxy.bean.hb.RedPacket;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.InputUtils;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.List;

import org.xutils.http.RequestParams;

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

    private HBadapter mAdapter;
    private View NetErrorView;
    private View notDataView;
    /**
     * Next page to request; every refresh resets it to 1.
     */
    private int mCount = 1;
    private int pagesize = 20;
    private RedPacket redPacket;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        titleName.setText("红包记录");
        setBack(tlCustom);
    }

    @OnClick({R.id.item_qrcode_img})
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // The key here starts with a capital R, unlike the "redPacket" key this screen reads.
        bundle.putSerializable("RedPacket", redPacket);
        Intent intent = new Intent(mContext, RedPacketQRcodeActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // This extra is required: both requests call redPacket.getHb_id(), and the summary reads
        // its num and amount.
        redPacket = (RedPacket) getIntent().getSerializableExtra("redPacket");
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new HBadapter(R.layout.item_red_packet_receive);
        mAdapter.openLoadAnimation(5);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        notDataView = NoDataOrNetError.noData(recyclerView, mContext, "还没有人领取红包哟");
        //网络错误
        NetErrorView = NoDataOrNetError.netError(recyclerView, mContext);
        // The retry tap is set only here; the error callback below shows this same view without
        // setting it again.
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewReceiver(2);
            }
        });
        //设置刷新图标颜色
        swipeLayout.setColorSchemeResources(R.color.colorMain);
        //下拉刷新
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
        // The first load starts here in initData rather than in onResume, so coming back from the
        // QR screen does not reload the list.
        getNewReceiver(2);
    }

    /**
     * Fetches the claim record for this packet and fills itemTv1. For example, a record count of 3
     * against a packet num of 10 reads "领取 3/10 个", followed by the claimed amount over the packet
     * amount in yuan.
     */
    private void refreshMoneyAndCount() {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int what) {
                if (!JsonUtil.jsonSuccess_msg(json))
                    return;
                JSONObject jsonObject = JSON.parseObject(json);
                List<HBreceived> list = (List<HBreceived>) jsonObject.getObject("result", new TypeToken<List<HBreceived>>() {
                }.getType());
                // A null or empty result leaves the summary text unchanged.
                if (list == null || list.isEmpty())
                    return;
                // Only the first record is used for the totals.
                HBreceived hBreceived = list.get(0);
                int num = redPacket.getNum();
                String hbMoney = InputUtils.getNumberString(redPacket.getAmount());
                itemTv1.setText("领取 " + hBreceived.getCount() + "/" + num + " 个，" + "共 " + InputUtils.getNumberString(hBreceived.getAmount()) + "/" + hbMoney + " 元");

            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/hongBao/receive/getRecord.service");
        params.addParameter("hb_id", redPacket.getHb_id());
        net.doGet(params.toString(), mContext, false);
    }

    private void getNewReceiver(final int isDo) {
        switch (isDo) {
            case 0:
                break;
            case 1:
                UIUtils.setCanRefresh(false, swipeLayout);
                break;
            case 2:
                UIUtils.setRefresh(true, swipeLayout);

                // The summary is refreshed only on a full refresh, never when a page is appended.
                refreshMoneyAndCount();

                mCount = 1;
                mAdapter.setEnableLoadMore(false);
                break;
        }

        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int what) {
                // The loading state is cleared before the success check, so a failed response
                // still releases the spinner and re-enables both gestures.
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.setEnableLoadMore(true);//是否可以加载更多
                UIUtils.setCanRefresh(true, swipeLayout);

                if (!JsonUtil.jsonSuccess_msg(json)) {
                    mAdapter.loadMoreFail();
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(json);
                List<HBreceive> list = (List<HBreceive>) jsonObject.getObject("result", new TypeToken<List<HBreceive>>() {
                }.getType());

                switch (isDo) {
                    case 0:
                        break;
                    case 1:
                        // With pagesize 20, a full page of 20 moves mCount forward and keeps
                        // load-more open, while a shorter page is appended and ends load-more.
                        if (list.size() < pagesize) {
                            mAdapter.addData(list);
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.addData(list);
                            mCount++;
                            mAdapter.loadMoreComplete();
                        }
                        break;
                    case 2:
                        // After page 1 loads, mCount becomes 2 for the next load-more.
                        mCount++;
                        mAdapter.setNewData(list);
                        // No claimants yet shows the "还没有人领取红包哟" placeholder.
                        if (list == null || list.size() == 0) {
                            mAdapter.setEmptyView(notDataView);
                        } else {
                            if (list.size() < pagesize) {
                                mAdapter.loadMoreEnd();
                            }
                        }
                        break;
                }
            }
        };
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                // On a network error the list is swapped for the error placeholder and any pending
                // load-more is marked failed.
                mAdapter.setEmptyView(NetErrorView);

                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });

        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/hongBao/receive/getList.service");
        params.addParameter("pageIndex", mCount + "");
        params.addParameter("pageSize", pagesize);
        // hb_id limits the claimant list to the packet passed in by the intent.
        params.addParameter("hb_id", redPacket.getHb_id());
        net.doGet(params.toString(), mContext, false);
    }

    /**
     * Binds each claimant row: nickname, phone, amount with a "元" suffix, claim time in MM-dd
     * HH:mm format, and a circular avatar loaded from its URL.
     */
    public class HBadapter extends BaseQuickAdapter<HBreceive, BaseViewHolder> {
        public HBadapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, HBreceive item) {

            helper.setText(R.id.item_name, item.getNickName());
            helper.setText(R.id.item_number, item.getPhone());
            helper.setText(R.id.item_money, InputUtils.getNumberString(item.getAmount()) + "元");
            helper.setText(R.id.item_date, UIUtils.getDate(item.getCreatedDate(), "MM-dd HH:mm"));
            String headPicUrl = item.getAvatarUrl();
            ImageUtil.showImageCircle((ImageView) helper.getView(R.id.item_iv1), headPicUrl);

        }
    }
}
