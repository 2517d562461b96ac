/*
 * Shows a single-column list of serial numbers (串号) through ShowSNAdapter. init creates the String
 * list and initData hands that same list to the adapter, so init has to run before initData.
 */
package com.alverex.gxy.erp.view.activitys;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alverex.gxy.R;
import com.alverex.gxy.erp.adapter.ShowSNAdapter;
import com.alverex.gxy.erp.common.BaseERPActivity;

import java.util.ArrayList;

/**
 * 进货单中串号列表的查看页面
 */
public class PurchaseOrderShowSNListActivity extends BaseERPActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_recrclerView_commodity)
    RecyclerView erpRecrclerViewCommodity;
    /**
     * Created in init and given to ShowSNAdapter in initData; if init has not run, the adapter
     * receives null.
     */
    private ArrayList<String> arrayListSN;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private ShowSNAdapter showSNAdapter;
    private String TAG = this.getClass().getName().toString();

    @Override
    protected void initTitle() {
        titleName.setText("串号详情列表");
        setBack(tlCustom);
    }

    @Override
    protected void init() {
        arrayListSN = new ArrayList<>();
    }

    @Override
    protected void initData() {
        showSNAdapter = new ShowSNAdapter(arrayListSN);
        // One span in orientation 1, which is StaggeredGridLayoutManager.VERTICAL, making a plain
        // vertical list.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,1);
        erpRecrclerViewCommodity.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerViewCommodity.setAdapter(showSNAdapter);
    }

    @Override
    public void onBackPressed() {//安卓物理键返回
        // Only the default back handling runs here.
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_purchaseorder_showlist;
    }
}
