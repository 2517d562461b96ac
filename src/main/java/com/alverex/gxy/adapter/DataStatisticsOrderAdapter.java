/*
 * Binds order statistics records in one of two layouts chosen by a constructor flag. Mode 0 gives
 * a compact striped row with store, policyholder, insurance type and time. Any other mode gives a
 * card with a status label and background, phone name, type text and logo, store, order number and
 * date. This mirrors the charge statistics adapter but with order fields.
 */
package com.alverex.gxy.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.DataStatisticsOrderBean;
import com.alverex.gxy.utils.TypeUtil;

import java.util.List;

public class DataStatisticsOrderAdapter extends BaseQuickAdapter<DataStatisticsOrderBean,BaseViewHolder> {

    /**
     * 0 selects the compact row and any other value the card. The choice is set once in the
     * constructor.
     */
    private int type;

    public DataStatisticsOrderAdapter(int layoutResId, List<DataStatisticsOrderBean> data,int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataStatisticsOrderBean item) {
        if (type == 0) {
            simpleAdapter(helper,item);
        } else {
            fullAdapter(helper,item);
        }
    }

    private void simpleAdapter(BaseViewHolder helper,DataStatisticsOrderBean item) {
        RelativeLayout view = helper.getView(R.id.rootView);
        // Rows at odd positions get the grey background, e.g. the second and fourth rows.
        if(helper.getLayoutPosition() % 2 != 0) {
            view.setBackgroundColor(Color.parseColor("#F4F4F4"));
        }
        helper.setText(R.id.tv_mendian,item.getStoreName());
        helper.setText(R.id.tv_toubaoren,item.getUserName());
        helper.setText(R.id.tv_dangwei,item.getInsureTypeName());
        helper.setText(R.id.tv_shijian,item.getCreatedDate());
    }

    private void fullAdapter(BaseViewHolder helper,DataStatisticsOrderBean item) {
        final DataStatisticsOrderBean currentBaoDan = item;
        // The status maps to its label text and background drawable through the same TypeUtil
        // helpers the agent order list uses, so both lists show a status the same way.
        String actionText = TypeUtil.getOrderStateAwith1(currentBaoDan.getStatus());
        int background = TypeUtil.getOrderStateDrawablewith1(currentBaoDan.getStatus());
        helper.setText(R.id.card_dealwith, actionText);
        helper.setBackgroundRes(R.id.card_dealwith, background);
        helper.setText(R.id.name, currentBaoDan.getUserName());
        helper.setText(R.id.baodan_phoneName, currentBaoDan.getPhoneName());
        // The type text view is explicitly made visible so the card always shows the insurance
        // type name.
        helper.setVisible(R.id.baodan_type_tex, true);
        helper.setText(R.id.baodan_type_tex, currentBaoDan.getInsureTypeName());
        // Glide loads the logo URL into the type image asynchronously, tied to the adapter's
        // context.
        Glide.with(mContext).load(currentBaoDan.getLogo()).into((ImageView) helper.getView(R.id.baodan_type_pic));
        helper.setText(R.id.baodan_storename, currentBaoDan.getStoreName());
        helper.setText(R.id.baodanhao, currentBaoDan.getOrderNo());
        helper.setText(R.id.time, currentBaoDan.getCreatedDate());
    }

}
