/*
 * Lists products, filtered by the search box text. When the screen is started with the request
 * extra set to true, tapping a product opens QueryCommodityColorActivity for it; without that
 * extra, taps do nothing. Every query empties the shown list at once and numbers itself with
 * queryCount, so only the newest reply fills the list. A RESULT_OK from the color screen is handed
 * on as this screen's result, and the screen closes.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.erp.adapter.CommodityQueryAdapter;
import com.alverex.gxy.erp.bean.Product;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class QueryCommodityNameActivity extends BaseActivity {


   /**
    * Request code for the color screen, checked in onActivityResult.
    */
   private int CODE_CHOOSE_COLOR = 1;


   @BindView(R.id.title_name)
   TextView titleName;
   @BindView(R.id.tl_custom)
   Toolbar tlCustom;
   @BindView(R.id.search)
   EditText search;
   @BindView(R.id.erp_recrclerView_commodity)
   RecyclerView erpRecrclerViewCommodity;


   /**
    * Stays false when the intent is missing or lacks the extra, which turns list taps off.
    */
   private Boolean isRequestData = false;

   private StaggeredGridLayoutManager staggeredGridLayoutManager;

   private CommodityQueryAdapter commodityQueryAdapter;
   private ArrayList<Product> productArrayList;
   /**
    * Holds the last parsed reply; its rows are copied into productArrayList, the list the adapter
    * shows.
    */
   private ArrayList<Product> arrayList;
   private int IS_REQUEST;
   private int IS_EDIT = 1;
   /**
    * Counts the queries issued; each reply callback compares against it to drop outdated replies.
    */
   private int queryCount;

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
      isRequestData = intent.getBooleanExtra("request", false);

   }

   @Override
   protected void initView() {
      productArrayList = new ArrayList<>();
      staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,
              StaggeredGridLayoutManager.VERTICAL);
      commodityQueryAdapter = new CommodityQueryAdapter(productArrayList);
      erpRecrclerViewCommodity.setLayoutManager(staggeredGridLayoutManager);
      erpRecrclerViewCommodity.setAdapter(commodityQueryAdapter);
   }

   @Override
   protected void initData() {
      queryData(null);

      commodityQueryAdapter.setOnClickListen(new CommodityQueryAdapter.OnClickListen() {
         @Override
         public void click(Product product, final int position) {
            if (isRequestData) {

               Intent intent = new Intent(QueryCommodityNameActivity.this,QueryCommodityColorActivity.class);
               // The color screen needs both values to build its stock query.
               intent.putExtra("hasSerialCode", product.getHasSerialCode());
               intent.putExtra("product_id", product.getProduct_id());
               startActivityForResult(intent, CODE_CHOOSE_COLOR);

            }

         }
      });


      search.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

         }

         @Override
         public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

         }

         @Override
         public void afterTextChanged(Editable editable) {
           String searchData= search.getText().toString();
            // An empty box queries with no condition, giving the full product list.
            if (editable==null||searchData.equals("")){

               queryData(null);
               return;
            }

            queryData(searchData);
         }
      });
   }


   private void queryData(final String condition) {
      // Clearing first means rows from an earlier search never stay on screen while the new one
      // loads.
      productArrayList.clear();
      commodityQueryAdapter.notifyDataSetChanged();
      // Each request keeps its own number. Typing a and then ab issues queries 1 and 2; if reply 1
      // arrives after query 2 began, 1 != 2 and that reply is dropped.
      final int query = ++queryCount;

      DoNet doNet = new DoNet() {
         @Override
         public void doWhat(String donetResult, int net_work_request_code) {
            // 请求结束后执行
            if (query != queryCount) {
               return;
            }
            if (!JsonUtil.jsonSuccess(donetResult)) {
               return;
            }
            showData(donetResult);

         }
      };
      RequestParams requestParams = new RequestParams("https://api.shop.example/ShopApi/api/service/erp/stockpile/listProductAndStockPile.service");
      if (condition != null) {
         requestParams.addParameter("queryCondition", condition);
      }

      doNet.doGet(requestParams.toString(), this, false);
   }


   private void showData(String resultData) {

      JSONObject jsonObject = (JSONObject) JSONObject.parse(resultData);

      Type type = new TypeToken<ArrayList<Product>>() {
      }.getType();
      arrayList= (ArrayList<Product>) jsonObject.getObject("result", type);
      // A reply without a result list leaves the cleared list empty.
      if(arrayList==null){
         return;
      }

      // Rows are appended to the list the adapter already holds, so one notify refreshes the view.
      for (Product product : arrayList) {
         productArrayList.add(product);
      }
      commodityQueryAdapter.notifyDataSetChanged();
   }


   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Any other reply keeps the product list open.
      if (requestCode == CODE_CHOOSE_COLOR && resultCode == RESULT_OK) {
         setResult(RESULT_OK, data);
         closeCurrentActivity();
      }
   }

}
