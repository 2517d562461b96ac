/*
 * Lists member-recharge templates in a two-column grid and lets the user pick exactly one and
 * order it. initData posts the template type and puts the parsed list into the adapter. A tap
 * records the chosen template_id and its position, and redraws the new and old rows. convert
 * clears a stale check mark by comparing each item with template_id. The submit button sends the
 * chosen id as a GET parameter; on success it shows the server's message, sets result code 999 and
 * finishes.
 */
package com.alverex.gxy.activitys.shanghu;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.JdBean;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.InputUtils;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class ConversionMemberActivity extends BaseActivity {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.order_submit)
    Button order_submit;


    private BaseQuickAdapter<JdBean, BaseViewHolder> mAdapter;

    /**
     * -1 means no template chosen; submit refuses to send while it is -1.
     */
    private int template_id = -1;
    /**
     * Adapter position of the last chosen item, so that row can be redrawn when another is picked;
     * -1 before the first pick.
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
        return R.layout.activity_conversion;
    }

    @Override
    protected void initData() {
        // The grid stays empty until this request answers; setNewData then replaces the whole
        // list.
        getDataFOrNet();
    }


    private void getDataFOrNet() {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // On a failed reply the adapter keeps its previous data.
                boolean jsonSuccess = JsonUtil.jsonSuccess_msg(json);
                if (!jsonSuccess) {
                    return;
                }
                String result = GsonUtil.getResult(json);
                ArrayList<JdBean> datas = GsonUtil.jsonToArrayList(result, JdBean.class);
                mAdapter.setNewData(datas);
            }
        };
        JSONObject object = new JSONObject();
        object.put("templateType", "huiyuanyingxiao");
        net.doPost(object, "https://api.shop.example/ShopApi/api/service/userLevel/recharge/template.service", ConversionMemberActivity.this, false);
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new BaseQuickAdapter<JdBean, BaseViewHolder>(R.layout.item_jd_layout) {
            @Override
            protected void convert(BaseViewHolder helper, JdBean item) {
                // Single selection is kept when a row is redrawn, not when it is tapped. Example:
                // choose the item with id 5, then the item with id 8; template_id becomes 8, both
                // rows are redrawn, and the first row's flag is cleared here because 5 differs
                // from 8.
                if (item.isCheck()) {
                    if (item.getTemplate_id() != template_id) {
                        item.setCheck(false);
                    }
                }
                if (item.isCheck()) {
                    helper.setBackgroundRes(R.id.llType, R.drawable.bg_conversion_check);
                    helper.setBackgroundRes(R.id.tvTypeTxt, R.drawable.bg_conversion_item_check);
                } else {
                    helper.setBackgroundRes(R.id.llType, R.drawable.bg_conversion_check_no);
                    helper.setBackgroundRes(R.id.tvTypeTxt, R.drawable.bg_conversion_item_check_no);
                }
                // The amount goes through InputUtils.getNumberString before the coin suffix is
                // added.
                helper.setText(R.id.tvMoney, String.valueOf(InputUtils.getNumberString(Double.valueOf(item.getAmount())) + "金币"));
                helper.setText(R.id.tvTypeTxt, String.valueOf("兑换" + item.getMemberNumber() + "金豆"));

            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JdBean item = mAdapter.getData().get(position);
                // Tapping a row that is already checked does nothing, so a choice can be changed
                // but not undone.
                if (!item.isCheck()) {
                    item.setCheck(true);
                    template_id = item.getTemplate_id();
                    adapter.notifyItemChanged(position);
                    // Redrawing the old row runs convert on it, which clears its flag now that
                    // template_id points elsewhere.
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
                // Nothing is sent until a template has been chosen.
                if (template_id == -1) {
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
                        // The custom result code 999 tells the caller the order was created; it is
                        // set only after a successful reply.
                        setResult(999);
                        finish();
                    }
                };
                // The template id goes in as a request parameter, and the params object is passed
                // to doGet as a string.
                RequestParams params = new RequestParams("https://api.shop.example/ShopApi/api/service/userLevel/recharge/createRechargeOrder.service");
                params.addParameter("template_id", template_id);
                net.doGet(params.toString(), ConversionMemberActivity.this.mContext, true);

            }
        });

    }

}
