/*
 * Binds editable retail line items from a shared ArrayList of RetailProductBean into rows inflated
 * from erp_item_retail, and writes count, unit price and remark edits back into that same list.
 * onBindViewHolder fills each row, then attaches text watchers, a long-press delete dialog and a
 * serial-number tap listener, all keyed by the bound position. The host's
 * AllItemClickOrChangeListener gets onChange after edits, deletions and most edit-mode binds, and
 * onSnClick after serial taps. inShowMode only disables inputs; the watchers and the delete dialog
 * are attached in either mode.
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

import androidx.recyclerview.widget.RecyclerView;

import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.RetailProductBean;

import java.util.ArrayList;

public class RetailProductAdapter extends RecyclerView.Adapter<RetailProductAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is used directly, so removals made here also change it for the caller.
     */
    private ArrayList<RetailProductBean> retailProductBeans;
    /**
     * Null until it is set; every call site checks it.
     */
    private AllItemClickOrChangeListener allItemClickOrChangeListener;
    private Boolean inShowMode;


    public RetailProductAdapter(Context context, ArrayList<RetailProductBean> retailProductBeans, Boolean inShowMode) {
        this.context = context;
        this.retailProductBeans = retailProductBeans;
        this.inShowMode = inShowMode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.erp_item_retail, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holders are kept out of the recycled pool, so a holder's watchers and listeners, which
        // capture this position, are not carried over to another row by reuse.
        holder.setIsRecyclable(false);

        // A null entry leaves the row as inflated, with no data and no listeners.
        if (retailProductBeans.get(position) == null) {
            return;
        }

        // The gift hint shows when the unit price is missing or is exactly "0"; a price such as
        // "0.00" does not match.
        if (retailProductBeans.get(position).getUnitPrice() == null || retailProductBeans.get(position).getUnitPrice().equals("0")) {
            holder.erp_tv_giftHint.setVisibility(View.VISIBLE);
        }
        Boolean hasSN = retailProductBeans.get(position).getHasSN();

        // Serial-numbered items lock the count at "1"; the stored count may replace it further
        // down.
        if (hasSN) {
            holder.erp_tv_ratailitem_productSN.setVisibility(View.VISIBLE);
            holder.erp_et_ratailitem_productMount.setEnabled(false);
            holder.erp_et_ratailitem_productMount.setText("1");
        } else {

            holder.erp_tv_ratailitem_productSN.setVisibility(View.GONE);
            holder.erp_et_ratailitem_productMount.setEnabled(true);

        }
        // This runs after the serial check, so show mode overrides the enabled count set for
        // non-serial items.
        if (inShowMode){
            holder.erp_et_ratailitem_productMount.setEnabled(false);
            holder.erp_tv_ratailitem_productSalePrice.setEnabled(false);
            holder.erp_tv_remark.setEnabled(false);
            holder.erp_tv_remark.setHint("");
        }
        holder.erp_tv_ratailitem_productName.setText(retailProductBeans.get(position).getProductName());

        if (hasSN) {
            String serialCode1 = retailProductBeans.get(position).getSerialCode();
            holder.erp_tv_ratailitem_productSN.setText(serialCode1);
        } else {
            // Non-serial rows keep the serial view hidden and disabled.
            holder.erp_tv_ratailitem_productSN.setEnabled(false);
        }
        String goodsNum = retailProductBeans.get(position).getGoodsNum();

        // A non-empty stored count replaces the "1" set above. Otherwise the bean gets "1" to
        // match the field.
        if (hasSN) {

            if (goodsNum != null && !goodsNum.equals("") && !goodsNum.isEmpty()) {
                holder.erp_et_ratailitem_productMount.setText(goodsNum);
                if (!inShowMode){
                    if (allItemClickOrChangeListener!=null){
                        allItemClickOrChangeListener.onChange(position);
                    }
                }
            } else {
                retailProductBeans.get(position).setGoodsNum("1");
            }
        } else {
            // Non-serial rows show whatever count the bean holds and, in edit mode, notify the
            // host on every bind.
            holder.erp_et_ratailitem_productMount.setText(goodsNum);

            if (!inShowMode){

                if (allItemClickOrChangeListener!=null){
                    allItemClickOrChangeListener.onChange(position);
                }
            }
        }
        String unitPrice = retailProductBeans.get(position).getUnitPrice();
        String salePrice = retailProductBeans.get(position).getSalePrice();
        // A stored unit price becomes real text. Otherwise a non-zero sale price becomes the hint
        // "建议零售价:" (suggested retail price) plus the value, e.g. "1299" gives "建议零售价:1299", while
        // "0" or "00" leave the hint unchanged.
        if (unitPrice != null && !unitPrice.equals("") && !unitPrice.isEmpty()) {
            holder.erp_tv_ratailitem_productSalePrice.setText(retailProductBeans.get(position).getUnitPrice());
        } else {

            if (salePrice!=null && !salePrice.equals("0") &&  Integer.valueOf(salePrice) != 0) {
                holder.erp_tv_ratailitem_productSalePrice.setHint("建议零售价:" + retailProductBeans.get(position).getSalePrice());
            }
        }
        String color = retailProductBeans.get(position).getColor();
        holder.erp_tv_ratailitem_color.setText(color);

        String remark = retailProductBeans.get(position).getRemark();
        // An empty remark is shown as a single space; the watchers are attached after this, so the
        // space is not written back during the bind.
        if (remark !=null && !remark.isEmpty() && !remark.equals("")){
            holder.erp_tv_remark.setText(retailProductBeans.get(position).getRemark());

        }else{

            holder.erp_tv_remark.setText(" ");
        }


//监听文字的改变
        holder.erp_et_ratailitem_productMount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // An empty count is stored as "0" and anything else is stored trimmed, then the host
            // is notified. A new watcher is added on each bind and none is removed.
            @Override
            public void afterTextChanged(Editable s) {
                if (holder.erp_et_ratailitem_productMount.getText() != null && !holder.erp_et_ratailitem_productMount.getText().toString().equals("") && !holder.erp_et_ratailitem_productMount.getText().toString().isEmpty()) {
                    retailProductBeans.get(position).setGoodsNum(holder.erp_et_ratailitem_productMount.getText().toString().trim());
                }else {
                    retailProductBeans.get(position).setGoodsNum("0");
                }
                if (allItemClickOrChangeListener!=null){
                    allItemClickOrChangeListener.onChange(position);
                }
            }
        });
        holder.erp_tv_ratailitem_productSalePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The unit price follows the same rule: trimmed text, or "0" when cleared, followed by
            // onChange.
            @Override
            public void afterTextChanged(Editable s) {

                if (s != null && !s.toString().isEmpty() && !s.toString().equals("")) {
                    retailProductBeans.get(position).setUnitPrice(holder.erp_tv_ratailitem_productSalePrice.getText().toString().trim());

                }else {
                    retailProductBeans.get(position).setUnitPrice("0");
                }
                if (allItemClickOrChangeListener!=null){
                    allItemClickOrChangeListener.onChange(position);
                }

            }
        });
        holder.erp_tv_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The remark is always stored as the field's untrimmed text, with no host callback;
            // the empty branch's "" is replaced by the same value.
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !s.toString().equals("") && !s.toString().isEmpty()) {

                } else {
                    retailProductBeans.get(position).setRemark("");
                }
                retailProductBeans.get(position).setRemark(holder.erp_tv_remark.getText().toString());

            }
        });
        // A long press asks for confirmation using the product name. "是" (yes), placed on the
        // negative button, removes the item at the bound position, refreshes the whole list and
        // calls onChange with that position; "否" (no) does nothing.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                builder1.setMessage("你确定要删除 " + retailProductBeans.get(position).getProductName() + " 这一项吗？" + "所有操作都会丢失");
                builder1.setNegativeButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The list shrinks by one, so every later item moves down one position.
                        retailProductBeans.remove(position);
                        notifyDataSetChanged();
                        notifyItemChanged(position);
                        if (allItemClickOrChangeListener!=null){
                            allItemClickOrChangeListener.onChange(position);
                        }
                    }
                });
                builder1.setPositiveButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder1.show();
                builder1.setCancelable(false);

                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        // Serial taps go to onSnClick rather than onChange, in either mode.
        holder.erp_tv_ratailitem_productSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allItemClickOrChangeListener!=null){
                    allItemClickOrChangeListener.onSnClick(position);
                }
            }
        });

    }




    @Override
    public int getItemCount() {
        // Null entries still count as rows.
        return retailProductBeans.size();
    }

    public void setAllItemClickOrChangeListener(AllItemClickOrChangeListener allItemClickOrChangeListener) {
        this.allItemClickOrChangeListener = allItemClickOrChangeListener;
    }

    /**
     * Both callbacks receive the position captured at bind time.
     */
    public interface AllItemClickOrChangeListener {
        public void onChange(int postion);
        public void onSnClick(int postion);

    }

    /**
     * Looks up each row view once, when the holder is created, so binding does no view searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView erp_tv_ratailitem_productName, erp_tv_ratailitem_productSN, erp_tv_ratailitem_color,erp_tv_giftHint;
        private EditText erp_et_ratailitem_productMount;
        private EditText erp_tv_ratailitem_productSalePrice,erp_tv_remark;

        public ViewHolder(View itemView) {
            super(itemView);
            erp_tv_ratailitem_productName = itemView.findViewById(R.id.erp_tv_ratailitem_productName);
            erp_et_ratailitem_productMount = itemView.findViewById(R.id.erp_et_ratailitem_productMount);
            erp_tv_ratailitem_productSN = itemView.findViewById(R.id.erp_tv_ratailitem_productSN);
            erp_tv_ratailitem_productSalePrice = itemView.findViewById(R.id.erp_tv_ratailitem_productSalePrice);
            erp_tv_ratailitem_color = itemView.findViewById(R.id.erp_tv_ratailitem_color);
            erp_tv_remark = itemView.findViewById(R.id.erp_tv_remark);
            erp_tv_giftHint = itemView.findViewById(R.id.erp_tv_giftHint);
        }

    }


}
