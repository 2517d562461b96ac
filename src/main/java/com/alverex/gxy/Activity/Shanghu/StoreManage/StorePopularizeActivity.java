/*
 * Shows two tabs: a ViewPager holding a RechargeFragment and a StoreListFragment, with a
 * MagicIndicator tab bar above it whose titles come from CHANNELS. initViewPager installs the
 * pages and initMagicIndicator builds the tab bar. ViewPagerHelper then ties the two together, so
 * swipes move the indicator and tab clicks switch pages. Both the adapter and the tab bar read
 * their count from mDataList, so the title list and the fragment list must have the same length,
 * two here.
 */
package com.alverex.gxy.Activity.Shanghu.StoreManage;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.fragment.Salesman.RechargeFragment;
import com.alverex.gxy.fragment.Salesman.StoreListFragment;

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

public class StorePopularizeActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.store_popularize_magicindicator)
    MagicIndicator storePopularizeMagicindicator;
    @BindView(R.id.store_popularize_viewpager)
    ViewPager mViewPager;
    /**
     * Serves a fixed list of fragments to the ViewPager; getItem indexes mFragmentList by page
     * position, while getCount is taken from the outer mDataList.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<>();
        /**
         * Replaces the list reference rather than copying it; it must run before the adapter
         * reaches the ViewPager, because getCount already reports two pages while the default list
         * is still empty.
         */
        public void setmFragmentList(List<Fragment> list) {
            this.mFragmentList = list;
        }
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // Positions run from 0 to mDataList.size() - 1, so with two titles mFragmentList needs
            // at least two entries, or this throws IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }
        @Override
        public int getCount() {
            return mDataList.size();
        }
    }

    //顶部标题内容
    private static final String[] CHANNELS = new String[]{"充值列表", "门店详情"};
    /**
     * Arrays.asList gives a fixed-size view of CHANNELS; entry i names page i of the ViewPager and
     * tab i of the indicator.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);


    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_popularize;
    }

    @Override
    protected void initTitle() {
        titleName.setText("门店推广");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        initViewPager();
    }

    @Override
    protected void initData() {
        initMagicIndicator();
    }

    private void initViewPager()
    {
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        List<Fragment> fragments = new ArrayList<>();
        // Fragment order sets page order and must match CHANNELS: page 0 is RechargeFragment under
        // the first title, and page 1 is StoreListFragment under the second.
        fragments.add(new RechargeFragment());
        fragments.add(new StoreListFragment());
        mAdapter.setmFragmentList(fragments);
        mViewPager.setAdapter(mAdapter);
        // A limit of 4 is more than the two pages, so the ViewPager keeps both fragments' views
        // alive instead of destroying the one off screen.
        mViewPager.setOffscreenPageLimit(4);
    }

    private void initMagicIndicator()
    {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);

        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }


            // Builds one tab per index; index is final so the click listener below can capture it.
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                // The title view takes sizes and padding in pixels, so the dp values are converted
                // through dip2px first.
                clipPagerTitleView.setTextSize(UIUtil.dip2px(context,16));
                clipPagerTitleView.setPadding(UIUtil.dip2px(context,14),0,UIUtil.dip2px(context,14),0);
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.colorGray));
                // Plain text is gray, and the darker clip color paints the part of the title shown
                // as selected while the page scrolls.
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.colorGray_dark2));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Clicking tab index moves the ViewPager to the same position, and
                        // ViewPagerHelper then reports the change back to the indicator.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context)
            {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.colorMain));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        storePopularizeMagicindicator.setNavigator(commonNavigator);
        // Registers the indicator for the ViewPager's scroll and selection events, so swiping
        // pages moves the line and the title highlight in step.
        ViewPagerHelper.bind(storePopularizeMagicindicator, mViewPager);

    }

}
