/*
 * Builds and submits a gift order screen: a product list, a chosen customer, a primary and a
 * secondary handler, and a remark, saved as a draft or for review. initView decides between a new
 * order and an existing one from the "order_id" extra. A new order fetches a fresh id from the
 * server, while an existing one keeps the passed id and initData then loads its contents. Both
 * modes fetch the store's staff names for the two handler pickers. Products and customers come
 * back from picker activities through onActivityResult into the shared list and text views, and
 * the submit buttons validate that list before saveData posts everything as JSON.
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
import com.alverex.gxy.erp.adapter.RetailExchangeAdapter;
import com.alverex.gxy.erp.bean.CustomerInfoBean;
import com.alverex.gxy.erp.bean.RetailProductBean;
import com.alverex.gxy.erp.common.BaseERPActivity;
import com.alverex.gxy.erp.dialog.ChooseDialog;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

/**
 * initData reads isNew, which initView sets, so init must have run before initData for an existing
 * order to be loaded.
 */
public class GiftActivity extends BaseERPActivity {

    @BindView(R.id.erp_recrclerview)
    RecyclerView erpRecrclerview;

    @BindView(R.id.erp_tv_chooseAddCommodity)
    TextView erpTvChooseAddCommodity;
    @BindView(R.id.erp_linearLayout_commodityInfo)
    LinearLayout erpLinearLayoutCommodityInfo;
    @BindView(R.id.erp_tv_chooseCustomerName)
    TextView erpTvChooseCustomerName;
    @BindView(R.id.erp_tv_chooseCustomerPhone)
    TextView erpTvChooseCustomerPhone;
    @BindView(R.id.erp_et_remark)
    EditText erpEtRemark;
    @BindView(R.id.erp_tv_salesMan1)
    TextView erpTvSalesMan1;
    @BindView(R.id.erp_tv_salesMan2)
    TextView erpTvSalesMan2;
    @BindView(R.id.erp_linearLayout_dealInfo)
    LinearLayout erpLinearLayoutDealInfo;
    @BindView(R.id.erp_btn_draft)
    Button erpBtnDraft;
    @BindView(R.id.erp_btn_submit)
    Button erpBtnSubmit;
    @BindView(R.id.erp_tv_list)
    TextView erpTvList;

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    /**
     * Shared by reference with the adapter, which draws it; every change is made in place and
     * followed by notifyDataSetChanged, and saveData sends the same list as "productList".
     */
    private ArrayList<RetailProductBean> retailProductBeans;
    private RetailExchangeAdapter retailProductAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerProdcut;
    private ChooseDialog chooseDialog;
    /**
     * Both handler lists are filled with the same names from the staff response; each has its own
     * list so that each picker has its own source.
     */
    private ArrayList<String> arrayListHandsBy1;
    private ArrayList<String> arrayListHandsBy2;
    /**
     * For a new order this stays null until the getOrderId callback assigns it; for an existing
     * order it is copied from the intent extra in initView.
     */
    private String order_id;
    /**
     * Stays true unless initView finds a non-empty "order_id" extra; false means the screen shows
     * an existing order.
     */
    private boolean isNew = true;


    /**
     * The last positions picked in each handler dialog, passed back as the initial selection when
     * that dialog is reopened.
     */
    private int initDefaultChooseHandsBy1 = 0;
    private int initDefaultChooseHandsBy2 = 0;
    /**
     * Request codes that let onActivityResult tell a product pick from a customer pick.
     */
    private final int CODE_CHOOSE_EXCHANGE=3;
    private final int CODE_CHOOSECUSTOMERINFO=2;


    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_gift;
    }

    @Override
    protected void initTitle() {
        titleName.setText("赠送单");
        setBack(tlCustom);
    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        retailProductBeans = new ArrayList<>();
        arrayListHandsBy1 = new ArrayList<>();
        arrayListHandsBy2 = new ArrayList<>();
        //判断是否为查看历史订单
        String order_id = getIntent().getStringExtra("order_id");
        // A missing or empty extra means a new order; any other value switches to viewing mode and
        // hides the link to the order list.
        if (order_id != null && !order_id.equals("") && !order_id.isEmpty()) {
            isNew = false;
            erpTvList.setVisibility(View.GONE);
        }

        //判断是否为新创建订单
        if (isNew) {
            DoNet doNetFrag = new DoNet() {
                @Override
                public void doWhat(String json, int requestCode) {
                    // The new id is read from the "result" field only when the success check
                    // passes; otherwise order_id keeps its null value.
                    boolean b = JsonUtil.jsonSuccess_msg(json);
                    if (b) {
                        JSONObject result = (JSONObject) JSONObject.parse(json);
                        GiftActivity.this.order_id = result.getString("result");
                    }
                }
            };
            RequestParams requestParams = new RequestParams("https://api.store.example/StoreApi/api/service/erp/order/ZSD/getOrderId.service");
            doNetFrag.doGet(requestParams.toString(), this, true);

        } else {
            this.order_id = order_id;
        }

        // The staff list is requested in both modes, so the handler pickers always have names to
        // offer once it answers.
        DoNet doNet = new DoNet() {

            @Override
            public void doWhat(String json, int requestCode) {
                // This callback ignores the success check's return value; it stops only when the
                // response has no "result" array.
                JsonUtil.jsonSuccess_msg(json);
                JSONObject parseObject1 = JSONObject.parseObject(json);
                JSONArray jsonArray = parseObject1.getJSONArray("result");
                if (jsonArray == null) {
                    return;
                }
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String trueName = jsonObject.getString("trueName");
                    arrayListHandsBy1.add(trueName);
                    arrayListHandsBy2.add(trueName);
                }
                // Only the primary handler gets a default, the first name returned; the secondary
                // handler text is left as it is.
                if (arrayListHandsBy1.size() != 0) {
                    //默认的值
                    erpTvSalesMan1.setText(arrayListHandsBy1.get(0));
                }

            }
        };
        RequestParams requestParams = new RequestParams("https://api.store.example/StoreApi/api/service/erp/userErp/getListByStoreId.service");
        doNet.doGet(requestParams.toString(), this, true);
    }

    @Override
    protected void initData() {
        retailProductAdapter = new RetailExchangeAdapter(R.layout.erp_item_retail, retailProductBeans, false);
        staggeredGridLayoutManagerProdcut = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerview.setLayoutManager(staggeredGridLayoutManagerProdcut);
        erpRecrclerview.setAdapter(retailProductAdapter);
        // Any change reported by an item (quantity, price, removal) triggers a recount through
        // checkNeedCalculate.
        retailProductAdapter.setAllItemClickOrChangeListener(new RetailExchangeAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onChange(int postion) {
                checkNeedCalculate();
            }
        });
        // Only an existing order has contents to load; a new order starts with the empty list.
        if (!isNew) {
            getOrderByOrderId();
        }
    }

    /**
     * 根据id查询订单
     */
    private void getOrderByOrderId() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int requestCode) {
                boolean b1 = JsonUtil.jsonSuccess_msg(json);
                if (!b1) {
                    return;
                }
                // Both sections are hidden by default and appear once there is loaded order data.
                erpLinearLayoutCommodityInfo.setVisibility(View.VISIBLE);
                erpLinearLayoutCommodityInfo.setVisibility(View.VISIBLE);
                erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);
                JSONObject parseObject1 = JSONObject.parseObject(json);
                JSONObject jsonObject = parseObject1.getJSONObject("result");
                String handsBy = jsonObject.getString("handsBy");
                //经手人
                erpTvSalesMan1.setText(handsBy);
                String handsBy2 = jsonObject.getString("handsBy2");
                //副经手人
                erpTvSalesMan2.setText(handsBy2);
                //订单的类型
                String orderType = jsonObject.getString("orderType");


                //备注
                String remark = jsonObject.getString("remark");
                // A null remark becomes an empty string before it is shown.
                if (remark == null || remark.equals("")) {
                    remark = "";
                }
                erpEtRemark.setText(remark);

                //顾客名称 电话
                erpTvChooseCustomerName.setText(jsonObject.get("customerName") + "");
                erpTvChooseCustomerPhone.setText(jsonObject.get("customerPhone") + "");

                // Each product entry becomes a new bean appended to the shared list; the list is
                // not cleared first.
                JSONArray jsonArray = jsonObject.getJSONArray("productList");
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    //商品列表
                    RetailProductBean retailProductBean2 = new RetailProductBean();
                    String serialCode = jsonObject1.getString("serialCode");
                    retailProductBean2.setSerialCode(serialCode);
                    String goodsNum = jsonObject1.getString("goodsNum");
                    retailProductBean2.setGoodsNum(goodsNum);
                    String goods_id = jsonObject1.getString("goods_id");
                    retailProductBean2.setGoods_id(goods_id);
                    String product_id = jsonObject1.getString("product_id");
                    retailProductBean2.setProduct_id(product_id);
                    String unitPrice = jsonObject1.getString("unitPrice");
                    retailProductBean2.setUnitPrice(unitPrice);
                    String isBack = jsonObject1.getString("isBack");
                    // Integer.valueOf throws NumberFormatException if "isBack" is missing or not
                    // an integer string.
                    retailProductBean2.setIsBack(Integer.valueOf(isBack));
                    Object hasSerialCode = jsonObject1.get("hasSerialCode");
                    // Comparing the string form makes both the number 1 and the string "1" count
                    // as having a serial number; anything else, null included, gives false.
                    retailProductBean2.setHasSN(String.valueOf(hasSerialCode).equals("1"));
                    String color = jsonObject1.getString("color");
                    retailProductBean2.setColor(color);
                    // The suggested price is filled from the same "unitPrice" field as the unit
                    // price.
                    String productPrice = jsonObject1.getString("unitPrice");
                    retailProductBean2.setSuggestPrice(productPrice);
                    String productName = jsonObject1.getString("productName");
                    retailProductBean2.setProductName(productName);
                    String remark1 = jsonObject1.getString("remark");
                    retailProductBean2.setRemark(remark1);
                    retailProductBeans.add(retailProductBean2);
                }
                retailProductAdapter.notifyDataSetChanged();
            }
        };
        RequestParams requestParams = new RequestParams("https://api.store.example/StoreApi/api/service/erp/order/ZSD/getOneOrder.service");
        requestParams.addParameter("order_id", order_id);
        doNet.doGet(requestParams.toString(), this, true);
    }

    /**
     * 监测是否需要重新计算
     */
    private void checkNeedCalculate() {
        // An empty list hides the commodity section and refreshes the adapter so no stale rows
        // stay visible.
        if (retailProductBeans == null || retailProductBeans.size() == 0) {
            retailProductAdapter.notifyDataSetChanged();
            erpLinearLayoutCommodityInfo.setVisibility(View.GONE);
        } else {
            // Totals are summed over all beans, with a blank price or quantity counted as 0. For
            // example, beans (2, "10.5") and (1, "3") give unitPrice 13.5, num 3 and total 24.0.
            float unitPrice = 0;
            int num = 0;
            float total = 0;
            for (RetailProductBean bean : retailProductBeans) {
                String number = bean.getGoodsNum();
                String salePrice = bean.getUnitPrice();

                if (salePrice == null || salePrice.equals("") || salePrice.isEmpty()) {
                    salePrice = "0";
                }
                if (number == null || number.equals("") || number.isEmpty()) {
                    number = "0";
                }
                float salePriceFloat = Float.valueOf(salePrice);
                float numFloat = Float.valueOf(number);
                // The quantity is parsed again as an int, so a value such as "1.5" passes
                // Float.valueOf but throws here.
                int lastNumberInt = Integer.valueOf(number);
                //以售价显示的
                unitPrice = unitPrice + salePriceFloat;
                num = num + lastNumberInt;
                total = total + (numFloat * salePriceFloat);
            }
        }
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
     * One handler dispatches every bound click by view id.
     */
    @OnClick({R.id.erp_tv_chooseAddCommodity, R.id.erp_tv_chooseCustomerName, R.id.erp_tv_chooseCustomerPhone, R.id.erp_tv_list,R.id.erp_tv_salesMan1, R.id.erp_tv_salesMan2, R.id.erp_btn_draft, R.id.erp_btn_submit})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.erp_tv_salesMan1:
                chooseManager(arrayListHandsBy1, initDefaultChooseHandsBy1, erpTvSalesMan1, "选择经办人", 1);
                break;
            case R.id.erp_tv_salesMan2:
                chooseManager(arrayListHandsBy2, initDefaultChooseHandsBy2, erpTvSalesMan2, "选择经办人", 2);
                break;
            case R.id.erp_tv_list:
                startActivity(new Intent(mContext,GiftListActivity.class));
                break;
            case R.id.erp_tv_chooseAddCommodity:
                // A customer name and phone must be chosen before products can be added; each
                // blank field shows its own toast.
                if (erpTvChooseCustomerName.getText() == null || erpTvChooseCustomerName.getText().toString().equals("") || erpTvChooseCustomerName.getText().toString().isEmpty()) {
                    UIUtils.t("顾客姓名不能为空，请选择或者添加!", false, 1);
                    return;
                }
                if (erpTvChooseCustomerPhone.getText() == null || erpTvChooseCustomerPhone.getText().toString().equals("") || erpTvChooseCustomerPhone.getText().toString().isEmpty()) {
                    UIUtils.t("顾客号码不能为空，请选择或者添加!", false, 1);
                    return;
                }
                //查询商品，选择商品库存为0。
                Intent intent = new Intent(mContext, QueryCommodityNameActivity.class);
                // Flags for the product query screen; its result comes back under
                // CODE_CHOOSE_EXCHANGE.
                intent.putExtra("request", true);
                intent.putExtra("needNoKuCun", true);
                startActivityForResult(intent, CODE_CHOOSE_EXCHANGE);
                break;
            case R.id.erp_tv_chooseCustomerName:
                chooseCustomerInfo(0);
                break;
            case R.id.erp_tv_chooseCustomerPhone:
                chooseCustomerInfo(1);
                break;
            case R.id.erp_btn_draft:
                checkInfoIsCorrect("草稿箱");
                break;
            case R.id.erp_btn_submit:
                checkInfoIsCorrect("待审核");
                break;
        }
    }

    /**
     * A new dialog replaces chooseDialog on each call; type 1 or 2 selects which remembered
     * position the selection updates, and the chosen name is written into the given text view.
     */
    private void chooseManager(ArrayList<String> arrayList, int initDefaultChoose1, final TextView editText, String handsBy, final int type) {
        chooseDialog = new ChooseDialog(GiftActivity.this, handsBy, arrayList, initDefaultChoose1);
        chooseDialog.setItemChooseInf(new ChooseDialog.ItemChooseInf() {
            @Override
            public void selectItem(String raidoName, int position) {
                switch (type) {
                    case 1:
                        initDefaultChooseHandsBy1 = position;
                        break;
                    case 2:
                        initDefaultChooseHandsBy2 = position;
                        break;
                }
                // The dialog is hidden before the text is set, and stays referenced until the next
                // call replaces it.
                chooseDialog.hide();
                editText.setText(raidoName);
            }
        });
        chooseDialog.show();
    }

    /**
     * 检查商品信息是否正确
     */
    private void checkInfoIsCorrect(String authenStatus) {
        //1.商品信息是否齐全
        if (retailProductBeans != null && retailProductBeans.size() != 0) {
            for (int i = 0; i < retailProductBeans.size(); i++) {
                String productNum = retailProductBeans.get(i).getGoodsNum();
                if (productNum.equals("") || productNum.trim().equals("")) {
                    UIUtils.t("商品信息中数量不能为空", false, 1);
                    return;
                }
                if (productNum.equals("0") || Integer.valueOf(productNum) == 0) {
                    UIUtils.t("商品信息中数量不能为0", false, 1);
                    return;
                }
                String firstProdcut = retailProductBeans.get(i).getUnitPrice();
                if (firstProdcut == null || firstProdcut.equals("") || firstProdcut.trim().equals("")) {
                    UIUtils.t("商品中价格信息不能为空", false, 1);
                    return;
                }
            }
        } else {
            // An empty or null list blocks saving altogether.
            UIUtils.t("商品信息为空，请先添加一个商品!", false, 1);
            return;
        }
        // Reached only when every item passes; authenStatus is the status label passed by the
        // clicked button.
        saveData(authenStatus);
    }

    private void chooseCustomerInfo(int type) {
        Intent intent = new Intent(mContext, QueryCustomerInfoActivity.class);
        // Type 0 comes from the name field and 1 from the phone field; either way both values come
        // back through CODE_CHOOSECUSTOMERINFO.
        intent.putExtra("type", type);
        startActivityForResult(intent, CODE_CHOOSECUSTOMERINFO);
    }

    /**
     * 订单添加
     */
    private void saveData(String authenStatus) {
        JSONObject param = new JSONObject();
        // order_id is sent as it stands, either the fetched new id or the existing one, so the
        // same call serves creation and update.
        param.put("order_id", order_id);
        param.put("authenStatus", authenStatus);
        // Handler and customer values are read from the displayed text, so whatever a view shows
        // is what the server receives.
        param.put("handsBy", erpTvSalesMan1.getText().toString());
        param.put("handsBy2", erpTvSalesMan2.getText().toString());
        param.put("customerName", erpTvChooseCustomerName.getText().toString());
        param.put("customerPhone", erpTvChooseCustomerPhone.getText().toString());
        param.put("remark", erpEtRemark.getText().toString());

        // The bean list itself is placed in the payload and serialized with the rest of the
        // JSONObject when posted.
        param.put("productList", retailProductBeans);
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int requestCode) {
                boolean b1 = JsonUtil.jsonSuccess_msg(json);
                if (!b1) {
                    // On failure the server's "msg" text is shown and the screen stays open so the
                    // user can correct and retry.
                    JSONObject parseObject1 = JSONObject.parseObject(json);
                    String msg = parseObject1.getString("msg");
                    UIUtils.t(msg, false, 1);
                    return;
                }
                UIUtils.t("添加成功!", false, 2);
                // RESULT_OK tells a caller that started this screen for a result that a save
                // happened; onBackPressed then closes the screen.
                setResult(RESULT_OK);
                onBackPressed();
            }
        };
        doNet.doPost(param, "https://api.store.example/StoreApi/api/service/erp/order/ZSD/saveOrUpdate.service", this, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CODE_CHOOSE_EXCHANGE:
                // data is read only when the result is OK, since a cancelled pick may return no
                // intent.
                if (resultCode == RESULT_OK) {
                    erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);
                    erpLinearLayoutCommodityInfo.setVisibility(View.VISIBLE);
                    // The returned product is copied field by field into a fresh bean with isBack
                    // set to 0, and its sale price becomes the suggested price.
                    RetailProductBean bean = (RetailProductBean) data.getSerializableExtra("data");
                    RetailProductBean retailProductBean2=new RetailProductBean();
                    retailProductBean2.setIsBack(0);
                    retailProductBean2.setColor(bean.getColor());
                    retailProductBean2.setGoods_id(bean.getGoods_id());
                    retailProductBean2.setGoodsDetail_id(bean.getGoodsDetail_id());
                    retailProductBean2.setGoodsNum(bean.getGoodsNum());
                    retailProductBean2.setProductName(bean.getProductName());
                    retailProductBean2.setHasSN(bean.getHasSN());
                    retailProductBean2.setSerialCode(bean.getSerialCode());
                    retailProductBean2.setRemark(bean.getRemark());
                    retailProductBean2.setSuggestPrice(bean.getSalePrice());
                    retailProductBean2.setUnitPrice(bean.getUnitPrice());
                    retailProductBean2.setProduct_id(bean.getProduct_id());
                    // Duplicates are rejected only for serial-numbered products, matched by serial
                    // code. Products without a serial number can be added any number of times, and
                    // the first product is added without any check.
                    if (retailProductBeans.size()>0){
                        for (int i = 0; i < retailProductBeans.size(); i++) {
                            if (bean.getHasSN()&&bean.getSerialCode().equals(retailProductBeans.get(i).getSerialCode())){
                                UIUtils.t("该商品已经添加，无需重复添加！",true,3);
                                return;
                            }
                        }
                        retailProductBeans.add(retailProductBean2);
                        retailProductAdapter.notifyDataSetChanged();
                    }else {
                        retailProductBeans.add(retailProductBean2);
                        retailProductAdapter.notifyDataSetChanged();
                    }
                }
                break;
                // Only non-null customer fields overwrite the current text, so a result carrying
                // just a phone keeps the existing name.
                case CODE_CHOOSECUSTOMERINFO:
                    if (resultCode==RESULT_OK){
                        CustomerInfoBean customerInfoBean = (CustomerInfoBean) data.getSerializableExtra("data");
                        if (customerInfoBean.getCustomerName()!=null){
                            erpTvChooseCustomerName.setText(customerInfoBean.getCustomerName());
                        }
                        if (customerInfoBean.getCustomerPhone()!=null){
                            erpTvChooseCustomerPhone.setText(customerInfoBean.getCustomerPhone());
                        }
                    }
                break;
        }
    }
}
