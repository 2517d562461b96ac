/*
 * Lists members in a pull-to-refresh RecyclerView and opens the add, edit and filter screens.
 * getMembers fetches the list using the filter fields startTime, endTime, memberType and tags.
 * getNewList sends the same filters plus the search text as queryCondition. Both replace the
 * adapter's rows on success, show a no-data view on an empty result, show a network-error view on
 * failure, and end the refresh spinner. onActivityResult reloads after a successful add or edit;
 * after the filter screen returns, it first stores that screen's values, so later requests reuse
 * them.
 */
package com.alverex.gxy.activitys.member;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.bean.Member;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.ClearWriteEditText;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 会员管理
 */

public class MemberManageActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView backIv;
    @BindView(R.id.title_name)
    TextView titleTv;
    @BindView(R.id.shaixuan)
    TextView shaixuanTv;
    /**
     * Its text is read only when a search runs, through getNewList.
     */
    @BindView(R.id.search)
    ClearWriteEditText search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.add)
    TextView addTv;

    /**
     * Created in initView; every load replaces its whole data set rather than appending.
     */
    private MemberManageAdapter mAdapter;

    /**
     * Filter values come only from the filter screen's result; a null or empty value is left out
     * of the query.
     */
    private String startTime;
    private String endTime;
    private String memberType;
    private String tags;
    /**
     * Built once in initView and swapped in as the adapter's empty view after an empty result or a
     * failed request.
     */
    private View notDataView, NetErrorView;
    /**
     * Request codes; CODE_ADD and CODE_EDIT are also sent as the "flag" extra, which
     * AddMemberActivity reads as 1 = add and 3 = edit.
     */
    private final int CODE_SHAIXUAN = 2;
    private final int CODE_ADD = 1;
    private final int CODE_EDIT = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_manage;
    }

    @Override
    protected void initView() {

        mAdapter = new MemberManageAdapter(R.layout.item_member_manage);
        mAdapter.openLoadAnimation(5);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

        // Both views are created against recyclerView so they can later be set as the adapter's
        // empty view.
        notDataView = NoDataOrNetError.noData(recyclerView, mContext, "暂无会员");
        NetErrorView = NoDataOrNetError.netError(recyclerView, mContext);
        // At first, tapping the error view shows the spinner and reloads without the search text;
        // getNewList's error handler replaces this listener with one that repeats the search
        // instead.
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.setRefresh(true, swipeLayout);
                getMembers();
            }
        });
        swipeLayout.setColorSchemeResources(R.color.colorMain);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off during a pull refresh; the success callbacks switch it
                // back on.
                mAdapter.setEnableLoadMore(false);
                getMembers();
            }
        });
        // The first load runs with the spinner already showing.
        UIUtils.setRefresh(true, swipeLayout);
        getMembers();

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getNewList(search.getText().toString());
                    InputMethodManager imm = (InputMethodManager) search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        // Leaving the search field also runs a search with the current text, even when that text
        // is empty.
        search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    getNewList(search.getText().toString());
                }
            }
        });
    }
    /**
     * Sends the same request as getMembers, but always adds queryCondition, even when the input is
     * empty. Unlike getMembers, it does not call jsonSuccess_msg; a missing or empty "result"
     * counts as no data. Its error listener rebinds NetErrorView, so a tap on it retries this
     * search with the field's current text.
     */
    public void getNewList(String input){

        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                LogUtil.e(json);
                UIUtils.setRefresh(false,swipeLayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true,swipeLayout);
                // The Gson TypeToken only supplies the generic List<Member> type; fastjson does
                // the parsing.
                JSONObject jsonObject = JSON.parseObject(json);
                List<Member> list = jsonObject.getObject("result",new TypeToken<List<Member>>(){}.getType());
                // A missing "result" key gives null, and it is handled like an empty list: the old
                // rows are cleared and notDataView is shown.
                if (list == null || list.size()==0){
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(notDataView);
                }else {
                    mAdapter.setNewData(list);
                }

            }
        };
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                mAdapter.setEmptyView(NetErrorView);
                NetErrorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getNewList(search.getText().toString());
                    }
                });
                UIUtils.setRefresh(false,swipeLayout);
                mAdapter.loadMoreFail();
            }
        });
        // Filters are added only when non-empty; for example, with only memberType set, the query
        // carries memberType and queryCondition but no dates or tag_ids.
        RequestParams params = new RequestParams("https://api.shop.example/ShopApi/api/service/member/getPageMemberList.service");
        if (!TextUtils.isEmpty(startTime)) {
            params.addParameter("startDate",startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.addParameter("endDate",endTime);
        }
        if (!TextUtils.isEmpty(memberType)) {
            params.addParameter("memberType",memberType);
        }
        if (!TextUtils.isEmpty(tags)) {
            params.addParameter("tag_ids",tags);
        }
        params.addParameter("queryCondition",input);
        net.doGet(params.toString(),mContext,false);
    }

    @Override
    protected void initTitle() {
        titleTv.setText("会员管理");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.title_back,R.id.shaixuan,R.id.add})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.shaixuan:
                Intent intent = new Intent(mContext,ShaixuanActivity.class);
                intent.putExtra("startAct","会员管理");
                startActivityForResult(intent,CODE_SHAIXUAN);
                break;
            case R.id.add:
                Intent intent1 = new Intent(mContext,AddMemberActivity.class);
                // The flag CODE_ADD (1) puts AddMemberActivity in add mode; the request code is
                // the same value, so the result reaches the CODE_ADD branch of onActivityResult.
                intent1.putExtra("flag",CODE_ADD);
                startActivityForResult(intent1,CODE_ADD);
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }
    /**
     * Binds each Member to a row that shows the name and phone, with the code view always hidden.
     * The item click listener does nothing, so editing starts only from the row's edit icon.
     */
    class MemberManageAdapter extends BaseQuickAdapter<Member,BaseViewHolder>{
        MemberManageAdapter(int layoutResId) {
            super(layoutResId);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, final Member item) {
            ImageView imageView = ((ImageView)helper.getView(R.id.edit_member));
            TextView codeTv = ((TextView)helper.getView(R.id.code));

            // The edit icon is shown only for members whose userType is "4".
            if (item.getUserType().equals("4")){
                imageView.setVisibility(View.VISIBLE);
            }else {
                imageView.setVisibility(View.GONE);
            }


            helper.setText(R.id.name,item.getTrueName());
            helper.setText(R.id.phone,item.getUserName());
            codeTv.setVisibility(View.GONE);

            // The listener is set on every bind, replacing the one left by the item a recycled row
            // showed before, so it always captures the current item.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the member's fields under the extra keys that
                    // AddMemberActivity.initData reads, with flag CODE_EDIT (3) to select edit
                    // mode.
                    Intent intent = new Intent(mContext,AddMemberActivity.class);
                    intent.putExtra("flag",CODE_EDIT);

                    intent.putExtra("trueName",item.getTrueName());
                    intent.putExtra("userName",item.getUserName());
                    intent.putExtra("birthday",item.getBirthday());
                    intent.putExtra("address",item.getAddress());
                    intent.putExtra("remark",item.getRemark());
                    intent.putExtra("user_id",item.getUser_id());
                    startActivityForResult(intent,CODE_EDIT);
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case CODE_ADD:
                if(resultCode==-1){ // 新增会员成功 重新查询
                    getMembers();
                }
                break;
            case CODE_SHAIXUAN:
                if(resultCode==-1){
                    // Each value overwrites the earlier filter, and an absent extra sets null,
                    // which drops that parameter from later requests.
                    startTime = data.getStringExtra("beginTime");
                    endTime = data.getStringExtra("endTime");
                    memberType = data.getStringExtra("memberType");
                    tags = data.getStringExtra("tags");
                    // Reloads with the new filters but without the search text, because getMembers
                    // never reads the search field.
                    getMembers();
                }
                break;
            case CODE_EDIT:
                if(resultCode==-1){
                    getMembers();
                }
                break;
        }
    }

    /**
     * Loads the list with the current filters only. Unlike getNewList, it first checks the
     * response with jsonSuccess_msg; on a rejected response it marks load-more as failed and keeps
     * the rows already shown.
     */
    private void getMembers() {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // The spinner and refresh state are reset before the response is checked, so even
                // a rejected response ends the refresh.
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, swipeLayout);
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    mAdapter.loadMoreFail();
                    return;
                }
                List<Member> members = JSON.parseObject(json).getObject("result", new TypeToken<List<Member>>() {}.getType());
                if (members.size()==0){
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(notDataView);
                }else {
                    mAdapter.setNewData(members);
                }
            }
        };

        // Shows NetErrorView. Whichever listener initView or getNewList set last decides what a
        // tap on it retries.
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                mAdapter.setEmptyView(NetErrorView);
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });

        RequestParams params = new RequestParams("https://api.shop.example/ShopApi/api/service/member/getPageMemberList.service");
        if (!TextUtils.isEmpty(startTime)) {
            params.addParameter("startDate",startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.addParameter("endDate",endTime);
        }
        if (!TextUtils.isEmpty(memberType)) {
            params.addParameter("memberType",memberType);
        }
        if (!TextUtils.isEmpty(tags)) {
            params.addParameter("tag_ids",tags);
        }
        net.doGet(params.toString(),mContext,false);
    }
}
