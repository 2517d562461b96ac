/*
 * Shows a coupon list in a pull-to-refresh RecyclerView and opens the detail, create and send
 * screens from it. The TYPE_USER intent extra picks the mode. Mode 1 is the store view, with a
 * source tab bar (this store or head/branch stores) and a status tab bar (in use or voided); any
 * other value lists one member's coupons by user_id and type. initToolbar reads TYPE_USER before
 * initView and init branch on it. getCardList reads the shared tab fields cardType and isInvalid
 * to choose its request. Screens started with request code 200 that return result 666 trigger a
 * reload.
 */
package com.telnolin.module_member.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.base.BaseApplication;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.imageloader.ILFactory;
import com.telnolin.lib_common.utils.imageloader.ILoader;
import com.telnolin.lib_common.view.NoDataOrNetError;
import com.telnolin.module_member.R;
import com.telnolin.module_member.activity.card.CardInfoActivity;
import com.telnolin.module_member.activity.card.NewOrChangeActivity;
import com.telnolin.module_member.activity.card.SendCardPageActivity;
import com.telnolin.module_member.bean.CardListBean;
import com.telnolin.module_member.utils.TabEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 用户的优惠券
 */

public class CardListActivity extends BaseActivity {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private CardListAdapter adapter;
    private View notDataView;
    private PopupWindow pop;
    /**
     * Mode from the TYPE_USER extra, -1 when absent; 1 is store mode, 2 also hides the tabs and
     * buttons, and every value other than 1 takes the per-member request path.
     */
    private int type_user;
    /**
     * Filled in by init only when type_user is not 1, so they stay null in store mode; they feed
     * the per-member request and the detail screen.
     */
    private String user_id,trueName,phone;
    /**
     * Raw type extra, forwarded to the per-member request and to the store-mode detail screen.
     */
    private String type;
    /**
     * Segment titles for the status bar; a tab's index is the value stored in isInvalid.
     */
    private String[] mTitles = {"使用中", "已作废"};
    private int cardType = 0;  //0本店 1其他门店
    private int isInvalid = 0;  //0使用中   1已作废


    /**
     * Order matters: initToolbar sets type_user, which initView and init branch on, and initView
     * looks up the views that init wires before the first load runs with the loading dialog.
     */
    @Override
    protected void initAll() {
        setContentView(R.layout.activity_card_list);
        type = getIntent().getStringExtra("type");
        initToolbar();
        initView();
        init();
        getCardList(true);
    }

    private void init() {

        // Built once and reused as the adapter's empty view whenever a load returns no rows.
        notDataView = NoDataOrNetError.noData(mRecyclerView, context, "暂时没有优惠券！");
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads without the dialog; the refresh header stays until one
                // of the callbacks calls finishRefresh.
                getCardList(false);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CardListAdapter(R.layout.member_card_info);
        View btn_new_card = findViewById(R.id.btn_new_card);
        // Store mode shows the send button, which opens the send screen in store mode; other modes
        // read the member's id, name and phone from the intent instead.
        if (type_user==1){
            btn_new_card.setVisibility(View.VISIBLE);
            btn_new_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,SendCardPageActivity.class);
                    intent.putExtra("TYPE_USER",1);
                    startActivity(intent);
                }
            });
        }else {
            user_id = getIntent().getStringExtra("user_id");
            trueName = getIntent().getStringExtra("trueName");
            phone = getIntent().getStringExtra("phone");
        }
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Store mode identifies the coupon by card_id, member mode by the member's card
                // number plus name and phone; both use request code 200 so onActivityResult can
                // reload on return.
                if (type_user==1){
                    CardListBean listBean = CardListActivity.this.adapter.getData().get(position);
                    startActivityForResult(new Intent(context,CardInfoActivity.class)
                            .putExtra("card_id",String.valueOf(listBean.getCard_id()))
                            .putExtra("type",type)
                            .putExtra("TYPE_USER",1),200);
                }else{
                    CardListBean listBean = CardListActivity.this.adapter.getData().get(position);
                    Intent intent = new Intent(context, CardInfoActivity.class);
                    intent.putExtra("TYPE_USER",2);
                    intent.putExtra("trueName",trueName);
                    intent.putExtra("phone",phone);
                    intent.putExtra("user_member_card_no",listBean.getUser_member_card_no());
                    startActivityForResult(intent,200);
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, mRecyclerView);
    }

    private void initToolbar() {
        // Read here because initAll calls initToolbar before initView and init, which both depend
        // on it.
        type_user = getIntent().getIntExtra("TYPE_USER",-1);
        CommonTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the create screen with TYPE_CARD 1; this action is made invisible in mode 2 by
        // initView.
        titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TYPE_CARD 1:去创建优惠券
                startActivityForResult(new Intent(context,NewOrChangeActivity.class).putExtra("TYPE_CARD",1),200);
            }
        });
    }

    private void initView() {
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        CommonTabLayout mCommonTabLayout = findViewById(R.id.tl_4);
        ArrayList<CustomTabEntity> mStore = new ArrayList<>();
        mStore.add(new TabEntity("本店优惠券", 0, 0));
        mStore.add(new TabEntity("总/分店优惠券", 0, 0));

        SegmentTabLayout cardStatusTab = findViewById(R.id.tl_1);
        cardStatusTab.setTabData(mTitles);

        mCommonTabLayout.setTabData(mStore);
        // One listener serves both bars and ignores position, reading each bar's current tab
        // instead, so a click on either bar updates both fields. Example: choosing the second
        // source tab sets cardType to 1, hides the status bar and reloads from the other-store
        // endpoint, still sending the last selected status index as isInvalid.
        OnTabSelectListener o = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                isInvalid = cardStatusTab.getCurrentTab();
                cardType = mCommonTabLayout.getCurrentTab(); //当前点击的位置
                if (cardType==1){
                    cardStatusTab.setVisibility(View.GONE);
                }else {
                    cardStatusTab.setVisibility(View.VISIBLE);
                }
                getCardList(true);
            }

            @Override
            public void onTabReselect(int position) {
            }
        };
        mCommonTabLayout.setOnTabSelectListener(o);
        cardStatusTab.setOnTabSelectListener(o);
        // Mode 2 hides the bottom button area, both tab bars and the create action, leaving only
        // the member's list.
        if (type_user==2){
            findViewById(R.id.button_view).setVisibility(View.GONE);
            mCommonTabLayout.setVisibility(View.GONE);
            cardStatusTab.setVisibility(View.GONE);
            CommonTitleBar titleBar = findViewById(R.id.titleBar);
            titleBar.getRightTextView().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取优惠券列表
     *
     * @param needDialog 是否显示加载框
     */
    public void getCardList(boolean needDialog) {
        // Store mode picks the endpoint by cardType (0 this store, otherwise other stores) and
        // filters by isInvalid; both branches handle replies the same way.
        if (type_user==1){
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    // A failed status marks the refresh as failed and leaves the current list
                    // unchanged.
                    if (!JsonUtil.jsonSuccess_msg(json)) {
                        mSmartRefreshLayout.finishRefresh(false);
                        return;
                    }
                    mSmartRefreshLayout.finishRefresh(true);

                    List<CardListBean> arrayList = GsonUtil.resultToArrayList(json, CardListBean.class);
                    // A non-empty result replaces the list and marks load-more as finished; a null
                    // or empty list clears the rows and shows notDataView.
                    if (arrayList != null && arrayList.size() > 0) {
                        adapter.setNewData(arrayList);
                        adapter.loadMoreEnd();
                    } else {
                        adapter.setNewData(null);
                        adapter.setEmptyView(notDataView);
                    }
                }
            };

            doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                @Override
                public void onError() {
                    // Network errors only stop the refresh header; the list keeps its previous
                    // rows.
                    mSmartRefreshLayout.finishRefresh(false);
                }
            });

            RequestParams params = new RequestParams(cardType == 0 ?
                    "https://api.coupons.example/CouponApi/api/service/member/getCardListByThisStore.service" :
                    "https://api.coupons.example/CouponApi/api/service/member/getPageCardListByOtherStore.service");
            params.addParameter("isInvalid", isInvalid);
            doNet.doGet(params.toString(), context, needDialog);
        }else{
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    if (!JsonUtil.jsonSuccess_msg(json)) {
                        mSmartRefreshLayout.finishRefresh(false);
                        return;
                    }
                    mSmartRefreshLayout.finishRefresh(true);

                    List<CardListBean> arrayList = GsonUtil.resultToArrayList(json, CardListBean.class);
                    if (arrayList != null && arrayList.size() > 0) {
                        adapter.setNewData(arrayList);
                        adapter.loadMoreEnd();
                    } else {
                        adapter.setNewData(null);
                        adapter.setEmptyView(notDataView);
                    }
                }
            };

            doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                @Override
                public void onError() {
                    mSmartRefreshLayout.finishRefresh(false);
                }
            });

            // Per-member request by user_id and type; user_id is null unless init read it.
            RequestParams params = new RequestParams("https://api.coupons.example/CouponApi/api/service/member/getPageCardListByUserId.service");
            params.addParameter("user_id",user_id);
            params.addParameter("type",type);
            doNet.doGet(params.toString(), context, needDialog);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only screens launched here with code 200 that report 666 cause a reload, shown with the
        // dialog; other results are ignored.
        if (requestCode == 200 && resultCode == 666) {
            getCardList(true);
        }
    }

    /**
     * Binds one CardListBean per row; it reads type_user from the activity, so the expiry text
     * differs by mode.
     */
    private class CardListAdapter extends BaseQuickAdapter<CardListBean,BaseViewHolder>{

        public CardListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CardListBean item) {
            helper.setText(R.id.tv_name, item.getCardName());
            // timePattern "1" shows a permanent expiry, "2" a length counted from claiming, "3" a
            // fixed end date; any other value leaves tv_time as it was.
            switch (item.getTimePattern()){
                case "1":
                    helper.setText(R.id.tv_time,"截止有效日期：永久");
                    break;
                case "2":
                    // Store mode only says the expiry depends on when a user claims it; member
                    // mode shows dayAfter, e.g. 30 gives 截止有效日期：自领券起30天.
                    if (type_user==1){
                        helper.setText(R.id.tv_time,"截止有效日期：以用户领取时间为准");
                    }else {
                        helper.setText(R.id.tv_time, String.valueOf("截止有效日期：自领券起"+item.getDayAfter()+"天"));
                    }
                    break;
                case "3":
                    helper.setText(R.id.tv_time,String.valueOf("截止有效日期：" + item.getEndDate()));
                    break;
            }

            // Voided coupons show the ivInvalid stamp; it is set both ways because row views are
            // recycled.
            if (item.getIsInvalid() == 1) {
                helper.setVisible(R.id.ivInvalid, true);
            }else {
                helper.setVisible(R.id.ivInvalid, false);
            }

            helper.setText(R.id.tvCreatedDate, String.valueOf("创建时间:" + item.getCreatedDate()));
            // The store name comes from the app-wide BaseApplication.mStore, not from the coupon,
            // so every row shows the same name.
            helper.setText(R.id.tvStoreName, BaseApplication.mStore.getStoreName());
            // A background colour wins over an image. The colour string goes through
            // getDrawableRes, an image is loaded with radius 40 and card_red passed in its
            // options, and with neither card_red is set directly.
            if (null != item.getBackgroundColor() && !item.getBackgroundColor().isEmpty()) {
                helper.getView(R.id.rlyt_content).setBackgroundResource(getDrawableRes(context, item.getBackgroundColor()));
            }else if (null != item.getBackgroundImage() && !item.getBackgroundImage().isEmpty()){
                LinearLayout frameLayout = helper.getView(R.id.rlyt_content);
                ILFactory.getLoader().loadCorner(item.getBackgroundImage(),
                        frameLayout, 40,
                        new ILoader.Options(0, R.drawable.card_red));
            } else {
                helper.getView(R.id.rlyt_content).setBackgroundResource(R.drawable.card_red);
            }
        }
    }
}
