/*
 * Shows the in-stock entries of one product, chosen by product_id and hasSerialCode from the
 * starting intent, and lets the user pick one to add. The list is fetched on start and again after
 * each edit of the search box, with the text sent as queryCondition. Picking an entry without
 * serial codes builds a RetailProductBean and returns it at once. An entry with serial codes opens
 * QueryCommoditySNActivity, and that screen's RESULT_OK reply is passed back unchanged to this
 * screen's caller.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.erp.adapter.CommodityQueryColorAdapter;
import com.alverex.gxy.erp.bean.CommodityColorListBean;
import com.alverex.gxy.erp.bean.RetailProductBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class QueryCommodityColorActivity extends BaseActivity {


   /**
    * Request code for the serial-number screen; onActivityResult matches on it.
    */
   private int CODE_CHOOSE_SN = 1;


   @BindView(R.id.title_name)
   TextView titleName;
   @BindView(R.id.tl_custom)
   Toolbar tlCustom;
   @BindView(R.id.search)
   EditText search;
   @BindView(R.id.erp_recrclerView_commodity)
   RecyclerView erpRecrclerViewCommodity;


   private ArrayList<CommodityColorListBean> commodityColorListBeans;
   private CommodityQueryColorAdapter commodityQueryColorAdapter;
   /**
    * Both stay null if the screen starts without an intent; with an intent, a missing extra reads
    * as 0.
    */
   private Integer hasSerialCode;
   private Integer product_id;
   private StaggeredGridLayoutManager staggeredGridLayoutManager;


   @Override
   protected int getLayoutId() {
      return R.layout.erp_commodity_query;
   }

   @Override
   protected void initTitle() {

      titleName.setText("添加");
      setBack(tlCustom);
      Intent intent = getIntent();
      if (intent == null) {
         return;
      }
      hasSerialCode = intent.getIntExtra("hasSerialCode", 0);
      product_id = intent.getIntExtra("product_id", 0);

   }

   @Override
   protected void initView() {
      // Empty list that the adapter built in initData starts from; showData later swaps in the
      // parsed list.
      commodityColorListBeans = new ArrayList<>();

   }

   @Override
   protected void initData() {
      // Loads the unfiltered list before any search text exists.
      queryData(null);
      search.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

         }

         @Override
         public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

         }

         @Override
         public void afterTextChanged(Editable editable) {
            String searchData = search.getText().toString();
            // Clearing the box sends a query without a condition, which restores the full list.
            // Any other text is sent as it stands, one request per edit.
            if (editable == null || searchData.equals("")) {
               queryData(null);
               return;
            }
            queryData(searchData);

         }
      });

      commodityQueryColorAdapter = new CommodityQueryColorAdapter(commodityColorListBeans);
      // One column laid out vertically, so the grid acts as a plain list.
      staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,
              StaggeredGridLayoutManager.VERTICAL);
      erpRecrclerViewCommodity.setLayoutManager(staggeredGridLayoutManager);
      erpRecrclerViewCommodity.setAdapter(commodityQueryColorAdapter);
      commodityQueryColorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
         @Override
         public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            CommodityColorListBean commodityColorListBean;
            // Reads from the adapter's data, which after showData is the last parsed list.
            commodityColorListBean = commodityQueryColorAdapter.getData().get(position);

            // With hasSerialCode 0 the line is completed here with no serial number; any other
            // value sends the user to pick one by goods_id.
            if (commodityColorListBean.getHasSerialCode() == 0) {

               RetailProductBean retailProductBean = new RetailProductBean();
               retailProductBean.setColor(commodityColorListBean.getColor());
               retailProductBean.setProductName(commodityColorListBean.getName());
               // A serial-less pick always adds quantity 1 with an empty detail id, a placeholder
               // serial code and hasSN false; the prices are turned into strings.
               retailProductBean.setGoodsNum("1");
               retailProductBean.setGoodsDetail_id("");
               retailProductBean.setProduct_id(String.valueOf(commodityColorListBean.getProduct_id()));
               retailProductBean.setGoods_id(commodityColorListBean.getGoods_id());
               retailProductBean.setSerialCode("无");
               retailProductBean.setHasSN(false);
               retailProductBean.setSalePrice(String.valueOf(commodityColorListBean.getSalePrice()));
               retailProductBean.setPurPrice(String.valueOf(commodityColorListBean.getPurPrice()));
               rtData(retailProductBean);

            } else {

               Intent intent = new Intent(mContext, QueryCommoditySNActivity.class);
               intent.putExtra("goods_id", commodityColorListBean.getGoods_id());
               startActivityForResult(intent, CODE_CHOOSE_SN);
            }
         }
      });
   }

   /**
    * Returns the bean under the data key with RESULT_OK and closes without an exit animation.
    */
   private void rtData(RetailProductBean data) {
      Intent intent=new Intent();
      Bundle bundle=new Bundle();
      bundle.putSerializable("data", data);
      intent.putExtras(bundle);
      setResult(RESULT_OK, intent);
      finish();
      overridePendingTransition(0, 0);
   }


   private void queryData(final String code) {


      // A failed reply shows a toast and leaves the current list as it is.
      DoNet doNet = new DoNet() {
         @Override
         public void doWhat(String donetResult, int net_work_request_code) {
            // 请求结束后执行
            if (!JsonUtil.jsonSuccess(donetResult)) {
               UIUtils.t("数据获取失败", false, 1);
               return;
            }
            showData(donetResult);
         }
      };
      RequestParams requestParams = new RequestParams("https://api.shop.example/ShopApi/api/service/erp/stockpile/getListByProductId.service");
      requestParams.addParameter("hasSerialCode", hasSerialCode);
      requestParams.addParameter("product_id", product_id);
      // Only entries with the in-stock status are requested; queryCondition is added only when
      // search text is present.
      requestParams.addParameter("status", "在库");
      if (code != null) {
         requestParams.addParameter("queryCondition", code);
      }
      doNet.doGet(requestParams.toString(), this, false);
   }

   private void showData(String resultData) {
      // Reads the result array of the reply as a list of CommodityColorListBean and hands it to
      // the adapter in place of the old rows.
      JSONObject jsonObject = (JSONObject) JSONObject.parse(resultData);
      Type type = new TypeToken<ArrayList<CommodityColorListBean>>() {
      }.getType();
      commodityColorListBeans = (ArrayList<CommodityColorListBean>) jsonObject.getObject("result", type);

      commodityQueryColorAdapter.setNewData(commodityColorListBeans);
      // Marks the list as complete, since each query returns everything in one reply.
      commodityQueryColorAdapter.loadMoreEnd(true);
   }


   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // A cancelled or non-OK reply from the serial screen leaves this screen open for another
      // pick.
      if (requestCode == CODE_CHOOSE_SN && resultCode == RESULT_OK) {
         setResult(RESULT_OK, data);
         finish();
         overridePendingTransition(0, 0);
      }
   }
}
