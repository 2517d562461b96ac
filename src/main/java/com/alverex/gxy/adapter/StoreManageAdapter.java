/*
 * Lists stores in a BaseQuickAdapter and decides where a tap leads. The two-argument constructor
 * routes item taps to a store detail screen chosen by the logged-in store's getDepenceType() and
 * an isStatistic flag, casting mContext to the activity that expects the result. The one-argument
 * constructor sets isJurisdiction and opens JurisdictionActivity for the tapped store. convert
 * fills each row, and for head stores outside jurisdiction mode it shows a delete button that
 * leads to deleteStore. deleteStore asks for confirmation, sends the removal request and, on
 * success, asks StoreManageChildActivity to refresh.
 */
package com.alverex.gxy.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.dailishang.CheckShopActivity;
import com.alverex.gxy.activitys.dailishang.ShopDetailActivity;
import com.alverex.gxy.activitys.dailishang.datastatistics.StatisticsStoreActivity;
import com.alverex.gxy.activitys.shanghu.storemanage.StoreManageChildActivity;
import com.alverex.gxy.activitys.shanghu.storemanage.StoreManageChildDetailActivity;
import com.alverex.gxy.bean.Store;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.InputUtils;
import com.alverex.gxy.utils.TypeUtil;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.module_member.activity.JurisdictionActivity;

import java.io.Serializable;

import me.drakeet.materialdialog.MaterialDialog;

import org.xutils.http.RequestParams;

public class StoreManageAdapter extends BaseQuickAdapter<Store, BaseViewHolder> {

    /**
     * True only for the one-argument constructor; it keeps the delete button from being shown in
     * convert.
     */
    private boolean isJurisdiction;
    /**
     * Sent as the "type" extra to StoreManageChildDetailActivity to tell it which list opened it.
     */
    public final static int AGENT_STORE = 1;
    public final static int HEAD_STORE = 2;
    /**
     * Confirmation dialog from the latest deleteStore call; both of its button handlers close the
     * one this field holds.
     */
    MaterialDialog delDialog;

    /**
     * mContext must match the chosen branch, or the cast throws ClassCastException:
     * StoreManageChildActivity for depenceType 2, StatisticsStoreActivity when isStatistic is
     * true, and CheckShopActivity otherwise. The store is put into a Bundle as Serializable, so
     * Store must implement Serializable.
     */
    public StoreManageAdapter(int layoutResId, final boolean isStatistic) {
        super(layoutResId);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (MyApplication.mStore.getDepenceType() == 2) {
                    Intent intent = new Intent(mContext, StoreManageChildDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("store", (Serializable) mData.get(position));
                    intent.putExtra("type", HEAD_STORE);
                    intent.putExtras(bundle);

                    ((StoreManageChildActivity) mContext).startActivityForResult(intent, 10);
                } else {
                    if (isStatistic) {
                        Intent intent = new Intent(mContext, StoreManageChildDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("store", (Serializable) mData.get(position));
                        intent.putExtra("type", AGENT_STORE);
                        intent.putExtras(bundle);
                        ((StatisticsStoreActivity)mContext).startActivityForResult(intent, 10);
                    } else {
                        // Besides the serialized store, the shop screen gets type 1 and the store
                        // id again as storeIdGet; its result comes back with request code 94
                        // rather than 10.
                        Intent intent = new Intent(mContext, ShopDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("store", (Serializable) mData.get(position));
                        intent.putExtra("type", 1);
                        intent.putExtra("storeIdGet", mData.get(position).getStore_id());
                        intent.putExtras(bundle);
                        ((CheckShopActivity)mContext).startActivityForResult(intent, 94);
                    }
                }

            }
        });
    }

    public StoreManageAdapter(int layoutResId) {
        super(layoutResId);
        // In jurisdiction mode the tapped row's store_id goes to JurisdictionActivity, which is
        // started without a result.
        isJurisdiction = true;
        if (getOnItemClickListener() == null)
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mContext.startActivity(new Intent(mContext, JurisdictionActivity.class).putExtra("store_id", getData().get(position).getStore_id()));
                }
            });
    }

    @Override
    protected void convert(BaseViewHolder helper, final Store item) {
        String card_dealwith = TypeUtil.getStoreStateAwith1(item.getAuthenStatus());
        int drawableID = TypeUtil.getStoreStateDrawablewith1(item.getAuthenStatus());

        // The delete button is made visible only for depenceType 2 outside jurisdiction mode.
        if (MyApplication.mStore.getDepenceType() == 2 && !isJurisdiction) {
            helper.setVisible(R.id.card_del, true);
        }

        // A nonzero star level shows the level row with one ★ per star, so 3 gives "店铺星级：★★★".
        // Zero hides the row, since setGone with false sets it to GONE.
        if (item.getStar_level() != 0) {
            helper.setVisible(R.id.llLevel, true);
            helper.setText(R.id.card_level, String.valueOf("店铺星级：" + getLevelText(item.getStar_level())));

        } else {
            helper.setGone(R.id.llLevel, false);

        }

        helper.setText(R.id.card_dealwith, card_dealwith);
        helper.setBackgroundRes(R.id.card_dealwith, drawableID);

        helper.setText(R.id.card_address, "地址：" +item.getAddress() + item.getFullAddress());
        helper.setText(R.id.card_name, item.getStoreName());
        // getStoreTag must not be null; an empty tag shows "暂未分类" instead of the tag plus its
        // suffix.
        helper.setText(R.id.store_type, item.getStoreTag().isEmpty() ? "暂未分类" : item.getStoreTag() + "类商户");
        String durationString = InputUtils.getNumberString(item.getInsuranceAccount());
        helper.setText(R.id.card_money, durationString + "");
        helper.setText(R.id.card_time, UIUtils.getDate(item.getCreatedDate(), "yyyy-MM-dd"));
        // Prefers getImageurl, then getImageUrl, and falls back to an empty string; tupian_4_3 is
        // set as the Glide placeholder.
        String imageUrl = item.getImageurl() == null ? item.getImageUrl() == null ? "" : item.getImageUrl() : item.getImageurl();
        ImageView img = helper.getView(R.id.card_image);
        // Registers card_del as the only child view whose clicks reach the child listener, so
        // every child click handled below is a delete.
        helper.addOnClickListener(R.id.card_del);

        // Set again on every bind; it looks up the store from the clicked position at click time,
        // not from item.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                deleteStore(((Store) adapter.getData().get(position)).getStore_id());
            }
        });
        ((RequestBuilder) ((RequestBuilder) Glide.with(mContext).load(imageUrl).fitCenter()).placeholder(R.drawable.tupian_4_3)).into(img);
    }

    /**
     * Returns star_level copies of ★; 0 or a negative level gives an empty string.
     */
    private String getLevelText(int star_level) {
        StringBuilder str = new StringBuilder();
        for (int i=0;i<star_level;i++){
            str.append("★");
        }
        return str.toString();
    }

    /**
     * The network call runs only from the dialog's confirm button; cancel just closes the dialog.
     */
    private void deleteStore(final String storeId) {


        delDialog = new MaterialDialog(mContext)
                .setTitle("温馨提示")
                .setMessage("确定解除分店？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        DoNet net = new DoNet() {
                            @Override
                            public void doWhat(String json, int id) {
                                LogUtil.e(json);

                                // A response that JsonUtil.jsonSuccess_msg rejects stops here
                                // without a refresh.
                                if (!JsonUtil.jsonSuccess_msg(json))
                                    return;
                                // On success it tells the user, then refreshes the list through
                                // StoreManageChildActivity, which mContext must be.
                                UIUtils.t("解除分店提交成功", false, 2);
                                ((StoreManageChildActivity) mContext).refreshOutSide();


                            }
                        };
                        RequestParams entity = new RequestParams("https://api.example/ShopApi/api/service/store/removeBranchStore.service");
                        // The server identifies the branch to remove by branchStore_id.
                        entity.addParameter("branchStore_id", storeId);

                        // The after-listener closes the confirmation dialog.
                        net.setOnAfterListener(new BaseDoNet.onAfterListener() {
                            @Override
                            public void doAfter() {
                                UIUtils.closeDialog(mContext, delDialog);
                            }
                        });

                        // Sends the request as a GET using the string form of the params.
                        net.doGet(entity.toString(), mContext, true);

                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIUtils.closeDialog(mContext, delDialog);
                    }
                });
        UIUtils.doDialog(mContext, delDialog);
    }
}
