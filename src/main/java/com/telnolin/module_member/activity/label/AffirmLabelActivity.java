/*
 * Creates or edits a member tag: a name field plus a four-column grid of members. The last two
 * cells are always an add control (flag 1) and a delete toggle (flag 2). When the intent carries a
 * tag_id, the tag's members are loaded from the server; otherwise the grid starts with only the
 * two controls. Add posts the current user ids as a sticky event and opens SelectMemberActivity,
 * whose sticky reply puts the chosen members at the front. Submit PUTs the name and member ids to
 * the update or create endpoint. A successful save makes the back press return 666, and isEdited
 * keeps a reload from discarding unsaved grid changes.
 */
package com.telnolin.module_member.activity.label;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.telnolin.module_member.R;
import com.telnolin.module_member.activity.SelectMemberActivity;
import com.telnolin.module_member.activity.member.MemberInfoActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

public class AffirmLabelActivity extends BaseActivity implements View.OnClickListener {

    private TextView title_name;
    private Toolbar tl_custom;
    private RecyclerView mRecyclerView;
    private EditText et_tag_name;
    private Button btn_submit;
    private BaseQuickAdapter<CheckMemberBean, BaseViewHolder> adapter;

    @Override
    protected void initAll() {
        setContentView(R.layout.activity_affirm_label);
        initView();
        initToolbar();
        init();
        // This runs after init because it fills the adapter that init creates.
        getMemberForTagId();
    }

    /**
     * Switched by the flag 2 cell. While it is true, member cells show their delete icon and a tap
     * removes the member.
     */
    private boolean isDelete = false;

    /**
     * True while the grid holds member changes that have not been saved yet.
     */
    private boolean isEdited = false;

    private void init() {
        //标签落地页
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new BaseQuickAdapter<CheckMemberBean, BaseViewHolder>(R.layout.layout_label_child_item) {
            @Override
            protected void convert(BaseViewHolder helper, CheckMemberBean item) {
                // getFalg selects the cell kind: 0 is a member, 1 the add control, 2 the delete
                // toggle. Any other value leaves the cell's views unchanged.
                switch (item.getFalg()) {
                    case 0:
                        helper.setGone(R.id.ivImage,false);
                        helper.setGone(R.id.tv_name,true);
                        helper.setText(R.id.tv_name, item.getTrueName());
                        helper.setBackgroundRes(R.id.tv_name, R.drawable.member_btn_bg8);
                        // Icon visibility is read at bind time, so toggling delete mode needs the
                        // full notifyDataSetChanged below to redraw every member cell.
                        if (isDelete) {
                            helper.setVisible(R.id.iv_delete, true);
                        } else {
                            helper.setVisible(R.id.iv_delete, false);
                        }
                        break;
                    case 1:
                        helper.setGone(R.id.tv_name,false);
                        helper.setGone(R.id.ivImage,true);
                        helper.setBackgroundRes(R.id.ivImage, R.drawable.label_tj);
                        helper.setVisible(R.id.iv_delete, false);
                        break;
                    case 2:
                        helper.setGone(R.id.tv_name,false);
                        helper.setGone(R.id.ivImage,true);
                        helper.setBackgroundRes(R.id.ivImage, R.drawable.label_csc);
                        helper.setVisible(R.id.iv_delete, false);
                        break;

                }
            }
        };
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
                // A position that is out of date after a removal can make get or remove throw; the
                // catch turns that into a warning toast.
                try {
                    if (adapter.getData().get(position).getFalg() == 2) {//删除
                        if (isDelete == false) {//切换删除状态
                            isDelete = true;
                        } else {
                            isDelete = false;
                        }
                        adapter.notifyDataSetChanged();
                    } else if (adapter.getData().get(position).getFalg() == 1) {//添加
                        //EventBus 传递当前已选会员列表
                        List<String> currentList = new ArrayList<>();
                        // Collects the user ids of the member cells only, skipping both controls,
                        // and posts them sticky under this class's name before
                        // SelectMemberActivity starts.
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            CheckMemberBean checkMemberBean = adapter.getData().get(i);
                            if (checkMemberBean.getFalg() != 1 && checkMemberBean.getFalg() != 2) {
                                currentList.add(adapter.getData().get(i).getUser_id());
                            }
                        }
                        EventBus.getDefault().postSticky(new EvenBean<List<String>>(AffirmLabelActivity.class.getName(), currentList));
                        ActivityUtils.startActivity(new Intent(context, SelectMemberActivity.class).putExtra("type", "普通会员").putExtra("TYPE", "普通会员"));
                    } else {//会员项
                        if (isDelete) {//删除
                            // Removal changes only the local list; the server learns of it only on
                            // submit, so isEdited is set.
                            adapter.remove(position);
                            isEdited = true;
                        } else {//点击进入详情
                            // Opens the member's detail with request 200; onActivityResult may
                            // reload the list when it returns.
                            Intent intent = new Intent(context, MemberInfoActivity.class);
                            intent.putExtra("user_id", adapter.getData().get(position).getUser_id());
                            intent.putExtra("officialMember", "普通会员");
                            startActivityForResult(intent, 200);
                        }

                    }
                } catch (Exception e) {
                    UIUtils.t("请勿过快点击列表，以免导致删除错误！", false, 4);
                }
            }
        });
    }

    /**
     * Events typed with LabelManageActivity's name are ignored. For SelectMemberActivity each
     * chosen member is inserted at index 0, which keeps the two controls last but reverses the
     * selection: choosing [A, B] with grid [X, add, del] gives [B, A, X, add, del]. Members
     * already in the grid are not filtered out. Removing the sticky event stops it from being
     * delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnEvent(EvenBean<List<CheckMemberBean>> bean) {
        if (bean.getType().equals(LabelManageActivity.class.getName())) {
        } else if (bean.getType().equals(SelectMemberActivity.class.getName())) {//会员列表添加用户回调
            List<CheckMemberBean> data = adapter.getData();
            for (int i = 0; i < bean.getBean().size(); i++) {
                data.add(0, bean.getBean().get(i));
            }
            adapter.setNewData(data);
            isEdited = true;
            EventBus.getDefault().removeStickyEvent(bean);
        }
    }

    /**
     * Null means a new tag; the value is read from the intent in getMemberForTagId.
     */
    private String tag_id;
    /**
     * Result returned on back: -1 until a save succeeds, then 666.
     */
    private int code = -1;

    private void initToolbar() {
        setupToolBar(tl_custom, false);
        title_name.setText("保存标签");
        // When editing an existing tag, its current name is filled in.
        String tagName = getIntent().getStringExtra("tagName");
        if (tagName != null) {
            et_tag_name.setText(tagName);
        }
    }

    private void initView() {
        title_name = (TextView) findViewById(R.id.title_name);
        tl_custom = (Toolbar) findViewById(R.id.tl_custom);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        et_tag_name = (EditText) findViewById(R.id.et_tag_name);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
                String tagName = et_tag_name.getText().toString();
                // An empty name stops the save before any request is sent.
                if (tagName.isEmpty()) {
                    UIUtils.t("标签名字不能为空!", false, 4);
                    return;
                }
                DoNet doNet = new DoNet() {

                    @Override
                    public void doWhat(String s, int id) {
                        if (!JsonUtil.jsonSuccess_msg(s)) {
                            return;
                        }
                        UIUtils.t(GsonUtil.getResult(s), false, 2);
                        // A successful save marks the result for the caller and clears isEdited,
                        // so later returns from member detail may reload from the server again.
                        code = 666;
                        isEdited = false;
                    }
                };
                JSONObject jsonObject = new JSONObject();
                List<String> memberList = new ArrayList<>();
                // 最后两项为添加和删除按钮
                for (int i = 0; i < adapter.getData().size() - 2; i++) {
                    CheckMemberBean checkMemberBean = adapter.getData().get(i);
                    if (checkMemberBean.getUser_id() != null && !checkMemberBean.getUser_id().isEmpty()) {
                        memberList.add(checkMemberBean.getUser_id());
                    }
                }
                jsonObject.put("tagName", tagName);
                jsonObject.put("userMemberList", memberList.toArray(new String[memberList.size()]));
                // With a tag_id the existing tag is updated; without one a new tag is created.
                // Both use a PUT with a JSON body.
                if (tag_id != null) {
                    jsonObject.put("tag_id", tag_id);
                    doNet.doPut(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString()), "https://japi.member-shop.example/ShopApi/api/service/member/updateTag.service", context, true);
                } else {
                    doNet.doPut(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString()), "https://japi.member-shop.example/ShopApi/api/service/member/createTag.service", context, true);
                }
        }
    }

    //标签落地页
    public void getMemberForTagId() {
        tag_id = getIntent().getStringExtra("tag_id");
        // A new tag starts with only the add and delete controls.
        if (tag_id == null) {
            List<CheckMemberBean> data = new ArrayList<>();
            data.add(new CheckMemberBean(1));
            data.add(new CheckMemberBean(2));
            adapter.setNewData(data);
            return;
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String s, int id) {
                if (!JsonUtil.jsonSuccess_msg(s)) {
                    return;
                }
                Log.e("doWhat: ", s);
                // A null parse is treated as an empty list, and the two controls are appended
                // after the members to keep them last.
                ArrayList<CheckMemberBean> result = GsonUtil.resultToArrayList(s, CheckMemberBean.class);
                if (result == null) {
                    result = new ArrayList<>();
                }
                result.add(new CheckMemberBean(1));
                result.add(new CheckMemberBean(2));
                adapter.setNewData(result);

            }
        };
        RequestParams params = new RequestParams("https://japi.member-shop.example/ShopApi/api/service/member/getMemberList/tag_id.service");
        params.addParameter("tag_id", tag_id);
        doNet.doGet(params.toString(), context, true);
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super finishes the activity.
        setResult(code);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //请求回调
        if (requestCode == 200 && resultCode == 666 && !isEdited) {//添加标签或者移除标签
            getMemberForTagId();
        }
    }
}
