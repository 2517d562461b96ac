/*
 * Shows one card (received from CardListActivity through a sticky EventBus event) as a list
 * header, and below it a four-column grid of members to issue it to, followed by an "add" tile and
 * a "delete mode" tile. A footer button sends the card id and the member ids to the server with a
 * PUT. The member list is loaded from the server, grown through a round trip with
 * SelectMemberActivity over EventBus, and reloaded when MemberInfoActivity returns result code
 * 666. cardBean is only assigned by OnEvent, and initCard and getMembers both dereference it, so
 * that sticky event must arrive before initAll runs them.
 */
package com.telnolin.module_member.activity.card;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.base.EvenBean;
import com.telnolin.lib_common.bean.CheckMemberBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.utils.imageloader.ILFactory;
import com.telnolin.lib_common.utils.imageloader.ILoader;
import com.telnolin.module_member.R;
import com.telnolin.module_member.activity.CardListActivity;
import com.telnolin.module_member.activity.SelectMemberActivity;
import com.telnolin.module_member.activity.member.MemberInfoActivity;
import com.telnolin.module_member.bean.CardListBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * Screen for confirming which members receive a card; the list's last two items are always the add
 * and delete-toggle tiles, and the submit loop relies on that.
 */
public class AffirmSendActivity extends BaseActivity {
    private TextView title_name;
    private Toolbar tl_custom;
    private RecyclerView mRecyclerView;
    /**
     * Holds members (flag 0) followed by the two control tiles (flags 1 and 2); its data list is
     * mutated in place by OnMemberEvent.
     */
    private BaseQuickAdapter<CheckMemberBean, BaseViewHolder> adapter;
    //是否处于删除模式
    private boolean isDelete = false;
    //数据
    private List<CheckMemberBean> data = new ArrayList<>();
    private TextView tv_name, tv_type, tv_content, tv_time;
    /**
     * Set only by the sticky OnEvent handler; null until that event is delivered.
     */
    private CardListBean cardBean;
    private LinearLayout rlyt_content;
    /**
     * The four header text views, recoloured together by setTextColor; filled in initHeader, which
     * init calls before initCard uses it.
     */
    private TextView[] textViews;


    @Override
    protected void initAll() {
        setContentView(R.layout.activity_affirm_send);
        initView();
        initToolbar();
        init();
        initCard();
        getMembers();//标签会员列表
    }

    /**
     * Replaces the adapter data with the members linked to the card, then appends the add and
     * delete tiles so they stay last. If the result is null, only the two tiles remain; if the
     * response fails the check, the current data is kept.
     */
    private void getMembers() {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                List<CheckMemberBean> list = GsonUtil.resultToArrayList(json, CheckMemberBean.class);
                if (list == null) list = new ArrayList<>();
                list.add(new CheckMemberBean(1));
                list.add(new CheckMemberBean(2));
                adapter.setNewData(list);
            }
        };
        RequestParams params = new RequestParams("https://api.shop.example/AppApi/api/service/member/getMemberList/card_id.service");
        params.addParameter("card_id", cardBean.getCard_id());
        net.doGet(params.toString(), context, true);
    }

    private void init() {

        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new BaseQuickAdapter<CheckMemberBean, BaseViewHolder>(R.layout.layout_label_child_item) {
            @Override
            protected void convert(BaseViewHolder helper, CheckMemberBean item) {
                // Flag 0 is a member shown by name, with its delete mark visible only in delete
                // mode. Flags 1 and 2 show the add or delete icon and never a delete mark. Any
                // other flag leaves the recycled view as it was.
                switch (item.getFalg()) {
                    case 0:
                        helper.setGone(R.id.ivImage, false);
                        helper.setGone(R.id.tv_name, true);
                        helper.setText(R.id.tv_name, item.getTrueName());
                        helper.setBackgroundRes(R.id.tv_name, R.drawable.member_btn_bg8);
                        if (isDelete) {
                            helper.setVisible(R.id.iv_delete, true);
                        } else {
                            helper.setVisible(R.id.iv_delete, false);
                        }

                        break;
                    case 1:
                        helper.setGone(R.id.tv_name, false);
                        helper.setGone(R.id.ivImage, true);
                        helper.setBackgroundRes(R.id.ivImage, R.drawable.label_tj);
                        helper.setVisible(R.id.iv_delete, false);
                        break;
                    case 2:
                        helper.setGone(R.id.tv_name, false);
                        helper.setGone(R.id.ivImage, true);
                        helper.setBackgroundRes(R.id.ivImage, R.drawable.label_csc);
                        helper.setVisible(R.id.iv_delete, false);
                        break;
                }
            }

        };
        mRecyclerView.setAdapter(adapter);
        // Inflated against the RecyclerView for layout params but not attached, because the
        // adapter adds it as a footer.
        Button button = (Button) LayoutInflater.from(context).inflate(R.layout.affirm_send_card_button_layout, mRecyclerView, false);

        View headerView = LayoutInflater.from(context).inflate(R.layout.affirm_send_card_top_layout, mRecyclerView, false);
        initHeader(headerView);
        adapter.addFooterView(button);
        adapter.addHeaderView(headerView);
        //联系人数据源
        data.add(new CheckMemberBean(1));
        data.add(new CheckMemberBean(2));
        adapter.setNewData(data);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
                // An index that is no longer valid, for example after several quick removals, ends
                // in the catch and shows a warning instead of crashing.
                try {
                    // The delete tile flips delete mode, and every tile is redrawn so that the
                    // member tiles show or hide their delete marks.
                    if (adapter.getData().get(position).getFalg() == 2) {
                        if (!isDelete) {
                            isDelete = true;
                        } else {
                            isDelete = false;
                        }
                        adapter.notifyDataSetChanged();

                    } else if (adapter.getData().get(position).getFalg() == 1) {//添加(先跟换择联系人)
                        // Every item's user id, control tiles included, is posted sticky under
                        // this class name so the selection screen can read the current selection.
                        List<String> listId = new ArrayList<>();
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            listId.add(adapter.getData().get(i).getUser_id());
                        }
                        EventBus.getDefault().postSticky(new EvenBean<>(AffirmSendActivity.class.getName(), listId));
                        ActivityUtils.startActivity(new Intent(context, SelectMemberActivity.class).putExtra("TYPE", "所有"));
                    } else {//删除 ，跳转
                        // A member tile is removed in delete mode; otherwise its details open with
                        // request code 200, which onActivityResult checks.
                        if (isDelete) {
                            adapter.remove(position);
                        } else {
                            Intent intent = new Intent(context, MemberInfoActivity.class);
                            intent.putExtra("user_id", adapter.getData().get(position).getUser_id());
                            intent.putExtra("officialMember", "");
                            startActivityForResult(intent, 200);
                        }
                    }
                } catch (Exception e) {
                    UIUtils.t("请勿过快点击列表，以免导致删除错误！", false, 4);
                }

            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                        if (!JsonUtil.jsonSuccess_msg(json)) return;
                        UIUtils.t(GsonUtil.getResult(json), false, 2);
                    }
                };
                JSONObject object = new JSONObject();
                List<String> list = new ArrayList<>();
                // 末尾两项是“添加”和“删除”按钮，不参与提交
                for (int i = 0; i < adapter.getData().size() - 2; i++) {
                    if (adapter.getData().get(i).getUser_id() != null && !adapter.getData().get(i).getUser_id().isEmpty()) {
                        list.add(adapter.getData().get(i).getUser_id());
                    }
                }
                // The card id is sent as a JSON number, so a card_id that is not numeric throws
                // NumberFormatException here.
                object.put("card_id", Integer.valueOf(cardBean.getCard_id()));
                object.put("userMemberList", list.toArray(new String[list.size()]));
                // The body is {"card_id": n, "userMemberList": [...]}; on success the server's
                // result text is shown as a toast.
                doNet.doPut(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString()), "https://api.shop.example/AppApi/api/service/member/createCardRelation.service", context, true);
            }
        });
    }

    private void initHeader(View headerView) {
        tv_name = headerView.findViewById(R.id.tv_name);
        tv_type = headerView.findViewById(R.id.tv_type);
        tv_content = headerView.findViewById(R.id.tv_content);
        tv_time = headerView.findViewById(R.id.tv_time);
        rlyt_content = headerView.findViewById(R.id.rlyt_content);
        textViews = new TextView[]{tv_name, tv_type, tv_content, tv_time};

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMemberEvent(EvenBean<List<CheckMemberBean>> listEvenBean) {
        if (listEvenBean.getType().equals(SelectMemberActivity.class.getName())) {
            List<CheckMemberBean> list2 = adapter.getData();
            for (int i = 0; i < listEvenBean.getBean().size(); i++) {
                list2.add(0, listEvenBean.getBean().get(i));
            }
            adapter.setNewData(list2);
            // The sticky copy is removed so the same selection is not delivered again.
            EventBus.getDefault().removeStickyEvent(listEvenBean);
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnEvent(EvenBean<CardListBean> evenBean) {
        if (evenBean.getType().equals(CardListActivity.class.getName())) {
            cardBean = evenBean.getBean();
        }

    }

    private void initToolbar() {
        setupToolBar(tl_custom, false);
        title_name.setText("确认发卡");
    }

    private void initView() {
        title_name = findViewById(R.id.title_name);
        tl_custom = findViewById(R.id.tl_custom);
        mRecyclerView = findViewById(R.id.mRecyclerView);
    }



    private void initCard() {
        tv_name.setText(cardBean.getCardName());
        tv_content.setText(cardBean.getDescription());
        // Only patterns "1" to "3" set the expiry text; any other value leaves tv_time unchanged,
        // and a null pattern throws in the switch.
        switch (cardBean.getTimePattern()) {
            case "1":
                tv_time.setText("截止有效日期：永久");
                break;
            case "2":
                tv_time.setText("截止有效日期：以用户领取时间为准");
                break;
            case "3":
                tv_time.setText(String.valueOf("截止有效日期：" + cardBean.getEndDate()));
                break;
        }
        tv_type.setText(String.valueOf("类型：" + cardBean.getCardType()));
        // The colour drawable is used only when a colour is set and no image is; the image is used
        // only in the opposite case. When both or neither are set, the layout's default background
        // stays.
        if (cardBean.getBackgroundColor() != null && !cardBean.getBackgroundColor().isEmpty() && (cardBean.getBackgroundImage() == null || cardBean.getBackgroundImage().isEmpty())) {
            rlyt_content.setBackgroundResource(getDrawableRes(context, cardBean.getBackgroundColor()));
        } else if (cardBean.getBackgroundImage() != null && !cardBean.getBackgroundImage().isEmpty() && (cardBean.getBackgroundColor() == null || cardBean.getBackgroundColor().isEmpty())) {
            // The image is loaded with rounded corners, and the card_red drawable is passed in the
            // options.
            ILFactory.getLoader().loadCorner(cardBean.getBackgroundImage(), rlyt_content, 40, new ILoader.Options(0, R.drawable.card_red));
        }
        // Font colours 1 to 3 map to white, black and grey; any other value keeps the layout's
        // text colours.
        switch (cardBean.getFontColor()) {
            case 1:
                setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                setTextColor(getResources().getColor(R.color.txt_black));
                break;
            case 3:
                setTextColor(getResources().getColor(R.color.huise));
                break;
        }
    }


    private void setTextColor(int color) {
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setTextColor(color);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the member details screen (request 200) with result 666 reloads the
        // members from the server, which drops any unsaved additions or removals.
        if (requestCode ==200&&resultCode==666){
            getMembers();//标签会员列表
        }
    }
}
