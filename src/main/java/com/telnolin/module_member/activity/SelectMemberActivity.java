/*
 * Lets the user pick members with checkboxes from the member list and posts the picked ones back
 * over EventBus. initAll binds the views, toolbar, adapter and listeners, then getMembers loads
 * the list, filtered by the search text and the "type" extra. Any member whose user_id is in
 * selectUser_id is dropped; that list is filled by sticky events from AffirmLabelActivity or
 * AffirmSendActivity. Selection lives in each CheckMemberBean's checked flag, which the row tap,
 * the row checkbox and select-all all change. The confirm button collects the checked beans,
 * finishes this screen and posts them tagged with this class's name.
 */
package com.telnolin.module_member.activity;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.base.EvenBean;
import com.telnolin.lib_common.bean.CheckMemberBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.imageloader.ILFactory;
import com.telnolin.lib_common.utils.imageloader.ILoader;
import com.telnolin.lib_common.view.NoDataOrNetError;
import com.telnolin.module_member.R;
import com.telnolin.module_member.activity.card.AffirmSendActivity;
import com.telnolin.module_member.activity.label.AffirmLabelActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * 选择会员  用于发卡 打标签
 */
public class SelectMemberActivity extends BaseActivity {

    private TextView title_name;
    private TextView title_right;
    private Toolbar tl_custom;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<CheckMemberBean, BaseViewHolder> adapter;
    private LayoutInflater mInflater;
    private CheckBox cb_select_all;
    private TextView tv_member_number;
    /**
     * User ids to hide from the list; OnEvent only appends to it and getMembers only reads it.
     */
    List<String> selectUser_id = new ArrayList<>();
    private EditText search;
    private View notDataView;//空数据

    @Override
    protected void initAll() {
        setContentView(R.layout.activity_send_card);
        initView();
        initToolbar();
        init();
        getMembers();

    }

    /**
     * Runs on start and again on every search action; each call replaces the adapter data with
     * newly parsed beans, so checks made on the previous list are not carried over.
     */
    private void getMembers() {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int responseCode) {
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                List<CheckMemberBean> beans = GsonUtil.resultToArrayList(json, CheckMemberBean.class);
                // An explicit Iterator is used so elements can be removed during the loop without
                // a ConcurrentModificationException. For example, 5 members returned with 2 of
                // their ids in selectUser_id leaves 3 rows.
                for (Iterator<CheckMemberBean> iterator = beans.iterator(); iterator.hasNext(); ) {
                    // 获取当前元素的引用
                    CheckMemberBean currentElement = iterator.next();

                    // 在这里可以检查当前元素，如果满足删除条件，则调用iterator.remove()
                    if (selectUser_id.contains(currentElement.getUser_id())) {
                        iterator.remove();
                    }
                }
                // The count is taken after filtering, so it shows only the members still
                // selectable.
                tv_member_number.setText(String.valueOf("可选会员人数：" + beans.size() + "人"));
                adapter.setNewData(beans);
                if (beans.size() == 0) {
                    adapter.setEmptyView(notDataView);
                }
            }
        };
        RequestParams params = new RequestParams("https://api.shop-service.example/ShopApi/api/service/member/getPageMemberList.service");
        // Page 0 with a page size of 10000 fetches the whole list in one request, with no paging.
        params.addParameter("pageIndex", 0);
        params.addParameter("type", getIntent().getStringExtra("type"));
        params.addParameter("pageSize", 10000);
        // Trimmed search text; on the first load the field is still empty.
        params.addParameter("queryCondition", search.getText().toString().trim());
        net.doGet(params.toString(), context, true);
    }

    private void init() {
        mInflater = LayoutInflater.from(context);
        adapter = new BaseQuickAdapter<CheckMemberBean, BaseViewHolder>(R.layout.member_main_item) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder helper, final CheckMemberBean item) {
                // The checkbox and the avatar style are both driven by item.isChecked on every
                // bind: checked rows get a bordered circular avatar and unchecked rows a plain
                // one, and a fixed default image URL is used when headimgurl is null or empty.
                CheckBox cbSelect = (CheckBox) helper.getView(R.id.cb_select);
                cbSelect.setVisibility(View.VISIBLE);
                if (item.isChecked()) {
                    ((CheckBox) helper.getView(R.id.cb_select)).setChecked(true);
                    ILFactory.getLoader().loadCircleWithBorder(item.getHeadimgurl() != null && !item.getHeadimgurl().isEmpty() ? item.getHeadimgurl() : "https://images.shop-service.example/touxiang3.png", (ImageView) helper.getView(R.id.iv_headImage), new ILoader.Options(R.drawable.touxiang3, R.drawable.touxiang3), 5, 0xffebd092);
                } else {
                    ((CheckBox) helper.getView(R.id.cb_select)).setChecked(false);
                    ILFactory.getLoader().loadCircle(item.getHeadimgurl() != null && !item.getHeadimgurl().isEmpty() ? item.getHeadimgurl() : "https://images.shop-service.example/touxiang3.png", (ImageView) helper.getView(R.id.iv_headImage), new ILoader.Options(R.drawable.touxiang3, R.drawable.touxiang3));
                }
                // Flips only the bean's flag without notifying the adapter; the checkbox already
                // shows its new state, and the avatar border catches up on the next rebind.
                cbSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!item.isChecked()) {
                            item.setChecked(true);
                        } else {
                            item.setChecked(false);
                        }
                    }
                });
                // The tag icon is shown only when the type string equals "普通会员"; getType must not
                // return null here.
                if (item.getType().equals("普通会员")) {
                    helper.setVisible(R.id.ivMemberTag, true);
                } else {
                    helper.setGone(R.id.ivMemberTag, false);
                }
                helper.setText(R.id.tv_member_name, String.valueOf(item.getTrueName()));
                helper.setText(R.id.tv_member_phone, String.valueOf((item.getPhone() != null && !item.getPhone().isEmpty()) ? item.getPhone() : "暂无电话"));
                helper.setText(R.id.tv_member_from_and_time, String.valueOf("创建时间：" + item.getCreatedDate()));

                TagFlowLayout mFlowLayout = (TagFlowLayout) helper.getView(R.id.mFlowLayout);
                //给tagFlowLayout 设置数据源
                if (item.getTagList().size() == 0) {
                    // The placeholder is added to the bean's own tag list, so it stays in that
                    // list for later binds.
                    item.getTagList().add("暂无标签");
                }
                // A new TagAdapter is set on each bind, so recycled rows always show the current
                // item's tags.
                mFlowLayout.setAdapter(new TagAdapter<String>(item.getTagList()) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Inflated without attaching, so the TagFlowLayout adds the returned view
                        // itself.
                        TextView tv = (TextView) mInflater.inflate(R.layout.tag_text,
                                mFlowLayout, false);
                        tv.setText(s);
                        return tv;
                    }

                });
            }
        };
        // A row tap toggles the same flag as the checkbox, then redraws the whole list so the
        // checkbox and avatar border match.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
                CheckMemberBean checkMemberBean = adapter.getData().get(position);
                if (checkMemberBean.isChecked()) {
                    checkMemberBean.setChecked(false);
                } else {
                    checkMemberBean.setChecked(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Select-all sets or clears the flag on every row currently loaded, including rows the
        // user toggled one by one.
        cb_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setChecked(true);
                    }
                } else {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Only the keyboard's search action reloads the list; other editor actions are passed on
        // by returning false.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getMembers();
                    return true;
                }
                return false;
            }
        });
    }


    private void initToolbar() {
        setupToolBar(tl_custom, false);
        title_name.setText("选择会员");
        title_right.setText("确认");
        title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the checked beans in list order; they are the same objects the adapter
                // holds.
                List<CheckMemberBean> checkMemberBeans = new ArrayList<>();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).isChecked()) {
                        checkMemberBeans.add(adapter.getData().get(i));
                    }
                }
                if (checkMemberBeans.size() > 0) {
                    //当选择的会员大于0个的时候，进行会员选择的数据回传 会员为0个，弹出提示 请选择会员
                    ActivityUtils.finishActivity(SelectMemberActivity.class);
                    EventBus.getDefault().post(new EvenBean(SelectMemberActivity.class.getName(), checkMemberBeans));
                } else {
                    Toast.makeText(context, "请选择需要发卡的会员！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Sticky, so an id list posted before this screen subscribed is still delivered; it is handled
     * on the main thread. Events of any other type are ignored and not removed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnEvent(EvenBean<List<String>> event) {//接收数据
        if (event.getType().equals(AffirmLabelActivity.class.getName())) {
            selectUser_id.addAll(event.getBean());
            EventBus.getDefault().removeStickyEvent(event);              //一定要移除或者覆盖掉  否则会一直粘性接受该消息
        } else if (event.getType().equals(AffirmSendActivity.class.getName())) {
            selectUser_id.addAll(event.getBean());
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    private void initView() {

        title_name = (TextView) findViewById(R.id.title_name);
        title_right = (TextView) findViewById(R.id.title_right_txt);
        tl_custom = (Toolbar) findViewById(R.id.tl_custom);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        cb_select_all = (CheckBox) findViewById(R.id.cb_select_all);
        tv_member_number = (TextView) findViewById(R.id.tv_member_number);
        search = (EditText) findViewById(R.id.search);
        // Empty view built here and shown by getMembers when no selectable member remains after
        // filtering.
        notDataView = NoDataOrNetError.noData(mRecyclerView, context, "暂无可选择的会员");


    }


}
