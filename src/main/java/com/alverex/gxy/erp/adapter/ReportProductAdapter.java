/*
 * Binds a loss report's list of RetailProductBean rows into item views that are either editable or
 * read-only. Quantity and remark edits are written straight back into the list the caller passed
 * in. The adapter keeps that list by reference, so the caller sees edits and deletions without a
 * separate save step. In edit mode, quantity edits call AllItemClickOrChangeListener.onChange with
 * the row position, and a long click can delete a row. In show mode the fields are locked, and
 * tapping the SN text is the only event sent.
 */
package com.alverex.gxy.erp.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.RetailProductBean;

import java.util.ArrayList;

/*报损的商品列表*/
public class ReportProductAdapter extends RecyclerView.Adapter<ReportProductAdapter.ViewHolder> {
    /**
     * Shared by reference with the caller: binding reads it, while the watchers and the delete
     * dialog write into it. It must not be null, because getItemCount calls size on it.
     */
    private ArrayList<RetailProductBean> retailProductBeans;
    private Context context;
    /**
     * Fixed at construction. True locks the quantity and remark fields and replaces the edit
     * handlers with the SN tap callback.
     */
    private Boolean inShowMode;//定义一个boolean值评判是否为展示模式
    /**
     * Optional, because it is null-checked before every call; events are dropped until one is set.
     */
    private AllItemClickOrChangeListener allItemClickOrChangeListener;//接受监听的接口

    public ReportProductAdapter(Context context, ArrayList<RetailProductBean> retailProductBeans, Boolean inShowMode) {
        this.context = context;
        this.retailProductBeans = retailProductBeans;
        this.inShowMode = inShowMode;
    }

    @NonNull
    @Override
    public ReportProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.erp_item_report, parent, false);
        ReportProductAdapter.ViewHolder viewHolder = new ReportProductAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ReportProductAdapter.ViewHolder holder, final int position) {
        // Keeps this holder out of the shared pool, so the watchers added below, which capture
        // this position, are not carried over onto another row's data.
        holder.setIsRecyclable(false);
        // A null entry leaves the row as inflated, with no data and no handlers.
        if (retailProductBeans.get(position) == null){
            return;
        }
        //判断是不是含有SN码
        Boolean hasSN = retailProductBeans.get(position).getHasSN();
        if (hasSN){
            holder.erp_tv_ratailitem_productSN.setVisibility(View.VISIBLE);
            //如果是含有SN码，则关闭数量的输入。
            holder.erp_et_ratailitem_productMount.setEnabled(false);
            //默认数量为1
            holder.erp_et_ratailitem_productMount.setText("1");
        }else {
            holder.erp_tv_ratailitem_productSN.setVisibility(View.GONE);
            holder.erp_et_ratailitem_productMount.setEnabled(true);
        }
        //表示此页面用于展示，因此商品数量和备注不可编辑
        if (inShowMode){
            holder.erp_et_ratailitem_productMount.setEnabled(false);
            holder.erp_et_remark.setEnabled(false);
        }else {
            // Only edit mode sets the hint; show mode keeps whatever hint the layout defines.
            holder.erp_et_remark.setHint("请输入备注");
        }

        holder.erp_tv_ratailitem_productName.setText(retailProductBeans.get(position).getProductName());
        if (hasSN){
            String serialCode = retailProductBeans.get(position).getSerialCode();
            holder.erp_tv_ratailitem_productSN.setText(serialCode);
        }
        String goodsNum = retailProductBeans.get(position).getGoodsNum();
        if (!hasSN){
            holder.erp_et_ratailitem_productMount.setText(goodsNum);
        }else {
            // An SN item with no count gets "1" stored in the bean, matching the "1" the field
            // shows from above.
            if (goodsNum==null||goodsNum.equals("")||goodsNum.isEmpty()){
                retailProductBeans.get(position).setGoodsNum("1");
            }else {
                // A stored count replaces the default shown above; for example, goodsNum "3" shows
                // 3 in the disabled field.
                holder.erp_et_ratailitem_productMount.setText(goodsNum);
            }
        }

        String remark = retailProductBeans.get(position).getRemark();
        holder.erp_et_remark.setText(remark);

        // All text is filled in above before these watchers are attached, so the initial values
        // cause no write-back and no onChange.
        if (!inShowMode){
            //不是展示模式添加相关的点击事件
            holder.erp_et_ratailitem_productMount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Copies the trimmed field text into the bean, or stores "0" when the field is
                    // cleared. For example, deleting "3" stores "0", and then typing "5" stores
                    // "5". After each change the listener gets the row position.
                    if (holder.erp_et_ratailitem_productMount.getText() != null && !holder.erp_et_ratailitem_productMount.getText().toString().equals("") && !holder.erp_et_ratailitem_productMount.getText().toString().isEmpty()) {
                        retailProductBeans.get(position).setGoodsNum(holder.erp_et_ratailitem_productMount.getText().toString().trim());
                    } else {
                        retailProductBeans.get(position).setGoodsNum("0");
                    }
                    if (allItemClickOrChangeListener != null) {
                        allItemClickOrChangeListener.onChange(position);
                    }
                }
            });

            //长点击执行删除操作
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlertDialog.Builder builder=new AlertDialog.Builder(context);
                    // The confirm dialog names the product at the position captured when this row
                    // was bound.
                    builder.setMessage("你确定要删除 "+retailProductBeans.get(position).getProductName()+" 这一项吗？所有操作都会丢失");
                    builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes the entry from the shared list by the captured position,
                            // then refreshes the list so the remaining rows rebind with their new
                            // positions.
                            retailProductBeans.remove(position);
                            notifyDataSetChanged();
                            notifyItemChanged(position);
                        }
                    });
                    builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                    builder.setCancelable(false);
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });

            holder.erp_et_remark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s!=null&&!holder.erp_et_remark.getText().equals("")){
                        // Copies the remark field into the bean on every edit, so the shared list
                        // always holds the latest remark.
                        retailProductBeans.get(position).setRemark(holder.erp_et_remark.getText().toString());
                    }else {
                        retailProductBeans.get(position).setRemark("");
                    }
                }
            });
        } else {
            // In show mode the SN text is the only tappable part; the tap goes through the same
            // onChange callback with the row position.
            holder.erp_tv_ratailitem_productSN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //展示模式下点击SN码时通知监听
                    if (allItemClickOrChangeListener != null) {
                        allItemClickOrChangeListener.onChange(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null entries are counted too, and bind as empty rows.
        return retailProductBeans.size();
    }

    public void setAllItemClickOrChangeListener(AllItemClickOrChangeListener allItemClickOrChangeListener) {
        this.allItemClickOrChangeListener = allItemClickOrChangeListener;
    }

    /**
     * Looks up the four child views once per inflated row, so binding does not search the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView erp_tv_ratailitem_productName;//商品名称
        private EditText erp_et_ratailitem_productMount;//商品数量
        private TextView erp_tv_ratailitem_productSN;//商品SN码
        private EditText erp_et_remark;//备注

        public ViewHolder(View itemView) {
            super(itemView);
            erp_tv_ratailitem_productName = itemView.findViewById(R.id.erp_tv_ratailitem_productName);
            erp_et_ratailitem_productMount = itemView.findViewById(R.id.erp_et_ratailitem_productMount);
            erp_tv_ratailitem_productSN = itemView.findViewById(R.id.erp_tv_ratailitem_productSN);
            erp_et_remark=itemView.findViewById(R.id.erp_et_remark);
        }
    }

    //点击事件和编辑数量对应的监听接口
    public interface AllItemClickOrChangeListener{
        /**
         * Receives the position of the row whose quantity changed or whose SN was tapped.
         */
        void onChange(int position);
    }
}
