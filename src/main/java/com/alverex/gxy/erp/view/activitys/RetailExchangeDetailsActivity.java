/*
 * Shows one retail exchange order read-only. It reads an order id from the launching intent,
 * requests that order from the server and fills the header texts, a payment-method list and two
 * product lists from the JSON reply. init() creates the three backing lists and reads order_id.
 * initData() then attaches each list to its adapter and a one-column layout before starting the
 * request, so init has to run first. The response callback parses the result object, appends rows
 * to the shared lists and notifies each adapter; each product goes to the first or second list by
 * its isBack flag.
 */
package com.alverex.gxy.erp.view.activitys;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.adapter.PurchaseProductPayWayDetailsAdapter;
import com.alverex.gxy.erp.adapter.RetailExchangeAdapter;
import com.alverex.gxy.erp.bean.PurchasePayWayBean;
import com.alverex.gxy.erp.bean.RetailProductBean;
import com.alverex.gxy.erp.common.BaseERPActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

//换货详情
public class RetailExchangeDetailsActivity extends BaseERPActivity {
    /**
     * The generated binding class fills these view fields by id; they stay null until binding runs
     * and are set back to null by unbind.
     */
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_tv_chooseCustomerName)
    TextView erpTvChooseCustomerName;
    @BindView(R.id.erp_tv_chooseCustomerPhone)
    TextView erpTvChooseCustomerPhone;
    @BindView(R.id.erp_recrclerview)
    RecyclerView erpRecrclerview;
    @BindView(R.id.erp_tv_countAll)
    TextView erpTvCountAll;
    @BindView(R.id.erp_recrclerview2)
    RecyclerView erpRecrclerview2;
    @BindView(R.id.erp_tv_countAll2)
    TextView erpTvCountAll2;
    @BindView(R.id.erp_tv_acturePay_countAll)
    TextView erpTvActurePayCountAll;
    @BindView(R.id.erp_recrclerview_acturePay)
    RecyclerView erpRecrclerviewActurePay;
    @BindView(R.id.erp_tv_salesMan1)
    TextView erpTvSalesMan1;
    @BindView(R.id.erp_tv_salesMan2)
    TextView erpTvSalesMan2;
    @BindView(R.id.erp_et_remark)
    EditText erpEtRemark;
    @BindView(R.id.erp_tv_makeManage)
    TextView erpTvMakeManage;
    @BindView(R.id.erp_tv_makeTime)
    TextView erpTvMakeTime;
    @BindView(R.id.erp_tv_checkManager)
    TextView erpTvCheckManager;
    @BindView(R.id.erp_tv_checkTime)
    TextView erpTvCheckTime;
    /**
     * First product list, holding items whose isBack is 1; the adapter, list and layout manager
     * are created separately and linked in initData.
     */
    private RetailExchangeAdapter retailProductAdapter;
    private ArrayList<RetailProductBean> retailProductBeans;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerProdcut;

    /**
     * Second product list, holding every item whose isBack is anything other than 1.
     */
    private RetailExchangeAdapter retailProductAdapter2;
    private ArrayList<RetailProductBean> retailProductBeans2;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerProdcut2;

    /**
     * Payment lines parsed from payTypeList, shown in the actual-pay list.
     */
    private PurchaseProductPayWayDetailsAdapter purchaseProductPayWayAdapter;
    private ArrayList<PurchasePayWayBean> purchasePayWayBeanArrayList;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerPayWay;

    /**
     * Order key read from the intent extra "order_id" and sent as the only request parameter; it
     * is null if the caller put no such extra.
     */
    private String order_id;

    @Override
    protected void initTitle() {
        titleName.setText("零售换货详情");
        setBack(tlCustom);
    }

    @Override
    protected void init() {
        initView();
    }


    /**
     * Creates the empty lists that initData hands to the adapters; the adapters and the response
     * callback hold these same objects, so later code must add to them rather than replace them.
     */
    private void initView() {
        retailProductBeans = new ArrayList<>();
        retailProductBeans2 = new ArrayList<>();
        purchasePayWayBeanArrayList = new ArrayList<>();
        order_id = getIntent().getStringExtra("order_id");

    }

    @Override
    protected void initData() {
        // Each list uses a one-span vertical StaggeredGridLayoutManager, which lays items out as a
        // single column.
        retailProductAdapter = new RetailExchangeAdapter(R.layout.erp_item_retail, retailProductBeans, true);
        staggeredGridLayoutManagerProdcut = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerview.setLayoutManager(staggeredGridLayoutManagerProdcut);
        erpRecrclerview.setAdapter(retailProductAdapter);

        retailProductAdapter2 = new RetailExchangeAdapter(R.layout.erp_item_retail, retailProductBeans2, true);
        staggeredGridLayoutManagerProdcut2 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerview2.setLayoutManager(staggeredGridLayoutManagerProdcut2);
        erpRecrclerview2.setAdapter(retailProductAdapter2);

        purchaseProductPayWayAdapter = new PurchaseProductPayWayDetailsAdapter(mContext, purchasePayWayBeanArrayList);
        staggeredGridLayoutManagerPayWay = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerviewActurePay.setLayoutManager(staggeredGridLayoutManagerPayWay);
        erpRecrclerviewActurePay.setAdapter(purchaseProductPayWayAdapter);


        // Both listeners have empty onChange bodies, so a change in either product list triggers
        // nothing on this screen.
        retailProductAdapter.setAllItemClickOrChangeListener(new RetailExchangeAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onChange(int position) {
            }
        });

        retailProductAdapter2.setAllItemClickOrChangeListener(new RetailExchangeAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onChange(int position) {
            }
        });


        // Called last, after every adapter is attached, so the callback can notify adapters that
        // already exist.
        getOrderByOrderId();

    }


    /**
     * Sends a GET for the order and fills the screen in the DoNet callback doWhat, which receives
     * the raw response text. Rows are appended without clearing the lists, so each call adds
     * another copy of the order's items.
     */
    private void getOrderByOrderId() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String str, int id) {
                JsonUtil.jsonSuccess_msg(str);
                JSONObject result = JSONObject.parseObject(str);
                // Every order field is read from the top-level "result" object.
                JSONObject resultChiled = result.getJSONObject("result");
                String handsBy = resultChiled.getString("handsBy");
                erpTvSalesMan1.setText(handsBy);

                String handsBy2 = resultChiled.getString("handsBy2");
                erpTvSalesMan2.setText(handsBy2);

                String orderType = resultChiled.getString("orderType");

                JSONArray payTypeList = resultChiled.getJSONArray("payTypeList");

                String remark = resultChiled.getString("remark");
                // A null or empty remark becomes an empty string before it reaches the EditText.
                if (remark == null || remark.equals("")) {
                    remark = "";
                }
                erpEtRemark.setText(remark);
                // get() returns the raw JSON value, and concatenating it with "" turns a number or
                // a string into text without a cast.
                erpTvChooseCustomerName.setText(resultChiled.get("customerName") + "");
                erpTvChooseCustomerPhone.setText(resultChiled.get("customerPhone") + "");

                String totalNum = resultChiled.getString("totalNum");
                String totalAmount = resultChiled.getString("totalAmount");

                // The format resource takes two arguments, item count then total amount, both
                // passed as the server's strings.
                erpTvCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, totalNum, totalAmount));
                String actualPay = resultChiled.getString("actualPay");
                // The actual-pay value is shown exactly as the server sent it, prefixed with the ¥
                // sign.
                erpTvActurePayCountAll.setText("¥" + actualPay);

                JSONArray productList = resultChiled.getJSONArray("productList");


                for (int i = 0; i < payTypeList.size(); i++) {
                    JSONObject obj = payTypeList.getJSONObject(i);
                    PurchasePayWayBean purchasePayWayBean = new PurchasePayWayBean();
                    purchasePayWayBean.setPayAmount(obj.getString("payAmount"));
                    purchasePayWayBean.setPayType(obj.getString("payType"));
                    purchasePayWayBean.setChoose(0);
                    purchasePayWayBeanArrayList.add(purchasePayWayBean);
                }
                // Notified once after the whole loop rather than once per row.
                purchaseProductPayWayAdapter.notifyDataSetChanged();
                for (int i = 0; i < productList.size(); i++) {
                    JSONObject object = productList.getJSONObject(i);
                    RetailProductBean spPInfo = new RetailProductBean();
                    spPInfo.setSerialCode(object.getString("serialCode"));
                    spPInfo.setGoodsNum(object.getString("goodsNum"));
                    spPInfo.setGoods_id(object.getString("goods_id"));
                    spPInfo.setProduct_id(object.getString("product_id"));
                    spPInfo.setUnitPrice(object.getString("unitPrice"));
                    // isBack arrives as text and is parsed to an int; the check below uses it to
                    // pick the list this item joins.
                    spPInfo.setIsBack(Integer.valueOf(object.getString("isBack")));
                    // String.valueOf makes a numeric 1 and a string "1" both compare equal to "1";
                    // a missing key gives "null" and so false.
                    spPInfo.setHasSN(((String.valueOf(object.get("hasSerialCode")))).equals("1"));

                    spPInfo.setColor(object.getString("color"));
                    // The suggested price is taken from unitPrice, so both fields hold the same
                    // value.
                    spPInfo.setSuggestPrice(object.getString("unitPrice"));
                    spPInfo.setProductName(object.getString("productName"));
                    spPInfo.setRemark(object.getString("remark"));

                    // Example: items with isBack 1, 0 and 2 go to the first, second and second
                    // list in that order.
                    if (spPInfo.getIsBack() == 1) {
                        retailProductBeans.add(spPInfo);

                    } else {
                        retailProductBeans2.add(spPInfo);

                    }
                }

                retailProductAdapter.notifyDataSetChanged();
                retailProductAdapter2.notifyDataSetChanged();
            }
        };

        // params carries order_id; doGet receives the params' string form together with this
        // activity, and the reply comes back through doWhat.
        RequestParams params = new RequestParams("https://api.example/app/api/service/erp/order/LHD/getOneOrder.service");
        params.addParameter("order_id", order_id);
        doNet.doGet(params.toString(), this, true);
    }


    /**
     * Recomputes the count-and-total line from the first product list only. Each item adds
     * unitPrice × goodsNum to the total and goodsNum to the count, and a null or empty value
     * counts as 0. goodsNum must be a whole number, because Integer.valueOf also parses it.
     * Example: items (12.5, 2) and (3, 1) give priceAll 28.0 and product_num 3, shown as "3" and
     * "28.0"; the float total always prints with a decimal point.
     */
    private void checkNeedCalculate() {
        float priceAll = 0;
        int product_num = 0;
        for (RetailProductBean productBean : retailProductBeans) {
            String goodsNum = productBean.getGoodsNum();
            String price = productBean.getUnitPrice();
            if (price == null || price.equals("") || price.isEmpty()) {
                price = "0";
            }
            if (goodsNum == null || goodsNum.equals("") || goodsNum.isEmpty()) {
                goodsNum = "0";
            }
            priceAll = priceAll + Float.valueOf(price) * Float.valueOf(goodsNum);
            product_num = product_num + Integer.valueOf(goodsNum);
        }

        erpTvCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, String.valueOf(product_num), String.valueOf(priceAll)));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_retailexchange_details;
    }
}
