/*
 * Lists supply units in the fixed erp_item_supply_unit layout, with the name on one line and the
 * contact plus phone on the next, and passes a tapped supplier and its position to the
 * OnClickListen set by the owner.
 */
package com.alverex.gxy.erp.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.Supplier;

import java.util.List;

/**
 * 供货单位列表适配器
 */
public class SupplyUnitQueryAdapter extends BaseQuickAdapter<Supplier, BaseViewHolder> {

    private OnClickListen onClickListen;

    public SupplyUnitQueryAdapter(List<Supplier> data) {
        super(R.layout.erp_item_supply_unit, data);
    }

    public void setOnClickListen(OnClickListen onClickListen) {
        this.onClickListen = onClickListen;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Supplier item) {
        helper.setText(R.id.erp_tv_supplyUnit_name, item.getSupplierName());
        helper.setText(R.id.erp_tv_supplyUnit_contact, item.getSupplierContact() + " " + item.getSupplierPhone());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked on each tap, so it may be set or replaced after rows are
                // bound; with none set, taps do nothing.
                if (onClickListen != null) {
                    onClickListen.click(item, helper.getAdapterPosition());
                }
            }
        });
    }

    public interface OnClickListen {
        void click(Supplier supplier, int position);
    }
}
