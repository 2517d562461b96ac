/*
 * Shows the detail rows of one stock-check order for one product and sends each quantity change
 * straight to the server. initData reads order_id, isMatch and product_id from the intent and
 * leaves at once if any is missing. Otherwise loadData fetches the rows into the adapter. Each
 * change the adapter reports is posted by saveData. Both back and the confirm text set RESULT_OK
 * before closing.
 */
package com.alverex.gxy.erp.view.activitys;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.erp.adapter.ErpInventory5Adapter;
import com.alverex.gxy.erp.bean.InventoryBean5;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

/*
* 详情
* */

public class InventoryShow5Activity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_recrclerView)
    RecyclerView erpRecrclerView;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.erp_swiperRefreshLayout)
    SwipeRefreshLayout erpSwiperRefreshLayout;


    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private ErpInventory5Adapter inventory5Adapter;
    private ArrayList<InventoryBean5> inventoryBean5s;

    private String order_id;
    /**
     * -1 marks a missing extra, so a caller can never pass -1 as a real value.
     */
    private int isMatch;
    private int product_id;

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_inventory_commodityshow;
    }

    @Override
    protected void initTitle() {
        titleName.setText("详情");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        order_id = getIntent().getStringExtra("order_id");
        isMatch = getIntent().getIntExtra("isMatch", -1);
        product_id = getIntent().getIntExtra("product_id", -1);
        // Any missing extra shows a toast and closes the screen before the adapter is created.
        if (order_id == null || isMatch == -1 || product_id == -1) {
            UIUtils.t("参数不正确，请稍后再试", false,1);
            onBackPressed();
            return;
        }
        // inventoryBean5s is still null here; the rows arrive later through setNewData in
        // loadData's callback.
        inventory5Adapter = new ErpInventory5Adapter(R.layout.erp_item_inventory_show5, inventoryBean5s);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerView.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerView.setAdapter(inventory5Adapter);
        loadData();
        // Pull-to-refresh is switched off, so the list loads only once, when the screen opens.
        erpSwiperRefreshLayout.setEnabled(false);

        inventory5Adapter.setOnSNChangeListener(new ErpInventory5Adapter.OnSNChangeListener() {
            @Override
            public void onChanged(int nums, String color, int product_id) {
                // The product_id passed here is the one the adapter reports for the changed row,
                // not the field read from the intent.
                saveData(nums, color, product_id);
            }
        });
    }

    private void loadData() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                boolean success = JsonUtil.jsonSuccess(json);
                if (!success) return;
                JSONObject jsonObject = JSON.parseObject(json);
                // fastjson converts the result array with a Gson TypeToken type, producing the
                // ArrayList of InventoryBean5 rows.
                inventoryBean5s = jsonObject.getObject("result", new TypeToken<ArrayList<InventoryBean5>>() {
                }.getType());

                inventory5Adapter.setNewData(inventoryBean5s);
                inventory5Adapter.loadMoreEnd(true);
            }
        };
        RequestParams requestParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/stockpileCheck/getCheckLevel5.service");
        requestParams.addParameter("order_id", order_id);
        requestParams.addParameter("isMatch", isMatch);
        requestParams.addParameter("product_id", product_id);
        // The three intent values go as query parameters.
        doNet.doGet(requestParams.toString(), this, true);
    }

    /**
     * The product_id parameter hides the field, so the saved row's own product is sent along with
     * order_id, num and color.
     */
    private void saveData(int nums, String color, int product_id) {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                boolean success = JsonUtil.jsonSuccess(json);
                // A successful save changes nothing on screen, since the adapter already shows the
                // edited value.
                if (!success) return;
            }
        };

        RequestParams requestParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/stockpileCheck/editCheckOrderDetailNoSerialCode.service");
        requestParams.addParameter("order_id", order_id);
        requestParams.addParameter("num", nums);
        requestParams.addParameter("color", color);
        requestParams.addParameter("product_id", product_id);
        doNet.doGet(requestParams.toString(), this, false);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set on every exit, including the system back key.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        onBackPressed();
    }
}
