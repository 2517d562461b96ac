/*
 * Builds a warehouse stock-check browser. It loads the store list, picks the first store, then
 * drills down through three levels of product groups. Each level comes from its own listLevel
 * service, sent with store_id and, below level one, the product_id picked one level up. All levels
 * share the main RecyclerView, whose adapter and layout manager are replaced at every step, while
 * a horizontal tag list keeps the names picked at levels one and two as a breadcrumb. Every level
 * reply also fills the three totals views. store_id, product_id_2 and product_id_3 are the shared
 * state each request reads, so the pick that sets them must come before the next level loads.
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
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.Store;
import com.alverex.gxy.erp.adapter.ErpInventoryCommo1Adapter;
import com.alverex.gxy.erp.adapter.ErpInventoryCommo2Adapter;
import com.alverex.gxy.erp.adapter.ErpInventoryCommo3Adapter;
import com.alverex.gxy.erp.adapter.ErpInventoryTagAdapter;
import com.alverex.gxy.erp.bean.InventoryCommodityL1;
import com.alverex.gxy.erp.bean.InventoryCommodityL2;
import com.alverex.gxy.erp.bean.InventoryCommodityL3;
import com.alverex.gxy.erp.common.BaseERPActivity;
import com.alverex.gxy.erp.dialog.ChooseDialog;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Supplies the layout id, title and setup steps to BaseERPActivity through its overridden hooks.
 */
public class InventoryQueryActivity extends BaseERPActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_tv_list)
    TextView erpTvList;
    @BindView(R.id.erp_tv_depotName)
    TextView erpTvDepotName;
    @BindView(R.id.erp_tv_all)
    TextView erpTvAll;
    @BindView(R.id.erp_recyclerView_tabs)
    RecyclerView erpRecyclerViewTabs;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.erp_tv_count_mount)
    TextView erpTvCountMount;
    @BindView(R.id.erp_tv_count_avgPrice)
    TextView erpTvCountAvgPrice;
    @BindView(R.id.erp_tv_count_price)
    TextView erpTvCountPrice;
    /**
     * Rows of the current level-one list, replaced by the parsed server data on each successful
     * reply.
     */
    private ArrayList<InventoryCommodityL1> inventoryCommodityL1s;
    private ArrayList<InventoryCommodityL2> inventoryCommodityL2s;
    private ArrayList<InventoryCommodityL3> inventoryCommodityL3s;
    /**
     * Id of the selected store, set from the first store on load and from the dialog pick; every
     * level request sends it.
     */
    private String store_id;
    private ErpInventoryCommo1Adapter erpInventoryCommoAdapter;
    private ErpInventoryCommo2Adapter erpInventoryCommoAdapter2;
    private ErpInventoryCommo3Adapter erpInventoryCommoAdapter3;
    /**
     * Stores from the last successful list reply, in the same order as depotNames.
     */
    private ArrayList<Store> stores;
    private ChooseDialog chooseDialog;
    /**
     * Store names appended in the order of stores, so a dialog position indexes both lists alike.
     */
    private ArrayList<String> depotNames;
    /**
     * Position shown as checked when the store dialog opens; set to the picked position after each
     * pick.
     */
    private int depotNameDefaultChoose = 0;
    private View notDataView;
    private View NetErrorView;
    /**
     * Reassigned to a new vertical one-column manager each time a level is shown.
     */
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private String tag1;
    private String tag2;
    private ArrayList<String> tagsList;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerTag;
    /**
     * Id of the level-one group last tapped, sent as product_id to the level-two request.
     */
    private String product_id_2;
    /**
     * Id of the level-two group last tapped, sent as product_id to the level-three request.
     */
    private String product_id_3;
    private ErpInventoryTagAdapter erpInventoryTagAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_inventoryquery;
    }

    @Override
    protected void initTitle() {
        titleName.setText("盘点单");
        setBack(tlCustom);
    }

    @Override
    protected void init() {
        stores = new ArrayList<>();
        depotNames = new ArrayList<>();
        tagsList = new ArrayList<>();
        // 商品细项标签列表
        initRecyclerViewTag();
        // 商品分布列表
        initRecyclerView_Commo1();

        notDataView = NoDataOrNetError.noData(recyclerView, mContext, "当前没有数据呢！");
        NetErrorView = NoDataOrNetError.netError(recyclerView, mContext);
        // Tapping the network-error view repeats the store request.
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewStore();
            }
        });
        // 仓库列表
        getNewStore();
    }


    /**
     * Requests all branch stores as one page of up to 1000. On a successful reply it fills stores
     * and depotNames, shows the default name and loads level one for the first store.
     */
    public void getNewStore() {
        // Needs erpInventoryTagAdapter to exist already, which is why init builds the tag list
        // before calling this.
        erpInventoryTagAdapter.setEnableLoadMore(false);
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int i) {
                // A failed reply leaves store_id and the lists as they were.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(json);
                // The result array is read as a list of Store using the generic Type taken from a
                // Gson TypeToken.
                stores = (ArrayList<Store>) jsonObject.getObject("result", new TypeToken<List<Store>>() {
                }.getType());
                for (Store store : stores) {
                    depotNames.add(store.getStoreName());
                }
                // With no stores, store_id stays unset and no level is requested.
                if (stores == null || stores.size() == 0) {
                    return;
                }
                // On first load depotNameDefaultChoose is 0, so the shown name and store_id both
                // belong to the first store.
                erpTvDepotName.setText(depotNames.get(depotNameDefaultChoose));
                store_id = stores.get(0).getStore_id();
                // 商品分布分组列表，根据默认仓库id调用
                initDepotType();
            }
        };
        RequestParams params = new RequestParams("https://japi.shop.example/ShopApi/api/service/store/getBranchStore/all.service");
        params.addParameter("pageIndex", "1");
        params.addParameter("pageSize", 1000);
        params.addParameter("queryCondition", "");
        doNet.doGet(params.toString(), mContext, false);
    }


    // 加载商品细项标签列表
    private void initRecyclerViewTag() {
        // A fresh list and adapter replace the old ones, which drops every breadcrumb tag. The new
        // adapter has no click listener, so the store pick calls initData right after to attach it
        // again.
        tagsList = new ArrayList<>();
        erpInventoryTagAdapter = new ErpInventoryTagAdapter(R.layout.erp_item_inventory_tag, tagsList);
        // One span with horizontal orientation lays the tags out in a single left-to-right row.
        staggeredGridLayoutManagerTag = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        erpRecyclerViewTabs.setLayoutManager(staggeredGridLayoutManagerTag);
        erpRecyclerViewTabs.setAdapter(erpInventoryTagAdapter);
    }


    // 加载第一级菜单
    private void initRecyclerView_Commo1() {
        // 第一级菜单
        inventoryCommodityL1s = new ArrayList<>();
        // 添加数据的适配器
        erpInventoryCommoAdapter = new ErpInventoryCommo1Adapter(R.layout.erp_item_inventory_commodity1, inventoryCommodityL1s, true);

        // 设置列表样式
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(erpInventoryCommoAdapter);

        // 点击进入第二级菜单
        erpInventoryCommoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tag1 = erpInventoryCommoAdapter.getData().get(position).getGrandParentName();
                erpInventoryTagAdapter.addData(tag1);
                product_id_2 = String.valueOf(erpInventoryCommoAdapter.getData().get(position).getGrandParent_id());
                // 商品细项列表
                initRecyclerView_Commo2();
            }
        });
    }

    // 加载第二级菜单
    private void initRecyclerView_Commo2() {
        // A new empty list and adapter are attached before the request, so the list shows no rows
        // until the reply arrives.
        inventoryCommodityL2s = new ArrayList<>();
        erpInventoryCommoAdapter2 = new ErpInventoryCommo2Adapter(R.layout.erp_item_inventory_commodity1, inventoryCommodityL2s, true);

        // 设置列表样式
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(erpInventoryCommoAdapter2);

        // 点击进入第三级菜单
        erpInventoryCommoAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Appends the tapped level-two name as the second tag and keeps its id in product_id_3
            // for the level-three request.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tag2 = erpInventoryCommoAdapter2.getData().get(position).getParentName();
                erpInventoryTagAdapter.addData(tag2);
                product_id_3 = String.valueOf(erpInventoryCommoAdapter2.getData().get(position).getParent_id());
                // 商品具体细项信息
                initRecyclerView_Commo3();
            }
        });

        //数量合计
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int i) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                // The totals are written before the list check, so they update even when the level
                // has no rows.
                JSONObject jsonObject = JSON.parseObject(json).getJSONObject("result");
                erpTvCountMount.setText("数量:" + jsonObject.getString("total_count"));
                erpTvCountAvgPrice.setText("成本均价:" + jsonObject.getString("total_avgPrice"));
                erpTvCountPrice.setText("金额:" + jsonObject.getString("total_sumPrice"));

                //商品列表
                JSONArray jsonArray = JSON.parseObject(json).getJSONObject("result").getJSONArray("dataList");
                // An empty or missing dataList returns here and leaves the new level-two adapter
                // empty.
                if (jsonArray == null || jsonArray.size() == 0) {
                    return;
                }
                inventoryCommodityL2s = (ArrayList<InventoryCommodityL2>) JSON.parseObject(json).getJSONObject("result").getObject("dataList", new TypeToken<ArrayList<InventoryCommodityL2>>() {
                }.getType());
                erpInventoryCommoAdapter2.setNewData(inventoryCommodityL2s);
                // The whole level arrives in one reply, so loading is marked finished with the end
                // footer hidden.
                erpInventoryCommoAdapter2.loadMoreEnd(true);
            }
        };
        RequestParams params = new RequestParams("https://japi.shop.example/ShopApi/api/service/erp/stockpileCheck/listLevel2.service");
        params.addParameter("store_id", store_id);
        // When reached from a breadcrumb tap this reuses the level-one id picked last.
        params.addParameter("product_id", product_id_2);
        doNet.doGet(params.toString(), this, false);
    }

    //第三级
    private void initRecyclerView_Commo3() {
        inventoryCommodityL3s = new ArrayList<>();
        // Like level two, this builds an empty adapter first and fills it from the reply.
        erpInventoryCommoAdapter3 = new ErpInventoryCommo3Adapter(R.layout.erp_item_inventory_commodity1, inventoryCommodityL3s, false);

        // 设置列表样式
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(erpInventoryCommoAdapter3);

        erpInventoryCommoAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Each level-three row has two buttons. Both start a screen with the row's product_id as
        // string extra "data" plus the current store_id.
        erpInventoryCommoAdapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.erp_item_btn_inventory:   //盘点
                        Intent intent = new Intent(InventoryQueryActivity.this, InventoryShowInventoryActivity.class);
                        // Appending "" turns the product id into a String for the extra.
                        intent.putExtra("data", erpInventoryCommoAdapter3.getData().get(position).getProduct_id() + "");
                        intent.putExtra("store_id", store_id);
                        startActivity(intent);
                        break;
                    case R.id.erp_item_btn_commodity:   //商品
                        intent = new Intent(InventoryQueryActivity.this, InventoryCommodityActivity.class);
                        intent.putExtra("data", erpInventoryCommoAdapter3.getData().get(position).getProduct_id() + "");
                        intent.putExtra("store_id", store_id);
                        startActivity(intent);
                        break;
                }
            }
        });
        //数量合计
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int i) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(json).getJSONObject("result");
                // get returns the raw JSON value, which string concatenation turns into text after
                // each label.
                erpTvCountMount.setText("数量:" + jsonObject.get("total_count"));
                erpTvCountAvgPrice.setText("成本均价:" + jsonObject.get("total_avgPrice"));
                erpTvCountPrice.setText("金额:" + jsonObject.get("total_sumPrice"));
                //商品列表
                JSONArray jsonArray = JSON.parseObject(json).getJSONObject("result").getJSONArray("dataList");
                // No rows keeps the empty adapter but the totals above are already updated.
                if (jsonArray == null || jsonArray.size() == 0) {
                    return;
                }

                inventoryCommodityL3s = (ArrayList<InventoryCommodityL3>) JSON.parseObject(json).getJSONObject("result").getObject("dataList", new TypeToken<ArrayList<InventoryCommodityL3>>() {
                }.getType());
                erpInventoryCommoAdapter3.setNewData(inventoryCommodityL3s);
                erpInventoryCommoAdapter3.loadMoreEnd(true);
            }
        };
        // The level-three request sends the same store_id with the product_id of the level-two
        // group tapped last.
        RequestParams params = new RequestParams("https://japi.shop.example/ShopApi/api/service/erp/stockpileCheck/listLevel3.service");
        params.addParameter("store_id", store_id);
        params.addParameter("product_id", product_id_3);
        doNet.doGet(params.toString(), this, false);
    }

    @Override
    protected void initData() {
        // Breadcrumb taps move back up. Position 0, the level-one name, drops the level-two tag
        // and reloads level two. Position 1 reloads level three. Other positions do nothing.
        erpInventoryTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        try {
                            // Example: with tags [A, B], tapping A removes B and leaves [A]; with
                            // only [A], remove(1) throws and the catch lets level two still
                            // reload.
                            erpInventoryTagAdapter.remove(1);
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                        initRecyclerView_Commo2();
                        break;
                    case 1:
                        initRecyclerView_Commo3();
                        break;
                }
            }
        });
    }

    // 商品库存分类列表
    private void initDepotType() {
        // Loads level one for store_id. The reply fills the totals and then, if it has rows, the
        // level-one adapter.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int i) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(json).getJSONObject("result");
                erpTvCountMount.setText(String.valueOf("数量:" + jsonObject.getString("total_count")));
                erpTvCountAvgPrice.setText(String.valueOf("成本均价:" + jsonObject.getString("total_avgPrice")));
                erpTvCountPrice.setText(String.valueOf("金额:" + jsonObject.getString("total_sumPrice")));
                //商品列表
                JSONArray jsonArray = JSON.parseObject(json).getJSONObject("result").getJSONArray("dataList");
                if (jsonArray == null || jsonArray.size() == 0) {
                    return;
                }
                // The level-one adapter is the one built by initRecyclerView_Commo1, which tapping
                // a row relies on to reach level two.
                inventoryCommodityL1s = (ArrayList<InventoryCommodityL1>) JSON.parseObject(json).getJSONObject("result").getObject("dataList", new TypeToken<ArrayList<InventoryCommodityL1>>() {
                }.getType());

                erpInventoryCommoAdapter.setNewData(inventoryCommodityL1s);
                erpInventoryCommoAdapter.loadMoreEnd(true);
            }
        };
        RequestParams params = new RequestParams("https://japi.shop.example/ShopApi/api/service/erp/stockpileCheck/listLevel1.service");
        params.addParameter("store_id", store_id);
        doNet.doGet(params.toString(), this, false);
    }


    /**
     * Handles the three header text views, bound to this method by ButterKnife.
     */
    @OnClick({R.id.erp_tv_list, R.id.erp_tv_depotName, R.id.erp_tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.erp_tv_list:
                // Opens InventoryActivity through ActivityUtils.
                ActivityUtils.startActivity(InventoryActivity.class);
                break;
            case R.id.erp_tv_depotName:
                if (stores == null) {
                    return;
                }
                // The dialog lists depotNames and opens with depotNameDefaultChoose checked.
                chooseDialog = new ChooseDialog(this, "请选择仓库", depotNames, depotNameDefaultChoose);
                chooseDialog.show();

                chooseDialog.setItemChooseInf(new ChooseDialog.ItemChooseInf() {
                    @Override
                    public void selectItem(String raidoName, int position) {
                        // The picked position indexes stores because stores and depotNames were
                        // filled in the same order. The steps after it clear the breadcrumb,
                        // reattach the tag listener, return to level one and load it for the new
                        // store.
                        store_id = stores.get(position).getStore_id();
                        initRecyclerViewTag();
                        initData();
                        initRecyclerView_Commo1();
                        initDepotType();
                        erpTvDepotName.setText(raidoName);
                        // Saved last so the next dialog opens with this store checked.
                        depotNameDefaultChoose = position;
                    }
                });
                break;
            case R.id.erp_tv_all:
                //选项又回到第一级
                initRecyclerView_Commo1();
                // Reloads level one for the current store; the store itself does not change.
                initDepotType();
                if (erpInventoryTagAdapter.getData().size() != 0) {
                    // Removes tags from last to first so each index stays valid while the list
                    // shrinks: with two tags, remove(1) then remove(0).
                    for (int i = erpInventoryTagAdapter.getData().size() - 1; i >= 0; i--) {
                        erpInventoryTagAdapter.remove(i);
                    }
                }
                break;
        }
    }
}
