/*
 * Shows a two-tab screen of message templates: a ViewPager holding a birthday fragment and a sales
 * fragment, with a MagicIndicator tab strip bound to it. initTitle sets the title and back
 * toolbar, initView builds the pager, and initData builds the tab strip and links it to the pager.
 * The label list mDataList sets the page count for both the tab strip and the pager adapter, so it
 * must stay the same length and order as the fragment list. getLayoutId supplies the layout whose
 * ids the @BindView fields are filled from.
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
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.fragment.MsgBirthdayFragment;
import com.alverex.gxy.fragment.MsgSaleFragment;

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

public class MsgModelListActivity extends BaseActivity{
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.store_popularize_magicindicator)
    MagicIndicator storePopularizeMagicindicator;
    @BindView(R.id.store_popularize_viewpager)
    ViewPager mViewPager;
    /**
     * Tab labels in page order; their count of two drives both getCount methods.
     */
    private final static String[] CHANNELS = new String[]{"生日短信","营销短信"};
    /**
     * Arrays.asList gives a fixed-size list backed by CHANNELS, so labels cannot be added to it at
     * runtime.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    @Override
    protected void initTitle() {
        titleName.setText("模板列表");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        initViewPager();
    }
    private  void initViewPager(){
        MsgModelListActivity.ViewPagerAdapter adapter=new MsgModelListActivity.ViewPagerAdapter(getSupportFragmentManager());
        List<Fragment> mFragmentList=new ArrayList<>();
        mFragmentList.add(new MsgBirthdayFragment());
        mFragmentList.add(new MsgSaleFragment());
        // Index 0 is the birthday fragment and 1 the sales fragment, matching the order of
        // CHANNELS.
        adapter.setmFragmentList(mFragmentList);
        mViewPager.setAdapter(adapter);
        // A limit of 4 is above the two pages, so both pages stay attached once created instead of
        // being torn down off screen.
        mViewPager.setOffscreenPageLimit(4);
    }
    @Override
    protected void initData() {
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width rather than letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                // dip2px turns dp into pixels for the screen density, e.g. 16dp at density 2.0
                // gives 16*2+0.5 = 32.5, truncated to 32 px.
                clipPagerTitleView.setTextSize(UIUtil.dip2px(context,16));
                clipPagerTitleView.setPadding(UIUtil.dip2px(context,14),0,UIUtil.dip2px(context,14),0);
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.colorGray));
                // The clip colour is painted over the part of the title the selection covers while
                // swiping; the plain text colour is used elsewhere.
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.colorGray_dark2));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so the listener captures it; tapping a title jumps the
                        // pager to that page.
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
                indicator.setColors(
                        getResources().getColor(R.color.colorMain));
                return indicator;
            }

        });
        storePopularizeMagicindicator.setNavigator(commonNavigator);
        // bind feeds the pager's scroll and page changes to the indicator, while taps travel the
        // other way through the title listeners.
        ViewPagerHelper.bind(storePopularizeMagicindicator, mViewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_popularize;
    }

    /**
     * An inner class rather than a static one, so getCount can read the activity's mDataList.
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
        public Fragment getItem(int i) {
            // i runs from 0 to getCount()-1, so a fragment list shorter than mDataList throws
            // IndexOutOfBoundsException here.
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            // The count comes from the label list, not mFragmentList, which keeps the pager and
            // tab strip at the same size.
            return mDataList.size();
        }

    }
}
