/*
 * Shows repair orders in four tabs, one fragment per entry of status, held in a ViewPager whose
 * tab strip is a MagicIndicator bound to the same pager. initView builds the fragments and the
 * pager adapter and makes every edit of the search box reload the visible tab. initData builds the
 * tab titles and the line indicator and links them to the pager. onRestart reloads the visible tab
 * with the current search text. newTab and reload are the two hooks a subclass overrides to use
 * another fragment type, and they must agree on that type because reload casts to it.
 */
package com.alverex.gxy.activitys.maintenance;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.fragment.maintenance.MaintenanceManageFragment;
import com.telnolin.lib_common.view.ClearWriteEditText;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * Repair orders of the agent or partner by repair state, one MaintenanceManageFragment per tab, with the
 * search box the fragments read. The menu entry names the screen through the "type" extra.
 */
public class MaintenanceManageActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.search)
    ClearWriteEditText checkshopSearch;
    @BindView(R.id.checkshop_viewPager)
    ViewPager mViewPager;
    /**
     * Tab titles and the status each tab's fragment sends, in page order.
     */
    private String[] title = {"全部", "待维修", "维修中", "已完成"};
    /**
     * Empty for the 全部 tab; status[i] pairs with title[i], so both arrays must keep the same
     * length, since the pager counts fragments built from status while the indicator counts
     * titles.
     */
    private String[] status = {"", "0", "1", "2"};
    /**
     * Filled once in initView, one fragment per status; the search watcher and onRestart both
     * index it with the pager's current item.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Public so code holding this activity can reach the shared search box and read its text.
     */
    public ClearWriteEditText getCheckshopSearch() {
        return checkshopSearch;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_manage;
    }

    @Override
    protected void initTitle() {
        setBack(tlCustom);
        // An absent extra gives null, which a TextView shows as empty text.
        titleName.setText(getIntent().getStringExtra("type"));
    }

    @Override
    protected void initView() {
        // Fragments are made up front in status order, so tab i gets status[i]; for example the
        // second tab (待维修) gets "0".
        for (String s : status) {
            fragments.add(newTab(s));
        }
        // getItem hands back the stored instances, so the fragment shown on a page is the same
        // object the watcher and onRestart reload.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // A limit of 4 with only 4 pages keeps every page alive, so no tab's fragment is destroyed
        // when it is far from the shown one.
        mViewPager.setOffscreenPageLimit(title.length);
        checkshopSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke reloads only the visible tab; the other tabs are not reloaded
                // here.
                reload(fragments.get(mViewPager.getCurrentItem()), s.toString());
            }
        });
    }

    @Override
    protected void initData() {
        // Not a bound field; it is looked up here by its id.
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator7);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(title[index]);
                // 14 dp converted to pixels for the current screen density.
                clipPagerTitleView.setTextSize(UIUtil.dip2px(context, 14));
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.colorGray_dark1));
                // The part of a title under the moving indicator is drawn in colorMain and the
                // rest in colorGray_dark1.
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.colorMain));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so each title's click listener keeps its own page number.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the line as wide as the title text, not the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.colorMain));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-change events to the indicator, so swipes and title
        // clicks keep both in step.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from a bill, a repair record or the return screen: the shown tab reloads its orders.
        reload(fragments.get(mViewPager.getCurrentItem()), checkshopSearch.getText().toString());
    }

    /** The fragment of the tab that shows the orders in this state. */
    protected Fragment newTab(String state) {
        MaintenanceManageFragment fragment = new MaintenanceManageFragment();
        // The state is set before the fragment is handed to the pager.
        fragment.setAuthenStatus(state);
        return fragment;
    }

    /** Loads a tab's orders again, for the search text. */
    protected void reload(Fragment tab, String search) {
        ((MaintenanceManageFragment) tab).getRepairManageOrder(search, 2);
    }
}
