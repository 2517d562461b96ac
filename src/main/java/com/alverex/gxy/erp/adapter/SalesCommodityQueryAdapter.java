/*
 * Lists sales records with a check icon on each row, keeps each record's selection flag in its
 * bean, and lets callers collect the selected beans or remove a row. Tapping a row flips the flag
 * of the bean at that row's current position and swaps the icon directly, without rebinding the
 * row.
 */
package com.alverex.gxy.erp.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.SalesCommodityBean;

import java.util.ArrayList;
import java.util.List;

public class SalesCommodityQueryAdapter extends BaseQuickAdapter<SalesCommodityBean, BaseViewHolder> {


    public SalesCommodityQueryAdapter(int layoutResId, List<SalesCommodityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SalesCommodityBean item) {
        final ImageView imageView=helper.getView(R.id.erp_iv);
        // Unboxed by the if below, so getHasSelect must not return null. getSelectItem unboxes it
        // for every bean as well.
        final Boolean hasSelect = item.getHasSelect();
        // Both icons are set at bind time; the click handler updates the icon when the state
        // changes.
        if(hasSelect){
            imageView.setImageResource(R.drawable.ic_checked);
        }else {
            imageView.setImageResource(R.drawable.ic_unchecked);
        }
        helper.setText(R.id.erp_tv_salesTime,"销售时间:"+item.getCreatedDate());
        helper.setText(R.id.erp_tv_salesNo,item.getOrder_id());
        helper.setText(R.id.erp_tv_commodityName,"商品名称:"+item.getProductName());
        helper.setText(R.id.erp_tv_commodityColor,item.getColor());
        helper.setText(R.id.erp_tv_commoditySN,"串码号:"+item.getSerialCode());
        helper.setText(R.id.erp_tv_commodityPrice,"商品单价:"+item.getUnitPrice());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // toggle based on the bean's current state, not the state at bind time
                if(getData().get(helper.getLayoutPosition()).getHasSelect()){
                    imageView.setImageResource(R.drawable.ic_unchecked);
                    getData().get(helper.getLayoutPosition()).setHasSelect(false);
                }else {
                    imageView.setImageResource(R.drawable.ic_checked);
                    getData().get(helper.getLayoutPosition()).setHasSelect(true);
                }
            }
        });
    }

    /**
     * Walks the whole data list in order and returns a new list of the beans whose flag is set.
     * The list is empty when nothing is selected.
     */
    public ArrayList<SalesCommodityBean> getSelectItem(){
        ArrayList<SalesCommodityBean> cabinetWaybillBeans = new ArrayList<>();
        for(SalesCommodityBean bean:getData()){
            if(bean.getHasSelect()){
                cabinetWaybillBeans.add(bean);
            }
        }
        return cabinetWaybillBeans;
    }

    /**
     * Removes the bean from the backing list and animates only that row, so later rows move up one
     * index. The click handler finds its bean by position at tap time, not by the item bound
     * earlier.
     */
    public void removeData(int position) {
        getData().remove(position);
        notifyItemRemoved(position);
    }


}
