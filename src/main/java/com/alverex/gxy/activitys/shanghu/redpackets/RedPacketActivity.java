/*
 * Shows the merchant's red-packet balance and a paged list of the red packets they have sent.
 * onResume fetches the balance through initHBAcount and reloads the first page through
 * getNewRedPacket(2). Pull-to-refresh does the same, and scrolling to the end calls
 * getNewRedPacket(1) to append the next page. mCount holds the next page number and is shared by
 * every request. mAdapter, the empty view and the error view must be built by initRecyclerView
 * before any list request, because both the request code and its callbacks use them.
 */
package com.alverex.gxy.activitys.shanghu.redpackets;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.hb.HBacount;
import com.alverex.gxy.bean.hb.RedPacket;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.InputUtils;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.List;

import org.xutils.http.RequestParams;

public class RedPacketActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.red_packet_balance)
    TextView redPacketBalance;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private View NetErrorView;
    private View notDataView;

    /**
     * Page number for the next list request; a refresh resets it to 1 and each successful response
     * moves it forward.
     */
    private int mCount;
    /**
     * Page size sent to the server; a response shorter than this is taken as the last page.
     */
    private int pagesize = 25;

    /**
     * Replaced by each successful balance response; only its balance is shown.
     */
    private HBacount hBacount=new HBacount();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        setBack(tlCustom);
        titleName.setText("红包");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Balance and first page are both re-fetched on every resume, so returning from the give
        // screen shows the new packet and the new balance.
        initHBAcount();
        getNewRedPacket(2);
    }

    @Override
    protected void initData() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new RedPacketAdapter(R.layout.item_red_packet);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // These two inflated views are overwritten two lines below by the NoDataOrNetError views,
        // which are the ones the adapter later shows.
        notDataView = getLayoutInflater().inflate(R.layout.recyclerview_emptyview, (ViewGroup) recyclerView.getParent(), false);
        NetErrorView = getLayoutInflater().inflate(R.layout.recyclerview_neterrorview, (ViewGroup) recyclerView.getParent(), false);
        notDataView = NoDataOrNetError.noData(recyclerView, mContext, "您还没有发过红包哟！");
        //网络错误
        NetErrorView = NoDataOrNetError.netError(recyclerView, mContext);
        // Tapping the network-error placeholder retries by reloading from page 1.
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewRedPacket(2);
            }
        });
        //设置刷新图标颜色
        swipeLayout.setColorSchemeResources(R.color.colorMain);
        //下拉刷新
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while the first page reloads, so the two requests
                // cannot both move mCount.
                mAdapter.setEnableLoadMore(false);
                initHBAcount();
                getNewRedPacket(2);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewRedPacket(1);
            }
        }, recyclerView);
    }

    private void initHBAcount() {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int what) {
                // On a failed response the previous balance text stays as it is.
                if (!JsonUtil.jsonSuccess_msg(json))
                    return;
                JSONObject jsonObject = JSON.parseObject(json);
                // fastjson reads the "result" object with the Type taken from a Gson TypeToken.
                hBacount = (HBacount) jsonObject.getObject("result", new TypeToken<HBacount>() {
                }.getType());
                redPacketBalance.setText(InputUtils.getNumberString(hBacount.getBalance()));
            }
        };
        net.doGet("https://api.merchant.example/MerchantApi/api/service/hongBao/account/get.service", mContext, false);

    }

    /*
发送的红包
 */
    private void getNewRedPacket(final int isDo) {
        switch (isDo) {
            case 0:
                break;
            case 1:
                // While a page is being appended, pull-to-refresh is turned off so a refresh
                // cannot reset mCount mid-load.
                UIUtils.setCanRefresh(false, swipeLayout);
                break;
            case 2:
                UIUtils.setRefresh(true, swipeLayout);
                mCount = 1;
                mAdapter.setEnableLoadMore(false);
                break;
        }

        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int what) {
                LogUtil.e(json);
                // The spinner, load-more and pull-to-refresh are restored before the success
                // check, so the screen leaves its loading state even when the server reports
                // failure.
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.setEnableLoadMore(true);//是否可以加载更多
                UIUtils.setCanRefresh(true, swipeLayout);

                if (!JsonUtil.jsonSuccess_msg(json)) {
                    // loadMoreFail lets the user retry the load from the list footer.
                    mAdapter.loadMoreFail();
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(json);
                List<RedPacket> list = (List<RedPacket>) jsonObject.getObject("result", new TypeToken<List<RedPacket>>() {
                }.getType());

                switch (isDo) {
                    case 0:
                        break;
                    case 1:
                        // Example: with pagesize 25, a page of 25 items moves mCount from 2 to 3
                        // and keeps load-more open, while a page of 10 items is appended and
                        // load-more ends for good.
                        if (list == null || list.size() < pagesize) {
                            if (list != null) mAdapter.addData(list);
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.addData(list);
                            mCount++;
                            mAdapter.loadMoreComplete();
                        }
                        break;
                    case 2:
                        // After a refresh requests page 1, mCount becomes 2, so the next load-more
                        // asks for page 2.
                        mCount++;
                        mAdapter.setNewData(list);
                        if (list == null || list.size() == 0) {
                            // An empty or null first page shows the "no red packets sent"
                            // placeholder instead of the list.
                            mAdapter.setEmptyView(notDataView);
                        } else {
                            if (list.size() < pagesize) {
                                // A short first page means there is nothing more to load, so the
                                // footer shows its end state.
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
                // On a network error the error placeholder takes the list's place, and its tap
                // reloads page 1.
                mAdapter.setEmptyView(NetErrorView);
                NetErrorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getNewRedPacket(2);
                    }
                });
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });

        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/hongBao/send/getList.service");
        params.addParameter("pageIndex", mCount);
        params.addParameter("pageSize", pagesize);
        // The params' string form, carrying pageIndex and pageSize, is what doGet receives.
        net.doGet(params.toString(), mContext, false);
    }


    @OnClick({R.id.give_red_packet, R.id.red_packet_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.give_red_packet:
                ActivityUtils.startActivity(new Intent(mContext, RedPacketGiveActivity.class));
                break;
            case R.id.red_packet_withdraw:
                // Withdrawal is not handled in the app; this button only shows a message saying
                // so.
                UIUtils.t("暂不支持提现功能，提现请至 示例商家公众号。",true,4);
                break;
        }
    }

    @OnClick(R.id.give_red_packet)
    public void onViewClicked() {
    }

    RedPacketAdapter mAdapter;

    /**
     * Each tapped row passes its RedPacket as a Serializable under the key "redPacket", which
     * RedPacketDetailActivity reads with that same key.
     */
    class RedPacketAdapter extends BaseQuickAdapter<RedPacket, BaseViewHolder> {

        public RedPacketAdapter(int layoutResId) {
            super(layoutResId);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    Intent intent = new Intent(mContext, RedPacketDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // getData().get(position) uses the adapter position, so the tapped row and the
                    // list item line up.
                    bundle.putSerializable("redPacket", getData().get(position));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, RedPacket item) {
            helper.setText(R.id.item_title, item.getContent());
            helper.setText(R.id.item_date, "创建时间：" + UIUtils.getDate(item.getCreatedDate(), "MM-dd HH:mm"));
            // The amount is formatted with getNumberString2, while the balance uses
            // getNumberString.
            helper.setText(R.id.item_money, "￥" + InputUtils.getNumberString2(item.getAmount()));
            // The item_iv2 marker is shown only when isInvalid is exactly 1; any other value hides
            // it.
            helper.setVisible(R.id.item_iv2,item.getIsInvalid()==1?true:false);
            helper.setText(R.id.item_area, item.getAreaName());
        }
    }


}
