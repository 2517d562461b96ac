/*
 * Shows a paged, pull-to-refresh list of one store's insurance records, fetched from the report
 * detail service. initData wires up the RecyclerView, the empty and network-error views, and the
 * load-more and swipe listeners, then fires a first refresh. getNewStore builds the GET request
 * from flag, the date range, storeId and the mCount page counter. Each response's agentInsureList
 * entries become Store rows, which StoreListAdapter renders. setFlag and setStoreId only affect
 * the first request if they are called before initData runs, because that request reads the fields
 * at once.
 */
package com.alverex.gxy.fragment.dailishang;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.DailiStoreAcount;
import com.alverex.gxy.bean.Store;
import com.alverex.gxy.common.BaseFragment;
import com.alverex.gxy.common.MyApplication;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class OrderRecordFragment extends BaseFragment {


    @BindView(R.id.salesman_recyclerview2)
    RecyclerView mRecyclerView;
    @BindView(R.id.salesman_storelist_swipe)
    SwipeRefreshLayout mSwipeLayout;


    /**
     * Created with the fragment, before any views are bound, so the same adapter instance survives
     * across refreshes and only its data is swapped.
     */
    private StoreListAdapter mAdapter = new StoreListAdapter(R.layout.item_mdtj_record);

    /**
     * Page index sent as pageIndex. Refresh resets it to 1, and after each successful page it
     * holds the next page to request.
     */
    private int mCount = 1;

    /**
     * Sent as pageSize and also used to detect the last page: a response shorter than this ends
     * load-more.
     */
    private int pagesize = 10;

    private View notDataView; // 暂无数据的View
    private View NetErrorView; // 网络异常的View

    /**
     * Sent as the flag parameter. Only the value 3 makes the request add startDate and endDate.
     */
    private int flag;
    private String startData;
    private String endData;
    private String storeId;
    /**
     * Keeps the last parsed response. Of its three lists, only agentInsureList feeds this
     * fragment's rows.
     */
    private DailiStoreAcount dailiStoreAcount;
    private List<DailiStoreAcount.agentCoupon> agentCouponList;
    private List<DailiStoreAcount.ResultBean.AgentInsureCountBean> agentInsureCountList;
    private List<DailiStoreAcount.agentInsure> agentInsureList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_record;
    }

    public void setFlag(int flag, String startData, String endData) {
        this.flag = flag;
        this.startData = startData;
        this.endData = endData;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initRecyclerView();
    }


    /**
     * Must run after view binding, since it uses mRecyclerView and mSwipeLayout. The empty and
     * error views are built once here and reused by every later response.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        notDataView = NoDataOrNetError.noData(mRecyclerView, mActivity, "您还没有推广的门店");
        NetErrorView = NoDataOrNetError.netError(mRecyclerView, mActivity);
        // Tapping the network-error view retries as a full refresh (isDo 2), starting again from
        // page 1.
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNewStore(2);
            }
        });
        // 加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewStore(1);
            }
        }, mRecyclerView);
        // 刷新数据
        mSwipeLayout.setColorSchemeResources(R.color.colorMain);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Load-more is switched off before refreshing so that a scroll-triggered page
                // request cannot start while the list is being replaced.
                mAdapter.setEnableLoadMore(false);
                getNewStore(2);
            }
        });
        // 请求数据
        getNewStore(2);
    }

    /**
     * isDo 1 appends the next page and isDo 2 reloads from page 1. Other values skip both UI
     * preparation and result handling but still send a request.
     */
    public void getNewStore(final int isDo) {
        // isDo == 1加载更多  2刷新
        if (isDo == 1) {
            // Pull-to-refresh is blocked during load-more so a refresh cannot reset mCount while a
            // page is in flight. The response callback re-enables it.
            UIUtils.setCanRefresh(false, mSwipeLayout);
        } else if (isDo == 2) {
            UIUtils.setRefresh(true, mSwipeLayout);
            // Refresh always restarts from the first page.
            mCount = 1;
            mAdapter.setEnableLoadMore(false);
        }
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // The spinner and both gestures are restored before the success check, so a
                // rejected response does not leave the UI stuck in a loading state.
                UIUtils.setRefresh(false, mSwipeLayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, mSwipeLayout);
                // A response not judged successful leaves the current rows untouched and only
                // marks load-more as failed.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    mAdapter.loadMoreFail();
                    return;
                }
                LogUtil.e(json);
                JSON.parseObject(json);
                List<Store> list = new ArrayList<>();
                dailiStoreAcount = GsonUtil.parseJsonWithGson(json, DailiStoreAcount.class);
                agentCouponList = dailiStoreAcount.getResult().getAgentCouponList();
                agentInsureCountList = dailiStoreAcount.getResult().getAgentInsureCount();
                agentInsureList = dailiStoreAcount.getResult().getAgentInsureList();
                // A null or empty agentInsureList yields an empty list, which a refresh shows as
                // the no-data view and a load-more treats as the last page.
                if ((agentInsureList!=null)&&(agentInsureList.size()!=0)) {
                    for (int i = 0; i < agentInsureList.size(); i++) {
                        Store store = new Store();
                        store.setTrueName(agentInsureList.get(i).getUserName());
                        store.setTypeName(agentInsureList.get(i).getInsureTypeName());
                        // Timestamp.valueOf needs the yyyy-mm-dd hh:mm:ss[.f] format and throws
                        // IllegalArgumentException otherwise. In the same way, the status must be
                        // numeric or parseInt throws.
                        store.setCreatedDate(Timestamp.valueOf(agentInsureList.get(i).getCreatedDate()));
                        store.setAuthenStatus(Integer.parseInt(agentInsureList.get(i).getStatus()));
                        list.add(store);
                    }
                }

                if (isDo == 1) {

                    // With pagesize 10, a page of 7 rows is appended and ends load-more without
                    // advancing mCount. A full page of 10 is appended and moves mCount, for
                    // example from 2 to 3.
                    if (list.size() < pagesize) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(list);
                        mCount++;
                        mAdapter.loadMoreComplete();
                    }


                } else if (isDo == 2) {
                    // After a refresh of page 1, mCount becomes 2, so the next load-more asks for
                    // page 2.
                    mCount++;
                    mAdapter.setNewData(list);
                    // Zero rows shows the no-data view. One to nine rows ends load-more right
                    // away, and a full page leaves load-more enabled.
                    if (list.size() == 0) {
                        mAdapter.setEmptyView(notDataView);
                    } else if (list.size() < pagesize) {
                        mAdapter.loadMoreEnd();
                    }
                }
            }
        };

        // On a network error, the rows are cleared and the retryable error view is shown in their
        // place.
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                mAdapter.setEmptyView(NetErrorView);
                mAdapter.setNewData(new ArrayList<Store>());
                UIUtils.setRefresh(false, mSwipeLayout);
                mAdapter.loadMoreFail();
            }
        });
        String url;
        // User type 2 uses the agent report path and every other type uses the partner path, with
        // identical parameters.
        if (MyApplication.mUser.getUserType() == 2) {
            url = "https://api.shop.example/ShopApi/api/service/agent/report/store/getDetail.service";
        } else {
            url = "https://api.shop.example/ShopApi/api/service/partner/report/store/getDetail.service";
        }
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("flag", flag);
        requestParams.addParameter("pageIndex", "" + mCount);
        requestParams.addParameter("pageSize", pagesize);
        requestParams.addParameter("store_id", storeId);
        // For flag 3, each date string is widened to a whole day: the start gets 00:00:00 appended
        // and the end gets 23:59:59.
        if (flag == 3) {
            requestParams.addParameter("startDate", startData + " 00:00:00");
            requestParams.addParameter("endDate", endData + " 23:59:59");
        }
        // The parameters are serialized into the URL with toString and sent as a GET request.
        net.doGet(requestParams.toString(), getActivity(), false);

    }

    /**
     * Binds one Store row: name, tier, creation time formatted as yyyy-MM-dd HH:mm:ss, and a
     * colored status badge.
     */
    class StoreListAdapter extends BaseQuickAdapter<Store, BaseViewHolder> {

        public StoreListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Store item) {
            helper.setText(R.id.name, item.getTrueName());
            helper.setText(R.id.dangwei, "档位：" + item.getTypeName());
            helper.setText(R.id.time, "时间：" + UIUtils.getDate(item.getCreatedDate(), "yyyy-MM-dd HH:mm:ss"));
            // Status 0 shows unpaid, 1 paid and 2 approved. Any other value, including negatives,
            // falls to the red not-passed badge.
            switch (item.getAuthenStatus()) {
                case 0:
                    helper.setText(R.id.statusBtn, "未支付");
                    helper.setBackgroundRes(R.id.statusBtn, R.color.blue);
                    break;
                case 1:
                    helper.setText(R.id.statusBtn, "已支付");
                    helper.setBackgroundRes(R.id.statusBtn, R.color.payed);

                    break;
                case 2:
                    helper.setText(R.id.statusBtn, "审核通过");
                    helper.setBackgroundRes(R.id.statusBtn, R.color.pass);

                    break;
                default:
                    helper.setText(R.id.statusBtn, "未通过");
                    helper.setBackgroundRes(R.id.statusBtn, R.color.colorRed);
                    break;
            }
        }
    }
}
