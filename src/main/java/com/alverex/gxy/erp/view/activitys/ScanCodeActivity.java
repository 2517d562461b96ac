/*
 * Shows the serial codes recorded for one stock-check order and lets the user add more through a
 * scanning screen before saving them. init fetches the existing codes for the order id passed in
 * the intent. The search view opens ScanSNActivity with the current codes, and its reply is merged
 * into the displayed list and also kept as the string to upload. The confirm button sends that
 * string to the server and, on success, closes with RESULT_OK.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.adapter.ShowSNAdapter;
import com.alverex.gxy.erp.common.BaseERPActivity;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class ScanCodeActivity extends BaseERPActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_recrclerView)
    RecyclerView erpRecrclerView;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.erp_tv_sure)
    TextView erpTvSure;
    private ShowSNAdapter showSNAdapter;
    private ArrayList<String> arrayListSN;//显示SN码的集合
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Request code that matches the scanning screen's reply in onActivityResult.
     */
    private final int CODE_TOADDSN = 1;
    /**
     * Raw comma-separated string last returned by the scanning screen; it stays null until a reply
     * arrives, and while it is null or empty updateSn sends nothing.
     */
    private String result;
    private String order_id;

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_inventory_scancode;
    }

    @Override
    protected void initTitle() {
        titleName.setText("实库串码");
        setBack(tlCustom);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init() {
        arrayListSN = new ArrayList<>();
        order_id = getIntent().getStringExtra("order_id");
        // Without an order id there is nothing to load, so the screen closes and returns before
        // the adapter or list is set up.
        if (order_id == null) {
            onBackPressed();
            return;
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // A response that isn't a success leaves the list unchanged; only the error
                // listener below shows a failure message.
                if (!JsonUtil.jsonSuccess(json)) return;
                JSONObject jsonObject = JSON.parseObject(json);
                JSONArray array = jsonObject.getJSONArray("result");
                // Each element's serialCode is appended to the shared list; an empty array shows
                // the no-data view instead.
                if (array.size() != 0) {
                    for (Object o : array) {
                        JSONObject j = (JSONObject) o;
                        arrayListSN.add(j.getString("serialCode"));
                    }
                    showSNAdapter.setNewData(arrayListSN);
                }else {
                    showSNAdapter.setEmptyView(NoDataOrNetError.noData(erpRecrclerView, mContext, "暂时没有相关信息"));
                }

            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                showSNAdapter.setEmptyView(NoDataOrNetError.noData(erpRecrclerView, mContext, "获取相关信息失败，请稍后重试！"));
            }
        });
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/stockpileCheck/getListOrderDetail.service");
        params.addParameter("order_id", order_id);
        params.addParameter("isMatch", "1,2");
        doNet.doGet(params.toString(), this,true);
        showSNAdapter = new ShowSNAdapter(arrayListSN);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerView.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerView.setAdapter(showSNAdapter);
    }

    //list转字符串
    private String arrToStr(ArrayList<String> arrayList) {
        StringBuffer result = new StringBuffer();
        for (String s : arrayList) {
            result.append(s + ",");
        }
        if (result.length() > 0) {
            result.deleteCharAt(result.length() - 1);
        }
        return result.toString();
    }

    @OnClick({R.id.erp_tv_sure,
            R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.erp_tv_sure:
                updateSn();
                break;
            case R.id.search:
                //添加SN
                Intent i = new Intent(mContext, ScanSNActivity.class);
                i.putExtra("position", 0);
                i.putExtra("productName", "注意:这里录入的是商品串码");
                i.putExtra("result", arrToStr(arrayListSN));
                i.putExtra("skipCheckSN", true);
                i.putExtra("isNew", false);
                startActivityForResult(i, CODE_TOADDSN);
                break;
        }
    }

    //更新串码
    private void updateSn() {
        // Sends result, the string from the scanning screen, rather than the merged list. Success
        // returns RESULT_OK and closes this screen; failure shows a toast and keeps it open.
        if (result != null && !result.equals("")) {
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    if (JsonUtil.jsonSuccess(json)) {
                        setResult(RESULT_OK);
                        closeCurrentActivity();
                    } else {
                        UIUtils.t("串码号不正确，请检查", true, 1);
                    }
                }
            };
            RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/stockpileCheck/editCheckOrderDetail.service");
            params.addParameter("order_id", order_id);
            params.addParameter("checkSerialCode", result);
            doNet.doGet(params.toString(), this,true);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CODE_TOADDSN && resultCode == RESULT_OK) {
            if (data != null) {
                // result keeps the full reply for upload, while its comma-separated parts are
                // merged into the displayed list. Empty parts and codes already shown are skipped,
                // so A,,B with A already listed adds only B.
                result = data.getStringExtra("result");
                String[] catalogueArr = data.getStringExtra("result").split(",");
                for (int i = 0; i < catalogueArr.length; i++) {
                    if (catalogueArr[i].isEmpty()) continue;
                    if (arrayListSN.contains(catalogueArr[i])) continue;
                    arrayListSN.add(catalogueArr[i]);
                }
                showSNAdapter.setNewData(arrayListSN);
            }
        }
    }
}
