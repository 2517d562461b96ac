/*
 * Lists the serial-numbered stock entries of one goods_id, taken from the starting intent, and
 * filters them again as the search text changes. Tapping an entry builds a RetailProductBean with
 * hasSN true and opens CommodityInfoActivity with it, instead of returning straight away. Only
 * when that screen answers RESULT_OK does this screen pass the same reply back to its caller and
 * close. The color and name screens forward that reply in the same way.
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
import com.alverex.gxy.erp.adapter.CommodityQuerySNAdapter;
import com.alverex.gxy.erp.bean.CommoditySNListBean;
import com.alverex.gxy.erp.bean.RetailProductBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class QueryCommoditySNActivity extends BaseActivity {


   /**
    * Request code for CommodityInfoActivity, matched in onActivityResult.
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


   private ArrayList<CommoditySNListBean> commoditySNListBeanArrayList;
   private CommodityQuerySNAdapter commodityQuerySNAdapter;
   private StaggeredGridLayoutManager staggeredGridLayoutManager;
   /**
    * Null if the screen starts without an intent or the extra is absent; it is sent as the
    * goods_id parameter of every query.
    */
   private String goods_id;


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
      goods_id = intent.getStringExtra("goods_id");
   }

   @Override
   protected void initView() {

      // The adapter receives this list here; showData later replaces both the field and the
      // adapter's data with each parsed reply.
      commoditySNListBeanArrayList = new ArrayList<>();
      commodityQuerySNAdapter = new CommodityQuerySNAdapter(commoditySNListBeanArrayList);
      staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,
              StaggeredGridLayoutManager.VERTICAL);
      erpRecrclerViewCommodity.setLayoutManager(staggeredGridLayoutManager);
      erpRecrclerViewCommodity.setAdapter(commodityQuerySNAdapter);
   }

   @Override
   protected void initData() {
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
            // An empty box queries without a condition; otherwise the text becomes queryCondition,
            // one request per edit.
            if (searchData.equals("") ) {
               queryData(null);
            } else {
               queryData(searchData);
            }
         }
      });
      commodityQuerySNAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
         @Override
         public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            RetailProductBean retailProductBean = new RetailProductBean();
            // Reads the tapped row from the field list, which showData keeps equal to the
            // adapter's data.
            retailProductBean.setColor(commoditySNListBeanArrayList.get(position).getColor());
            retailProductBean.setProductName(commoditySNListBeanArrayList.get(position).getName());
            // Quantity is always 1, and the serial code and detail id come from the chosen row, so
            // one tap adds exactly one serial-numbered unit.
            retailProductBean.setGoodsNum("1");
            retailProductBean.setGoodsDetail_id(String.valueOf(commoditySNListBeanArrayList.get(position).getGoodsDetail_id()));
            retailProductBean.setProduct_id(String.valueOf(commoditySNListBeanArrayList.get(position).getProduct_id()));
            retailProductBean.setGoods_id(commoditySNListBeanArrayList.get(position).getGoods_id());
            retailProductBean.setSerialCode(commoditySNListBeanArrayList.get(position).getSerialCode());
            retailProductBean.setHasSN(true);
            retailProductBean.setSalePrice(String.valueOf(commoditySNListBeanArrayList.get(position).getSalePrice()));
            retailProductBean.setPurPrice(String.valueOf(commoditySNListBeanArrayList.get(position).getPurPrice()));
            rtData(retailProductBean);
         }
      });
   }

   /**
    * The bean travels under the data key, and this screen stays open until CommodityInfoActivity
    * replies.
    */
   private void rtData(RetailProductBean retailProductBean) {
            Intent intent = new Intent(mContext, CommodityInfoActivity.class);

            Bundle bundle=new Bundle();
            bundle.putSerializable("data", retailProductBean);
            intent.putExtras(bundle);
            startActivityForResult(intent, CODE_CHOOSE_SN);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // A reply other than RESULT_OK returns the user to this list to pick again.
      if (requestCode == CODE_CHOOSE_SN && resultCode == RESULT_OK) {
         setResult(RESULT_OK, data);
         // Closing with a zero transition removes the exit animation.
         finish();
         overridePendingTransition(0, 0);
      }
   }

   private void queryData(final String code) {


      DoNet doNet = new DoNet() {
         @Override
         public void doWhat(String donetResult, int net_work_request_code) {
            // 请求结束后执行
            if(!JsonUtil.jsonSuccess_msg(donetResult)){
               // After the toast, a failed reply is not parsed.
               UIUtils.t("数据获取失败",false,1);
               return;
            }
            showData(donetResult);
         }
      };
      RequestParams requestParams = new RequestParams("https://api.shop.example/ShopApi/api/service/erp/stockpile/stockpileDetail/getListByGoodsId.service");
      requestParams.addParameter("goods_id", goods_id);
      // Only in-stock entries are requested; queryCondition is added only when there is search
      // text.
      requestParams.addParameter("status", "在库");
      if (code != null) {
         requestParams.addParameter("queryCondition", code);
      }
      doNet.doGet(requestParams.toString(), this, false);
   }

   private void showData(String resultData) {
      // Parses the result array of the reply into CommoditySNListBean rows.
      JSONObject jsonObject = (JSONObject) JSONObject.parse(resultData);
      Type type = new TypeToken<ArrayList<CommoditySNListBean>>() {
      }.getType();
      commoditySNListBeanArrayList= (ArrayList<CommoditySNListBean>) jsonObject.getObject("result", type);
      commodityQuerySNAdapter.setNewData(commoditySNListBeanArrayList);
      // Signals that no further page follows, since one reply holds the whole list.
      commodityQuerySNAdapter.loadMoreEnd(true);
   }


}
