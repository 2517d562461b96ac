/*
 * Shows the details of one retail return order, chosen by the order_id extra of the launching
 * Intent. initView creates the two backing lists and reads the id. initData attaches a product
 * list and a payment-way list to their RecyclerViews and then requests the order. The DoNet
 * callback fills the header, totals and audit views, appends one bean per product and per payment
 * entry to the shared lists, and notifies both adapters. Tapping a product's serial-number area
 * opens SNListActivity with that product's serial codes.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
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
import com.alverex.gxy.erp.adapter.RetailProductAdapter;
import com.alverex.gxy.erp.bean.PurchasePayWayBean;
import com.alverex.gxy.erp.bean.RetailProductBean;
import com.alverex.gxy.erp.common.BaseERPActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class RetailReturnDetailsActivity extends BaseERPActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_tv_retailreturn_chooseCustomerName)
    TextView erpTvRetailreturnChooseCustomerName;
    @BindView(R.id.erp_tv_retailreturn_chooseCustomerPhone)
    TextView erpTvRetailreturnChooseCustomerPhone;
    @BindView(R.id.erp_recrclerview_retailreturn)
    RecyclerView erpRecrclerviewRetailreturn;
    @BindView(R.id.erp_tv_retialreturn_countAll)
    TextView erpTvRetialreturnCountAll;
    @BindView(R.id.erp_tv_retailreturn_acturePay_countAll)
    TextView erpTvRetailreturnActurePayCountAll;
    @BindView(R.id.erp_recrclerview_retailreturn_acturePay)
    RecyclerView erpRecrclerviewRetailreturnActurePay;
    @BindView(R.id.erp_tv_ratailreturn_salesMan1)
    TextView erpTvRatailreturnSalesMan1;
    @BindView(R.id.erp_tv_ratailreturn_salesMan2)
    TextView erpTvRatailreturnSalesMan2;
    @BindView(R.id.erp_et_retailreturn_remark)
    EditText erpEtRetailreturnRemark;
    @BindView(R.id.erp_tv_makeManage)
    TextView erpTvMakeManage;
    @BindView(R.id.erp_tv_makeTime)
    TextView erpTvMakeTime;
    @BindView(R.id.erp_tv_checkManager)
    TextView erpTvCheckManager;
    @BindView(R.id.erp_tv_checkTime)
    TextView erpTvCheckTime;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerProdcut;
    private RetailProductAdapter retailProductAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerPayWay;
    private PurchaseProductPayWayDetailsAdapter purchaseProductPayWayDetailsAdapter;
    /**
     * Id of the order to show, read from the Intent extra order_id; null if the extra is absent,
     * and sent as-is as the request parameter.
     */
    private String order_id;
    /**
     * Backing list of retailProductAdapter; entries are added to it only in the response callback.
     */
    private ArrayList<RetailProductBean> retailProductBeans;
    /**
     * Backing list of the payment-way adapter, filled the same way from payTypeList.
     */
    private ArrayList<PurchasePayWayBean> purchasePayWayBeanArrayList;

    @Override
    protected void initTitle() {
        // Sets the fixed screen title and hands the toolbar to the base class's setBack.
        titleName.setText("零售退货详情");
        setBack(tlCustom);
    }

    @Override
    protected void init() {
        initView();
    }

    /**
     * Creates the lists the adapters are built on, so it has to run before initData.
     */
    private void initView() {
        retailProductBeans = new ArrayList<>();
        purchasePayWayBeanArrayList = new ArrayList<>();
        order_id = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void initData() {
        // Both adapters are built over the lists from initView. The callback later adds to these
        // same list objects and then calls notifyDataSetChanged instead of handing over new lists.
        retailProductAdapter = new RetailProductAdapter(mContext, retailProductBeans, true);
        // One span with orientation 1, which is StaggeredGridLayoutManager.VERTICAL, so rows stack
        // as a single vertical list.
        staggeredGridLayoutManagerProdcut = new StaggeredGridLayoutManager(1, 1);
        erpRecrclerviewRetailreturn.setLayoutManager(staggeredGridLayoutManagerProdcut);
        erpRecrclerviewRetailreturn.setAdapter(retailProductAdapter);
        purchaseProductPayWayDetailsAdapter = new PurchaseProductPayWayDetailsAdapter(mContext, purchasePayWayBeanArrayList);
        staggeredGridLayoutManagerPayWay = new StaggeredGridLayoutManager(1, 1);
        erpRecrclerviewRetailreturnActurePay.setLayoutManager(staggeredGridLayoutManagerPayWay);
        erpRecrclerviewRetailreturnActurePay.setAdapter(purchaseProductPayWayDetailsAdapter);
        // Starts the order request; its results land in the lists and views set up above.
        getOrderByOrderId();
        retailProductAdapter.setAllItemClickOrChangeListener(new RetailProductAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onSnClick(int pos) {
                // Opens the serial-number list for the tapped row, passing that product's
                // serialCode string under the key result.
                Intent intent = new Intent(mContext, SNListActivity.class);
                intent.putExtra("result", retailProductBeans.get(pos).getSerialCode());
                startActivity(intent);
            }

            @Override
            public void onChange(int pos) {

            }
        });

    }

    /**
     * Builds the DoNet callback that parses one order response, then sends the request for
     * order_id.
     */
    private void getOrderByOrderId() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                JsonUtil.jsonSuccess(json);
                JSONObject jsonObject1 = JSONObject.parseObject(json);
                // All order fields sit under the result object of the response.
                JSONObject jsonObject = jsonObject1.getJSONObject("result");
                String handsBy = jsonObject.getString("handsBy");
                erpTvRatailreturnSalesMan1.setText(handsBy);
                String handsBy2 = jsonObject.getString("handsBy2");
                erpTvRatailreturnSalesMan2.setText(handsBy2);
                JSONArray payTypeList = jsonObject.getJSONArray("payTypeList");
                String remark = jsonObject.getString("remark");
                // A null or empty remark is shown as empty text.
                erpEtRetailreturnRemark.setText((remark == null || remark.equals("")) ? "" : remark);
                Object customerName = jsonObject.get("customerName");
                Object customerPhone = jsonObject.get("customerPhone");
                erpTvRetailreturnChooseCustomerName.setText("" + customerName);
                erpTvRetailreturnChooseCustomerPhone.setText("" + customerPhone);
                String totalNum = jsonObject.getString("totalNum");
                String totalAmount = jsonObject.getString("totalAmount");
                // totalNum and totalAmount fill the two placeholders of the shared purchase-order
                // string resource as the server sent them, e.g. 3 and 120.00.
                erpTvRetialreturnCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, totalNum, totalAmount));
                String actualPay = jsonObject.getString("actualPay");
                // actualPay is shown after a ¥ sign with no formatting, so 99.5 shows as ¥99.5.
                erpTvRetailreturnActurePayCountAll.setText("¥" + actualPay);
                JSONArray productList = jsonObject.getJSONArray("productList");
                String checkDate = jsonObject.getString("checkDate");
                String checkBy = jsonObject.getString("checkBy");
                String createdBy = jsonObject.getString("createdBy");
                String createdDate = jsonObject.getString("createdDate");
                // Each audit field is set only when it is non-null, non-empty and not the literal
                // text null. Otherwise the view keeps the text the layout gave it.
                if (!(checkBy == null || checkBy.isEmpty() || checkBy.equals("") || checkBy.equals("null")))
                    erpTvCheckManager.setText(checkBy);
                if (!(checkDate == null || checkDate.isEmpty() || checkDate.equals("") || checkDate.equals("null")))
                    erpTvCheckTime.setText(checkDate);
                if (!(createdBy == null || createdBy.isEmpty() || createdBy.equals("") || createdBy.equals("null")))
                    erpTvMakeManage.setText(createdBy);
                if (!(createdDate == null || createdDate.isEmpty() || createdDate.equals("") || createdDate.equals("null")))
                    erpTvMakeTime.setText(createdDate);
                // Each payment entry becomes a bean with choose set to 0. It is appended to the
                // list behind the payment adapter, which is then notified once.
                for (int i = 0; i < payTypeList.size(); i++) {
                    JSONObject jsonObject11 = payTypeList.getJSONObject(i);
                    PurchasePayWayBean purchasePayWayBean = new PurchasePayWayBean();
                    purchasePayWayBean.setPayAmount(jsonObject11.getString("payAmount"));
                    purchasePayWayBean.setPayType(jsonObject11.getString("payType"));
                    purchasePayWayBean.setChoose(0);
                    purchasePayWayBeanArrayList.add(purchasePayWayBean);
                }
                purchaseProductPayWayDetailsAdapter.notifyDataSetChanged();
                // Each product entry is copied field by field into a RetailProductBean and
                // appended to the list behind retailProductAdapter.
                for (int i = 0; i < productList.size(); i++) {
                    JSONObject jsonObject2 = productList.getJSONObject(i);
                    RetailProductBean retailProductBean = new RetailProductBean();
                    retailProductBean.setSerialCode(jsonObject2.getString("serialCode"));
                    retailProductBean.setGoodsNum(jsonObject2.getString("goodsNum"));
                    retailProductBean.setGoods_id(jsonObject2.getString("goods_id"));
                    retailProductBean.setProduct_id(jsonObject2.getString("product_id"));
                    retailProductBean.setUnitPrice(jsonObject2.getString("unitPrice"));
                    // hasSerialCode is read as a raw value and compared as text, so numeric 1 and
                    // string 1 both give true. 0, any other value or a missing key gives false.
                    boolean b = String.valueOf(jsonObject2.get("hasSerialCode")).equals("1");
                    retailProductBean.setHasSN(b);
                    retailProductBean.setColor(jsonObject2.getString("color"));
                    retailProductBean.setProductName(jsonObject2.getString("productName"));
                    retailProductBean.setRemark(jsonObject2.getString("remark"));
                    retailProductBeans.add(retailProductBean);
                }
                retailProductAdapter.notifyDataSetChanged();
            }
        };
        // The request goes to getOneOrder.service under the LTD path, with order_id as its only
        // added parameter. The string form of the params is passed to doGet together with this
        // activity and true.
        String url = "https://merchant.example/ServiceApi/api/service/erp/order/";
        RequestParams params = new RequestParams(url + "LTD/" + "getOneOrder.service");
        params.addParameter("order_id", order_id);
        doNet.doGet(params.toString(), this, true);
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
        // Layout resource for this screen, whose view ids the binding class looks up.
        return R.layout.erp_activity_retailreturn_details;
    }


}
