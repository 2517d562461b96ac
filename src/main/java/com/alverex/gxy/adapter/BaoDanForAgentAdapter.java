/*
 * Turns BaoDan records into rows that show a status label and background, the address, the user,
 * the insurance type with its logo, the store, the order number, the date and a star row. The
 * one-argument constructor installs a click handler that remembers the tapped position and opens
 * BaoDanAgentDetailActivity for a result through the hosting CheckBaoDanActivity, so that
 * constructor needs a CheckBaoDanActivity as its context. changeItemState and deleteItem later act
 * on that remembered position, so they belong after a tap, usually when the detail screen's result
 * comes back.
 */
package com.alverex.gxy.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.dailishang.BaoDanAgentDetailActivity;
import com.alverex.gxy.activitys.dailishang.CheckBaoDanActivity;
import com.alverex.gxy.bean.BaoDan;
import com.alverex.gxy.utils.TypeUtil;
import com.telnolin.lib_common.view.NoDataOrNetError;

public class BaoDanForAgentAdapter extends BaseQuickAdapter<BaoDan, BaseViewHolder> {

    public BaoDanForAgentAdapter(int layoutResId) {
        super(layoutResId);
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is kept so the result handler can update or remove the same row
                // through changeItemState or deleteItem.
                BaoDanForAgentAdapter.this.position = position;
                Intent intent = new Intent(mContext, BaoDanAgentDetailActivity.class);
                Bundle bundle = new Bundle();
                String name = getData().get(position).getStoreName();
                // A missing store name is sent as an empty string, so the detail screen never gets
                // null under "storeName".
                if (name == null)
                    name = "";
                bundle.putString("storeName", name);
                // The whole record goes along as a Serializable extra, so the detail screen works
                // on its own copy.
                bundle.putSerializable("baoDan", getData().get(position));
                intent.putExtras(bundle);
                ((CheckBaoDanActivity) mContext).startActivityForResult(intent, 96);
            }
        });
    }

    /**
     * This constructor attaches no click listener, so rows built with it are display-only, and
     * position stays -1.
     */
    public BaoDanForAgentAdapter(int layoutResId, String s) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoDan item) {
        final BaoDan currentBaoDan = item;
        String actionText = TypeUtil.getOrderStateAwith1(currentBaoDan.getStatus());
        int background = TypeUtil.getOrderStateDrawablewith1(currentBaoDan.getStatus());
        helper.setText(R.id.card_dealwith, actionText);
        helper.setText(R.id.baodan_address, currentBaoDan.getAddress());
        helper.setBackgroundRes(R.id.card_dealwith, background);
        helper.setText(R.id.name, currentBaoDan.getUserName());
        helper.setText(R.id.baodan_type_tex, currentBaoDan.getInsureTypeName());
        Glide.with(mContext).load(currentBaoDan.getLogo()).into((ImageView) helper.getView(R.id.baodan_type_pic));
        helper.setText(R.id.baodan_storename, currentBaoDan.getStoreName());
        helper.setText(R.id.baodanhao, currentBaoDan.getOrderNo());
        helper.setText(R.id.time, currentBaoDan.getStringCreatedDate());
        // The star row appears only for a nonzero level, and a level of 0 hides it completely.
        if (currentBaoDan.getStar_level() != 0) {
            helper.setVisible(R.id.llLevel, true);
            helper.setText(R.id.baodan_level, getLevelText(currentBaoDan.getStar_level()));
        } else {
            helper.setGone(R.id.llLevel, false);
        }
    }

    /**
     * Repeats one star per level, so level 3 gives "★★★", and 0 or a negative level gives an empty
     * string.
     */
    private String getLevelText (int level) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < level; i++) {
            stringBuilder.append("★");
        }
        return stringBuilder.toString();
    }

    /**
     * -1 means no row has been tapped yet.
     */
    private int position = -1;

    public void changeItemState(int state) {
        // This does nothing before the first tap or when the list is empty, and otherwise redraws
        // only the changed row.
        if(position != -1 && getData().size() > 0) {
            getData().get(position).setStatus(state);
            notifyItemChanged(position);
        }
    }

    /**
     * The row at the remembered position is removed, so this needs an earlier tap. Once the last
     * row is gone, an empty-state view with a "no matching orders" message replaces the list.
     */
    public void deleteItem() {
        getData().remove(position);
        notifyDataSetChanged();
        if (getData().size() == 0) {
            setEmptyView(NoDataOrNetError.noData(null,mContext,"符合要求的订单不存在哟！"));
        }
    }

}
