/*
 * Binds recharge statistics records in one of two layouts picked at construction. Mode 0 gives a
 * compact striped row with store, amount and time. Any other mode fills a fuller layout that adds
 * the contact name and phone. The layout resource passed in must contain the view ids the chosen
 * mode writes.
 */
package com.alverex.gxy.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.DataStatisticsChargeBean;

import java.util.List;

public class DataStatisticsChargeAdapter extends BaseQuickAdapter<DataStatisticsChargeBean,BaseViewHolder> {

    /**
     * 0 selects the compact row and any other value the full one. It is fixed for the adapter's
     * lifetime.
     */
    private int type;

    public DataStatisticsChargeAdapter(int layoutResId, List<DataStatisticsChargeBean> data,int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataStatisticsChargeBean item) {
        if (type == 0) {
            simpleAdapter(helper,item);
        } else {
            fullAdapter(helper,item);
        }
    }

    private void simpleAdapter(BaseViewHolder helper,DataStatisticsChargeBean item) {
        RelativeLayout view = helper.getView(R.id.rootView);
        // Odd layout positions (1, 3, 5, …) get a light grey background, which stripes the rows.
        if(helper.getLayoutPosition() % 2 != 0) {
            view.setBackgroundColor(Color.parseColor("#F4F4F4"));
        }
        helper.setText(R.id.tv_mendian,item.getStoreName());
        // The amount is turned into a String first, because setText with a bare int would be read
        // as a resource id.
        helper.setText(R.id.tv_jine,item.getAmount() + "");
        helper.setText(R.id.tv_shijian,item.getCreatedDate());
    }

    private void fullAdapter(BaseViewHolder helper,DataStatisticsChargeBean item) {
        helper.setText(R.id.dianpumingcheng,item.getStoreName());
        helper.setText(R.id.chognzhijine,item.getAmount() + "");
        helper.setText(R.id.lianxiren,item.getContact());
        helper.setText(R.id.shoujihaoma,item.getContactPhone());
        helper.setText(R.id.chognzhishijian,item.getCreatedDate());
    }

}
