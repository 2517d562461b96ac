/*
 * Renders inventory rows as the item name and its count after the label "数量:" (quantity). A count
 * of 3, for example, shows "数量:3".
 */
package com.alverex.gxy.erp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.InventoryBean2;

import java.util.List;

public class ErpInventory2Adapter extends BaseQuickAdapter<InventoryBean2,BaseViewHolder> {
    public ErpInventory2Adapter(int layoutResId, List<InventoryBean2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryBean2 item) {

        helper.setText(R.id.item_tv_name,item.getName());
        helper.setText(R.id.item_tv_mount,"数量:"+item.getCount());
    }
}
