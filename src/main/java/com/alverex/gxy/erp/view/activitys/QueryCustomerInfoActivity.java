/*
 * Lets the user pick a customer, either by tapping a row from a paged server list or by typing a
 * new name or phone number, and returns the choice to the caller as a Serializable under "data"
 * with RESULT_OK. The intent extra "type" decides whether typed input is a name or a phone.
 * Search-as-you-type, pull-to-refresh and scroll-to-end all go through queryData, which shares
 * pageIndex, pageSize and searchString with the response callback. That callback replaces or
 * appends adapter rows according to the code queryData was called with.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.erp.adapter.QueryCustomerInfoAdapter;
import com.alverex.gxy.erp.bean.CustomerInfoBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class QueryCustomerInfoActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.erp_recrclerView_customerInfo)
    RecyclerView erpRecrclerViewCustomerInfo;
    @BindView(R.id.erp_btn_sure)
    Button erpBtnSure;
    @BindView(R.id.erp_swiperRefreshLayout_customerInfo)
    SwipeRefreshLayout erpSwiperRefreshLayoutCustomerInfo;


    private ArrayList<CustomerInfoBean> customerInfoBeans;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private QueryCustomerInfoAdapter queryCustomerInfoAdapter;
    private String searchString;
    /**
     * Read from the intent in initView; any value other than 0 makes the confirm button treat the
     * input as a phone number.
     */
    private int type = 0;//type=1为电话，type=0为名字

    @Override protected int getLayoutId() {
        return R.layout.erp_customerinfo_query;
    }

    protected void initTitle() {
        titleName.setText("添加");
        setBack(tlCustom);
    }

    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        // Values other than 0 or 1 keep the layout's own hint.
        switch (type) {
            case 0:
                search.setHint("请输入客户姓名");
                break;
            case 1:
                search.setHint("请输入客户手机号码");
                break;
        }
        customerInfoBeans = new ArrayList<>();
        // One span and orientation 1 (vertical), giving a single-column list.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, 1);
        queryCustomerInfoAdapter = new QueryCustomerInfoAdapter(R.layout.erp_customer_queryitem, customerInfoBeans);
        erpRecrclerViewCustomerInfo.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerViewCustomerInfo.setAdapter(queryCustomerInfoAdapter);
    }

    /**
     * Zero-based page to request next; it only advances when a full page comes back.
     */
    private int pageIndex = 0;
    private int pageSize = 20;

    protected void initData() {
        // The initial load runs with code 2, so it starts at page 0, and since searchString is
        // still null it sends no queryCondition.
        queryData(2);
        queryCustomerInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
                commitResult(queryCustomerInfoAdapter.getData().get(position));
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored in the field so the next queryData call sends it. Once text has been
                // typed and cleared this is an empty string rather than null, so queryCondition is
                // still sent.
                searchString = search.getText().toString();
                if (searchString.equals("")) {
                    queryData(2);
                } else {
                    queryData(2);

                }
            }
        });
        erpSwiperRefreshLayoutCustomerInfo.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                queryData(0);
            }
        });
        queryCustomerInfoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryData(1);
            }
        }, erpRecrclerViewCustomerInfo);
    }

    /**
     * code 0 is pull-to-refresh, 1 is load-more and 2 is search. The callback captures the same
     * code to decide between replacing and appending rows.
     */
    private void queryData(final int code) {
        customerInfoBeans = new ArrayList<>();
        switch (code) {
            case 0://刷新
                UIUtils.setRefresh(true, erpSwiperRefreshLayoutCustomerInfo);
                // Load-more stays off during a refresh until the response turns it back on below.
                queryCustomerInfoAdapter.setEnableLoadMore(false);
                pageIndex = 0;
                break;
            case 1://加载更多
                // Load-more keeps the current pageIndex, which the previous full page already
                // advanced.
                UIUtils.setCanRefresh(false, erpSwiperRefreshLayoutCustomerInfo);
                break;
            case 2://搜索
                pageIndex = 0;
                break;
        }

        // Snapshot of the page this request asks for, so the callback advances from that value
        // rather than from whatever pageIndex holds when the response arrives.
        final int requestPage = pageIndex;
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // Both refresh calls run before the success check, so the spinner stops and
                // pull-to-refresh is allowed again even when the request fails.
                UIUtils.setRefresh(false, erpSwiperRefreshLayoutCustomerInfo);
                UIUtils.setCanRefresh(true, erpSwiperRefreshLayoutCustomerInfo);
                if (JsonUtil.jsonSuccess(json)) {
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    // The Gson TypeToken only supplies the generic list type that fastjson
                    // converts the result array into.
                    customerInfoBeans = (ArrayList<CustomerInfoBean>) jsonObject.getObject("result", new TypeToken<ArrayList<CustomerInfoBean>>() {
                    }.getType());
                    switch (code) {
                        case 0://刷新
                            queryCustomerInfoAdapter.setNewData(customerInfoBeans);
                            UIUtils.setRefresh(false, erpSwiperRefreshLayoutCustomerInfo);
                            break;
                        case 1://加载更多
                            queryCustomerInfoAdapter.addData(customerInfoBeans);
                            UIUtils.setCanRefresh(true, erpSwiperRefreshLayoutCustomerInfo);
                            queryCustomerInfoAdapter.loadMoreComplete();
                            break;
                        case 2://搜索
                            queryCustomerInfoAdapter.setNewData(customerInfoBeans);
                            break;
                    }

                    // A short page means no more data. With pageSize 20, a search returning 20
                    // rows sets pageIndex to 1, and a following load-more that returns 7 rows ends
                    // paging.
                    if (customerInfoBeans.size() < pageSize) {
                        queryCustomerInfoAdapter.setEnableLoadMore(true);
                        queryCustomerInfoAdapter.loadMoreEnd(true);
                    } else {
                        pageIndex = requestPage + 1;
                        queryCustomerInfoAdapter.setEnableLoadMore(true);
                    }

                } else {
                    UIUtils.t("数据获取失败", false, 1);
                }
            }
        };
        RequestParams params = new RequestParams("https://api.shop.example/ShopApi/api/service/erp/order/customer/listPage.service");
        if (searchString != null) {
            params.addParameter("queryCondition", searchString);
        }
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);
        doNet.doGet(params.toString(), this, false);
    }

    @OnClick(R.id.erp_btn_sure)
    public void onViewClicked() {
        // Only non-empty input is accepted; with an empty box the button does nothing.
        if (search.getText() != null && !(search.getText().toString().equals("")) && !search.getText().toString().isEmpty()) {
            CustomerInfoBean customerInfoBean = new CustomerInfoBean();
            if (type == 0) {
                customerInfoBean.setCustomerName(search.getText().toString());
            } else {
                try {
                    // Counts bytes in the platform default charset. For plain ASCII digits this
                    // equals the character count, so an 11-digit entry passes and a 10-digit one
                    // returns early.
                    int mobile = search.getText().toString().getBytes().length;//长度
                    if (mobile != 11) {
                        UIUtils.t("手机号码格式不正确", false, 1);
                        return;
                    }
                } catch (Exception e) {
                    UIUtils.t("手机号码格式不正确", false, 1);
                    return;
                }
                customerInfoBean.setCustomerPhone(search.getText().toString());
            }
            commitResult(customerInfoBean);
        }
    }

    /**
     * Shared by the row click and the confirm button. The row click passes the adapter's bean,
     * while the button passes a new bean with only the name or the phone set.
     */
    private void commitResult(CustomerInfoBean customerInfoBean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", customerInfoBean);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        closeCurrentActivity();
    }
}
