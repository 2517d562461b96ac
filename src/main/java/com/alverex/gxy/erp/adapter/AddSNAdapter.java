/*
 * Shows a numbered list of serial-number strings, each row with a delete icon. A tap on the icon
 * only reports the row position to the OnDeleteClickListen given through setOnClickListen. The
 * caller then decides whether to call removeData, which removes the string and refreshes the rows.
 * The constructor keeps the caller's list by reference, so removeData shortens that same list.
 */
package com.alverex.gxy.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alverex.gxy.R;

import java.util.ArrayList;

public class AddSNAdapter extends RecyclerView.Adapter<AddSNAdapter.ViewHolder> {

    private Context context;
    private ArrayList<String> arrayListSN;
    private OnDeleteClickListen onDeleteClickListen;

    public AddSNAdapter(Context context, ArrayList<String> arrayListSN) {
        this.arrayListSN = arrayListSN;
        this.context = context;
    }

    @Override
    public AddSNAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.erp_addsn_items, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Numbering starts at 1, so position 0 shows "1." and position 4 shows "5.".
        holder.erp_tv_addsn_id.setText((position + 1) + ".");
        holder.erp_tv_addsn_sn.setText(arrayListSN.get(position));

        holder.erp_iv_addsn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time. setOnClickListen must have been
                // called before any icon is tapped, because the listener is called here directly.
                onDeleteClickListen.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayListSN.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView erp_tv_addsn_id, erp_tv_addsn_sn;
        ImageView erp_iv_addsn_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            erp_tv_addsn_id = itemView.findViewById(R.id.erp_tv_addsn_id);
            erp_tv_addsn_sn = itemView.findViewById(R.id.erp_tv_addsn_sn);
            erp_iv_addsn_delete = itemView.findViewById(R.id.erp_iv_addsn_delete);
        }
    }

    public interface OnDeleteClickListen {

        void click(int position);
    }

    public void removeData(int position) {
        arrayListSN.remove(position);//删除数据源,移除集合中当前下标的数据
        notifyItemRemoved(position);//刷新被删除的地方
        // The full refresh rebinds every row, so the numbers and the positions captured by the
        // delete listeners match the shortened list. For example, after index 1 of three items is
        // removed, the old third row is rebound as "2." with position 1.
        notifyDataSetChanged();//刷新整个布局
    }

    public void setOnClickListen(OnDeleteClickListen onDeleteClickListen) {

        this.onDeleteClickListen = onDeleteClickListen;
    }
}
