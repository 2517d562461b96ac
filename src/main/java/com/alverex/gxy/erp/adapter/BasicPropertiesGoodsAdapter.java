/*
 * Shows each string of the list in its own row and reports row clicks, by adapter position, to an
 * optional listener.
 */
package com.alverex.gxy.erp.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;

import java.util.List;

/**
 * 商品一级分类列表适配器
 */
public class BasicPropertiesGoodsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnClickListen onClickListen;

    public BasicPropertiesGoodsAdapter(List<String> data) {
        super(R.layout.erp_item_basic_properties, data);
    }

    public void setOnClickListen(OnClickListen onClickListen) {
        this.onClickListen = onClickListen;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        helper.setText(R.id.textView, item);
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks; with none set, clicks are ignored.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListen != null) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is
                    // being removed, so listeners should check for it.
                    onClickListen.click(helper.getAdapterPosition());
                }
            }
        });
    }

    public interface OnClickListen {
        void click(int position);
    }
}
