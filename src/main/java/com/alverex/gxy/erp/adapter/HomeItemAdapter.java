/*
 * Holds Menu items whose rows come from the layout alone, since convert binds nothing. With the
 * one-argument constructor, tapping a row records its position so that deleteItem can remove that
 * row, and a no-data view with a message appears once the list is empty.
 */
package com.alverex.gxy.erp.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.erp.bean.Menu;
import com.telnolin.lib_common.view.NoDataOrNetError;

public class HomeItemAdapter extends BaseQuickAdapter<Menu,BaseViewHolder> {
    private int position=-1;
    public HomeItemAdapter(int layoutResId) {
        super(layoutResId);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeItemAdapter.this.position = position;
            }
        });
    }

        /**
         * This constructor registers no click listener, so position stays at -1.
         */
        public HomeItemAdapter(int layoutResId,String noClick) {
        super(layoutResId);

    }

    /**
     * A row must have been tapped first, because the removed index is the last tapped position,
     * and removal does not update that position.
     */
    public void deleteItem(){
       getData().remove(position);
       notifyDataSetChanged();
        if (getData().size()==0) {
            setEmptyView(NoDataOrNetError.noData(null,mContext,"符合要求的订单不存在哟！"));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Menu currentBaoDan) {

    }
}
