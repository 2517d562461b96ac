/*
 * Binds serial-number-mode query results, each row showing one item's serial code. The name line
 * and the SN line both start with the parent name. The suggested retail price is hidden when it
 * equals 0.
 */
package com.alverex.gxy.erp.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.CommoditySNListBean;

import java.util.List;

/**
 * 商品查询适配器-SN模式
 */
public class CommodityQuerySNAdapter extends BaseQuickAdapter<CommoditySNListBean, BaseViewHolder> {

    public CommodityQuerySNAdapter(List<CommoditySNListBean> lists) {
        // The layout is fixed here, so callers pass only the list.
        super(R.layout.erp_commodity_query_snitem, lists);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommoditySNListBean item) {

        TextView erp_tv_commodityquery_item_recommendSalePrice;
        erp_tv_commodityquery_item_recommendSalePrice = helper.getView(R.id.erp_tv_commodityquery_item_recommendSalePrice);

        helper.setText(R.id.erp_tv_commodityquery_item_commodityName, item.getParentName() + " " + item.getName());
        helper.setText(R.id.erp_tv_commodityquery_item_sn, item.getParentName() + " " + item.getSerialCode());
        // Both branches set visibility, so a reused row hidden for a zero-price item shows the
        // price again for the next one.
        if (item.getSalePrice() == 0) {
            erp_tv_commodityquery_item_recommendSalePrice.setVisibility(View.GONE);
        } else {
            erp_tv_commodityquery_item_recommendSalePrice.setVisibility(View.VISIBLE);
            helper.setText(R.id.erp_tv_commodityquery_item_recommendSalePrice, "指导零售价：" + item.getSalePrice());
        }


        helper.setText(R.id.erp_tv_commodityquery_item_color, item.getColor());

    }

}
