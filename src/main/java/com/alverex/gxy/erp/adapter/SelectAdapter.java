/*
 * Shows a list of named options, with an optional selection mark, and passes row taps to an
 * outside listener together with that row's icon view. The listener decides what selecting means
 * and can update the icon itself, because the adapter never changes a bean's selection flag.
 */
package com.alverex.gxy.erp.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.SelectBean;

import java.util.List;

public class SelectAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {

    /**
     * Set at construction. convert only hides the icon and never makes it visible again, so the
     * value holds for the adapter's whole life.
     */
    private Boolean needHiddenImage;

    /**
     * May stay null, and taps are then ignored.
     */
    private OnItemClickListener itemClickListener;

    public SelectAdapter(int layoutResId, List<SelectBean> data,Boolean needHiddenImage) {
        super(layoutResId, data);
        this.needHiddenImage=needHiddenImage;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SelectBean item) {
        final ImageView item_iv_select=helper.getView(R.id.erp_item_iv_select);
        if(needHiddenImage){
            item_iv_select.setVisibility(View.GONE);
        }else {

            // Selected rows get ic_select at bind time; other rows have the icon cleared.
            if(item.getHasSelected()){
                item_iv_select.setImageResource(R.mipmap.ic_select);
            }else {
                item_iv_select.setImageDrawable(null);
            }

        }
        helper.setText(R.id.erp_item_tv_name,item.getName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    // The position is read at tap time, so it matches the row's place after
                    // inserts or removals.
                    itemClickListener.click(helper.getLayoutPosition(),item_iv_select);
                }
            }
        });
    }

    public void setItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
    public interface OnItemClickListener {
        void click(int position,ImageView item_iv_select);

    }
}
