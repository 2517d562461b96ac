/*
 * Shows a paged, single-column list of staff records loaded from the server, with pull-to-refresh
 * and scroll-to-end loading. initView builds the adapter over an empty list and requests the first
 * page. initData wires the refresh and load-more listeners, which both go through loadData and
 * share pageIndex and pageSize with that first request. pageIndex grows by pageSize after each
 * full page and goes back to 0 on refresh. Tapping a row opens StaffEditActivity for that record,
 * and a RESULT_OK reply reloads page one.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.erp.adapter.StaffListAdapter;
import com.alverex.gxy.erp.bean.StaffListBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class StaffListActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_recrclerView)
    RecyclerView erpRecrclerView;
    @BindView(R.id.erp_swiperRefreshLayout)
    SwipeRefreshLayout erpSwiperRefreshLayout;
    /**
     * Row count sent with every request; a reply with fewer rows than this is taken as the last
     * page.
     */
    private int pageSize = 10;
    /**
     * Sent as pageIndex; it counts rows already requested rather than pages, so after two full
     * pages of 10 it is 20.
     */
    private int pageIndex = 0;

    /**
     * Replaced by each reply's parsed list, so it holds only the latest page, not every row on
     * screen.
     */
    private ArrayList<StaffListBean> staffListBeans;
    private StaffListAdapter staffListAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    /**
     * Request code for the edit screen; onActivityResult ignores it and looks only at the result
     * code.
     */
    private final int CODE_CHOOSE = 0;

    @Override
    protected void initTitle() {
        titleName.setText("员工列表");
        setBack(tlCustom);
    }


    @Override
    protected void initView() {
        // Init Data
        staffListBeans = new ArrayList<>();
        // The adapter starts on this empty list; rows arrive with the first request below.
        staffListAdapter = new StaffListAdapter(R.layout.erp_item_staff, staffListBeans);
        // Set up RecyclerView
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerView.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerView.setAdapter(staffListAdapter);

        staffListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, StaffEditActivity.class);
                Bundle bundle = new Bundle();
                // The clicked row's record travels under the key "data"; the cast is needed
                // because Bundle stores Serializable values.
                bundle.putSerializable("data", (Serializable) adapter.getData().get(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, CODE_CHOOSE);
            }
        });

        // First-page handler: on a failed reply it returns without changing any state. On success
        // it replaces the rows and applies the same end-of-list rule as loadData, so 10 rows move
        // pageIndex from 0 to 10, while 7 rows end load-more.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                if (!JsonUtil.jsonSuccess_msg(response)) {
                    return;
                }
                JSONObject json = JSONObject.parseObject(response);
                staffListBeans = json.getObject("result", new TypeToken<ArrayList<StaffListBean>>() {
                }.getType());
                staffListAdapter.setNewData(staffListBeans);
                if (staffListBeans.size() < pageSize) {
                    staffListAdapter.loadMoreEnd();
                } else {
                    staffListAdapter.loadMoreComplete();
                    pageIndex += pageSize;
                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/userErp/getList.service");
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);
        doNet.doGet(params.toString(), this, true);
    }

    @Override
    protected void initData() {
        // Pull-to-refresh restarts from the first page.
        erpSwiperRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                loadData(0);
            }
        });

        // Runs when the list is scrolled to its end; the RecyclerView is passed so the adapter can
        // watch its scrolling.
        staffListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(1);
            }
        }, erpRecrclerView);
    }


    /**
     * loadType 0 means refresh and 1 means load more. Before the request, a refresh turns off
     * load-more and shows the spinner, while a load-more turns off pull-to-refresh, so the two
     * never run at once. The reply handler puts those states back on both success and failure.
     */
    private void loadData(final int loadType) {
        // Emptied before the request and filled again from the reply.
        staffListBeans = new ArrayList<>();
        switch (loadType) {
            case 0: {
                // 刷新
                pageIndex = 0;
                // With load-more off, reaching the end of the list during a refresh cannot send a
                // second request using the reset offset.
                staffListAdapter.setEnableLoadMore(false);
                UIUtils.setRefresh(true, erpSwiperRefreshLayout);
            }
            break;
            case 1: {
                // 加载更多
                UIUtils.setCanRefresh(false, erpSwiperRefreshLayout);
            }
            break;
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                // A failed reply restores the refresh spinner, load-more and pull-to-refresh
                // states set above, then returns.
                if (!JsonUtil.jsonSuccess_msg(response)) {
                    if (loadType == 0) {
                        staffListAdapter.setEnableLoadMore(true);
                        UIUtils.setRefresh(false, erpSwiperRefreshLayout);
                    } else if (loadType == 1) {
                        staffListAdapter.loadMoreFail();
                        UIUtils.setCanRefresh(true, erpSwiperRefreshLayout);
                    }
                    return;
                }
                // Parsing happens only after the success check, so the failure branch never reads
                // "result".
                JSONObject json = JSONObject.parseObject(response);
                staffListBeans = json.getObject("result", new TypeToken<ArrayList<StaffListBean>>() {
                }.getType());
                switch (loadType) {
                    case 0: {
                        // 刷新
                        staffListAdapter.setNewData(staffListBeans);
                        staffListAdapter.setEnableLoadMore(true);
                        UIUtils.setRefresh(false, erpSwiperRefreshLayout);
                    }
                    break;
                    // Load-more appends after the rows already shown instead of replacing them.
                    case 1: {
                        // 加载更多
                        staffListAdapter.addData(staffListBeans);
                        UIUtils.setCanRefresh(true, erpSwiperRefreshLayout);
                    }
                    break;
                }
                // Example: a refresh returns 10 rows, so pageIndex becomes 10. The next load-more
                // returns 4 rows, which are appended; load-more then ends and pageIndex stays at
                // 10.
                if (staffListBeans.size() < pageSize) {
                    staffListAdapter.loadMoreEnd();
                } else {
                    staffListAdapter.loadMoreComplete();
                    pageIndex += pageSize;
                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/userErp/getList.service");
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);
        doNet.doGet(params.toString(), this, false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_stafflist;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the base class's closeCurrentActivity also runs.
        closeCurrentActivity();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, so RESULT_OK from any started screen reloads page one
        // and picks up edits.
        switch (resultCode) {
            case RESULT_OK: {
                loadData(0);
            }
            break;
        }
    }
}
