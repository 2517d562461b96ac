/*
 * Shows the orders a customer has bought, fetched in one unpaged request using the customerName
 * and customerPhone extras, and returns the rows the user selects. Order ids passed in under the
 * "data" extra are pre-marked as selected when the list arrives, so earlier choices show up again.
 * The confirm button sends the adapter's selected items back under "data" with RESULT_OK.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.erp.adapter.SalesCommodityQueryAdapter;
import com.alverex.gxy.erp.bean.SalesCommodityBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class QuerySalesCommodityActivity extends BaseActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.erp_recrclerView_salesCommodity)
    RecyclerView erpRecrclerViewSalesCommodity;
    @BindView(R.id.erp_swiperRefreshLayout_salesCommodity)
    SwipeRefreshLayout erpSwiperRefreshLayoutSalesCommodity;

    private ArrayList<SalesCommodityBean> salesCommodityBeans;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private SalesCommodityQueryAdapter salesCommodityQueryAdapter;

    private Boolean isRequestData=false;
    private String customerName, customerPhone;
    private ArrayList<String> selelctedProducts;

    @Override protected int getLayoutId() {
        return R.layout.erp_salescommodity_query;
    }

    @Override
    protected void initTitle() {
        titleName.setText("已售商品列表");
        setBack(tlCustom);

        Intent intent = getIntent();
        // With no intent, the customer fields and the selected-id list stay null, and showData
        // skips pre-marking.
        if (intent == null) {
            return;
        }
        isRequestData=intent.getBooleanExtra("request",false);
        customerName=intent.getStringExtra("customerName");
        customerPhone= intent.getStringExtra("customerPhone");
        selelctedProducts=new ArrayList<>();
        // May be null when the caller passes no "data" extra; showData checks for that.
        selelctedProducts= (ArrayList<String>) intent.getSerializableExtra("data");
    }

    @Override
    protected void initView() {
        salesCommodityBeans = new ArrayList<>();
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, 1);
        salesCommodityQueryAdapter = new SalesCommodityQueryAdapter(R.layout.erp_salescommodity_queryitem, salesCommodityBeans);
        erpRecrclerViewSalesCommodity.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerViewSalesCommodity.setAdapter(salesCommodityQueryAdapter);
    }

    @Override
    protected void initData() {
        // The first load passes 0, so no refresh spinner is shown. Pull-to-refresh passes 1, which
        // shows the spinner and hides it again in the callback.
        queryData(0);
        erpSwiperRefreshLayoutSalesCommodity.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                queryData(1);
            }
        });

    }

    private void queryData(final int code) {
        if (code == 1) {
            UIUtils.setRefresh(true, erpSwiperRefreshLayoutSalesCommodity);
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!(JsonUtil.jsonSuccess(json))) {
                    UIUtils.t("数据获取失败", false, 1);
                }
                if (code == 1) {
                    UIUtils.setRefresh(false, erpSwiperRefreshLayoutSalesCommodity);
                }
                showData(json);
            }
        };
        RequestParams params = new RequestParams("https://api.shop.example/ShopApi/api/service/erp/order/getOrderByCustomerInfo.service");
        params.addParameter("customerName", customerName);
        params.addParameter("customerPhone", customerPhone);
        doNet.doGet(params.toString(), this, false);

    }

    private void showData(String json) {
        JSONObject jsonObject = JSONObject.parseObject(json);
        // Parses the result array into beans; products is null when the response has no result.
        ArrayList<SalesCommodityBean> products = (ArrayList<SalesCommodityBean>) jsonObject.getObject("result", new TypeToken<ArrayList<SalesCommodityBean>>() {
        }.getType());
        //判断是否已被选择,来做处理
        if (products != null && selelctedProducts !=null &&selelctedProducts.size()!=0) {
            // Each product is compared with each selected id. If the ids ["A1","B2"] were passed
            // and a product has order_id "B2", that product is marked with setHasSelect(true); ids
            // with no match change nothing.
            for (int i = 0; i < products.size(); i++) {
                for (String id : selelctedProducts) {
                    if (id.equals(products.get(i).getOrder_id())) {
                        products.get(i).setHasSelect(true);
                    }
                }
            }
        }
        salesCommodityQueryAdapter.setNewData(products);
        // The whole list arrives in one response, so load-more is ended right after the data is
        // set.
        salesCommodityQueryAdapter.loadMoreEnd(true);
    }
    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        // Results go back under "data" like the incoming id list, but as SalesCommodityBean rows
        // rather than id strings.
        ArrayList<SalesCommodityBean> list = salesCommodityQueryAdapter.getSelectItem();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", list);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        closeCurrentActivity();
    }
}
