/*
 * Renders one stocked item per row, showing its color, status, first entry date and depot name.
 * When a serial code is present, it is appended to the color in parentheses.
 */
package com.alverex.gxy.erp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.InventoryShowCommodity;

import java.util.List;

public class ErpInventoryShowCommoAdapter extends BaseQuickAdapter<InventoryShowCommodity,BaseViewHolder> {
    public ErpInventoryShowCommoAdapter(int layoutResId, List<InventoryShowCommodity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryShowCommodity item) {

        String serialCode = item.getSerialCode();
        // null, empty and the literal text "null" mean there is no serial code. For example, color
        // "Black" with code "A12" shows "Black(A12)", and with no code it shows just "Black".
        if (serialCode==null||serialCode.equals("")||serialCode.equals("null")){
            helper.setText(R.id.item_tv_color,item.getColor());
        }else {
            helper.setText(R.id.item_tv_color,item.getColor()+"("+item.getSerialCode()+")");
        }
        helper.setText(R.id.item_tv_status,item.getStatus());
        helper.setText(R.id.item_tv_time,item.getFirstEnterDate());
        helper.setText(R.id.item_tv_depotName,item.getDepotName());
    }
}
