/*
 * Lets the user pick members for a group message from a member list loaded from the server, and
 * hands the picks back to the caller as the activity result. getMembers, getNewList and
 * getNewList2 each fetch one page of members from the same endpoint with different filters, then
 * swap in a new MultiAdapter and click listener. Picks are kept by user name in selectName, which
 * outlives each adapter swap, while the adapter's isSelected map holds per-position check marks
 * for the list on screen. The filter and add screens return through onActivityResult and trigger a
 * reload, and the commit button maps selectName back to Member objects in datas.
 */
package com.alverex.gxy.activitys.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.member.AddMemberActivity;
import com.alverex.gxy.activitys.member.ShaixuanActivity;
import com.alverex.gxy.adapter.MultiAdapter;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.others.OnItemClickLitener;
import com.telnolin.lib_common.bean.Member;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.ClearWriteEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Description: 群发选择会员
 */

public class MsgSelectMemberActivity extends BaseActivity {

    @BindView(R.id.commit)
    Button commintBtn;
    @BindView(R.id.title_back)
    ImageView backIv;
    @BindView(R.id.shaixuan)
    TextView shaixuanTv;
    @BindView(R.id.add)
    TextView addTv;
    @BindView(R.id.title_name)
    TextView titleTv;
    @BindView(R.id.selectLl)
    LinearLayout selectLl;
    @BindView(R.id.quanxuan)
    ImageView quanxuanIv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search)
    ClearWriteEditText search;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private Boolean isSelected = false;

    private LinearLayoutManager mlm;
    private MultiAdapter mAdapter;
    /**
     * Request codes that onActivityResult uses to tell a return from the filter screen apart from
     * a return from the add-member screen.
     */
    private final int CODE_SHAIXUAN = 2;
    private final int CODE_ADD = 22;

    /**
     * Members loaded by getMembers or getNewList2, and the only rows a commit can return.
     */
    private List<Member> datas = new ArrayList<>();
    /**
     * Scratch list rebuilt from datas at commit; all() and some() clear it first.
     */
    private List<Member> selectDatas = new ArrayList<>();
    private List<Member> selecteds = new ArrayList<>();
    /**
     * Names split from the names extra, assigned here and again on reloads when isNull is 0.
     */
    private String[] selected = {};
    private String names = null;
    /**
     * User names of picked members. Taps add a name without checking for a copy, and remove drops
     * only the first copy.
     */
    private List<String> selectName = new ArrayList<>();
    /**
     * Drives the select-all icon; it is flipped only by that button, not by reloads or single
     * taps.
     */
    private boolean isAll = false;//是否全选

    /**
     * Filter values from the filter screen, sent as startDate, endDate, memberType and tag_ids
     * only when not empty, so null or an empty string means no filter.
     */
    private String startTime;
    private String endTime;
    private String memberType;
    private String tags;


    private static final int MYLIVE_MODE_CHECK = 0;
    private static final int MYLIVE_MODE_EDIT = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_select_member;
    }

    @Override
    protected void initTitle() {
        titleTv.setText("选择用户");
    }


    @Override
    protected void initView() {
        // The names extra is a colon-separated list of user names already picked, e.g. "a:b" gives
        // selectName [a, b]; without it the selection starts empty.
        names = getIntent().getStringExtra("names");
        if (names != null) {
            String[] split = names.split(":");
            selected = split;
            selectName.addAll(Arrays.asList(split));
        }



        // Starts the first load; the result arrives later in the DoNet callback.
        getMembers();
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key runs a search-only query and hides the keyboard; other
                // actions return false so default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getNewList(search.getText().toString());
                    ((InputMethodManager) search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(MsgSelectMemberActivity.this
                                    .getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });

        search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Leaving the search box also reruns the search, so the list follows its text even
                // without pressing the search key.
                if (!b) {
                    getNewList(search.getText().toString());
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the date and type filters before reloading; tags is left as is, so a
                // later getMembers call still sends tag_ids.
                startTime = "";
                endTime = "";
                memberType = "";
                getNewList2();
            }
        });

    }

    @OnClick({R.id.shaixuan, R.id.add, R.id.commit, R.id.title_back,R.id.quanxuan})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.shaixuan:
                    // The filter screen is told where it was started from and returns its values
                    // to onActivityResult under CODE_SHAIXUAN.
                    Intent in = new Intent(mContext, ShaixuanActivity.class);
                    in.putExtra("startAct", "群发选择会员");
                    startActivityForResult(in, CODE_SHAIXUAN);
                break;
            case R.id.quanxuan:
                // The first tap marks every row of the current adapter and adds their names; the
                // next tap unmarks them and empties selectName.
                if (!isAll) {
                    quanxuanIv.setImageResource(R.drawable.quanxuan);
                    all(view);
                    isAll = true;
                } else {
                    cancel(view);
                    quanxuanIv.setImageResource(R.drawable.quanbuxuan);
                    isAll = false;
                }
                break;
            case R.id.add:
                    // A successful add comes back under CODE_ADD and reloads the list.
                    Intent in2 = new Intent(mContext, AddMemberActivity.class);
                    in2.putExtra("startAct", "群发添加会员");
                    startActivityForResult(in2, CODE_ADD);
                break;
            case R.id.commit:
                selectDatas.clear();
                // With no picked name a toast is shown and the screen stays open.
                if (selectName.size() == 0) {
                    UIUtils.t("请选择用户", false, 4);
                } else {
                    // Only members in datas, the list last loaded by getMembers() or getNewList2(),
                    // whose user name is in selectName are returned. Rows found only through
                    // getNewList() are returned only if the same name is also in datas.
                    for (int i = 0; i < datas.size(); i++) {
                        if (selectName.contains(datas.get(i).getUserName())) {
                            selectDatas.add(datas.get(i));
                        }
                    }
                    Intent mIntent = new Intent();
                    Bundle bundle = new Bundle();
                    // The result is an array of Member objects under memberList in datas order,
                    // e.g. datas [A, B, C] with B then A picked gives [A, B].
                    bundle.putSerializable("memberList", selectDatas.toArray());
                    mIntent.putExtras(bundle);
                    // 设置结果，并进行传送
                    setResult(RESULT_OK, mIntent);
                    finish();
                }
                break;
            case R.id.title_back:
                // Closing without setResult leaves the caller with RESULT_CANCELED.
                finish();
                break;
        }
    }


    /**
     * Searches with the given text plus the date and type filters, but without tags. The results
     * replace the adapter on screen but not datas.
     */
    public void getNewList(String queryCondition) {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                LogUtil.e(json);
                if (!JsonUtil.jsonSuccess_msg(json))
                    return;
                List<Member> results = JSON.parseObject(json).getObject
                        ("result", new TypeToken<List<Member>>() {
                        }.getType());
                mAdapter = new MultiAdapter(results);
                recyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                mAdapter.setOnItemClickLitener(new OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        // Positions index the search results, so the name is read from the
                        // adapter's own list rather than datas.
                        if (!mAdapter.isSelected.get(pos)) {
                            mAdapter.isSelected.put(pos, true);
                            mAdapter.notifyItemChanged(pos);
                            selectName.add(mAdapter.getDatas().get(pos).getUserName());
                        } else {
                            mAdapter.isSelected.put(pos, false);
                            mAdapter.notifyItemChanged(pos);
                            selectName.remove(mAdapter.getDatas().get(pos)
                                    .getUserName());
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int pos) {

                    }
                });
                // When the caller sets isNull to 0, rows whose names are already in selectName are
                // marked again.
                if (getIntent().getIntExtra("isNull", -1) == 0) {
                    some(results);
                }
                // An empty result still installs an empty adapter; the toast then says there is no
                // data.
                if (results.size() == 0)
                    UIUtils.t("没有数据", false, 4);
            }
        };

        RequestParams params = new RequestParams("https://api.shop.example/api/service/member/getPageMemberList.service");
        if (!TextUtils.isEmpty(startTime)) {
            params.addParameter("startDate", startTime);
        }

        if (!TextUtils.isEmpty(endTime)) {
            params.addParameter("endDate", endTime);
        }

        if (!TextUtils.isEmpty(memberType)) {
            params.addParameter("memberType", memberType);
        }
        params.addParameter("type", "全部");
        // Only page 1 with up to 10000 rows is requested, so members beyond that are not loaded.
        params.addParameter("pageIndex", 1);
        params.addParameter("pageSize", 10000);
        params.addParameter("queryCondition", queryCondition);
        doNet.doGet(params.toString(),mContext, false);
    }

    @Override
    protected void initData() {
        // Sets up a vertical list with an adapter over the still-empty datas, so taps work before
        // the first load returns; each load later replaces this adapter and its listener.
        recyclerView.setHasFixedSize(true);
        mlm = new LinearLayoutManager(this);
        mlm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mlm);
        mAdapter = new MultiAdapter(datas);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int pos) {
                // A tap toggles the row mark and adds or removes that row's user name in
                // selectName.
                if (!mAdapter.isSelected.get(pos)) {
                    mAdapter.isSelected.put(pos, true);
                    mAdapter.notifyItemChanged(pos);
                    selectName.add(datas.get(pos).getUserName());
                } else {
                    mAdapter.isSelected.put(pos, false);
                    mAdapter.notifyItemChanged(pos);
                    selectName.remove(datas.get(pos).getUserName());
                }
            }

            @Override
            public void onItemLongClick(View view, int pos) {

            }
        });

    }


    /**
     * Pull-to-refresh reload with no filters and no search text. The callback first stops the
     * spinner and re-enables refresh, even when the response is not a success.
     */
    public void getNewList2() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                UIUtils.setRefresh(false, swipeRefreshLayout);
                UIUtils.setCanRefresh(true, swipeRefreshLayout);
                LogUtil.e(json);
                if (!JsonUtil.jsonSuccess_msg(json))
                    return;
                List<Member> results = JSON.parseObject(json).getObject
                        ("result", new TypeToken<List<Member>>() {
                        }.getType());
                // The full list shown now is the one rows are picked from and commit returns from.
                datas = results;
                mAdapter = new MultiAdapter(results);
                recyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                mAdapter.setOnItemClickLitener(new OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        if (!mAdapter.isSelected.get(pos)) {
                            mAdapter.isSelected.put(pos, true);
                            mAdapter.notifyItemChanged(pos);
                            selectName.add(datas.get(pos).getUserName());
                        } else {
                            mAdapter.isSelected.put(pos, false);
                            mAdapter.notifyItemChanged(pos);
                            selectName.remove(datas.get(pos)
                                    .getUserName());
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int pos) {

                    }
                });
                if (getIntent().getIntExtra("isNull", -1) == 0) {
                    // Re-reads the names extra, but selectName is not rebuilt from it, so picks
                    // made on this screen are kept.
                    names = getIntent().getStringExtra("names");
                    selected = names.split(":");
                    some(results);
                }
                if (results.size() == 0)
                    UIUtils.t("没有数据", false, 4);
            }
        };

        RequestParams params = new RequestParams("https://api.shop.example/api/service/member/getPageMemberList.service");
        params.addParameter("type", "全部");
        params.addParameter("pageIndex", 1);
        params.addParameter("pageSize", 10000);
        doNet.doGet(params.toString(), mContext, false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, and unknown request codes, leave the list as it is.
        switch (requestCode) {
            case CODE_ADD:
                if (resultCode == RESULT_OK) {
                    getMembers();

                }
                break;

            case CODE_SHAIXUAN:
                if (resultCode == RESULT_OK) {
                    // The filter screen's beginTime extra becomes startTime, which is sent as
                    // startDate; a null extra drops that filter.
                    startTime = data.getStringExtra("beginTime");
                    endTime = data.getStringExtra("endTime");
                    memberType = data.getStringExtra("memberType");
                    tags = data.getStringExtra("tags");
                    getMembers();
                }
                break;
        }
    }

    /**
     * Main load, sending every non-empty filter, tags included, together with the current search
     * text.
     */
    private void getMembers() {
        DoNet doNet = new DoNet() {

            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json))
                    return;

                List<Member> results = JSON.parseObject(json).getObject
                        ("result", new TypeToken<List<Member>>() {
                        }.getType());

                // This callback and the pull-to-refresh one replace datas. commit, all() and
                // cancel() all work on this list.
                datas = results;
                mAdapter = new MultiAdapter(datas);
                recyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                mAdapter.setOnItemClickLitener(new OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        if (!mAdapter.isSelected.get(pos)) {
                            mAdapter.isSelected.put(pos, true);
                            mAdapter.notifyItemChanged(pos);
                            selectName.add(datas.get(pos).getUserName());
                        } else {
                            mAdapter.isSelected.put(pos, false);
                            mAdapter.notifyItemChanged(pos);
                            selectName.remove(datas.get(pos)
                                    .getUserName());
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int pos) {

                    }
                });
                if (getIntent().getIntExtra("isNull", -1) == 0) {
                    names = getIntent().getStringExtra("names");
                    selected = names.split(":");
                    some(results);
                }
                if (results.size() == 0)
                    UIUtils.t("没有数据", false, 4);
            }
        };
        RequestParams params = new RequestParams("https://api.shop.example/api/service/member/getPageMemberList.service");
        if (!TextUtils.isEmpty(startTime)) {
            params.addParameter("startDate", startTime);
        }

        if (!TextUtils.isEmpty(endTime)) {
            params.addParameter("endDate", endTime);
        }

        if (!TextUtils.isEmpty(memberType)) {
            params.addParameter("memberType", memberType);
        }

        if (!TextUtils.isEmpty(tags)) {
            params.addParameter("tag_ids", tags);
        }
        params.addParameter("type", "全部");
        params.addParameter("pageIndex", 1);
        params.addParameter("pageSize", 10000);
        // The search box text goes along, so a reload after filtering or adding keeps the search.
        params.addParameter("queryCondition", search.getText().toString());
        doNet.doGet(params.toString(),mContext, true);
    }

    // 全选
    public void all(View view) {
        // Marks every position of the adapter on screen and adds each name not yet present, so
        // names already picked are not doubled; view is not read.
        selectDatas.clear();
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            mAdapter.isSelected.put(i, true);
            String name = mAdapter.getDatas().get(i).getUserName();
            if (!selectName.contains(name)) {
                selectName.add(name);
            }
        }
        mAdapter.notifyDataSetChanged();

    }

    // 选中某些元素
    public void some(List<Member> some) {
        // Marks position i for each member of some whose name is in selectName. It only sets marks
        // and never clears them, and it relies on some being the adapter's list, which every
        // caller passes.
        selectDatas.clear();
        for (int i = 0; i < some.size(); i++) {
            if (selectName.contains(some.get(i).getUserName())) {
                mAdapter.isSelected.put(i, true);
            }
        }
        mAdapter.notifyDataSetChanged();

    }

    // 反选
    public void inverse(View view) {
        // Flips each row's mark over datas and adds or removes that Member in selectDatas.
        // selectName is not changed, and commit rebuilds selectDatas from selectName.
        for (int i = 0; i < datas.size(); i++) {
            if (mAdapter.isSelected.get(i)) {
                mAdapter.isSelected.put(i, false);
                selectDatas.remove(datas.get(i));
            } else {
                mAdapter.isSelected.put(i, true);
                selectDatas.add(datas.get(i));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    // 全不选
    public void cancel(View view) {
        // On the first marked row selectName is cleared whole, so names picked in earlier lists or
        // passed in are dropped too; each marked row is then unmarked.
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if (mAdapter.isSelected.get(i)) {
                mAdapter.isSelected.put(i, false);
                selectName.clear();
                selectDatas.remove(mAdapter.getDatas().get(i));
            }
        }
        mAdapter.notifyDataSetChanged();
    }


}
