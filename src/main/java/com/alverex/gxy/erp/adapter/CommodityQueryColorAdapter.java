/*
 * Binds colour-mode results of a commodity query into a fixed row layout. Each row shows the item
 * name, stock with a "库存：" prefix, and colour. The suggested retail price appears only when it is
 * non-zero.
 */
package com.alverex.gxy.erp.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.CommodityColorListBean;

import java.util.List;

/**
 * 商品查询适配器-颜色模式
 */
public class CommodityQueryColorAdapter extends BaseQuickAdapter<CommodityColorListBean, BaseViewHolder> {

    public CommodityQueryColorAdapter(List<CommodityColorListBean> lists) {

        // The layout is fixed here, so callers pass only the list.
        super(R.layout.erp_commodity_query_coloritem, lists);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityColorListBean item) {

        TextView erp_tv_commodityquery_item_commodityName, erp_tv_commodityquery_item_stock, erp_tv_commodityquery_item_recommendSalePrice,
                erp_tv_commodityquery_item_color;

        // Views are looked up through the helper on every bind rather than kept in fields.
        erp_tv_commodityquery_item_commodityName = helper.getView(R.id.erp_tv_commodityquery_item_commodityName);
        erp_tv_commodityquery_item_stock = helper.getView(R.id.erp_tv_commodityquery_item_stock);
        erp_tv_commodityquery_item_recommendSalePrice = helper.getView(R.id.erp_tv_commodityquery_item_recommendSalePrice);
        erp_tv_commodityquery_item_color = helper.getView(R.id.erp_tv_commodityquery_item_color);


        erp_tv_commodityquery_item_commodityName.setText(item.getName());
        erp_tv_commodityquery_item_stock.setText("库存：" + item.getGoodsNum());
        // A price of 0 hides the view. Both branches set visibility because a reused row may still
        // be hidden from an earlier zero-price item.
        if (item.getSalePrice() == 0) {
            erp_tv_commodityquery_item_recommendSalePrice.setVisibility(View.GONE);
        } else {
            erp_tv_commodityquery_item_recommendSalePrice.setVisibility(View.VISIBLE);
            erp_tv_commodityquery_item_recommendSalePrice.setText("指导零售价：" + item.getSalePrice());
        }
        erp_tv_commodityquery_item_color.setText(item.getColor());
    }
}
