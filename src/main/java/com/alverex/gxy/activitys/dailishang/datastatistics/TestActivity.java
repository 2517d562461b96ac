/*
 * Builds a three-tab screen whose titles come from CHANNELS and whose pages are fragments served
 * by a FragmentPagerAdapter. initView fills the ViewPager first, then builds a MagicIndicator
 * navigator and binds it to that pager, so a swipe moves the tab highlight and a tap on a title
 * switches the page. mDataList drives both the tab count and the pager's page count, while the
 * pages themselves come from a separate fragment list, so the two lists must keep the same length
 * and order.
 */
package com.alverex.gxy.activitys.dailishang.datastatistics;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.fragment.dailishang.OrderRecordFragment;
import com.alverex.gxy.fragment.dailishang.RechargeRecordFragment;

import java.util.ArrayList;
import java.util.Arrays;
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

public class TestActivity extends BaseActivity {

    private static final String[] CHANNELS = new String[]{"充值记录", "做单记录", "测试"};

   @BindView(R.id.store_popularize_magicindicator)
    MagicIndicator storePopularizeMagicindicator;
    @BindView(R.id.store_popularize_viewpager)
    ViewPager mViewPager;

    /**
     * Fixed-size view over CHANNELS, and the single source for how many tabs and pages exist.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

        initViewPager();
        initMagicIndicator();
    }
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Must be replaced through setmFragmentList before the adapter reaches the pager, because
         * getCount reads mDataList and not this list.
         */
        private List<Fragment> mFragmentList = new ArrayList<>();

        public void setmFragmentList(List<Fragment> mFragmentList) {
            this.mFragmentList = mFragmentList;
        }


        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // With three titles, getItem is asked for positions 0 to 2, so the fragment list needs
            // at least three entries.
            return mDataList.size();
        }
    }

    private void initMagicIndicator() {
        storePopularizeMagicindicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                // Sizes are pixels converted from dp: 14dp text and 20dp padding on each side.
                clipPagerTitleView.setTextSize(UIUtil.dip2px(context, 14));
                clipPagerTitleView.setPadding(UIUtil.dip2px(context, 20), 0, UIUtil.dip2px(context, 20), 0);
                clipPagerTitleView.setTextColor(TestActivity.this.getResources().getColor(R.color.colorGray_dark1));
                // The clip color paints the part of the title under the selection, so a title
                // shifts from gray to the main color as its page slides in.
                clipPagerTitleView.setClipColor(TestActivity.this.getResources().getColor(R.color.colorMain));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Titles are indexed the same way as pages, so title i opens page i.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is as wide as the title's content.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(TestActivity.this.getResources().getColor(R.color.colorMain));
                return indicator;
            }
        });
        storePopularizeMagicindicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so that the line
        // follows swipes.
        ViewPagerHelper.bind(storePopularizeMagicindicator, mViewPager);
    }

    private void initViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new RechargeRecordFragment());
        fragmentList.add(new OrderRecordFragment());
        // The second and third pages use the same fragment class, each as its own instance.
        fragmentList.add(new OrderRecordFragment());
        adapter.setmFragmentList(fragmentList);
        mViewPager.setAdapter(adapter);
        // With only three pages, a limit of 4 keeps every page's fragment alive once it has been
        // created.
        mViewPager.setOffscreenPageLimit(4);
    }
}
