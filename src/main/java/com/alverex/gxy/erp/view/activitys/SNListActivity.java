/*
 * Shows a read-only, one-column list of serial codes that arrive through the intent's result extra
 * as a single comma-separated string. init splits that string into the list it hands to
 * ShowSNAdapter, then attaches the adapter with a single-span vertical layout manager. onCreate
 * also binds the annotated views with ButterKnife after calling the base class.
 */
package com.alverex.gxy.erp.view.activitys;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alverex.gxy.R;
import com.alverex.gxy.erp.adapter.ShowSNAdapter;
import com.alverex.gxy.erp.common.BaseERPActivity;

import java.util.ArrayList;

public class SNListActivity extends BaseERPActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;

    @BindView(R.id.erp_recrclerview_showsn)
    RecyclerView erpRecrclerviewShowsn;
    //展示的数据
    private ArrayList<String> arrayListSN;
    private ShowSNAdapter showSNAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;


    @Override
    protected int getLayoutId() {
        return R.layout.erp_showsn;
    }

    @Override
    protected void initTitle() {
        titleName.setText("查看串码号");
        setBack(tlCustom);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init() {
        arrayListSN = new ArrayList<>();
        //加入数据
        String result = getIntent().getStringExtra("result");
        // A missing or empty extra leaves the list empty, so the screen shows no rows.
        if (result == null || result.equals("") || result.isEmpty()) {
        } else {
            // split keeps empty entries in the middle but drops trailing ones, so "A,,B," gives
            // three rows: A, an empty string, and B.
            String[] split = result.split(",");
            for (int i = 0; i < split.length; i++) {
                arrayListSN.add(split[i]);
            }
        }
        showSNAdapter = new ShowSNAdapter(arrayListSN);
        //初始化recrclerview的管理器
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerviewShowsn.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerviewShowsn.setAdapter(showSNAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This bind fills titleName, tlCustom and erpRecrclerviewShowsn through
        // SNListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

}
