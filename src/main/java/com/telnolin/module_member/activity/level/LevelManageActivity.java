/*
 * Lists the store's member levels from one GET request in a pull-to-refresh list, and shows a
 * no-data view when the list is empty. Tapping a row opens AddOrUpdateLevelActivity in INFO mode
 * for that level, and the title bar's right action opens it in CREATE mode, both under request
 * 200. When either returns 666, the list reloads without a dialog and this screen sets result 111
 * for its own caller.
 */
package com.telnolin.module_member.activity.level;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.view.NoDataOrNetError;
import com.telnolin.module_member.R;
import com.telnolin.module_member.bean.LevelBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import org.xutils.http.RequestParams;

public class LevelManageActivity extends BaseActivity{

    private CommonTitleBar titleBar;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<LevelBean, BaseViewHolder> adapter;
    /**
     * Empty-state view built once in initView against the RecyclerView and reused on every empty
     * load.
     */
    private View noData;
    @Override
    protected void initAll() {
        setContentView(R.layout.activity_level_manage);
        initView();
        initToolBar();
        initAdapterAndSmartRefresh();
        // The first load passes true to show the dialog; refreshes and reloads after a child
        // screen pass false.
        getDateForNet(true);
    }
    /**
     * 获取数据
     */
    private void getDateForNet(boolean isShowDialog) {
        DoNet net = new DoNet() {


            @Override
            public void doWhat(final String json, final int id) {
                // A failed response ends the pull-to-refresh in a failure state, as onError does
                // below; success ends it with true.
                if (!JsonUtil.jsonSuccess_msg(json)){//判断是否成功
                    mSmartRefreshLayout.finishRefresh(false);
                    return;
                }

                mSmartRefreshLayout.finishRefresh(true);
                List<LevelBean> list = GsonUtil.resultToArrayList(json, LevelBean.class);
                // An empty or null list clears the rows already in the adapter and sets the empty
                // view.
                if (list != null && list.size() > 0){
                    adapter.setNewData(list);
                }else {
                    adapter.setNewData(null);
                    adapter.setEmptyView(noData);
                }
            }
        };
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                mSmartRefreshLayout.finishRefresh(false);
            }
        });
        //这里拼接url
        RequestParams requestParams = new RequestParams("https://api.example/api/service/"+"member/level/getUserMemberLevelListByStore.service");
        net.doGet(requestParams.toString(), context,isShowDialog);

    }

    private void initAdapterAndSmartRefresh() {
        adapter = new BaseQuickAdapter<LevelBean, BaseViewHolder>(R.layout.layout_level_item) {
            @Override
            protected void convert(BaseViewHolder helper, final LevelBean item) {
                // Each row puts labels before the level's name, creation time, validity in days
                // and note, e.g. a dateNumber of 30 shows as "有效期：30天".
                helper.setText(R.id.etName, String.valueOf("等级名称："+item.getLevel_name()));
                helper.setText(R.id.etCreateTime, String.valueOf("创建时间："+item.getCreatedDate()));
                helper.setText(R.id.etTimes, String.valueOf("有效期："+item.getDateNumber()+"天"));
                helper.setText(R.id.etRemark, String.valueOf("等级说明："+item.getAnnotation()));
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDateForNet(false);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
                // The row's level_id is passed as levelId; the detail screen returns 666 only
                // after a change made from it, which reloads this list.
                startActivityForResult(new Intent(LevelManageActivity.this,AddOrUpdateLevelActivity.class).putExtra("flag","INFO").putExtra("levelId",adapter.getData().get(position).getLevel_id() ),200);

            }
        });
    }

    private void initToolBar() {
        titleBar.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A create that succeeds returns 666 directly, which triggers the reload below.
                startActivityForResult(new Intent(LevelManageActivity.this,AddOrUpdateLevelActivity.class).putExtra("flag","CREATE"), 200);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes other than 666 leave the list as it is; result 111 is set only when a child
        // reported a change.
        if (requestCode == 200 && resultCode == 666) {
            getDateForNet(false);
            setResult(111);
        }
    }

    private void initView() {
        titleBar = findViewById(R.id.titleBar);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        noData = NoDataOrNetError.noData(mRecyclerView, context, "暂无会员等级数据！");
    }

}
