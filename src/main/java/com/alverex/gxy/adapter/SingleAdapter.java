/*
 * Lists message templates by content, with a check image only on the row whose position equals
 * selection. Taps and long presses are forwarded to the OnItemClickLitener with the current
 * position. Clicking does not move the selection: the listener must call setSelection, which then
 * redraws every row.
 */
package com.alverex.gxy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alverex.gxy.R;
import com.alverex.gxy.bean.MsgModel;
import com.alverex.gxy.others.OnItemClickLitener;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选短信模板列表: the row at the selection position shows a check mark (-1: none).
 */
public class SingleAdapter extends RecyclerView.Adapter<SingleAdapter.ViewHolder> {
    private List<MsgModel> datas;
    /**
     * No position equals -1, so no row shows as checked until setSelection is called.
     */
    private int selection = -1;
    private OnItemClickLitener mOnItemClickLitener;

    public SingleAdapter(List<MsgModel> datas) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.datas = datas == null ? new ArrayList<MsgModel>() : datas;
    }

    public void setSelection(int selection) {
        this.selection = selection;
        // The previously checked row is not tracked, so every row is rebound; that clears the old
        // check and draws the new one in one pass.
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_select_model, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.content.setText(datas.get(position).getContent());
        holder.check.setImageResource(position == selection ? R.drawable.xuanzhong : R.drawable.weixuan);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // The position is read when the tap happens, so it matches the row even if
                    // items moved after binding.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        ImageView check;

        ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            check = itemView.findViewById(R.id.check);
        }
    }
}
