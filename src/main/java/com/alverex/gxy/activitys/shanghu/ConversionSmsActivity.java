/*
 * Lists SMS recharge templates in a three-column grid and lets the user order one. initData
 * fetches the list with a GET and fills the adapter. Selection works as in the member screen:
 * recharge_id is held as a string, and convert clears any checked row whose id no longer matches
 * it. The submit button posts the chosen id; on success it shows the server's message, returns
 * RESULT_OK and finishes.
 */
package com.alverex.gxy.activitys.shanghu;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.RechargeMsg;
import com.alverex.gxy.common.BaseActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

public class ConversionSmsActivity extends BaseActivity {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.order_submit)
    Button order_submit;


    private BaseQuickAdapter<RechargeMsg, BaseViewHolder> mAdapter;

    /**
     * Empty string means nothing chosen; submit checks for that before sending.
     */
    private String recharge_id = "";
    /**
     * Position of the previously chosen row, redrawn when a new one is picked; -1 until the first
     * pick.
     */
    private int mPosition = -1;

    @Override
    protected void initTitle() {
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
        titleBar.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversion_sms;
    }

    @Override
    protected void initData() {
        // The grid is filled only once this request succeeds.
        getDataFOrNet();
    }


    private void getDataFOrNet() {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                boolean jsonSuccess = JsonUtil.jsonSuccess_msg(json);
                if (!jsonSuccess) {
                    return;
                }
                String result = GsonUtil.getResult(json);
                // The result part of the reply is parsed into RechargeMsg items, and setNewData
                // replaces anything shown before.
                ArrayList<RechargeMsg> datas = GsonUtil.jsonToArrayList(result, RechargeMsg.class);
                mAdapter.setNewData(datas);
            }
        };
        net.doGet("https://api.shop.example/ShopApi/api/service/sms/getListSmsRechargeTemplate.service", ConversionSmsActivity.this, false);

    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new BaseQuickAdapter<RechargeMsg, BaseViewHolder>(R.layout.item_sms_layout) {
            @Override
            protected void convert(BaseViewHolder helper, RechargeMsg item) {
                // Ids are compared as strings with equals. A row still marked checked from an
                // earlier pick is unmarked when redrawn. Example: pick id "3" then "7"; the "3"
                // row redraws, "3" differs from "7", and its flag is cleared.
                if (item.isCheck()) {
                    if (!item.getRecharge_id().equals(recharge_id)) {
                        item.setCheck(false);
                    }
                }
                if (item.isCheck()) {
                    helper.setBackgroundRes(R.id.llType, R.drawable.bg_conversion_check);
                } else {
                    helper.setBackgroundRes(R.id.llType, R.drawable.bg_conversion_check_no);
                }
                helper.setText(R.id.tvMoney, String.valueOf(item.getRechargeAmount() + "金币"));
                helper.setText(R.id.tvTypeTxt, String.valueOf("兑换" + item.getRechargeNum() + "短信"));

            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RechargeMsg item = mAdapter.getData().get(position);
                // Tapping the current choice again changes nothing, so there is always at most one
                // way out of a selection: picking another row.
                if (!item.isCheck()) {
                    item.setCheck(true);
                    recharge_id = item.getRecharge_id();
                    adapter.notifyItemChanged(position);
                    // The old row is redrawn so convert can clear its check mark.
                    if (mPosition != -1) {
                        adapter.notifyItemChanged(mPosition);
                    }
                    mPosition = position;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);


        order_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the order when nothing is chosen.
                if (recharge_id.equals("")) {
                    UIUtils.t("请选择兑换档位", false, 4);
                    return;
                }
                DoNet net = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                        boolean jsonSuccess = JsonUtil.jsonSuccess_msg(json);
                        if (!jsonSuccess) {
                            return;
                        }


                        String result = GsonUtil.getResult(json);
                        UIUtils.t(result, false, 2);
                        // RESULT_OK is set only after the server confirms, so the caller sees
                        // success only when an order exists.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                };
                JSONObject object = new JSONObject();
                // Unlike the member screen, the id is sent in a JSON POST body under
                // rechargeTemplate_id.
                object.put("rechargeTemplate_id", recharge_id);
                net.doPost(object, "https://api.shop.example/ShopApi/api/service/sms/smsRechargeOrder.service", ConversionSmsActivity.this.mContext, true);

            }
        });

    }

}
