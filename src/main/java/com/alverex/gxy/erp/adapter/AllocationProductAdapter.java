/*
 * Lists the products of a transfer order and keeps the caller's RetailProductBean list in step
 * with the quantity fields. Products with a serial number have a locked quantity field and show
 * their SN; others take a typed quantity, stored as a string in the bean on each edit. Outside
 * show mode, the single listener's onChange is called when a row is bound, when its quantity
 * changes and after a long-press deletion. In show mode, chosen by inShowMode, every field is
 * read-only and onChange instead reports taps on the SN text. The list is held by reference, so
 * deletions here change the caller's list directly.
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

public class AllocationProductAdapter extends RecyclerView.Adapter<AllocationProductAdapter.ViewHolder> {

    private Context context;
    private ArrayList<RetailProductBean> retailProductBeans;
    private AllItemClickOrChangeListener allItemClickOrChangeListener;
    /**
     * Fixed at construction. True makes every quantity field read-only and leaves the SN text as
     * the only tap target.
     */
    private Boolean inShowMode;

    public AllocationProductAdapter(Context context, ArrayList<RetailProductBean> retailProductBeans, Boolean inShowMode) {
        this.context = context;
        this.retailProductBeans = retailProductBeans;
        this.inShowMode = inShowMode;
    }

    @Override
    public AllocationProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.erp_item_allocation, parent, false);
        return new AllocationProductAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Keeps RecyclerView from reusing this holder for another position, so the watcher and
        // long-click listener below, which capture this position, stay with their own row.
        holder.setIsRecyclable(false);

        // A null entry leaves the row as inflated, with no text and no listeners.
        if (retailProductBeans.get(position) == null) {
            return;
        }

        final Boolean hasSN = retailProductBeans.get(position).getHasSN();
        if (hasSN) {
            holder.erp_tv_ratailitem_productSN.setVisibility(View.VISIBLE);
            // For an SN product the field is locked and shows "1"; a quantity stored in the bean
            // can replace this text further down.
            holder.erp_et_ratailitem_productMount.setEnabled(false);
            holder.erp_et_ratailitem_productMount.setText("1");
        } else {
            holder.erp_tv_ratailitem_productSN.setVisibility(View.GONE);
            holder.erp_et_ratailitem_productMount.setEnabled(true);
        }

        // Runs after the SN check, so show mode locks the field for every product, SN or not.
        if (inShowMode) {
            holder.erp_et_ratailitem_productMount.setEnabled(false);
        }

        //产品名称
        holder.erp_tv_ratailitem_productName.setText(retailProductBeans.get(position).getProductName());

        //产品SN
        if (hasSN) {
            String sn = retailProductBeans.get(position).getSerialCode();
            holder.erp_tv_ratailitem_productSN.setText(sn);
        }

        // onChange fires during bind as well as on edits, for every row.
        String goodsNum = retailProductBeans.get(position).getGoodsNum();
        // These setText calls run before this bind's watcher is attached, so the new watcher does
        // not see them and the change is reported directly instead.
        if (!hasSN) {
            holder.erp_et_ratailitem_productMount.setText(goodsNum);
            // 通知数量变更
            if (allItemClickOrChangeListener != null && !inShowMode) {
                allItemClickOrChangeListener.onChange(position);
            }
        } else {
            // An SN item with no stored quantity gets "1" in the bean, matching the field, and the
            // change is reported.
            if (goodsNum == null || goodsNum.equals("") || goodsNum.isEmpty()) {
                retailProductBeans.get(position).setGoodsNum("1");
                if (allItemClickOrChangeListener != null && !inShowMode) {
                    allItemClickOrChangeListener.onChange(position);
                }
            } else {
                // A stored value replaces the "1" shown above; for example, an SN product saved
                // with "2" displays 2 in its locked field.
                holder.erp_et_ratailitem_productMount.setText(goodsNum);
                // 通知数量变更
                if (allItemClickOrChangeListener != null && !inShowMode) {
                    allItemClickOrChangeListener.onChange(position);
                }
            }
        }

        //颜色
        String color = retailProductBeans.get(position).getColor();
        holder.erp_tv_ratailitem_color.setText(color);

        // The edit watcher and delete gesture are attached only outside show mode.
        if (!inShowMode) {
            //数量监听
            holder.erp_et_ratailitem_productMount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty field is stored as "0". Any other text is stored trimmed, so "3 "
                    // becomes "3".
                    if (holder.erp_et_ratailitem_productMount.getText() == null || holder.erp_et_ratailitem_productMount.getText().toString().equals("") || holder.erp_et_ratailitem_productMount.getText().toString().isEmpty()) {
                        retailProductBeans.get(position).setGoodsNum("0");
                    } else {
                        retailProductBeans.get(position).setGoodsNum(holder.erp_et_ratailitem_productMount.getText().toString().trim());
                    }
                    //让单个商品变更事件在数量改变和商品被删除时调用
                    if (allItemClickOrChangeListener != null) {
                        allItemClickOrChangeListener.onChange(position);
                    }
                }
            });

            //长按删除点击事件
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    //删除按钮
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("你确定要删除 " + retailProductBeans.get(position).getProductName() + " 这一项吗？所有操作都会丢失");
                    // The button labelled "是" is registered as the negative button, and it is the
                    // one that deletes. "否" is the positive button and does nothing.
                    builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            retailProductBeans.remove(position);
                            // The full refresh rebinds the remaining rows, so their captured
                            // positions match the shortened list.
                            notifyDataSetChanged();
                            notifyItemChanged(position);
                            //让单个商品变更事件在数量改变和商品被删除时调用
                            if (allItemClickOrChangeListener != null) {
                                // onChange receives the index the removed row had. Deleting index
                                // 1 of [A, B, C] reports 1, which now holds C.
                                allItemClickOrChangeListener.onChange(position);
                            }
                        }
                    });
                    builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    builder.show();
                    builder.setCancelable(false);

                    // Returning false leaves the long press unconsumed by this listener.
                    return false;
                }
            });
        } else {
            // In show mode, a tap on the SN text reuses onChange to report the row's position.
            holder.erp_tv_ratailitem_productSN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (allItemClickOrChangeListener != null) {
                        allItemClickOrChangeListener.onChange(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return retailProductBeans.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView erp_tv_ratailitem_productName, erp_tv_ratailitem_productSN, erp_tv_ratailitem_color;
        private EditText erp_et_ratailitem_productMount;

        public ViewHolder(View itemView) {
            super(itemView);
            erp_tv_ratailitem_productName = itemView.findViewById(R.id.erp_tv_ratailitem_productName);
            erp_et_ratailitem_productMount = itemView.findViewById(R.id.erp_et_ratailitem_productMount);
            erp_tv_ratailitem_productSN = itemView.findViewById(R.id.erp_tv_ratailitem_productSN);
            erp_tv_ratailitem_color = itemView.findViewById(R.id.erp_tv_ratailitem_color);
        }
    }

    /**
     * Should be set before rows are bound, because binding reports onChange only when a listener
     * is already present.
     */
    public void setAllItemClickOrChangeListener(AllItemClickOrChangeListener listener) {
        allItemClickOrChangeListener = listener;
    }

    /**
     * Carries only a row position. It is used for binds, quantity edits, deletions and, in show
     * mode, SN taps.
     */
    public interface AllItemClickOrChangeListener {

        void onChange(int position);
    }
}
