/*
 * Lets the user pick cards from the store's card list, with a count for each, and returns the
 * choice to the caller. getCardList loads cards with isInvalid set to 0 into the adapter, both on
 * start and on pull-to-refresh. Each row's checkbox toggles the bean's checked flag; checking it
 * also opens a numeric dialog that writes the chosen count into the bean. Selection state and
 * counts live in the CardListBean objects themselves: convert reads them back when rows are
 * rebound, and the title bar's right button collects them. That button returns the checked cards
 * as JSON with result code 666 and then finishes.
 */
package com.telnolin.module_member.activity.level;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hb.dialog.myDialog.MyAlertInputDialog;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.base.BaseApplication;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.imageloader.ILFactory;
import com.telnolin.lib_common.utils.imageloader.ILoader;
import com.telnolin.module_member.R;
import com.telnolin.module_member.bean.CardListBean;
import com.telnolin.module_member.bean.LevelInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class SelectCardActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private CommonTitleBar titleBar;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Its data list is the only place selection state is kept, since checked flags and counts are
     * stored on the beans it holds.
     */
    private BaseQuickAdapter<CardListBean, BaseViewHolder> adapter;
    @Override
    protected void initAll() {
        setContentView(R.layout.activity_select_card);
        initView();
        initToolBar();
        initOtherData();
        // Views must be looked up first, because the toolbar listeners, the adapter and the
        // refresh listener all use them before the first load.
        getCardList(true);
    }

    private void initOtherData() {
        adapter = new BaseQuickAdapter<CardListBean, BaseViewHolder>(R.layout.member_card_info) {
            @Override
            protected void convert(final BaseViewHolder helper, final CardListBean item) {
                helper.setText(R.id.tv_name,item.getCardName());
                helper.setText(R.id.tv_type,String.valueOf(item.getCardType()));
                // The store name comes from the shared BaseApplication.mStore, so it is the same
                // on every row.
                helper.setText(R.id.tvStoreName, BaseApplication.mStore.getStoreName());
                // timePattern "1" shows a permanent validity, "2" shows that validity depends on
                // when the user claims the card, and "3" shows the card's endDate; no other value
                // is handled here.
                switch (item.getTimePattern()) {
                    case "1":
                        helper.setText(R.id.tv_time, "截止有效日期：" + "永久");
                        break;
                    case "2":
                        helper.setText(R.id.tv_time, "截止有效日期：" + "以用户领取时间为准");
                        break;
                    case "3":
                        helper.setText(R.id.tv_time, "截止有效日期：" + item.getEndDate());
                        break;
                }
                helper.setText(R.id.tvCreatedDate,"创建时间:"+item.getCreatedDate());
                CheckBox cb = helper.getView(R.id.cb_select);
                cb.setVisibility(View.VISIBLE);
                cb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checking marks the bean and opens the count dialog; unchecking clears
                        // the flag, resets times to 0 and hides the count label, so a card
                        // unchecked at times 3 and then checked again opens the dialog prefilled
                        // with 1.
                        if (!item.isChecked()) {
                            item.setChecked(true);
                            // 输入想要获得的数量
                            int i = item.getTimes() != 0 ? item.getTimes() : 1;
                            showInputDialog(i,item,helper.getView(R.id.tvCardTimes));
                        } else {
                            item.setChecked(false);
                            item.setTimes(0);
                            helper.getView(R.id.tvCardTimes).setVisibility(View.INVISIBLE);
                        }
                    }
                });
                // The checkbox state is reset from the bean on every bind, because a recycled row
                // view may still show another card's state.
                if (item.isChecked()) {
                    cb.setChecked(true);
                } else {
                    cb.setChecked(false);
                }
                TextView tvCardTimes = helper.getView(R.id.tvCardTimes);
                // The count label shows only when the card is checked and times is non-zero, e.g.
                // checked with times 4 shows "x4".
                if (item.isChecked() && item.getTimes() != 0) {
                    tvCardTimes.setVisibility(View.VISIBLE);
                    tvCardTimes.setText("x" + item.getTimes());
                } else {
                    tvCardTimes.setVisibility(View.INVISIBLE);
                }

                // Background priority is the color first, then the image loaded with corner radius
                // 40 and card_red as fallback, and card_red when neither is set.
                if (item.getBackgroundColor()==null || item.getBackgroundColor().isEmpty()) {
                    if(item.getBackgroundImage() == null || item.getBackgroundImage().isEmpty()){
                        helper.getView(R.id.rlyt_content).setBackgroundResource(R.drawable.card_red);
                    }else{
                        ILFactory.getLoader()
                                .loadCorner(item.getBackgroundImage(),(LinearLayout) helper.getView(R.id.rlyt_content),40,
                                        new ILoader.Options(0,R.drawable.card_red));
                    }
                }else { // 有背景颜色
                    // The color string is turned into a drawable resource through getDrawableRes.
                    helper.getView(R.id.rlyt_content).setBackgroundResource(getDrawableRes(context,item.getBackgroundColor()));
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCardList(false);
            }
        });
    }
    /**
     * Created lazily on first use and reused afterwards; its confirm listener is replaced on every
     * call, so it always writes to the latest item and label.
     */
    private MyAlertInputDialog myAlertInputDialog;
    private void showInputDialog(int num,CardListBean item,TextView tv) {
        //输入框value值可通过 setEditText()进行设置
        //输入框值可通过getResult()获取
        if (myAlertInputDialog == null){
            myAlertInputDialog = new MyAlertInputDialog(context).builder()
                    .setTitle("请输入选择优惠券数量")
                    .setEditType(InputType.TYPE_CLASS_NUMBER)
                    .setEditText(" ")
                    .setCancelable(false);
            // Input is limited to three characters, so with the number input type the count is at
            // most 999.
            myAlertInputDialog.getContentEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        }
        // Overwrites the initial " " text with the card's current count, or 1, on every show.
        myAlertInputDialog.getContentEditText().setText(String.valueOf(num));
        myAlertInputDialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a toast and leaves the dialog open; otherwise the text is
                // parsed into the bean's times.
                if (!myAlertInputDialog.getResult().isEmpty()) {
                    item.setTimes(Integer.valueOf(myAlertInputDialog.getResult()));
                    tv.setVisibility(View.VISIBLE);
                    // The label shows "x" followed by the raw input text, e.g. typing 5 gives
                    // "x5".
                    tv.setText(String.valueOf("x"+myAlertInputDialog.getResult()));
                    myAlertInputDialog.dismiss();
                }else {
                    Toast.makeText(SelectCardActivity.this, "请输入使用次数", Toast.LENGTH_SHORT).show();
                }
            }
        });
        myAlertInputDialog.show();
    }

    private void initToolBar() {
        titleBar.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the checked cards in adapter order, each reduced to its name, card id
                // and count.
                List<LevelInfoBean.CardListBean> mDatas1 = new ArrayList<>();
                List<CardListBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    CardListBean bean = data.get(i);
                    if (bean.isChecked()) {
                        mDatas1.add(new LevelInfoBean.CardListBean(bean.getCardName(),bean.getCard_id(),bean.getTimes()));
                    }
                }
                // The result carries a JSON array under "data" with result code 666; when nothing
                // is checked the array is empty.
                setResult(666,new Intent().putExtra("data",new Gson().toJson(mDatas1)));
                finish();
            }
        });
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        titleBar = findViewById(R.id.titleBar);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
    }

    /**
     * withLoading is handed to doGet to decide whether a loading dialog is shown.
     */
    public void getCardList(boolean withLoading) {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int identify) {
                if (JsonUtil.jsonSuccess_msg(json)) {
                    mSmartRefreshLayout.finishRefresh(true);
                    ArrayList<CardListBean> classType = GsonUtil.resultToArrayList(json, CardListBean.class);
                    // setNewData replaces the list with freshly parsed beans, so checked flags and
                    // counts on the old beans are dropped after a refresh.
                    adapter.setNewData(classType);
                } else {
                    mSmartRefreshLayout.finishRefresh(false);
                }
            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                mSmartRefreshLayout.finishRefresh(false);
            }
        });
        RequestParams requestParams = new RequestParams("https://api.shop-service.example/ShopApi/api/service/member/getCardListByThisStoreAndSum.service");
        // Requests cards with isInvalid set to 0.
        requestParams.addParameter("isInvalid", 0);
        doNet.doGet(requestParams.toString(), context, withLoading);
    }
}
