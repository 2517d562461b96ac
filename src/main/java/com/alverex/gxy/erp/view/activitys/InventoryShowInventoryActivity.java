/*
 * Shows a paged list of stock records for one product in one store, fetched from a remote service.
 * The launching Intent supplies the product and store ids. initView wires an empty list into a
 * one-column adapter. initData checks the ids, loads the first page and hooks up pull-to-refresh,
 * load-more and item clicks. loadData sends the GET and feeds the parsed rows back into the
 * adapter; refresh and load-more share pageIndex and disable each other while a request is in
 * flight.
 */
package com.alverex.gxy.erp.view.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.erp.adapter.ErpInventoryShowInventoryAdapter;
import com.alverex.gxy.erp.bean.InventoryListBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

/**
 * 库存明细
 */
public class InventoryShowInventoryActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.tv_sure)
    TextView sureTv;

    @BindView(R.id.erp_recrclerView)
    RecyclerView erpRecrclerView;
    @BindView(R.id.erp_swiperRefreshLayout)
    SwipeRefreshLayout erpSwiperRefreshLayout;
    /**
     * Owns the rows on screen; item clicks read from its getData(), which holds every loaded row.
     */
    private ErpInventoryShowInventoryAdapter inventoryShowInventoryAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Starts as the adapter's backing list, but each successful load reassigns it to the page just
     * parsed, so after a load-more it holds only that page while the adapter keeps all rows.
     */
    private ArrayList<InventoryListBean> inventoryShowInventories;
    /**
     * Row offset of the last loaded page, not a page number; load-more sends the next offset. It
     * moves by pageSize after each appended page (0, 10, 20, ...).
     */
    private int pageIndex = 0;
    /**
     * Rows asked for per request; also the end-of-list threshold, since a page shorter than this
     * stops load-more.
     */
    private int pageSize = 10;
    /**
     * Both ids come from the launching Intent (extras "data" and "store_id") and are sent with
     * every page request.
     */
    private String product_id;
    private String store_id;

    @Override
    protected void initTitle() {
        titleName.setText("库存明细");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        // The adapter is built around this exact list object, so until the first load replaces it
        // the adapter shows it empty.
        inventoryShowInventories = new ArrayList<>();
        inventoryShowInventoryAdapter = new ErpInventoryShowInventoryAdapter(R.layout.erp_item_inventory_showinventory, inventoryShowInventories);
        // A staggered grid with one vertical span lays the rows out as a plain single-column list.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerView.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerView.setAdapter(inventoryShowInventoryAdapter);
    }

    @Override
    protected void initData() {
        product_id = getIntent().getStringExtra("data");
        store_id = getIntent().getStringExtra("store_id");
        // A null or empty id leaves the request without a key, so the user gets a message and the
        // screen is backed out of.
        if (product_id == null || product_id.equals("") || store_id == null || store_id.equals("")) {
            UIUtils.t("参数不正确，请稍后再试", false, 1);
            onBackPressed();
        }
        // The first load takes the refresh path (type 0), which shows the spinner and resets
        // paging to offset 0.
        loadData(0);

        inventoryShowInventoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fires when the list is scrolled to its end; type 1 asks for the next offset and
                // appends the rows.
                loadData(1);
            }
        }, erpRecrclerView);
        erpSwiperRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads offset 0 and replaces the whole list.
                loadData(0);
            }
        });
        inventoryShowInventoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The order type is read from the adapter's data rather than the field, because
                // the field may hold only the last page.
                String orderType = inventoryShowInventoryAdapter.getData().get(position).getOrderType().trim();
                switch (orderType) {
                    case "报溢单":
                        break;
                    case "报损单":
                        break;
                    case "调拨单":
                        break;
                    case "进货单":
                        break;
                    case "获赠单":
                        break;
                    case "退货单":
                        break;
                    case "赠送单":
                        break;
                    case "零售单":
                        break;
                    case "零退单":
                        break;
                }
            }
        });
    }

    /**
     * loadType 0 reloads the first page and 1 appends the next one; 2 replaces the data without
     * touching pageIndex or the refresh and load-more switches.
     */
    private void loadData(final int loadType) {
        switch (loadType) {
            case 0:
                // During a refresh, load-more is turned off so both cannot move pageIndex at once;
                // the callback turns it back on whether the call succeeds or fails.
                inventoryShowInventoryAdapter.setEnableLoadMore(false);
                UIUtils.setRefresh(true, erpSwiperRefreshLayout);
                break;
            case 1:
                // During a load-more, pull-to-refresh is turned off instead, for the same reason.
                UIUtils.setCanRefresh(false, erpSwiperRefreshLayout);
                break;
        }
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                // On failure the switch turned off above is turned back on and pageIndex is left
                // as it was, so retrying via loadMoreFail asks for the same offset again.
                if (!JsonUtil.jsonSuccess(response)) {
                    if (loadType == 0) {
                        inventoryShowInventoryAdapter.setEnableLoadMore(true);
                        UIUtils.setRefresh(false, erpSwiperRefreshLayout);
                    } else if (loadType == 1) {
                        UIUtils.setCanRefresh(true, erpSwiperRefreshLayout);
                        inventoryShowInventoryAdapter.loadMoreFail();
                    }
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(response);
                // Converts the "result" array to beans; a null result is allowed for below and
                // counts as the end of the list.
                inventoryShowInventories = (ArrayList<InventoryListBean>) jsonObject.getObject("result", new TypeToken<ArrayList<InventoryListBean>>() {
                }.getType());
                switch (loadType) {
                    case 0:
                        inventoryShowInventoryAdapter.setEnableLoadMore(true);
                        UIUtils.setRefresh(false, erpSwiperRefreshLayout);
                        inventoryShowInventoryAdapter.setNewData(inventoryShowInventories);
                        // A refresh always fetches offset 0, so the counter is reset to match.
                        pageIndex = 0;
                        break;
                    case 1:
                        UIUtils.setCanRefresh(true, erpSwiperRefreshLayout);
                        if (inventoryShowInventories != null) {
                            inventoryShowInventoryAdapter.addData(inventoryShowInventories);
                        }
                        // Example: after a refresh pageIndex is 0; the first load-more sends 10
                        // and then sets it to 10, and the next one sends 20. A null page adds no
                        // rows but still moves the counter.
                        pageIndex += pageSize;
                        break;
                    case 2:
                        inventoryShowInventoryAdapter.setNewData(inventoryShowInventories);
                        break;
                }
                // For example, a page of 7 rows with pageSize 10 ends paging. A full page of 10
                // allows another request, so when exactly 10 rows remain, one more call returns
                // fewer rows and then ends.
                if (inventoryShowInventories == null || inventoryShowInventories.size() < pageSize) {
                    inventoryShowInventoryAdapter.loadMoreEnd();
                } else {
                    inventoryShowInventoryAdapter.loadMoreComplete();
                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/stockpileCheck/getOrderByGoodsId.service");


        // Offset sent: 0 for a refresh, pageIndex + pageSize for a load-more, and the current
        // pageIndex for any other type.
        params.addParameter("pageIndex", loadType == 0 ? 0 : loadType == 1 ? pageIndex + pageSize : pageIndex);
        params.addParameter("pageSize", pageSize);
        params.addParameter("product_id", product_id);
        params.addParameter("store_id", store_id);


        // The request is a GET built from the string form of params; the reply is handled in
        // doWhat above.
        net.doGet(params.toString(), mContext, false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_inventory_commodityshow;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; the confirm text then just closes the screen.
        ButterKnife.bind(this);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
