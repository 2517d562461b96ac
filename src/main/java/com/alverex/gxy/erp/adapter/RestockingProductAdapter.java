/*
 * Binds restocking line items from a shared list of RetailProductBean into rows with name, color,
 * serial code, quantity and unit price. Quantity and price edits are written back into that same
 * list. It follows the same pattern as the loss-report list, but adds a price field with a
 * suggested-price hint. It also calls AllItemClickOrChangeListener.onChange far more often: at
 * bind time, on each quantity or price edit, and after a deletion. Because the list is held by
 * reference, a listener can read the updated beans from the caller's list whenever onChange fires.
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

/*补货的商品列表*/
public class RestockingProductAdapter extends RecyclerView.Adapter<RestockingProductAdapter.ViewHolder> {
    /**
     * Shared by reference with the caller: binding reads it, while the watchers and the delete
     * dialog write into it. It must not be null, because getItemCount calls size on it.
     */
    private ArrayList<RetailProductBean> retailProductBeans;
    private Context context;
    /**
     * Fixed at construction. True disables the quantity and price editors and replaces the edit
     * handlers with the SN tap callback.
     */
    private Boolean inShowMode;//定义一个boolean值评判是否为展示模式
    /**
     * Optional, because it is null-checked before every call; events are dropped until one is set.
     */
    private RestockingProductAdapter.AllItemClickOrChangeListener allItemClickOrChangeListener;//接受监听的接口

    public RestockingProductAdapter(Context context, ArrayList<RetailProductBean> retailProductBeans, Boolean inShowMode) {
        this.context = context;
        this.retailProductBeans = retailProductBeans;
        this.inShowMode = inShowMode;
    }

    @NonNull
    @Override
    public RestockingProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.erp_item_restocking, parent, false);
        RestockingProductAdapter.ViewHolder viewHolder = new RestockingProductAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RestockingProductAdapter.ViewHolder holder, final int position) {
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
        //表示此页面用于展示，因此商品数量和单价不可编辑
        if (inShowMode){
            // Show mode disables both editors; unlike the report list, no remark hint is set in
            // edit mode.
            holder.erp_et_ratailitem_productMount.setEnabled(false);
            holder.erp_et_ratailitem_productPrice.setEnabled(false);
        }

        holder.erp_tv_ratailitem_productName.setText(retailProductBeans.get(position).getProductName());
        if (hasSN){
            String serialCode = retailProductBeans.get(position).getSerialCode();
            holder.erp_tv_ratailitem_productSN.setText(serialCode);
        }
        String goodsNum = retailProductBeans.get(position).getGoodsNum();
        if (!hasSN){
            holder.erp_et_ratailitem_productMount.setText(goodsNum);
            // In edit mode the listener hears about every non-SN row as it is bound, before any
            // typing. It hears again on each rebind, such as after notifyDataSetChanged.
            if (!inShowMode){
                //立即通知一次监听
                if (allItemClickOrChangeListener != null) {
                    allItemClickOrChangeListener.onChange(position);
                }
            }
        }else {
            // An SN item with no count stores "1", matching the field, and fires no bind-time
            // callback; with a count it fires one, like a non-SN row.
            if (goodsNum==null||goodsNum.equals("")||goodsNum.isEmpty()){
                retailProductBeans.get(position).setGoodsNum("1");
            }else {
                holder.erp_et_ratailitem_productMount.setText(goodsNum);
                if (!inShowMode){
                    //立即通知一次监听
                    if (allItemClickOrChangeListener != null) {
                        allItemClickOrChangeListener.onChange(position);
                    }
                }
            }
        }

        //设置单价或建议价
        String unitPrice = retailProductBeans.get(position).getUnitPrice();
        String purPrice = retailProductBeans.get(position).getPurPrice();
        // A stored unit price wins. Only when it is empty does the purchase price become a hint,
        // and only if it is non-zero; for example, purPrice "120" gives the hint 建议价:120, while
        // "0" keeps the layout's hint.
        if (unitPrice==null||unitPrice.equals("")||unitPrice.isEmpty()){
            // A null or zero purchase price sets nothing, leaving the field empty.
            if (purPrice==null||purPrice.equals("0")||(Integer.valueOf(purPrice))==0){
            }else {
                holder.erp_et_ratailitem_productPrice.setHint("建议价:"+purPrice);
            }
        }else {
            // The price text is set before the watchers below exist, so this initial fill does not
            // write back.
            holder.erp_et_ratailitem_productPrice.setText(unitPrice);
        }
        //颜色
        String color = retailProductBeans.get(position).getColor();
        // The color is shown in both modes and is never edited here.
        holder.erp_tv_ratailitem_color.setText(color);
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
                    // Copies the trimmed quantity into the bean, or stores "0" when the field is
                    // cleared. For example, deleting "4" stores "0" and then notifies the listener
                    // with this row's position.
                    if (holder.erp_et_ratailitem_productMount.getText().toString() != null && !holder.erp_et_ratailitem_productMount.getText().toString().equals("") && !holder.erp_et_ratailitem_productMount.getText().toString().isEmpty()) {
                        retailProductBeans.get(position).setGoodsNum(holder.erp_et_ratailitem_productMount.getText().toString().trim());
                    } else {
                        retailProductBeans.get(position).setGoodsNum("0");
                    }
                    if (allItemClickOrChangeListener != null) {
                        allItemClickOrChangeListener.onChange(position);
                    }
                }
            });
            holder.erp_et_ratailitem_productPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A cleared price stores "0" rather than an empty value. For example, typing
                    // "15" stores "15", and each change is followed by onChange.
                    if (s.toString()!=null&&!s.toString().isEmpty()&&!s.toString().equals("")){
                        retailProductBeans.get(position).setUnitPrice(holder.erp_et_ratailitem_productPrice.getText().toString().trim());
                    }else {
                        retailProductBeans.get(position).setUnitPrice("0");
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
                    builder.setMessage("你确定要删除 "+retailProductBeans.get(position).getProductName()+" 这一项吗？所有操作都会丢失");
                    builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes the entry by the position captured at bind time, then
                            // refreshes the list so the remaining rows rebind with their new
                            // positions.
                            retailProductBeans.remove(position);
                            notifyDataSetChanged();
                            notifyItemChanged(position);
                            // Unlike the report list, the listener hears of the deletion, with the
                            // removed row's former position.
                            if (allItemClickOrChangeListener != null) {
                                allItemClickOrChangeListener.onChange(position);
                            }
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
        } else {
            // In show mode the SN text is the only tappable part; the tap reuses onChange with the
            // row position.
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

    public void setAllItemClickOrChangeListener(RestockingProductAdapter.AllItemClickOrChangeListener allItemClickOrChangeListener) {
        this.allItemClickOrChangeListener = allItemClickOrChangeListener;
    }

    /**
     * Looks up the five child views once per inflated row, so binding does not search the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView erp_tv_ratailitem_productName;//商品名称
        private EditText erp_et_ratailitem_productMount;//商品数量
        private TextView erp_tv_ratailitem_productSN;//商品SN码
        private TextView erp_tv_ratailitem_color;//商品颜色
        private EditText erp_et_ratailitem_productPrice;//商品单价

        public ViewHolder(View itemView) {
            super(itemView);
            erp_tv_ratailitem_productName = itemView.findViewById(R.id.erp_tv_ratailitem_productName);
            erp_et_ratailitem_productMount = itemView.findViewById(R.id.erp_et_ratailitem_productMount);
            erp_tv_ratailitem_productSN = itemView.findViewById(R.id.erp_tv_ratailitem_productSN);
            erp_tv_ratailitem_color = itemView.findViewById(R.id.erp_tv_ratailitem_color);
            erp_et_ratailitem_productPrice = itemView.findViewById(R.id.erp_et_ratailitem_productPrice);
        }
    }

    //点击事件、编辑数量和单价对应的监听接口
    public interface AllItemClickOrChangeListener{
        /**
         * Called with a row position at bind time, on quantity or price edits, after a delete, and
         * on SN taps in show mode.
         */
        void onChange(int position);
    }
}
