/*
 * Edits the payment lines of a purchase order, where each row shows a payment type and an amount
 * and writes user changes straight back into the shared PurchasePayWayBean list. Tapping the type
 * opens a ChooseDialog over paywayList, a long press asks before deleting the row, and typing an
 * amount stores it. After a delete or an amount change, the registered listener gets onChange with
 * the row position, so the caller can recompute from the list. What ties each row to its bean is
 * the list order together with the position captured at bind time.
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
import com.alverex.gxy.erp.bean.PurchasePayWayBean;
import com.alverex.gxy.erp.dialog.ChooseDialog;

import java.util.ArrayList;

public class PurchaseProductPayWayAdapter extends RecyclerView.Adapter<PurchaseProductPayWayAdapter.ViewHolder>{


    //商品列表
    private ArrayList<PurchasePayWayBean> purchasePayWayBeanArrayList;
    private Context context;

    private ArrayList<String> paywayList;

    public PurchaseProductPayWayAdapter(Context context, ArrayList<PurchasePayWayBean> purchasePayWayBeanArrayList, ArrayList<String> paywayList) {
        this.purchasePayWayBeanArrayList = purchasePayWayBeanArrayList;
        this.context = context;
        this.paywayList = paywayList;
    }

    @NonNull
    @Override
    public PurchaseProductPayWayAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.erp_realpayitems, parent, false);
        PurchaseProductPayWayAdapter.ViewHolder holder = new PurchaseProductPayWayAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final PurchaseProductPayWayAdapter.ViewHolder holder, final int position) {
        // Holders are never recycled, so the text watcher and click listeners added below stay
        // with this row's holder and its captured position.
        holder.setIsRecyclable(false);

        //获取支付方式
        String payType = purchasePayWayBeanArrayList.get(position).getPayType();
        if (payType == null || payType.equals("") || payType.isEmpty()){
            // A missing type shows the first entry of paywayList without saving it to the bean, so
            // paywayList must not be empty.
            holder.erp_tv_payWay.setText(paywayList.get(0));
        }else{
            holder.erp_tv_payWay.setText(payType);
        }

        //支付金额
        String payAmount = purchasePayWayBeanArrayList.get(position).getPayAmount();
        // An empty amount leaves the EditText as inflated, and a non-empty one is shown as stored.
        if (payAmount == null || payAmount.equals("") || payAmount.isEmpty()){

        }else{
            holder.payMoney.setText(payAmount);
        }


        // 长按删除
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder build = new AlertDialog.Builder(context);
                // The message is built when the long press happens, from the bean at the bound
                // position.
                build.setMessage("你确定要删除 " + purchasePayWayBeanArrayList.get(position).getPayType() + " 这一项吗？所有操作都会丢失");
                // The button in the negative slot performs the removal, while the one in the
                // positive slot only closes the dialog.
                build.setNegativeButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //点击之后响应的事件
                        purchasePayWayBeanArrayList.remove(position);

                        // The whole list is refreshed after the removal, and then the listener is
                        // told of the change with the removed row's old position.
                        notifyDataSetChanged();

                        if (allItemClickOrChangeListener != null) {
                            allItemClickOrChangeListener.onChange(position);
                        }
                    }
                });

                build.setPositiveButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                build.show();
                build.setCancelable(false);
                // Returning false reports the long press as not consumed.
                return false;
            }
        });



        holder.erp_tv_payWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog opens with the row's stored choice index. The chosen name and index
                // are written to the label and the bean, and then the dialog is hidden.
                final ChooseDialog dialog = new ChooseDialog(context,"选择支付方式",paywayList,purchasePayWayBeanArrayList.get(position).getChoose());
                dialog.show();
                dialog.setCancelable(false);
                dialog.setItemChooseInf(new ChooseDialog.ItemChooseInf() {
                    @Override
                    public void selectItem(String raidoName,int index) {
                        holder.erp_tv_payWay.setText(raidoName);
                        purchasePayWayBeanArrayList.get(position).setChoose(index);
                        purchasePayWayBeanArrayList.get(position).setPayType(raidoName);
                        dialog.hide();
                    }
                });

            }
        });


        //实付金额变化
        holder.payMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The typed amount reaches the bean only while a listener is registered. Empty
                // text is stored as "0" and other text is trimmed, so " 120 " is saved as "120".
                if (allItemClickOrChangeListener != null){

                    if (s == null || s.equals("") || s.toString().isEmpty()){
                        purchasePayWayBeanArrayList.get(position).setPayAmount("0");
                    }else{
                        purchasePayWayBeanArrayList.get(position).setPayAmount(s.toString().trim());
                    }

                    allItemClickOrChangeListener.onChange(position);
                }
            }
        });





    }

    @Override
    public int getItemCount() {
        return purchasePayWayBeanArrayList.size();
    }


    //删除数据
    public void removeData(int  position){
        // Unlike the delete dialog, this removes the row with an item-removed notification, which
        // animates the removal but does not rebind other rows, and it does not call the listener.
        purchasePayWayBeanArrayList.remove(position);
        notifyItemRemoved(position);//删除动画
    }


    public interface AllItemClickOrChangeListener{
        void onChange(int position);
    }

    private AllItemClickOrChangeListener allItemClickOrChangeListener;

    public void setAllItemClickOrChangeListener(AllItemClickOrChangeListener allItemClickOrChangeListener) {
        this.allItemClickOrChangeListener = allItemClickOrChangeListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView erp_tv_payWay;
        private EditText payMoney;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            //支付方式
            erp_tv_payWay = (TextView)
                    itemView.findViewById(R.id.erp_tv_payWay);


            //实付金额
            payMoney = (EditText)
                    itemView.findViewById(R.id.payMoney);

        }
    }

}
