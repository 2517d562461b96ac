/*
 * Lists members by true name and phone, each with a check image chosen from the public isSelected
 * map. Row taps and long presses are only forwarded to the OnItemClickLitener with the holder's
 * current position. The listener is expected to flip the entry in isSelected and refresh the row,
 * because the adapter never changes the map after construction.
 */
package com.alverex.gxy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alverex.gxy.R;
import com.alverex.gxy.others.OnItemClickLitener;
import com.telnolin.lib_common.bean.Member;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 多选会员列表: each row shows a member with a check mark; isSelected holds the state per position.
 */
public class MultiAdapter extends RecyclerView.Adapter<MultiAdapter.ViewHolder> {
    private List<Member> datas;
    /**
     * Keyed by adapter position and seeded with false for every member at construction, so it
     * shifts out of step if rows are added or removed later.
     */
    public HashMap<Integer, Boolean> isSelected = new HashMap<>();
    private OnItemClickLitener mOnItemClickLitener;

    public MultiAdapter(List<Member> datas) {
        // A null list becomes an empty one, so getItemCount and the seeding loop below both work.
        this.datas = datas == null ? new ArrayList<Member>() : datas;
        for (int i = 0; i < this.datas.size(); i++) {
            isSelected.put(i, false);
        }
    }

    public List<Member> getDatas() {
        return datas;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_select_member, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Member member = datas.get(position);
        holder.name.setText(member.getTrueName());
        holder.phone.setText(member.getPhone());
        // Rows with no map entry, such as members added after construction, render unchecked
        // through the null check.
        Boolean selected = isSelected.get(position);
        holder.check.setImageResource(selected != null && selected ? R.drawable.xuanzhong : R.drawable.weixuan);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // The position is read at tap time rather than captured from onBindViewHolder,
                    // so it is still right after the list changes.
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
                // Returning true consumes the long press, so a normal click does not fire after
                // it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView phone;
        ImageView check;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            phone = itemView.findViewById(R.id.phone);
            check = itemView.findViewById(R.id.check);
        }
    }
}
