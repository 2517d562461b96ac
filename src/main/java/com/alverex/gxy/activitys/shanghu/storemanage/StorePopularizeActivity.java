/*
 * Shows the store promotion screen as two swipeable pages, a RechargeFragment and a
 * StoreListFragment, under a row of tabs titled from CHANNELS. initView fills the ViewPager
 * through the inner adapter, and initData builds the MagicIndicator tabs. ViewPagerHelper.bind
 * then links the two, so swipes and tab taps stay in step. mDataList sets the page count for both
 * the tabs and the adapter, so it must stay the same length as the fragment list.
 */
package com.alverex.gxy.activitys.shanghu.storemanage;

import android.content.Context;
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
import com.alverex.gxy.fragment.shanghu.RechargeFragment;
import com.alverex.gxy.fragment.shanghu.StoreListFragment;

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

/*
门店推广主类,有两个Fragment
一,显示充值列表
二,门店详情列表
 */
public class StorePopularizeActivity extends BaseActivity {


    /**
     * The tab titles must be in the same order as the fragments in initViewPager: index 0 is the
     * recharge list and index 1 is the store details.
     */
    private static final String[] CHANNELS = new String[]{"充值列表", "门店详情"};
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.store_popularize_magicindicator)
    MagicIndicator storePopularizeMagicindicator;
    @BindView(R.id.store_popularize_viewpager)
    ViewPager mViewPager;
    /**
     * Arrays.asList gives a fixed-size list, so titles cannot be added to it later.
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


    /**
     * Creates the fragments here and hands them to the adapter in tab order. The adapter then
     * returns these same instances by position.
     */
    private void initViewPager() {
        StorePopularizeActivity.ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new RechargeFragment());
        mFragments.add(new StoreListFragment());
        adapter.setmFragmentList(mFragments);
        //给ViewPager设置适配器
        mViewPager.setAdapter(adapter);
        // Keeps up to four pages on each side alive. With only two pages, neither is destroyed
        // while the other is shown.
        mViewPager.setOffscreenPageLimit(4);

    }

    /**
     * Builds the tabs. Adjust mode spreads the titles across the full width, and each title moves
     * the pager to its own index when clicked.
     */
    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                // dip2px converts 16 dp to pixels, so the text size scales with screen density.
                clipPagerTitleView.setTextSize(UIUtil.dip2px(context, 16));
                clipPagerTitleView.setPadding(UIUtil.dip2px(context, 14), 0, UIUtil.dip2px(context, 14), 0);
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.colorGray));
                // The text is drawn in colorGray, and the part covered by the selection is drawn
                // in colorGray_dark2, clipped as the page scrolls.
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.colorGray_dark2));

                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);

                indicator.setColors(getResources().getColor(R.color.colorMain));
                return indicator;
            }
        });

        storePopularizeMagicindicator.setNavigator(commonNavigator);

        // Forwards the ViewPager's scroll and selection events to the indicator, so the line and
        // the clip colours follow swipes.
        ViewPagerHelper.bind(storePopularizeMagicindicator, mViewPager);
    }

    /**
     * An inner class, so that getCount can read the activity's mDataList. It holds an empty list
     * until setmFragmentList replaces it.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<>();

        public void setmFragmentList(List<Fragment> mFragmentList) {
            this.mFragmentList = mFragmentList;
        }

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {


            // Returns the stored instance each time. The position must stay below the size of the
            // list passed to setmFragmentList.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {

            return mDataList.size();
        }

    }


}
