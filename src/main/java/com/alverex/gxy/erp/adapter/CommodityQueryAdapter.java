/*
 * Binds each Product's name and a price label, and passes the clicked Product with its adapter
 * position to an optional listener.
 */
package com.alverex.gxy.erp.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.Product;

import java.util.List;

/**
 * 商品查询适配器：商品名称与指导零售价
 */
public class CommodityQueryAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    private OnClickListen onClickListen;

    public CommodityQueryAdapter(List<Product> data) {
        super(R.layout.erp_item_commodity_query, data);
    }

    public void setOnClickListen(OnClickListen onClickListen) {
        this.onClickListen = onClickListen;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Product item) {
        helper.setText(R.id.erp_tv_commodityquery_item_commodityName, item.getName());
        // A null sale price gives the label with nothing after it instead of the text null;
        // otherwise the price's toString is appended.
        helper.setText(R.id.erp_tv_commodityquery_item_recommendSalePrice, "指导零售价：" + (item.getSalePrice() == null ? "" : item.getSalePrice().toString()));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListen != null) {
                    // item is captured when the row is bound, so the click reports the product
                    // shown at that time; the position may be -1 during removal.
                    onClickListen.click(item, helper.getAdapterPosition());
                }
            }
        });
    }

    public interface OnClickListen {
        void click(Product product, int position);
    }
}
