/*
 * Shows two task lists as swipeable pages under a tab strip. initViewPager puts the two fragments
 * into a ViewPager. initMagicIndicator builds a MagicIndicator navigator from the titles in
 * mDataList and binds it to the same pager, so swiping and tapping a title stay in sync. The page
 * count comes from mDataList, so titles and fragments have to stay paired by index.
 */
package com.alverex.gxy.activitys.message;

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
import com.alverex.gxy.bean.UsualTask;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.fragment.MsgTaskFragment;
import com.alverex.gxy.fragment.TaskEverydayFragment;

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

public class MsgTaskListActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.store_popularize_magicindicator)
    MagicIndicator storePopularizeMagicindicator;
    @BindView(R.id.store_popularize_viewpager)
    ViewPager mViewPager;

    /**
     * Tab titles in page order: index 0 pairs with MsgTaskFragment and index 1 with
     * TaskEverydayFragment.
     */
    private static final String[] CHANNELS = new String[]{"普通任务", "每日任务"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    List<UsualTask> usualTasks = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_popularize;
    }

    @Override
    protected void initTitle() {
        titleName.setText("任务列表");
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

    private void initViewPager() {
        ViewPagerAdapter mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(new MsgTaskFragment());
        mFragmentList.add(new TaskEverydayFragment());
        // The fragment list is set before the adapter is attached, so the pager never reads the
        // empty default list.
        mPagerAdapter.setmFragmentList(mFragmentList);
        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 4 is more than the two pages, so neither fragment is torn down when the user
        // switches away.
        mViewPager.setOffscreenPageLimit(4);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a ClipPagerTitleView with colorGray text and colorGray_dark2 as
                // its clip colour; its size and side padding are converted from dp with dip2px.
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextSize(UIUtil.dip2px(context, 16));
                clipPagerTitleView.setPadding(UIUtil.dip2px(context, 14), 0, UIUtil.dip2px(context, 14), 0);
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.colorGray));
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.colorGray_dark2));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to the same index, which is captured as
                        // final for the listener.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the underline to the title text rather than the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.colorMain));
                return indicator;
            }
        });

        storePopularizeMagicindicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(storePopularizeMagicindicator, mViewPager);
    }

    /**
     * Serves fragments from a list supplied after construction. getCount uses mDataList, so the
     * fragment list needs at least as many entries as there are titles, or getItem throws
     * IndexOutOfBoundsException.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<>();

        public void setmFragmentList(List<Fragment> mFragmentList) {
            this.mFragmentList = mFragmentList;
        }

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int pos) {
            return mFragmentList.get(pos);
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }
    }
}
