/*
 * Lets the user pick a product from a searchable list and, when launched with the "request" extra,
 * returns the tapped product to the caller. Launch extras choose the endpoint (all products when
 * needNoKuCun is set, products with stock otherwise) and give the isFree value echoed back. Each
 * search edit calls queryData, which empties the shown list, tags the request with a sequence
 * number and hands the reply to showData only if no newer query has started since.
 * productArrayList is the one list the adapter shows; it is cleared and refilled in place.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.erp.adapter.CommodityQueryAdapter;
import com.alverex.gxy.erp.bean.Product;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class QueryCommodityActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.erp_recrclerView_commodity)
    RecyclerView erpRecrclerViewCommodity;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * When false, taps on a product do nothing.
     */
    private Boolean isRequestData = false;//请求标识
    private int IS_REQUEST;
    private int IS_EDIT = 1;
    private Boolean needNoKuCun;//标识，是否需要无库存数据
    private Boolean isFree;//标识，返回时一并传回，是否为空闲区
    private CommodityQueryAdapter commodityQueryAdapter;
    private ArrayList<Product> productArrayList;
    private ArrayList<Product> arrayList;//记录查询的数据
    /**
     * Number of the latest query; a reply whose captured number differs from it is dropped.
     */
    private int querySeq;


    @Override
    protected void initTitle() {
        titleName.setText("添加");
        setBack(tlCustom);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Each flag falls back to false when its extra is absent; with no Intent the method
        // returns before reading any of them.
        isRequestData = intent.getBooleanExtra("request", false);
        needNoKuCun = getIntent().getBooleanExtra("needNoKuCun", false);
        isFree = getIntent().getBooleanExtra("isFree", false);
    }

    @Override
    protected void initView() {
        productArrayList = new ArrayList<>();
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, 1);
        commodityQueryAdapter = new CommodityQueryAdapter(productArrayList);
        erpRecrclerViewCommodity.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerViewCommodity.setAdapter(commodityQueryAdapter);
    }

    @Override
    protected void initData() {
        //查询数据
        queryData(null);
        //单项点击事件监听
        commodityQueryAdapter.setOnClickListen(new CommodityQueryAdapter.OnClickListen() {
            @Override
            public void click(Product product, int position) {
                if (isRequestData) {//正常返回请求
                    //点击返回数据
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The product goes back as a Serializable under "data", with isFree copied
                    // from the launch extra so the caller gets back what it passed in.
                    bundle.putSerializable("data", product);//传递参数
                    intent.putExtras(bundle);
                    intent.putExtra("isFree", isFree);//传递空闲区数据
                    setResult(RESULT_OK, intent);
                    closeCurrentActivity();
                }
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
                // Empty text reloads the unfiltered list; any other change, including each typed
                // character, starts a new query.
                if (search.getText() == null || search.getText().toString().equals("")) {
                    queryData(null);
                } else {
                    //发起查询数据请求
                    queryData(search.getText().toString());
                }
            }
        });
    }


    //查询网络数据
    private void queryData(String cond) {
        String API;
        // needNoKuCun true calls the all-products service; false calls the products-with-stock
        // service.
        if (needNoKuCun) {//需要无库存数据时查询全部商品，否则查询商品及库存
            API = "https://api.merchant.example/MerchantApi/api/service/erp/product/listAll.service";
        } else {
            API = "https://api.merchant.example/MerchantApi/api/service/erp/stockpile/listProductAndStockPile.service";
        }

        // The list is emptied right away, so old rows vanish while the request is in flight.
        productArrayList.clear();
        commodityQueryAdapter.notifyDataSetChanged();
        // Example: typing "ab" sends query 1 for "a" and query 2 for "ab"; if the reply for "a"
        // arrives last, seq 1 differs from querySeq 2, so it is ignored and only the "ab" rows
        // appear.
        final int seq = ++querySeq;
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int requestCode) {
                if (seq != querySeq) {
                    return;
                }
                // A failed reply shows a toast but still goes to showData, which adds rows only if
                // it finds a result list.
                if (!JsonUtil.jsonSuccess(json)) {
                    UIUtils.t("数据获取失败", false, 1);
                }
                showData(json);
            }
        };
        RequestParams requestParams = new RequestParams(API);
        if (cond != null) {
            requestParams.addParameter("queryCondition", cond);
        }
        doNet.doGet(requestParams.toString(), this, false);
    }

    //显示查到的数据
    private void showData(String json) {
        JSONObject jsonObject = JSONObject.parseObject(json);
        arrayList = jsonObject.getObject("result", new TypeToken<ArrayList<Product>>() {
        }.getType());
        // With no result list, nothing is added and the list stays empty from the earlier clear.
        if (arrayList == null) {
            return;
        }
        // Rows are appended to the adapter's own list instead of replacing it, so
        // notifyDataSetChanged is enough for them to show.
        for (Product product : arrayList) {
            productArrayList.add(product);
        }
        commodityQueryAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (IS_EDIT) {
            case 1:
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_commodity_query;
    }

}
