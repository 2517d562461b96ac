/*
 * Runs a stock count in two stages on one screen. Without an order_id extra, it fetches the branch
 * stores and lets the user pick a depot and either all products or a model range; createOrder then
 * asks the server for a new count order. When an order_id is given, or once createOrder returns
 * one, showCheckStep hides the setup area and shows a two-level drill-down. Level 1 lists result
 * groups, level 2 lists one group's products, and tapping a product opens a detail screen. The
 * breadcrumb adapter, isMatch and order_id tie these steps together, and onActivityResult reloads
 * whichever level is showing.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.Store;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.erp.adapter.ErpInventory1Adapter;
import com.alverex.gxy.erp.adapter.ErpInventory2Adapter;
import com.alverex.gxy.erp.adapter.ErpInventoryTagAdapter;
import com.alverex.gxy.erp.bean.InventoryBean1;
import com.alverex.gxy.erp.bean.InventoryBean2;
import com.alverex.gxy.erp.dialog.ChooseDialog;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

/**
 * 盘点单。第一步选仓库和盘点范围（全部或按型号），下一步生成盘点单；第二步按盘点结果（相符、盘盈、未盘）
 * 分组查看商品，非串号商品进详情填实盘数量，串号商品通过扫码录入实库串码，最后提交盘点单。
 * 带 order_id 打开时直接进入第二步。
 */
public class InventoryActivity extends BaseActivity {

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
    @BindView(R.id.erp_linearLayout_next)
    LinearLayout erpLinearLayoutNext;
    @BindView(R.id.erp_tv_commodity)
    TextView erpTvCommodity;
    @BindView(R.id.erp_linearLayout_bottom)
    LinearLayout erpLinearLayoutBottom;
    @BindView(R.id.erp_tv_inventoryId)
    TextView erpTvInventoryId;
    @BindView(R.id.erp_tv_save)
    TextView erpTvSave;
    @BindView(R.id.erp_iv_icon1)
    ImageView erpIvIcon1;
    @BindView(R.id.erp_iv_icon2)
    ImageView erpIvIcon2;
    @BindView(R.id.erp_tv_next)
    TextView erpTvNext;
    @BindView(R.id.erp_tv_scanCode)
    TextView erpTvScanCode;

    /**
     * Request codes for the model picker, the scan screen and the product detail screen. Only
     * CODE_CHOOSE_MODEL is told apart in onActivityResult; the other two both just reload the
     * current level.
     */
    private final int CODE_CHOOSE_MODEL = 1;
    private final int CODE_SCAN_CODE = 2;
    private final int CODE_SHOW_DETAIL = 3;

    /**
     * Id of the count order. It is null until it arrives in the intent or from createOrder, and it
     * is sent with every level, scan, detail and submit request.
     */
    private String order_id;
    /**
     * Branch stores from the first request. It stays null when the screen opens with an order_id,
     * which makes the depot row ignore taps.
     */
    private ArrayList<Store> stores;
    /**
     * Index of the chosen store, passed to the dialog as its preselected item.
     */
    private int storeChoose = 0;
    /**
     * Set to the first store's id once the list loads; createOrder refuses to run while it is
     * null.
     */
    private String store_id;
    /**
     * Models to count: names and ids as InventoryQueryInfoActivity returns them; both empty means
     * every product of the depot.
     */
    private String checkProductName = "";
    private String checkProductId = "";

    private ErpInventoryTagAdapter tagAdapter;
    private ErpInventory1Adapter inventory1Adapter;
    private ErpInventory2Adapter inventory2Adapter;
    /**
     * Result group shown in level 2, or -1 while level 1 is showing; onActivityResult uses it to
     * decide which level to reload.
     */
    private int isMatch = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_inventory;
    }

    @Override
    protected void initTitle() {
        titleName.setText("盘点单");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        // The tag list works as a breadcrumb: entry 0 is the level-1 heading and entry 1, when
        // present, is the name of the open group.
        tagAdapter = new ErpInventoryTagAdapter(R.layout.erp_item_inventory_tag, new ArrayList<String>());
        erpRecyclerViewTabs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        erpRecyclerViewTabs.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first breadcrumb leads anywhere; tapping the group name that is already
                // on screen does nothing.
                if (position == 0) {
                    loadLevel1();
                }
            }
        });
        inventory1Adapter = new ErpInventory1Adapter(R.layout.erp_item_inventory_level, new ArrayList<InventoryBean1>());
        inventory1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InventoryBean1 bean1 = inventory1Adapter.getData().get(position);
                // getIsMatch supplies the group code sent to the server, and getIsMatchEn the
                // label that becomes the second breadcrumb.
                loadLevel2(bean1.getIsMatch(), bean1.getIsMatchEn());
            }
        });
        inventory2Adapter = new ErpInventory2Adapter(R.layout.erp_item_inventory_level, new ArrayList<InventoryBean2>());
        inventory2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets the order, the open group and the product. It is started
                // for a result so the list can be refreshed when it returns OK.
                Intent intent = new Intent(mContext, InventoryShow5Activity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("isMatch", isMatch);
                intent.putExtra("product_id", inventory2Adapter.getData().get(position).getProduct_id());
                startActivityForResult(intent, CODE_SHOW_DETAIL);
            }
        });
        // A one-column staggered grid; the same list swaps its adapter between the two levels.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    protected void initData() {
        order_id = getIntent().getStringExtra("order_id");
        // An existing order skips setup entirely, so neither chooseAll nor the store request runs
        // in that case.
        if (order_id != null && !order_id.isEmpty()) {
            showCheckStep();
            return;
        }
        erpLinearLayoutBottom.setVisibility(View.GONE);
        erpLinearLayoutNext.setVisibility(View.VISIBLE);
        chooseAll();
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess(json)) {
                    return;
                }
                // The result array is parsed with fastjson, using a Gson TypeToken for the element
                // type. On a failed response the code returns above, so any earlier store list is
                // left as it was.
                stores = JSONObject.parseObject(json).getObject("result", new TypeToken<ArrayList<Store>>() {
                }.getType());
                // An empty or missing list leaves store_id null, so createOrder will ask the user
                // to choose a depot.
                if (stores != null && stores.size() != 0) {
                    store_id = stores.get(0).getStore_id();
                    erpTvDepotName.setText(stores.get(0).getStoreName());
                }
            }
        };
        doNet.doGet(new RequestParams("https://api.merchant.example/MerchantApi/api/service/store/getBranchStore/all.service").toString(), this, false);
    }

    /**
     * Resets the range to all products: both filters are emptied and the first icon is selected.
     * Used at start, on the all-products row, and when the model picker returns without an
     * area_id.
     */
    private void chooseAll() {
        checkProductName = "";
        checkProductId = "";
        erpTvCommodity.setText("按型号盘点");
        erpIvIcon1.setImageResource(R.mipmap.ic_select);
        erpIvIcon2.setImageResource(R.mipmap.ic_unselect);
    }

    @OnClick({R.id.erp_tv_list, R.id.erp_tv_depotName, R.id.erp_tv_all, R.id.erp_tv_commodity,
            R.id.erp_tv_save, R.id.erp_tv_next, R.id.erp_tv_scanCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.erp_tv_list:
                startActivity(new Intent(mContext, InventoryListActivity.class));
                break;
            case R.id.erp_tv_depotName:
                // There is nothing to choose from until the store request has succeeded.
                if (stores == null || stores.size() == 0) {
                    return;
                }
                ArrayList<String> names = new ArrayList<>();
                for (Store store : stores) {
                    names.add(store.getStoreName());
                }
                final ChooseDialog chooseDialog = new ChooseDialog(this, "选择仓库", names, storeChoose);
                chooseDialog.setItemChooseInf(new ChooseDialog.ItemChooseInf() {
                    @Override
                    public void selectItem(String selectedName, int index) {
                        // The dialog index maps straight back into stores because the names were
                        // built in the same order.
                        storeChoose = index;
                        store_id = stores.get(index).getStore_id();
                        erpTvDepotName.setText(selectedName);
                        chooseDialog.hide();
                    }
                });
                chooseDialog.show();
                break;
            case R.id.erp_tv_all:
                chooseAll();
                break;
            case R.id.erp_tv_commodity:
                startActivityForResult(new Intent(mContext, InventoryQueryInfoActivity.class), CODE_CHOOSE_MODEL);
                break;
            case R.id.erp_tv_next:
                createOrder();
                break;
            case R.id.erp_tv_scanCode:
                // The scan screen receives the order id; an OK result from it triggers a reload of
                // the visible level.
                Intent intent = new Intent(mContext, ScanCodeActivity.class);
                intent.putExtra("order_id", order_id);
                startActivityForResult(intent, CODE_SCAN_CODE);
                break;
            case R.id.erp_tv_save:
                submitOrder();
                break;
        }
    }

    /**
     * 生成盘点单：按所选仓库和型号记下当前库存
     */
    private void createOrder() {
        // store_id is only ever set from the store list, so this catches a failed or empty store
        // load.
        if (store_id == null) {
            UIUtils.t("请选择仓库", false, 1);
            return;
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                // The new order id is the result string; showCheckStep then switches the screen to
                // stage two with it.
                order_id = JSONObject.parseObject(json).getString("result");
                showCheckStep();
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/stockpileCheck/save.service");
        params.addParameter("store_id", store_id);
        params.addParameter("checkProductId", checkProductId);
        params.addParameter("checkProductName", checkProductName);
        doNet.doGet(params.toString(), this, true);
    }

    private void showCheckStep() {
        // Hides the setup area and the order-list link, shows the submit bar with the order
        // number, then loads level 1.
        erpLinearLayoutNext.setVisibility(View.GONE);
        erpLinearLayoutBottom.setVisibility(View.VISIBLE);
        erpTvList.setVisibility(View.GONE);
        erpTvInventoryId.setText("盘点单号：" + order_id);
        loadLevel1();
    }

    /**
     * 第一层：按盘点结果分组的数量
     */
    private void loadLevel1() {
        // Setting isMatch back to -1 marks level 1 as current, and the breadcrumb is rebuilt with
        // only its heading.
        isMatch = -1;
        tagAdapter.setNewData(new ArrayList<String>());
        tagAdapter.addData("盘点结果");
        recyclerView.setAdapter(inventory1Adapter);
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess(json)) {
                    return;
                }
                ArrayList<InventoryBean1> list = JSONObject.parseObject(json).getObject("result", new TypeToken<ArrayList<InventoryBean1>>() {
                }.getType());
                inventory1Adapter.setNewData(list);
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/stockpileCheck/getCheckLevel1.service");
        params.addParameter("order_id", order_id);
        doNet.doGet(params.toString(), this, false);
    }

    /**
     * 第二层：一个结果分组里的商品
     */
    private void loadLevel2(final int match, String matchName) {
        isMatch = match;
        // Keeps at most two breadcrumbs by replacing any previous group name. For example, heading
        // plus A becomes heading plus B when group B opens.
        if (tagAdapter.getData().size() > 1) {
            tagAdapter.remove(1);
        }
        tagAdapter.addData(matchName);
        recyclerView.setAdapter(inventory2Adapter);
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess(json)) {
                    return;
                }
                ArrayList<InventoryBean2> list = JSONObject.parseObject(json).getObject("result", new TypeToken<ArrayList<InventoryBean2>>() {
                }.getType());
                inventory2Adapter.setNewData(list);
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/stockpileCheck/getCheckLevel2.service");
        params.addParameter("order_id", order_id);
        // The group code from level 1 filters the products of the same order.
        params.addParameter("isMatch", match);
        doNet.doGet(params.toString(), this, false);
    }

    /**
     * Closes the screen only when the server reports success; otherwise it stays open.
     */
    private void submitOrder() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (JsonUtil.jsonSuccess_msg(json)) {
                    UIUtils.t("提交成功", false, 2);
                    closeCurrentActivity();
                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/stockpileCheck/submit.service");
        params.addParameter("order_id", order_id);
        doNet.doGet(params.toString(), this, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing, including a model picker that was backed out of.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == CODE_CHOOSE_MODEL) {
            // An OK result without an area_id falls back to counting every product.
            if (data == null || data.getStringExtra("area_id") == null) {
                chooseAll();
                return;
            }
            // Stores the picked model's name and id for createOrder and flips the icons to the
            // model option.
            checkProductName = data.getStringExtra("name");
            checkProductId = data.getStringExtra("area_id");
            erpTvCommodity.setText(checkProductName);
            erpIvIcon1.setImageResource(R.mipmap.ic_unselect);
            erpIvIcon2.setImageResource(R.mipmap.ic_select);
        } else if (isMatch == -1) {
            loadLevel1();
        } else {
            // The last breadcrumb is the open group's name, so level 2 reloads with the same
            // label. For example, tags heading and X give loadLevel2(isMatch, X).
            loadLevel2(isMatch, tagAdapter.getData().get(tagAdapter.getData().size() - 1));
        }
    }
}
