/*
 * Shows a paged, pull-to-refresh list of a store's recharge records from the same report detail
 * service. The setup in initData, the request building in getNewRecharge and the page counting
 * match the order-record list. The difference is that each response's agentCouponList entries
 * become SalesManRechargeRecode rows. setFlag and setStoreId only reach the first request if they
 * are called before initData runs.
 */
package com.alverex.gxy.fragment.dailishang;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.DailiStoreAcount;
import com.alverex.gxy.bean.SalesManRechargeRecode;
import com.alverex.gxy.common.BaseFragment;
import com.alverex.gxy.common.MyApplication;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class RechargeRecordFragment extends BaseFragment {

    @BindView(R.id.salesman_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.salesman_storelist_swipe)
    SwipeRefreshLayout mSwipelayout;

    /**
     * One adapter for the fragment's lifetime. Refreshes swap its data rather than replacing it.
     */
    private RechargeAdapter mAdapter = new RechargeAdapter(R.layout.item_mdtj_recharge);

    /**
     * Starts at 0, but it is only read after a refresh has set it to 1, since initRecyclerView
     * always begins with getNewRecharge(2).
     */
    private int mCount;
    /**
     * Used both as the pageSize parameter and as the threshold below which a page counts as the
     * last.
     */
    private int pagesize = 10;

    private View notDataView; // 暂无数据的View
    private View NetErrorView; // 网络异常的View
    /**
     * Only the value 3 adds the startDate and endDate parameters to the request.
     */
    private int flag;
    private String startData;
    private String endData;
    private String storeId;
    /**
     * Holds the last parsed response. Only agentCouponList is turned into rows here.
     */
    private DailiStoreAcount dailiStoreAcount;
    private List<DailiStoreAcount.agentCoupon> agentCouponList;
    private List<DailiStoreAcount.ResultBean.AgentInsureCountBean> agentInsureCountList;
    private List<DailiStoreAcount.agentInsure> agentInsureList;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge_record;
    }

    public void setFlag(int flag,String startData,String endData) {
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
     * Requires the bound views. It creates the empty and error views once, connects the gestures,
     * and starts with a refresh.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        notDataView = NoDataOrNetError.noData(mRecyclerView, mActivity, "您的门店还没充值过");
        NetErrorView = NoDataOrNetError.netError(mRecyclerView, mActivity);
        // Tapping the error view retries from page 1.
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNewRecharge(2);
            }
        });
        // 加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewRecharge(1);
            }
        }, mRecyclerView);
        // 刷新数据
        mSwipelayout.setColorSchemeResources(R.color.colorMain);
        mSwipelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Load-more is turned off before reloading so no page request starts while the
                // list is being replaced.
                mAdapter.setEnableLoadMore(false);
                getNewRecharge(2);
            }
        });
        // 请求数据
        getNewRecharge(2);
    }

    /**
     * isDo 1 loads the next page and isDo 2 reloads from page 1. The state at that moment is what
     * goes into the request.
     */
    public void getNewRecharge(final int isDo) {
        // isDo == 1加载更多  2刷新
        if (isDo == 1) {
            // Swipe refresh is locked during load-more so mCount cannot be reset mid-request.
            UIUtils.setCanRefresh(false, mSwipelayout);
        } else if (isDo == 2) {
            UIUtils.setRefresh(true, mSwipelayout);
            mCount = 1;
            mAdapter.setEnableLoadMore(false);
        }
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // The controls are unlocked before the success check, so the UI recovers even from
                // a rejected response.
                UIUtils.setRefresh(false, mSwipelayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, mSwipelayout);
                // On an unsuccessful response, the existing rows stay and load-more shows a
                // failure.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    mAdapter.loadMoreFail();
                    return;
                }
                List<SalesManRechargeRecode> list = new ArrayList<>();
                dailiStoreAcount = GsonUtil.parseJsonWithGson(json, DailiStoreAcount.class);
                agentCouponList = dailiStoreAcount.getResult().getAgentCouponList();
                agentInsureCountList = dailiStoreAcount.getResult().getAgentInsureCount();
                agentInsureList = dailiStoreAcount.getResult().getAgentInsureList();
                // A null or empty coupon list yields no rows.
                if((agentCouponList!=null)&&(agentCouponList.size()!=0)) {
                    for (int i = 0; i < agentCouponList.size(); i++) {
                        SalesManRechargeRecode recode = new SalesManRechargeRecode();
                        recode.setAddress(agentCouponList.get(i).getAddress());
                        // The amount must parse as a double and createdDate must match the
                        // Timestamp.valueOf format, otherwise parsing throws.
                        recode.setAmount(Double.parseDouble(agentCouponList.get(i).getAmount()));
                        recode.setContact(agentCouponList.get(i).getContact());
                        recode.setContactPhone(agentCouponList.get(i).getContactPhone());
                        recode.setCreatedDate(Timestamp.valueOf(agentCouponList.get(i).getCreatedDate()));
                        recode.setId(agentCouponList.get(i).getId());
                        recode.setOrderNo(agentCouponList.get(i).getOrderNo());
                        recode.setStoreName(agentCouponList.get(i).getStoreName());
                        list.add(recode);
                    }
                }
                // 判断是刷新，还是加载更多
                if (isDo == 1) {


                    // Example: 4 rows are appended and load-more ends. 10 rows are appended and
                    // mCount advances to the following page.
                    if (list.size() < pagesize) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(list);
                        mCount++;
                        mAdapter.loadMoreComplete();
                    }


                } else if (isDo == 2) {
                    // After page 1 loads, mCount is 2, ready for the first load-more.
                    mCount++;
                    mAdapter.setNewData(list);
                    // No rows shows the no-data view. A short first page ends load-more
                    // immediately.
                    if (list.size() == 0) {
                        mAdapter.setEmptyView(notDataView);
                    } else if (list.size() < pagesize) {
                        mAdapter.loadMoreEnd();
                    }
                }
            }
        };

        // A network failure empties the list and shows the tap-to-retry error view.
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                mAdapter.setEmptyView(NetErrorView);
                mAdapter.setNewData(new ArrayList<SalesManRechargeRecode>());
                UIUtils.setRefresh(false, mSwipelayout);
                mAdapter.loadMoreFail();
            }
        });
        String url;
        // User type 2 goes to the agent endpoint and every other type to the partner endpoint.
        if(MyApplication.mUser.getUserType() == 2){
            url = "https://api.shop.example/ShopApi/api/service/agent/report/store/getDetail.service";
        }else{
            url = "https://api.shop.example/ShopApi/api/service/partner/report/store/getDetail.service";
        }
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("flag",flag);
        requestParams.addParameter("pageIndex",""+mCount);
        requestParams.addParameter("pageSize",pagesize);
        requestParams.addParameter("store_id",storeId);
        // For flag 3, the dates are padded to cover whole days, from 00:00:00 to 23:59:59.
        if(flag == 3) {
            requestParams.addParameter("startDate", startData + " 00:00:00");
            requestParams.addParameter("endDate", endData + " 23:59:59");
        }
        net.doGet(requestParams.toString(), getActivity(), false);

    }

    /**
     * Renders a recharge row: store name, contact, creation time, and the amount as String.valueOf
     * of the double.
     */
    class RechargeAdapter extends BaseQuickAdapter<SalesManRechargeRecode, BaseViewHolder> {

        public RechargeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SalesManRechargeRecode item) {
            helper.setText(R.id.name, "店铺名称："+item.getStoreName());
            helper.setText(R.id.link, "联系人："+item.getContact());
            helper.setText(R.id.time, "时间"+UIUtils.getDate(item.getCreatedDate(), "yyyy-MM-dd HH:mm:ss"));
            helper.setText(R.id.money,String.valueOf(item.getAmount()));
        }
    }
}
