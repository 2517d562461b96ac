/*
 * Shows the recharge orders that have no invoice yet, lets the user mark several, and sends their
 * total amount and recharge ids to InvoiceOrderActivity. initView builds the list adapter, the
 * no-data and network-error views and the pull-to-refresh handler, then starts the first fetch.
 * getRepairOrders issues a GET request and either fills the adapter or swaps in one of those two
 * views as the empty view. Selection lives in each NotInvoiceBean's check flag: a row click
 * toggles it, and the title-bar button reads it. When the invoice screen returns RESULT_OK, this
 * screen returns RESULT_OK too and closes.
 */
package com.alverex.gxy.activitys.invoice;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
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
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.invoice.NotInvoiceBean;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class NotInvoiceOrderActivity extends CheckPermissionActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_txt)
    TextView title_right_txt;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Request code for the invoice screen, matched again in onActivityResult.
     */
    private final int CODE_MODIFY = 2;
    private ReportOrderAdapter mAdapter;
    private View NetErrorView;
    private View notDataView;


    @Override
    protected void initTitle() {
        titleName.setText("待开票列表");
        title_right_txt.setText("选择");
        findViewById(R.id.search).setVisibility(View.GONE);
        setBack(tlCustom);
        // The right-hand title text acts as the confirm button for the current selection.
        title_right_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<NotInvoiceBean> list= mAdapter.getData();
                ArrayList<String> IdList=new ArrayList<>();
                // Sums the amounts of checked rows. For example, checked rows of 10.5 and 20 give
                // 30.5, and IdList holds those two recharge ids in list order.
                float totalAmount=0F;
                for (int i = 0; i <list.size() ; i++) {
                    NotInvoiceBean bean=list.get(i);
                    if (bean.isCheck()){
                        totalAmount+=bean.getAmount();
                        IdList.add(bean.getRecharge_id());
                    }
                }
                // With nothing checked, a toast is shown and no screen is opened.
                if (IdList.size() == 0) {
                    UIUtils.t("请选择需要开票的充值订单",false,1);
                    return;
                }
                // The float total goes under "money" and the id list under "rechargeIdList";
                // CODE_MODIFY lets the result come back here.
                startActivityForResult(new Intent(NotInvoiceOrderActivity.this, InvoiceOrderActivity.class).putExtra("money",totalAmount).putStringArrayListExtra("rechargeIdList",IdList), CODE_MODIFY);
            }
        });
    }

    @Override
    protected void initView() {
        mAdapter = new ReportOrderAdapter(R.layout.item_invoice_not_layout);
        mAdapter.openLoadAnimation(5);//打开加载动画
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Both placeholder views are built once here and reused whenever a fetch ends empty or
        // fails.
        notDataView = NoDataOrNetError.noData(recyclerView, mContext, "您还没有发票信息呦！");
        NetErrorView = NoDataOrNetError.netError(recyclerView, mContext);
        // Tapping the network-error view retries the same fetch with the spinner shown.
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.setRefresh(true, swipeLayout);
                getRepairOrders(false);
            }
        });
        swipeLayout.setColorSchemeResources(R.color.colorMain);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mAdapter.setEnableLoadMore(false);//主要是防止下拉刷新出现加载更多
                getRepairOrders(false);
            }
        });

        // Shows the spinner and loads the list as soon as the screen is set up.
        UIUtils.setRefresh(true, swipeLayout);
        getRepairOrders(false);
    }

    class ReportOrderAdapter extends BaseQuickAdapter<NotInvoiceBean, BaseViewHolder> {
        ReportOrderAdapter(int layoutResId) {
            super(layoutResId);
            // Tapping an item toggles its selection
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The flag is stored on the bean itself, so it survives scrolling;
                    // notifyDataSetChanged makes convert redraw every row's checkbox from it.
                    getData().get(position).setCheck(!getData().get(position).isCheck());
                    notifyDataSetChanged();
                }
            });
        }
        @Override
        protected void convert(final BaseViewHolder helper, final NotInvoiceBean item) {
            helper.setText(R.id.ir_money, String.valueOf(item.getAmount()));
            // Type 1 gets the first label; every other type value gets the second.
            helper.setText(R.id.ir_status, item.getType() == 1 ? "支付宝" : "微信");
            helper.setText(R.id.time, item.getCreatedDate());
            helper.setText(R.id.reportorderid, item.getOrderNo());
            // The checkbox only mirrors the bean's flag; selection changes come from the row click
            // listener above.
            CheckBox cb= helper.getView(R.id.cb_select);
            cb.setChecked(item.isCheck());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The true branch only blocks pull-to-refresh. Each call in this class passes false, which
     * also disables load-more while the refresh runs.
     */
    private void getRepairOrders(final boolean isLoadMore) {
        if (isLoadMore) {
            UIUtils.setCanRefresh(false, swipeLayout);
        } else {
            mAdapter.setEnableLoadMore(false);//防止下拉刷新的时候还可以上拉加载
            UIUtils.setRefresh(true, swipeLayout);
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int what) {
                // Runs first on every response, failed or not, so the spinner stops and refresh
                // and load-more are usable again.
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, swipeLayout);
                mAdapter.loadMoreComplete();

                // A response that is not a success marks load-more failed and leaves the current
                // rows untouched.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    mAdapter.loadMoreFail();
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(json);
                // The Gson TypeToken only supplies the generic List<NotInvoiceBean> type for
                // fastjson to parse the "result" field into.
                List<NotInvoiceBean> notInvoiceBeans = jsonObject.getObject("result", new TypeToken<List<NotInvoiceBean>>() {}.getType());

                // An empty result installs the no-data view as the adapter's empty view.
                if (notInvoiceBeans.size() == 0) {
                    mAdapter.setEmptyView(notDataView);

                } else {
                    // setNewData replaces the whole list, so any earlier check marks are lost
                    // after a refresh.
                    mAdapter.setNewData(notInvoiceBeans);
                    UIUtils.setRefresh(false, swipeLayout);
                }
            }

        };

        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                // On a transport error the retry-enabled error view becomes the empty view.
                mAdapter.setEmptyView(NetErrorView);
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });

        RequestParams requestParams = new RequestParams("https://api.example/api/service/invoice/getInsureRechargeOrderListByNotInvoice.service");
        doNet.doGet(requestParams.toString(), mContext, false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_orders;
    }

    @Override
    protected String[] getNeedPermissions() {
        // Asks for fine location only; both permission callbacks below do nothing.
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    @Override
    protected void permissionGrantedSuccess() {
    }

    @Override
    protected void permissionGrantedFail() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the invoice screen is passed up and closes this screen; any other
        // result leaves the list open.
        if (requestCode == CODE_MODIFY) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
