/*
 * Shows one of two coupon-card record lists in a single RecyclerView, chosen by the "type" intent
 * extra: "2" loads write-off records and any other value loads the members who received the card.
 * initAll reads the extras, binds the views, sets the toolbar title and starts the GET request,
 * and only then builds the adapter through init. The request callbacks use adapter and
 * notDataView, which are assigned in init after the request is started. The same type string
 * decides the title, the endpoint and which bean fields convert writes into the four shared text
 * views.
 */
package com.telnolin.module_member.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.view.NoDataOrNetError;
import com.telnolin.module_member.R;
import com.telnolin.module_member.bean.MemberAndRecordBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 记录类   包括优惠券会员列表和核销记录
 * type 为 "2" 时显示核销记录
 * 其他情况显示优惠券会员列表
 */
public class MemberAndRecordActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private Toolbar tl_custom;
    private TextView title_name;
    private BaseQuickAdapter<MemberAndRecordBean, BaseViewHolder> adapter;
    private String type;
    private View notDataView;
    private int type_user;

    @Override
    protected void initAll() {
        setContentView(R.layout.activity_member_and_writeoff);
        // Defaults to -1 when the extra is missing; getWriteOff only treats the value 2 specially,
        // so -1 takes the card_id branch.
        type_user = getIntent().getIntExtra("TYPE_USER", -1);
        initView();
        // Read before initToolBar and the request branch below, which both compare it with "2";
        // calling equals on it needs the extra to be present.
        type = getIntent().getStringExtra("type");
        initToolBar();
        if (type.equals("2")) {
            getWriteOff();
        } else {
            getMemberList();
        }

        init();
    }

    private void init() {
        // Built once and shared by both request callbacks as the adapter's empty view when no rows
        // come back.
        notDataView = NoDataOrNetError.noData(mRecyclerView, context, "暂时没有记录！");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Both modes use one item layout, so the view ids don't always match their content: with
        // type "2", tv_phone holds the member name and tv_name the phone, and the other mode fills
        // the same ids with the true name and the phone.
        adapter = new BaseQuickAdapter<MemberAndRecordBean, BaseViewHolder>(R.layout.card_expense_calendar_item) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder helper, MemberAndRecordBean item) {
                if (type.equals("2")) {
                    helper.setText(R.id.tv_phone, String.valueOf("核销会员:" + item.getMemberName()));
                    helper.setText(R.id.tv_txt3, String.valueOf("核销员工:" + item.getWriteoffName()));
                    helper.setText(R.id.tv_name, String.valueOf("会员电话:" + item.getMemberPhone()));
                    helper.setText(R.id.tv_time, String.valueOf("核销时间:" + item.getWriteoffDate()));
                } else {
                    helper.setText(R.id.tv_phone, String.valueOf("会员姓名:" + item.getTrueName()));
                    helper.setText(R.id.tv_txt3, String.valueOf("发卡店铺:" + item.getStoreName()));
                    helper.setText(R.id.tv_name, String.valueOf("会员电话:" + item.getPhone()));
                    helper.setText(R.id.tv_time, String.valueOf("领券时间:" + item.getReceiveDate()));
                }
            }
        };
        mRecyclerView.setAdapter(adapter);
    }

    private void initToolBar() {
        setupToolBar(tl_custom, false);
        if (type.equals("2")) {
            title_name.setText("核销记录");
        } else {
            title_name.setText("优惠券会员列表");
        }
    }

    private void initView() {
        title_name = (TextView) findViewById(R.id.title_name);
        tl_custom = (Toolbar) findViewById(R.id.tl_custom);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
    }


    /**
     * 获取核销记录   如果是员工端就通过卡ID查所有核销记录  如果是会员断就通过会员的卡卷号查询核销记录
     */
    public void getWriteOff() {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int responseCode) {
                // A failed response returns before the adapter is touched, so the list keeps
                // whatever it showed before.
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                // The result part is pulled out of the response first and then parsed into beans,
                // whereas getMemberList hands the whole response to resultToArrayList.
                String jsonString = GsonUtil.getResult(json);
                ArrayList<MemberAndRecordBean> beans = (ArrayList) GsonUtil.jsonToArrayList(jsonString, MemberAndRecordBean.class);
                if (beans != null && beans.size() > 0) {
                    adapter.setNewData(beans);
                } else {
                    adapter.setEmptyView(notDataView);
                }
            }
        };

        // type_user 2 queries by the member's card number; every other value queries by card id,
        // and the matching parameter is added below.
        RequestParams params = new RequestParams(type_user == 2 ? "https://api.shop-service.example/ShopApi/api/service/member/getWriteoffCardDetailByMember.service" : "https://api.shop-service.example/ShopApi/api/service/member/getWriteoffCardDetail.service");
        if (type_user == 2) {
            String user_member_card_no = getIntent().getStringExtra("user_member_card_no");
            params.addParameter("user_member_card_no", user_member_card_no);
        } else {
            String card_id = getIntent().getStringExtra("card_id");
            params.addParameter("card_id", card_id);
        }
        net.doGet(params.toString(), context, true);

    }

    /**
     * 获取领券用户的列表   只有领券人的信息
     */
    public void getMemberList() {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int responseCode) {
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                // A null or empty result shows notDataView instead of rows.
                List<MemberAndRecordBean> beans = GsonUtil.resultToArrayList(json, MemberAndRecordBean.class);
                if (beans != null && beans.size() > 0) {
                    adapter.setNewData(beans);
                } else {
                    adapter.setEmptyView(notDataView);
                }
                adapter.setNewData(beans);
            }
        };
        RequestParams params = new RequestParams("https://api.shop-service.example/ShopApi/api/service/member/getReceiveCardDetail.service");
        String card_id = getIntent().getStringExtra("card_id");
        params.addParameter("card_id", card_id);
        net.doGet(params.toString(), context, true);
    }
}
