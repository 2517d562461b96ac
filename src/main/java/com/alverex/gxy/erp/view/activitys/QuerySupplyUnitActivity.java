/*
 * Lists suppliers from a server endpoint in a single-column list that is refiltered as the user
 * types in the search box. Each query empties the shown list, sends a GET request with an optional
 * queryCondition, and appends the reply's "result" array once it arrives; a sequence counter drops
 * replies to queries that have since been replaced. Tapping a row either hands the supplier back
 * to the calling screen, when the starting intent carried request=true, or opens the edit screen
 * and reloads the whole list after a successful edit.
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
import com.alverex.gxy.erp.adapter.SupplyUnitQueryAdapter;
import com.alverex.gxy.erp.bean.Supplier;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class QuerySupplyUnitActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.erp_recrclerView_supplyUnit)
    RecyclerView erpRecrclerViewSupplyUnit;
    /**
     * Picker-mode flag read from the "request" extra; stays false when the extra or the whole
     * intent is absent.
     */
    private Boolean isRequestData = false;
    private int IS_REQUEST;
    /**
     * Holds only the last parsed reply; the adapter displays supplierArrayList instead.
     */
    private ArrayList<Supplier> arrayList;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private SupplyUnitQueryAdapter queryAdapter;
    private ArrayList<Supplier> supplierArrayList;
    /**
     * Incremented once per queryData call; only the reply whose captured number still equals it is
     * shown.
     */
    private int querySeq;
    private int IS_EDIT = 1; //限定编辑请求状态

    @Override
    protected void initTitle() {
        titleName.setText("供货单位");
        setBack(tlCustom);
        Intent intentData = getIntent();
        if (intentData == null){
            return;
        }
        isRequestData = intentData.getBooleanExtra("request",false);
    }

    @Override
    protected void initView() {
        supplierArrayList = new ArrayList<>();
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        queryAdapter = new SupplyUnitQueryAdapter(supplierArrayList);
        erpRecrclerViewSupplyUnit.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerViewSupplyUnit.setAdapter(queryAdapter);
    }

    @Override
    protected void initData() {
        // Needs queryAdapter from initView, so initView must have run before this; the first load
        // has no filter.
        queryData(null);
        queryAdapter.setOnClickListen(new SupplyUnitQueryAdapter.OnClickListen() {
            @Override
            public void click(Supplier supplier, int position) {
                // In picker mode the tapped supplier goes back as the serializable "data" extra
                // with RESULT_OK and this screen closes; otherwise the edit screen gets the same
                // extra and reports back through onActivityResult.
                if (isRequestData){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", supplier);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    closeCurrentActivity();
                }else {
                    Intent intent = new Intent(mContext, SupplyUnitChangeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", supplier);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, IS_EDIT);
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
                String query = search.getText().toString();
                // An empty box maps to null, so the request carries no queryCondition and returns
                // the unfiltered list.
                if (query == null || query.equals("")) {
                    queryData(null);
                } else {
                    queryData(query);
                }
            }
        });
    }

    private void queryData(String query) {
        // Clearing first means an empty or failed reply leaves the list blank rather than showing
        // rows from an earlier query.
        supplierArrayList.clear();
        queryAdapter.notifyDataSetChanged();
        // Example: typing "a" then "ab" starts queries 1 and 2; if reply 1 arrives after querySeq
        // became 2 it is ignored, so older results never overwrite newer ones.
        final int seq = ++querySeq;
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int i) {
                if (seq != querySeq) {
                    return;
                }
                if (!JsonUtil.jsonSuccess(json)) {
                    UIUtils.t("数据获取失败", false, 1);
                }
                showData(json);
            }
        };
        RequestParams requestParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/supplier/listAll.service");
        if (query != null) {
            requestParams.addParameter("queryCondition", query);
        }
        doNet.doGet(requestParams.toString(), this, false);
    }

    private void showData(String json) {
        JSONObject jsonObject = JSONObject.parseObject(json);
        // Converts the "result" field into suppliers; a missing or empty array adds nothing to the
        // list.
        arrayList = jsonObject.getObject("result", new TypeToken<ArrayList<Supplier>>() {
        }.getType());

        if (arrayList != null && arrayList.size() != 0) {
            for (Supplier supplier : arrayList) {
                supplierArrayList.add(supplier);
            }
            queryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit screen triggers a full unfiltered reload.
        if (requestCode == IS_EDIT && resultCode == RESULT_OK){
            queryData(null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_supply_unit_query;
    }
}
