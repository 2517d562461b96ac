/*
 * Shows a paged, searchable list of agency repair orders fetched over HTTP, with pull-to-refresh,
 * load-more and per-row navigation to detail, edit or repair-point selection screens. initView
 * picks the row layout from the "type" intent extra, wires the adapter, refresh, error view and
 * search box, then requests the first page. Every list request goes through getRepairOrders: a
 * fresh load resets pageIndex to 1 and replaces the data, while a load-more appends and advances
 * pageIndex only when a full page arrives. The endpoint depends on the user type, and coming back
 * from the edit screen with RESULT_OK reloads the list through CODE_MODIFY.
 */
package com.alverex.gxy.activitys.shanghu.agencyRepair;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.maintenance.StoreSelectMaintenceNewActivity;
import com.alverex.gxy.bean.AgencyRepairBean;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.alverex.gxy.common.MyApplication;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.List;

import org.xutils.http.RequestParams;

public class AgencyReportOrderActivity extends CheckPermissionActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.search)
    EditText search;
    private ReportOrderAdapter mAdapter;
    private View notDataView;
    private View NetErrorView;
    /**
     * Request code shared by the row edit button's startActivityForResult and onActivityResult;
     * the list reloads only when both the code and RESULT_OK match.
     */
    private final int CODE_MODIFY = 2;
    /**
     * pageIndex is the 1-based page sent with the next request. Example: a fresh load returns 10
     * rows, so pageIndex becomes 2; the next load-more returns 4 rows, so loadMoreEnd is called
     * and pageIndex stays 2.
     */
    private int pageIndex = 1, pageSize = 10;

    @Override
    protected void initTitle() {
        // User types 21, 2 and 3 get the first title; every other user type gets the second.
        if (MyApplication.mUser.getUserType() == 21 || MyApplication.mUser.getUserType() == 2 || MyApplication.mUser.getUserType() == 3) {
            titleName.setText("报修列表");
        } else {
            titleName.setText("我的报修");
        }
        setBack(tlCustom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_orders;
    }

    /**
     * Set from the intent extra in initView and compared to one fixed string there and in the
     * adapter to choose the row layout, the detail screen, the status label handling and the
     * select button; null counts as not matching.
     */
    private String type;

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");

        if (type != null && type.equals("官方代修")) {
            mAdapter = new ReportOrderAdapter(R.layout.item_agency_reportorder_new);
        } else {
            mAdapter = new ReportOrderAdapter(R.layout.item_agency_reportorder);
        }

        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        // Load-more passes true so the response is appended rather than replacing the list.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getRepairOrders(true);
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Both views are built once here; the fetch callbacks swap them in as the adapter's empty
        // view for an empty result or a network error.
        notDataView = NoDataOrNetError.noData(recyclerView, mContext, "您还没有报修过哟");
        NetErrorView = NoDataOrNetError.netError(recyclerView, mContext);
        // Tapping the error view retries as a fresh page-1 load with the spinner shown.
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
                // Load-more is switched off during pull-to-refresh so a page append can't overlap
                // the reset; the response callback switches it back on.
                mAdapter.setEnableLoadMore(false);
                getRepairOrders(false);
            }
        });
        // Initial load, shown with the refresh spinner.
        UIUtils.setRefresh(true, swipeLayout);
        getRepairOrders(false);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit of the search text starts a new page-1 request with the trimmed text,
                // so typing issues one request per change.
                getRepairOrders(false);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fetches one page. isLoadMore true appends the next page; false resets to page 1 and replaces
     * the list. The query text is read from the search box at call time.
     */
    private void getRepairOrders(final boolean isLoadMore) {
        Boolean isCache = false;
        // While paging, pull-to-refresh is blocked; the callback unblocks it.
        if (isLoadMore) {
            UIUtils.setCanRefresh(false, swipeLayout);
        } else {
            pageIndex = 1;
            mAdapter.setEnableLoadMore(false);
            UIUtils.setRefresh(true, swipeLayout);
        }
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                // These steps run before the success check, so the spinner, load-more and
                // pull-to-refresh are restored whatever the server answered.
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, swipeLayout);
                mAdapter.loadMoreComplete();

                // A response that fails the check only marks load-more as failed; the data already
                // shown is kept.
                if (!JsonUtil.jsonSuccess_msg(response)) {
                    mAdapter.loadMoreFail();
                    return;
                }
                // Parses the "result" array into beans with fastjson, using a Gson TypeToken to
                // supply the generic list type.
                List<AgencyRepairBean> orders = JSON.parseObject(response).getObject("result", new TypeToken<List<AgencyRepairBean>>() {
                }.getType());
                if (!isLoadMore) {
                    // An empty fresh result clears the list and shows the no-data view, returning
                    // before the page-size check.
                    if (orders.size() == 0) {
                        mAdapter.setNewData(orders);
                        mAdapter.setEmptyView(notDataView);
                        return;
                    }
                    mAdapter.setNewData(orders);
                    mAdapter.setEnableLoadMore(true);
                    UIUtils.setRefresh(false, swipeLayout);
                } else {
                    mAdapter.addData(orders);
                    UIUtils.setCanRefresh(true, swipeLayout);
                }
                // Fewer rows than pageSize marks the last page; a full page keeps load-more open
                // and moves to the next page.
                if (orders.size() < pageSize) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                    pageIndex++;
                }
            }
        };
        // On a network error the error view becomes the empty view, the spinner stops and
        // load-more is marked failed.
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                mAdapter.setEmptyView(NetErrorView);
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });
        RequestParams params;
        // User type 6 queries the partner endpoint and also sends authenStatus -1; every other
        // user type queries the other endpoint. Both send pageIndex, pageSize and the trimmed
        // search text.
        if (MyApplication.mUser.getUserType() == 6) {
            params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/partner/repair/getGenerationList.service");
            params.addParameter("authenStatus", -1);
            params.addParameter("pageIndex", pageIndex);
            params.addParameter("pageSize", pageSize);
            params.addParameter("queryCondition", search.getText().toString().trim());
            // isCache is false, and that value is passed to doGet on both paths.
            net.doGet(params.toString(), mContext, isCache);

        } else {
            params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/repairGeneration/getListRepairGenerationOrder.service");
            params.addParameter("pageIndex", pageIndex);
            params.addParameter("pageSize", pageSize);
            params.addParameter("queryCondition", search.getText().toString().trim());
            net.doGet(params.toString(), mContext, isCache);
        }
    }

    @Override
    protected String[] getNeedPermissions() {
        // INTERNET is the only permission requested; both grant callbacks below do nothing.
        return new String[]{Manifest.permission.INTERNET};
    }

    @Override
    protected void permissionGrantedSuccess() {

    }

    @Override
    protected void permissionGrantedFail() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the edit screen started with CODE_MODIFY triggers a fresh
        // reload.
        if (requestCode == CODE_MODIFY && resultCode == RESULT_OK) {
            getRepairOrders(false);
        }
    }

    /**
     * Inner adapter, so it reads the activity's type field and calls the activity's
     * startActivityForResult.
     */
    class ReportOrderAdapter extends BaseQuickAdapter<AgencyRepairBean, BaseViewHolder> {

        ReportOrderAdapter(int layoutResId) {
            super(layoutResId);
            // A row click opens the new detail screen when type matches and the older one
            // otherwise, passing the row's repair_id in both cases.
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Integer repairAddress_id = getData().get(position).getRepairAddress_id();
                    if (type != null && type.equals("官方代修") ) {
                        Intent intent = new Intent(mContext, AgencyReportOrderDetailNewActivity.class);
                        intent.putExtra("repair_id", getData().get(position).getRepair_id());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, AgencyReportOrderDetailActivity.class);
                        intent.putExtra("repair_id", getData().get(position).getRepair_id());
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, final AgencyRepairBean item) {
            // Binds one order row; the visibility of the buttons depends on type, status,
            // statement date and the user type.
            helper.setText(R.id.ir_reportUser, item.getRepairPersonName());
            helper.setText(R.id.ir_reportPhoneNumber, item.getRepairPhoneName());
            helper.setText(R.id.damage, item.getStoreName());
            String destoryType = item.getDestoryType();
            String phoneDestroy = item.getPhoneDestroy();
            // When both damage fields are non-empty the row shows destoryType, a full-width colon,
            // then phoneDestroy; when only phoneDestroy is set it is shown alone; otherwise
            // destoryType is shown, even if null or empty.
            if (destoryType != null && !"".equals(destoryType) && phoneDestroy != null && !"".equals(phoneDestroy)) {
                helper.setText(R.id.reported_type, destoryType + "：" + phoneDestroy);
            } else if (phoneDestroy != null && !"".equals(phoneDestroy)) {
                helper.setText(R.id.reported_type, phoneDestroy);
            } else {
                helper.setText(R.id.reported_type, destoryType);
            }
            helper.setText(R.id.time, item.getCreatedDate());
            helper.setText(R.id.reportorderid, item.getRepairGenerationNo());
            // Only user type 21 gets the edit button, and its click listener is set again on each
            // bind.
            if (MyApplication.mUser.getUserType() == 21) {
                helper.setVisible(R.id.tv_maintenance_point, true);

                helper.getView(R.id.tv_maintenance_point).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, UpdateAgencyRepairActivity.class);
                        // isUpdate and the existing result values are added only when both result
                        // images are non-null and non-empty, so the edit screen gets them only for
                        // orders that already have both images.
                        intent.putExtra("repair_id", item.getRepair_id());

                        //附加参数 是否可修改
                        if (item.getRepairResultBackImg() != null && item.getRepairResultFrontImg() != null && !item.getRepairResultBackImg().isEmpty() && !item.getRepairResultFrontImg().isEmpty()) {
                            intent.putExtra("isUpdate", true);
                            intent.putExtra("repairResultBackImg", item.getRepairResultBackImg());
                            intent.putExtra("repairResultFrontImg", item.getRepairResultFrontImg());
                            intent.putExtra("repairAmount", item.getRepairAmount());
                            intent.putExtra("qualityInspectionImg", item.getQualityInspectionImg());
                        }
                        // Started for a result so that a successful edit reloads the list through
                        // onActivityResult.
                        startActivityForResult(intent, CODE_MODIFY);
                    }
                });

            }

            // Status 1, 2 and 3 each map to a label, and status 2 is split by whether
            // repairAddress_id is set; any other status leaves the label as it is.
            int status = item.getStatus();
            Integer repairAddress_id = item.getRepairAddress_id();
            // For the matching type the label is made visible, and the select button is shown only
            // for status 2.
            if (type != null && type.equals("官方代修")) {
                helper.getView(R.id.tvHistoryAddressDefault).setVisibility(View.VISIBLE);
                if (status == 2) {
                    helper.setVisible(R.id.tv_maintenance_select, true);
                    if (repairAddress_id != null) {
                        helper.setText(R.id.tvHistoryAddressDefault, "已分配");
                    } else {
                        helper.setText(R.id.tvHistoryAddressDefault, "未分配");
                    }
                } else if (status == 1) {
                    helper.setVisible(R.id.tv_maintenance_select, false);
                    helper.setText(R.id.tvHistoryAddressDefault, "待审核");
                } else if (status == 3) {
                    helper.setVisible(R.id.tv_maintenance_select, false);
                    helper.setText(R.id.tvHistoryAddressDefault, "未通过");
                }

            } else {
                if (status == 1) {
                    helper.setText(R.id.tvHistoryAddressDefault, "待审核");
                } else if (status == 2) {
                    if (repairAddress_id != null) {
                        helper.setText(R.id.tvHistoryAddressDefault, "已分配");
                    } else {
                        helper.setText(R.id.tvHistoryAddressDefault, "未分配");
                    }
                } else if (status == 3) {
                    helper.setText(R.id.tvHistoryAddressDefault, "未通过");
                }
            }

            // 已有入账日期时隐藏选择维修点按钮
            String statementDate = item.getStatementDate();
            // For the matching type, an order with a non-empty statement date has its select
            // button hidden again.
            if (type != null && type.equals("官方代修") ) {
                if (statementDate != null && !"".equals(statementDate)) {
                    helper.setVisible(R.id.tv_maintenance_select, false);
                }
            }
            // User types 6 and 21 never see the select button, and this overrides the visibility
            // set above.
            if (MyApplication.mUser.getUserType() == 6 || MyApplication.mUser.getUserType() == 21) {
                helper.setVisible(R.id.tv_maintenance_select, false);
            }
            if (type != null && type.equals("官方代修")) {
                // The select button opens the store selection screen with repair_id through a
                // plain startActivity, so coming back from it doesn't reload the list.
                helper.setOnClickListener(R.id.tv_maintenance_select, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, StoreSelectMaintenceNewActivity.class);
                        intent.putExtra("repair_id", item.getRepair_id());
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }
}
