/*
 * Shows a paged list of member tags fetched from a server and works in one of two modes chosen by
 * the "type" extra. When the extra equals the MemberChangeActivity class name, rows show
 * checkboxes, taps toggle tag ids in the shared tagIdList, and the bottom button returns the
 * selected ids and a bracketed name string with result code 666. Otherwise, row taps and the
 * create button open AffirmLabelActivity with request code 200, and a 666 result from it reloads
 * the first page. In both modes a long press asks for confirmation, deletes the tag on the server
 * and removes the row on success. initAll reads the extras before initView, which labels the
 * button by type, and init must create the adapter before the first getPageTagList call uses it.
 */
package com.telnolin.module_member.activity.label;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.module_member.R;
import com.telnolin.module_member.activity.member.MemberChangeActivity;
import com.telnolin.module_member.bean.LabelInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;

public class LabelManageActivity extends BaseActivity {

    private TextView title_name;
    private Toolbar tl_custom;
    private RecyclerView mRecyclerView;
    private Button btn_create;
    private BaseQuickAdapter<LabelInfoBean, BaseViewHolder> adapter;
    /**
     * A page with fewer rows than this is taken as the last page.
     */
    private int pageSize = 20;
    /**
     * Number of the next page to request: set to 1 on reload and advanced once per page that comes
     * back full.
     */
    private int pageIndex = 0;
    private String type;
    /**
     * Ids currently selected; seeded from the "tagIdList" extra, changed by row taps, read by
     * convert and returned on confirm.
     */
    private List<String> tagIdList;

    @Override
    protected void initAll() {
        setContentView(R.layout.activity_label_manage);
        type = getIntent().getStringExtra("type");
        // A missing extra becomes an empty array so later contains calls work on an empty list.
        String[] tagIdList = getIntent().getStringArrayExtra("tagIdList");
        if (tagIdList == null)
            tagIdList = new String[]{};
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the add
        // and remove calls on tap would throw.
        this.tagIdList = new ArrayList<>(Arrays.asList(tagIdList));
        initView();
        initToolbar();
        init();
        getPageTagList(2, true);
    }

    private void init() {
        adapter = new BaseQuickAdapter<LabelInfoBean, BaseViewHolder>(R.layout.layout_label_item) {
            @Override
            protected void convert(BaseViewHolder helper, LabelInfoBean item) {
                helper.setText(R.id.tv_tagName, item.getTagName());
                // In selection mode the checkbox is set checked or unchecked on every bind, so a
                // recycled row never keeps the state of the tag it showed before.
                if (MemberChangeActivity.class.getName().equals(type)) {
                    helper.setGone(R.id.iv_info, false);
                    CheckBox cb_select = ((CheckBox) helper.getView(R.id.cb_select));
                    cb_select.setVisibility(View.VISIBLE);
                    if (tagIdList.contains(item.getTag_id())) {
                        cb_select.setChecked(true);
                    } else {
                        cb_select.setChecked(false);
                    }
                } else {
                    helper.setVisible(R.id.iv_info, true);
                }

            }
        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
                if (MemberChangeActivity.class.getName().equals(type)) {
                    // Toggles the tapped tag's id; remove takes the id as an object and drops its
                    // first match.
                    if (tagIdList.contains(adapter.getData().get(position).getTag_id())) {
                        tagIdList.remove(adapter.getData().get(position).getTag_id());
                    } else {
                        tagIdList.add(adapter.getData().get(position).getTag_id());
                    }
                    // Rebinds every row so convert redraws each checkbox from tagIdList.
                    adapter.notifyDataSetChanged();
                } else {
                    // Request code 200 lets onActivityResult reload the list after the tag is
                    // edited.
                    startActivityForResult(new Intent(context, AffirmLabelActivity.class).putExtra("tag_id", adapter.getData().get(position).getTag_id())
                            .putExtra("tagName", adapter.getData().get(position).getTagName()), 200);
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Scrolling to the end appends the next page (mode 1) instead of replacing the
                // data.
                getPageTagList(1, true);
            }
        }, mRecyclerView);

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter mAdapter, View view, final int position) {
                new AlertDialog.Builder(context).setMessage("是否删除【" + adapter.getData().get(position).getTagName() + "】这个标签！")
                        .setTitle("标签删除").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs when the server replies; a non-success reply leaves the row in
                        // place, otherwise the server's result text is shown and the long-pressed
                        // row is removed.
                        DoNet doNet = new DoNet() {
                            @Override
                            public void doWhat(String JSONObject, int id) {
                                if (!JsonUtil.jsonSuccess_msg(JSONObject))
                                    return;
                                UIUtils.t(GsonUtil.getResult(JSONObject), false, 2);
                                adapter.remove(position);
                            }
                        };
                        Map<String, String> map = new HashMap<>();
                        map.put("tag_id", adapter.getData().get(position).getTag_id());
                        doNet.doDelete(map, "https://api.example/api/service/member/deleteTag.service", context, true);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                // Returning true consumes the long press, so the normal item click does not also
                // fire.
                return true;
            }
        });
    }

    private void initToolbar() {
        setupToolBar(tl_custom, false);
        title_name.setText("标签管理");
    }

    private void initView() {
        title_name = ((TextView) findViewById(R.id.title_name));
        tl_custom = ((Toolbar) findViewById(R.id.tl_custom));
        mRecyclerView = ((RecyclerView) findViewById(R.id.mRecyclerView));
        btn_create = ((Button) findViewById(R.id.btn_create));
        if (MemberChangeActivity.class.getName().equals(type)) {
            btn_create.setText("确认");
        }
        btn_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberChangeActivity.class.getName().equals(type)) {
                    StringBuilder tag = new StringBuilder();
                    // Names come only from rows already loaded, in list order: with ids for "A"
                    // and "B" selected the text is "【A】【B】", while a selected id whose row is not
                    // loaded stays in the id array but adds no name.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        LabelInfoBean bean = adapter.getData().get(i);
                        if (tagIdList.contains(bean.getTag_id())) {
                            tag.append("【");
                            tag.append(bean.getTagName());
                            tag.append("】");
                        }
                    }

                    String[] tagList = tagIdList.toArray(new String[tagIdList.size()]);
                    Intent intent = new Intent();
                    intent.putExtra("tagIdList", tagList);
                    intent.putExtra("tag", tag.toString());
                    // Result code 666 carries the selection and name string back to the launching
                    // screen.
                    setResult(666, intent);
                    ActivityUtils.finishActivity(LabelManageActivity.this);
                } else {
                    // Opened with no extras, under the same request code 200 as a row tap, so a
                    // 666 result also reloads the list.
                    startActivityForResult(new Intent(context, AffirmLabelActivity.class), 200);
                }
            }
        });
    }

    /**
     * isDo 2 reloads from page 1 and replaces the data; isDo 1 appends the page at pageIndex;
     * isDialog is passed on to doGet.
     */
    public void getPageTagList(final int isDo, boolean isDialog) {
        // Load-more stays off while the request is in flight so scrolling cannot start a second
        // request; the reply turns it back on.
        adapter.setEnableLoadMore(false);
        if (isDo == 2) {
            pageIndex = 1;
            adapter.setEnableLoadMore(false);
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String JSONObject, int id) {
                adapter.setEnableLoadMore(true);
                if (!JsonUtil.jsonSuccess_msg(JSONObject)) {
                    // A failed reply marks the load-more row as failed; pageIndex is unchanged, so
                    // a retry asks for the same page.
                    adapter.loadMoreFail();
                    return;
                }

                Log.e("doWhat: ", JSONObject);
                List<LabelInfoBean> list = GsonUtil.resultToArrayList(JSONObject, LabelInfoBean.class);
                switch (isDo) {
                    case 1:
                        // Example: after a reload pageIndex is 2; a load-more reply of 20 rows
                        // appends them and moves it to 3, while a reply of 7 rows appends them and
                        // ends loading with the index left at 2.
                        if (list.size() < pageSize) {
                            adapter.addData(list);
                            adapter.loadMoreEnd();
                        } else {
                            adapter.addData(list);
                            pageIndex++;
                            adapter.loadMoreComplete();
                        }

                        break;
                    case 2:
                        // Page 1 has just been loaded, so the next load-more must ask for page 2.
                        pageIndex += 1;
                        adapter.setNewData(list);
                        if (list.size() < pageSize) {
                            // A short first page ends loading at once; a full one leaves load-more
                            // on.
                            adapter.loadMoreEnd();
                        }
                        break;
                }
            }
        };
        // Page size and index are added as parameters, and the string form of these params is what
        // doGet receives.
        RequestParams params = new RequestParams("https://api.example/api/service/member/getPageTagList.service");

        params.addParameter("pageSize", pageSize);
        params.addParameter("pageIndex", pageIndex);

        doNet.doGet(params.toString(), context, isDialog);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 666 result from an AffirmLabelActivity launch reloads the list; other results
        // leave it as it is.
        if (requestCode == 200 && resultCode == 666) {
            getPageTagList(2, true);
        }
    }
}
