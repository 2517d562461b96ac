/*
 * Runs a form for creating or editing a store-to-store transfer order. When the activity starts,
 * it fixes the order id: a new id comes from the server, or an existing id comes from the
 * launching intent. It also loads handler names and branch-store names into lists that feed the
 * picker dialogs. For an existing order, it fills the form and product list from the server.
 * Products come back from QueryCommodityNameActivity through onActivityResult. Both buttons
 * validate the form, compute totals and post everything with a status of draft (草稿箱) or pending
 * review (待审核).
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.adapter.AllocationProductAdapter;
import com.alverex.gxy.erp.bean.RetailProductBean;
import com.alverex.gxy.erp.common.BaseERPActivity;
import com.alverex.gxy.erp.dialog.ChooseDialog;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class AllocationActivity extends BaseERPActivity {

    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.erp_btn_draft)
    Button erpBtnDraft;
    @BindView(R.id.erp_btn_submit)
    Button erpBtnSubmit;
    @BindView(R.id.erp_recrclerview_allocation)
    RecyclerView erpRecrclerviewAllocation;
    @BindView(R.id.erp_et_allocation_remark)
    EditText erpEtAllocationRemark;
    @BindView(R.id.erp_tv_allocation_treasury)
    TextView erpTvAllocationTreasury;
    @BindView(R.id.erp_tv_allocation_consignor)
    TextView erpTvAllocationConsignor;
    @BindView(R.id.erp_tv_allocation_agent)
    TextView erpTvAllocationAgent;
    @BindView(R.id.erp_tv_allocation_chooseAddCommodity)
    TextView erpTvAllocationChooseAddCommodity;
    /**
     * Set in initView, either synchronously from the intent or later in the getOrderId callback.
     * It is sent to getOneOrder and saveOrUpdate, and stays null until one of those assignments
     * happens.
     */
    private String order_id;
    @BindView(R.id.erp_tv_retail_list)
    TextView erpTvRetailList;
    @BindView(R.id.erp_linearLayout_commodityInfo)
    LinearLayout erpLinearLayoutCommodityInfo;


    private StaggeredGridLayoutManager staggeredGridLayoutManagerProdcut;
    private AllocationProductAdapter allocationProductAdapter;
    private ArrayList<RetailProductBean> retailProductBeans;
    /**
     * Cleared in initView when the intent carries a non-empty order_id. initData reads it to
     * decide whether to load the existing order, so initView has to run first.
     */
    private boolean isNew = true;
    /**
     * Request code passed to startActivityForResult for the product picker and matched again in
     * onActivityResult.
     */
    private final int CODE_CHOOSE_COMMIDITY_NAME = 1;
    /**
     * The depot name and depot id lists are filled by the same loop, so index i of one matches
     * index i of the other. The store picker depends on this to turn a chosen name index into an
     * id. The handler list backs both the consignor and the agent pickers.
     */
    private ArrayList<String> arrayListHandsBy, arrayListDepotName, arrayList_depotId;
    private ChooseDialog chooseDialog;
    /**
     * Start positions for the picker dialogs. The consignor and agent pickers both read and write
     * initDefaultChooseConsignor, so a choice in either one becomes the starting row of the other.
     */
    private int initDefaultChooseTreasury = 0;
    private int initDefaultChooseConsignor = 0;
    /**
     * Destination store id sent as toStore_id. It is set from a loaded order's toStore_id or from
     * the store picker, and stays null until one of those happens.
     */
    private String depotId;

    @Override
    protected void initTitle() {
        titleName.setText("调拨单");
        setBack(tlCustom);
    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        retailProductBeans = new ArrayList<>();
        arrayListHandsBy = new ArrayList<>();
        arrayList_depotId = new ArrayList<>();
        arrayListDepotName = new ArrayList<>();

        Intent intent = getIntent();
        String intentOrderId = intent.getStringExtra("order_id");
        // Only a non-null, non-empty extra marks the order as existing. In that case the link to
        // the transfer list is also hidden.
        if (intentOrderId != null && !intentOrderId.equals("") && !intentOrderId.isEmpty()) {
            isNew = false;
            erpTvRetailList.setVisibility(View.GONE);
        }

        //申请一个新单
        if (isNew) {
            // Asynchronous request. order_id stays null until this callback gets a successful
            // response and reads the id from "result".
            new DoNet() {
                @Override
                public void doWhat(String json, int requestCode) {
                    if (JsonUtil.jsonSuccess_msg(json)) {
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(json);
                        order_id = jsonObject.getString("result");
                    }
                }
            }.doGet(new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/order/DBD/getOrderId.service").toString(), this, true);
        } else {
            order_id = intentOrderId;
        }

        //获取经办人列表
        new DoNet() {
            @Override
            public void doWhat(String json, int requestCode) {
                // A failed response or a missing result array leaves the handler list empty, and
                // the pickers then show no entries.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(json);
                JSONArray result = jsonObject.getJSONArray("result");
                if (result == null) {
                    return;
                }
                JSONObject object;
                for (int i = 0; i < result.size(); i++) {
                    object = result.getJSONObject(i);
                    arrayListHandsBy.add(object.getString("trueName"));
                }

                // Guards get(0). When there is at least one name, the first one prefills both the
                // consignor and the agent fields.
                if (arrayListHandsBy.size() != 0) {
                    erpTvAllocationAgent.setText(arrayListHandsBy.get(0));
                    erpTvAllocationConsignor.setText(arrayListHandsBy.get(0));
                }
            }
        }.doGet(new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/userErp/getListByStoreId.service").toString(), this, true);

        //获取仓库列表
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int requestCode) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(json);
                JSONArray result = jsonObject.getJSONArray("result");
                if (result == null) {
                    return;
                }
                JSONObject object;
                for (int i = 0; i < result.size(); i++) {
                    object = result.getJSONObject(i);
                    String storeName = object.getString("storeName");
                    String storeId = object.getString("store_id");
                    arrayListDepotName.add(storeName);
                    arrayList_depotId.add(storeId);
                }
            }
        };
        // Fetches the first page of branch stores, with a page size of 1000, in one request. The
        // callback appends names and ids in matching order.
        RequestParams requestParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/store/getBranchStore/all.service");
        requestParams.addParameter("pageIndex", "1");
        requestParams.addParameter("pageSize", 1000);
        doNet.doGet(requestParams.toString(), mContext, false);
    }

    @Override
    protected void initData() {
        // The adapter gets the same retailProductBeans list that onActivityResult and
        // getOrderByOrderId append to. That is why those methods only need to call
        // notifyDataSetChanged to refresh the view.
        allocationProductAdapter = new AllocationProductAdapter(mContext, retailProductBeans, false);
        //StaggeredGridLayoutManager（瀑布流式布局）第一个参数:列数。第二个参数:摆放子item的方向
        staggeredGridLayoutManagerProdcut = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerviewAllocation.setLayoutManager(staggeredGridLayoutManagerProdcut);
        erpRecrclerviewAllocation.setAdapter(allocationProductAdapter);

        // In edit mode, order_id was already set synchronously from the intent, so it is ready for
        // the detail request.
        if (!isNew) {
            //通过order_id获取该订单
            getOrderByOrderId();
        }
    }

    /**
     * Loads one order by order_id and copies its handlers, destination store and product lines
     * into the form. The products are appended to the shared list, so calling this twice would
     * duplicate rows.
     */
    private void getOrderByOrderId() {

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int requestCode) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                // The product section is shown once a detail response succeeds, even if its
                // productList turns out to be empty.
                erpLinearLayoutCommodityInfo.setVisibility(View.VISIBLE);
                JSONObject jsonObject = JSONObject.parseObject(json);
                JSONObject object = jsonObject.getJSONObject("result");

                String handsBy = object.getString("handsBy");
                erpTvAllocationConsignor.setText(handsBy);

                String storeName = object.getString("toStoreName");
                // Keeping the loaded destination id means a re-save without opening the store
                // picker still sends the original toStore_id.
                depotId = object.getString("toStore_id");
                erpTvAllocationTreasury.setText(storeName);
                String handsBy2 = object.getString("handsBy2");
                erpTvAllocationAgent.setText(handsBy2);

                JSONArray productList = object.getJSONArray("productList");
                for (int i = 0; i < productList.size(); i++) {
                    JSONObject jsonObjectProdcuct = productList.getJSONObject(i);
                    RetailProductBean retailProductBean = new RetailProductBean();
                    retailProductBean.setSerialCode(jsonObjectProdcuct.getString("serialCode"));
                    retailProductBean.setGoodsNum(jsonObjectProdcuct.getString("goodsNum"));
                    retailProductBean.setGoods_id(jsonObjectProdcuct.getString("goods_id"));
                    retailProductBean.setProduct_id(jsonObjectProdcuct.getString("product_id"));
                    retailProductBean.setUnitPrice(jsonObjectProdcuct.getString("unitPrice"));
                    // The raw value goes through String.valueOf, so both the number 1 and the
                    // string "1" give true. A null or 0 becomes "null" or "0", which gives false.
                    retailProductBean.setHasSN(String.valueOf(jsonObjectProdcuct.get("hasSerialCode")).equals("1"));
                    retailProductBean.setColor(jsonObjectProdcuct.getString("color"));
                    retailProductBean.setProductName(jsonObjectProdcuct.getString("productName"));
                    retailProductBeans.add(retailProductBean);
                }
                allocationProductAdapter.notifyDataSetChanged();
            }
        };
        //获取订单详情
        RequestParams requestParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/order/DBD/getOneOrder.service");
        requestParams.addParameter("order_id", order_id);
        doNet.doGet(requestParams.toString(), this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Checks run in order and stop at the first failure with a toast: destination text, then a
     * non-empty product list, then each line's quantity. Only after every check passes are the
     * totals computed and saveData called with the given status.
     */
    private void checkInfoIsCorrect(String authenStatus) {
        if (erpTvAllocationTreasury.getText() == null || erpTvAllocationTreasury.getText().toString().equals("") || erpTvAllocationTreasury.getText().toString().isEmpty()) {
            UIUtils.t("入库方信息不能为空!", false, 1);
            return;
        } else if (retailProductBeans == null || retailProductBeans.size() == 0) {
            UIUtils.t("商品信息为空，请先添加一个商品!", false, 1);
            return;
        }
        for (int i = 0; i < retailProductBeans.size(); i++) {
            String goodsNum = retailProductBeans.get(i).getGoodsNum();
            // The trimmed comparison treats a quantity made only of spaces, such as "  ", as
            // empty.
            if (goodsNum.equals("") || goodsNum.trim().equals("")) {
                UIUtils.t("商品信息中数量不能为空", false, 1);
                return;
            } else if (goodsNum.equals("0") || Integer.valueOf(goodsNum) == 0) {
                UIUtils.t("商品信息中数量不能为0", false, 1);
                return;
            }
        }

        // Worked example: line A has price "12.5" and quantity "2", line B has price "" and
        // quantity "3". B's price becomes "0", so the amount is 12.5*2 + 0*3 = 25.0 and the count
        // is 2 + 3 = 5. saveData then receives "5" and "25.0".
        int totalNum = 0;
        float totalanMount = 0;
        for (RetailProductBean bean : retailProductBeans) {
            String goodsNum = bean.getGoodsNum();
            String unitPrice = bean.getUnitPrice();
            // A missing price counts as zero, so such a line adds to the count but not to the
            // amount.
            if (unitPrice == null || unitPrice.equals("") || unitPrice.isEmpty()) {
                unitPrice = "0";
            }
            if (goodsNum == null || goodsNum.equals("") || goodsNum.isEmpty()) {
                goodsNum = "0";
            }
            totalanMount = totalanMount + Float.valueOf(unitPrice) * Float.valueOf(goodsNum);
            totalNum = totalNum + Integer.valueOf(goodsNum);
        }
        saveData(authenStatus, totalNum + "", totalanMount + "");
    }

    /**
     * Builds the save body from order_id, the status label, the string totals, the destination
     * name and id, both handler names and the full product list. It then posts the body to
     * saveOrUpdate.
     */
    private void saveData(String authenStatus, String totalnum, String totalanMount) {
        JSONObject jsonObject = new JSONObject();
        /** 订单id */
        jsonObject.put("order_id", order_id);
        jsonObject.put("authenStatus", authenStatus);
        /** 出库数量 */
        jsonObject.put("totalNum", totalnum);
        /** 出库总金额 */
        jsonObject.put("totalAmount", totalanMount);
        jsonObject.put("toStore_Name", erpTvAllocationTreasury.getText().toString());
        jsonObject.put("toStore_id", depotId);
        jsonObject.put("handsBy", erpTvAllocationConsignor.getText().toString());
        jsonObject.put("handsBy2", erpTvAllocationAgent.getText().toString());
        jsonObject.put("productList", retailProductBeans);
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int requestCode) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    // Every unsuccessful response shows this same destination-is-current-store
                    // message, whatever the server actually returned.
                    UIUtils.t("入库方不能是当前仓库!", false, 1);
                    return;
                }
                // RESULT_OK lets a launching screen know an order was saved. onBackPressed then
                // closes this screen.
                setResult(RESULT_OK);
                UIUtils.t("添加成功!", false, 2);
                onBackPressed();
            }
        };
        doNet.doPost(jsonObject, "https://api.merchant.example/MerchantApi/api/service/erp/order/DBD/saveOrUpdate.service", this, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_CHOOSE_COMMIDITY_NAME) {
            if (resultCode == RESULT_OK) {
                // The picker returns one serialized RetailProductBean under the "data" extra.
                RetailProductBean commidityBean = (RetailProductBean) data.getSerializableExtra("data");
                if (retailProductBeans.size() > 0) {
                    for (int i = 0; i < retailProductBeans.size(); i++) {
                        // Duplicates are rejected only for items that carry a serial number and
                        // whose serial code matches an existing line. Items without a serial
                        // number can be added any number of times.
                        if (commidityBean.getHasSN()) {
                            if (commidityBean.getSerialCode().equals(retailProductBeans.get(i).getSerialCode())) {
                                UIUtils.t("该商品已经添加，无需重复添加！", true, 3);
                                return;
                            }
                        }
                    }
                    // Both branches append the item, reveal the product section and refresh the
                    // adapter. The empty-list branch just skips the duplicate scan.
                    retailProductBeans.add(commidityBean);
                    erpLinearLayoutCommodityInfo.setVisibility(View.VISIBLE);
                    allocationProductAdapter.notifyDataSetChanged();
                } else {
                    retailProductBeans.add(commidityBean);
                    erpLinearLayoutCommodityInfo.setVisibility(View.VISIBLE);
                    allocationProductAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_allocation;
    }

    @OnClick({R.id.erp_tv_allocation_chooseAddCommodity, R.id.erp_tv_allocation_treasury,
            R.id.erp_tv_allocation_consignor, R.id.erp_tv_allocation_agent,
            R.id.erp_btn_draft, R.id.erp_btn_submit, R.id.erp_tv_retail_list})
    public void onViewClicked(View view) {
        // The draft and submit buttons differ only in the status label passed to validation and
        // saving.
        switch (view.getId()) {
            case R.id.erp_btn_draft:
                checkInfoIsCorrect("草稿箱");
                break;
            case R.id.erp_btn_submit:
                checkInfoIsCorrect("待审核");
                break;
            case R.id.erp_tv_allocation_chooseAddCommodity://选择增加商品
                Intent intent = new Intent(mContext, QueryCommodityNameActivity.class);
                // The "request" flag is passed to the product query screen, which returns its pick
                // through onActivityResult with CODE_CHOOSE_COMMIDITY_NAME.
                intent.putExtra("request", true);
                startActivityForResult(intent, CODE_CHOOSE_COMMIDITY_NAME);
                break;
            case R.id.erp_tv_allocation_treasury://选择入库方
                chooseManager(arrayListDepotName, initDefaultChooseTreasury, erpTvAllocationTreasury, "选择仓库", 1);
                break;
            case R.id.erp_tv_allocation_consignor://选择发货人
                chooseManager(arrayListHandsBy, initDefaultChooseConsignor, erpTvAllocationConsignor, "选择发货人", 2);
                break;
            case R.id.erp_tv_allocation_agent://选择经办人
                chooseManager(arrayListHandsBy, initDefaultChooseConsignor, erpTvAllocationAgent, "选择经办人", 2);
                break;
            case R.id.erp_tv_retail_list:
                Intent tv_retail_list = new Intent(mContext, AllocationListActivity.class);
                startActivity(tv_retail_list);
                break;
        }
    }

    /**
     * Opens a fresh ChooseDialog over the given list, starting at the given index. On selection it
     * writes the chosen text into the target view and hides the dialog. The type value decides
     * what else is recorded: 1 stores the index and the matching depot id, 2 stores only the
     * index.
     */
    private void chooseManager(final ArrayList<String> arrayListHandsBy, int initDefaultChooseHandsBy, final TextView textView, String title, final int type) {
        chooseDialog = new ChooseDialog(this, title, arrayListHandsBy, initDefaultChooseHandsBy);
        chooseDialog.setItemChooseInf(new ChooseDialog.ItemChooseInf() {
            @Override
            public void selectItem(String select, int indexSelect) {
                switch (type) {
                    case 1:
                        initDefaultChooseTreasury = indexSelect;
                        // Relies on arrayList_depotId being index-aligned with the name list shown
                        // in the dialog. For example, picking the third name sets depotId to the
                        // third stored store_id.
                        depotId = arrayList_depotId.get(indexSelect);
                        break;
                    case 2:
                        initDefaultChooseConsignor = indexSelect;
                        break;
                }
                textView.setText(select);
                chooseDialog.hide();
            }
        });
        chooseDialog.show();
    }
}
