/*
 * Shows repair orders in a paged, pull-to-refresh list, with the authentication status and search
 * text sent as filters. initView wires the swipe refresh, load-more listener, empty and error
 * views and the adapter, and initData starts the first load. getRepairManageOrder runs in two
 * modes sharing pageIndex: isDo 2 reloads from page 1 and replaces the list, while isDo 1 appends
 * the next page. The search text is read from an EditText owned by the hosting
 * MaintenanceManageActivity, and the endpoint is chosen by the logged-in user's type. Tapping a
 * row opens RepairBillActivity, and a row's progress button opens RepairProgressActivity.
 */
package com.alverex.gxy.fragment.maintenance;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.maintenance.MaintenanceManageActivity;
import com.alverex.gxy.activitys.maintenance.RepairBillActivity;
import com.alverex.gxy.activitys.maintenance.RepairProgressActivity;
import com.alverex.gxy.bean.maintenance.RepairBillsBean;
import com.alverex.gxy.common.BaseFragment;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.TypeUtil;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.List;

import org.xutils.http.RequestParams;

public class MaintenanceManageFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private RepairManageForAgentAdapter mAdapter;

    private View notDataView;
    private View NetErrorView;
    /**
     * Sent as authenStatus on every request; it stays empty until setAuthenStatus is called, so
     * set it before the first load.
     */
    private String status = "";
    private EditText editText;

    /**
     * Page size sent to the server; the short-page checks in the response handler compare against
     * the literal 10, matching this value.
     */
    private static final int pageSize = 10;
    /**
     * Each tab's fragment keeps its own page counter.
     */
    private int pageIndex = 0;


    @Override
    public void initData() {
        // Reads editText, which initView assigns, so initView must have run before this.
        getRepairManageOrder(editText.getText().toString(), 2);
    }

    public void setAuthenStatus(String status) {
        this.status = status;
    }

    @Override
    public void initView() {
        // The host must be a MaintenanceManageActivity, otherwise this cast throws a
        // ClassCastException.
        editText = ((MaintenanceManageActivity) mActivity).getCheckshopSearch();
        swipeLayout.setColorSchemeResources(R.color.colorMain);
        //刷新监听
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                getRepairManageOrder(editText.getText().toString(), 2);
            }
        });
        //空数据页面
        notDataView = NoDataOrNetError.noData(recyclerView, getContext(), "符合要求的订单不存在哟！");
        //网络错误页面
        NetErrorView = NoDataOrNetError.netError(recyclerView, getContext());
        //重新加载
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRepairManageOrder(editText.getText().toString(), 2);
            }
        });
        mAdapter = new RepairManageForAgentAdapter(R.layout.item_checkrepairmanage, "2");
        //上拉监听
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getRepairManageOrder(editText.getText().toString(), 1);
            }
        }, recyclerView);

        //recyclerView渲染
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * ～～～～～～～～～～～～～～～～～～～～～～～～～～～～～服务商～～～～～～～～～～～～～～～～～～～～～～～～～～～
     */

    public void getRepairManageOrder(String queryCondition, final int isDo) {
        DoNet doNet;
        // Append mode disables pull-to-refresh so a refresh can't start mid-append; refresh mode
        // shows the spinner, restarts at page 1 and turns off load-more so it can't fire during
        // the reload.
        switch (isDo) {
            case 1:
                UIUtils.setCanRefresh(false, swipeLayout);
                break;
            case 2:
                UIUtils.setRefresh(true, swipeLayout);
                pageIndex = 1;
                mAdapter.setEnableLoadMore(false);
                break;
        }
        doNet = new DoNet() {
            @Override
            public void doWhat(String json, int i) {
                // Both modes' UI locks are released before the success check, so a failed response
                // still ends the spinner and re-enables both gestures.
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, swipeLayout);
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    mAdapter.loadMoreFail();
                    return;
                }
                // The parsed result may be null when the field is absent; both branches below
                // handle that.
                List<RepairBillsBean.ResultBean> repairBill = JSON.parseObject(json).getObject("result", new TypeToken<List<RepairBillsBean.ResultBean>>() {
                }.getType());
                switch (isDo) {
                    case 1:
                        if (repairBill == null) {
                            mAdapter.loadMoreEnd();
                            break;
                        }
                        // Fewer than 10 rows means the last page: for example 7 rows are appended
                        // and load-more stops; a full 10 advances pageIndex and allows another
                        // load.
                        if (repairBill.size() < 10) {
                            mAdapter.addData(repairBill);
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.addData(repairBill);
                            pageIndex++;
                            mAdapter.loadMoreComplete();
                        }
                        break;
                    case 2:
                        // pageIndex advances before the empty check; setNewData replaces the whole
                        // list, then 0 rows show notDataView, 1 to 9 end load-more, and 10 leave
                        // it enabled.
                        pageIndex++;
                        mAdapter.setNewData(repairBill);
                        if (repairBill == null || repairBill.size() == 0) {
                            mAdapter.setEmptyView(notDataView);
                            return;
                        }
                        if (repairBill.size() < 10) {
                            mAdapter.loadMoreEnd();
                        }
                        break;
                }
            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                // On a network failure the error view becomes the empty view, so it is seen when
                // the list has no rows.
                mAdapter.setEmptyView(NetErrorView);
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });
        //请求网络
        RequestParams params = new RequestParams(MyApplication.mUser.getUserType() == 2
                ? "https://japi.merchant.example/MerchantApi/api/service/agent/repair/getList.service"
                : "https://japi.merchant.example/MerchantApi/api/service/partner/repair/getList.service");
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);
        params.addParameter("authenStatus", status);
        params.addParameter("queryCondition", queryCondition);
        doNet.doGet(params.toString(), mActivity, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repair_manage;
    }


    /**
     * ——————————————————服务商adapter———————————————————
     */
    private class RepairManageForAgentAdapter extends BaseQuickAdapter<RepairBillsBean.ResultBean, BaseViewHolder> {
        /**
         * 服务商adapter
         */
        public RepairManageForAgentAdapter(int layoutResId, final String type) {
            super(layoutResId);
            //列表item点击事件处理
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, RepairBillActivity.class);
                    List<RepairBillsBean.ResultBean> mList = getData();
                    RepairBillsBean.ResultBean item = mList.get(position);
                    intent.putExtra("repair_id", item.getRepair_id());
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, final RepairBillsBean.ResultBean item) {
            //订单状态处理
            TextView card_dealwith = (TextView) helper.getView(R.id.card_dealwith);
            // TypeUtil turns isRepair and isComplete into a status text, and the background is
            // picked by matching that text; any other text leaves the background as the layout or
            // an earlier bind set it.
            card_dealwith.setText(TypeUtil.getOrderStateAwith3(item.getIsRepair(), item.getIsComplete()));
            switch (card_dealwith.getText().toString()) {
                case "维修中":
                    card_dealwith.setBackgroundResource(R.drawable.yuanjiao_5dp_pink);
                    break;
                case "待维修":
                    card_dealwith.setBackgroundResource(R.drawable.yuanjiao_5dp_orange);
                    break;
                case "不能维修":
                    card_dealwith.setBackgroundResource(R.drawable.yuanjiao_5dp_orange);
                    break;
                case "已完成":
                    card_dealwith.setBackgroundResource(R.drawable.yuanjiao_5dp_green);
                    break;
            }

            //列表渲染
            helper.setText(R.id.name, item.getStoreName());//门店名称
            helper.setText(R.id.baoxiudanhao, item.getReportOrderNo());//报修单号
            helper.setText(R.id.baoxiuriqi, item.getReportedDate());//报修日期
            helper.setText(R.id.baodanhao, item.getOrderNo());//报单号
            // Both the level row and the policy-unit row are hidden in this list.
            helper.setGone(R.id.llLevel, false);
            helper.setText(R.id.toubaoren, item.getUserName());//投保人
            helper.setText(R.id.shoujixinghao, item.getPhoneName());//手机型号
            //投保当位
            helper.setGone(R.id.ll_toubaodangwei, false);
            helper.setVisible(R.id.ll_maintenance_jd, true);
            //投保日期
            helper.setText(R.id.toubaoriqi, item.getCreatedDate());
            helper.setVisible(R.id.ll_maintenance_jd, true);
            // The listener is set on every bind, so it captures the row's current item; the
            // progress screen gets type "1", the reported id and both express order numbers.
            helper.setOnClickListener(R.id.weixiujindu, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), RepairProgressActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("reported_id", item.getReported_id());
                    intent.putExtra("sendExpressOrder", item.getSendExpressOrder());
                    intent.putExtra("receiveExpressOrder", item.getReceiveExpressOrder());
                    startActivity(intent);
                }
            });
        }
    }
}
