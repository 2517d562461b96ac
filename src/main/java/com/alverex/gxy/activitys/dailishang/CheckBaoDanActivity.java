/*
 * Shows the orders to be checked as four swipeable pages of SecondFragment, one per status filter,
 * with a tab strip bound to the same ViewPager. Each page gets a status string and an area_id
 * equal to its position. Typing in the search box reloads the page now shown with the typed text.
 * When a returned result arrives, the activity either reloads the current page or updates or drops
 * one item in its list. It uses viewPagerPosition, tracked by a page listener, to choose between
 * the two.
 */
package com.alverex.gxy.activitys.dailishang;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alverex.gxy.R;
import com.alverex.gxy.adapter.BaoDanForAgentAdapter;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.alverex.gxy.fragment.dailishang.SecondFragment;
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
 * 保单审核
 */
public class CheckBaoDanActivity extends CheckPermissionActivity {
    public static final int STATUS_DEFAULT = -1;

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;

    /**
     * The single search box is shared by all four pages; its text is sent to whichever page is
     * shown.
     */
    @BindView(R.id.search)
    ClearWriteEditText checkshopSearch;
    /**
     * Created in setupViewPager; it stays null until initView has run.
     */
    ViewPagerAdapter adapter;
    @BindView(R.id.checkshop_viewPager)
    ViewPager mViewPager;//滑动切换的vp
    /**
     * Drives the tab strip's count and labels, and tab index i selects pager page i, so its length
     * and order must match the four fragments added in setupViewPager.
     */
    private String[] title = {"全部", "审核", "通过", "不通过"};
    /**
     * Updated only by onPageSelected; its starting value 0 matches the first page, which the pager
     * shows first.
     */
    private int viewPagerPosition;

    /**
     * Exposes the search box to other code.
     */
    public ClearWriteEditText getCheckshopSearch() {
        return checkshopSearch;
    }

    @Override
    protected void initTitle() {
        setBack(tlCustom);
        titleName.setText("订单列表");
    }

    @Override
    protected void initData() {
        initMagicIndicator7();
    }

    /**
     * References to the four pages; each is also held by the adapter's list.
     */
    private SecondFragment firstFragment;
    private SecondFragment secondFragment;
    private SecondFragment thirdFragment;
    private SecondFragment forthFragment;

    @Override
    protected void initView() {
        // The adapter is built before the text listener is attached, so afterTextChanged always
        // finds a non-null adapter.
        setupViewPager(mViewPager);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recorded so onActivityResult can tell the unfiltered first page from the
                // filtered ones.
                viewPagerPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        checkshopSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {//在text改变前要做的事
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//在text改变的时要做的事
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole current text, not the change, so typing "abc" issues three
                // reloads with "a", "ab" and "abc".
                String query = checkshopSearch.getText().toString();
                // instantiateItem returns the fragment already attached for this position rather
                // than a new one, and with all four pages kept alive that is the live page now
                // shown.
                SecondFragment fragment = (SecondFragment) adapter.instantiateItem(mViewPager, mViewPager.getCurrentItem());
                fragment.getNewBaoDan(query, 2);
            }
        });
    }

    private void initMagicIndicator7() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator7);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Four tabs, one per title entry.
                return title == null ? 0 : title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(title[index]);
                clipPagerTitleView.setTextSize(UIUtil.dip2px(context, 14));
                clipPagerTitleView.setPadding(UIUtil.dip2px(context, 14), 0, UIUtil.dip2px(context, 14), 0);
                // Titles are drawn gray and repainted in the main color over the clipped part as
                // the indicator passes.
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.colorGray_dark1));
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.colorMain));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab tap only moves the pager; the tab strip follows the pager through
                        // the binding set up below.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline takes the width of the title's content rather than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.colorMain));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the tab strip so both stay in sync.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        // Each page is set up the same way with its position as both values; for example, the
        // third page ("通过") gets status "2" and area_id 2.
        firstFragment = new SecondFragment();
        firstFragment.setAuthenStatus("0");
        Bundle bundle = new Bundle();
        bundle.putInt("area_id", 0);
        firstFragment.setArguments(bundle);
        adapter.addFrag(firstFragment, "全部");

        secondFragment = new SecondFragment();
        secondFragment.setAuthenStatus("1");
        Bundle bundle2 = new Bundle();
        bundle2.putInt("area_id", 1);
        secondFragment.setArguments(bundle2);
        adapter.addFrag(secondFragment, "待审核");

        thirdFragment = new SecondFragment();
        thirdFragment.setAuthenStatus("2");
        Bundle bundle3 = new Bundle();
        bundle3.putInt("area_id", 2);
        thirdFragment.setArguments(bundle3);
        adapter.addFrag(thirdFragment, "通过");

        forthFragment = new SecondFragment();
        forthFragment.setAuthenStatus("3");
        Bundle bundle4 = new Bundle();
        bundle4.putInt("area_id", 3);
        forthFragment.setArguments(bundle4);
        adapter.addFrag(forthFragment, "不通过");

        // The order of addFrag calls defines page order, which must line up with the title array.
        viewPager.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every page alive once created, so switching tabs
        // does not destroy a page's loaded list.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Serves the prepared fragments in insertion order and remembers which one the pager currently
     * shows.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        /**
         * Null until the pager first reports a primary item.
         */
        SecondFragment mCurrentFragment;

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when no fragment exists yet for the position, and returns the prepared
            // instance rather than building one.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Pages must all be added before the adapter is set on the pager, since the count is read
         * from these lists.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The cast relies on every page being a SecondFragment, which holds for all four added
            // in setupViewPager.
            mCurrentFragment = (SecondFragment) object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // These titles come from addFrag, separately from the array used for the tab strip.
            return mFragmentTitleList.get(position);
        }

        public SecondFragment getCurrentFragment() {
            return mCurrentFragment;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code 96 and result code 97 pair is handled; any other result is
        // ignored.
        if (requestCode == 96 && resultCode == 97) {
            SecondFragment mCurrentFragment = adapter.getCurrentFragment();
            BaoDanForAgentAdapter mAdapter = adapter.getCurrentFragment().getmAdapter();
            // A refresh request wins over a status change: the current page reloads with its own
            // search text and the status extra is not read.
            boolean refresh = data.getBooleanExtra("refresh", false);
            if (refresh) {
                String search = mCurrentFragment.getSearch().getText().toString();
                mCurrentFragment.getNewBaoDan(search, 2);
                return;
            }
            // -1 is returned when no status extra is present, and then the list is left as it is.
            int status = data.getIntExtra("status", -1);
            if (status == -1) {
                return;
            }

            // the "all" tab updates the item in place, the filtered tabs drop it
            if (viewPagerPosition == 0) {
                mAdapter.changeItemState(status);
            } else {
                mAdapter.deleteItem();
            }
        }
    }

    @Override
    protected String[] getNeedPermissions() {
        // No permissions are requested, so the grant callbacks below have nothing to do.
        return new String[0];
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound to this activity's fields.
        return R.layout.activity_check_bao_dan;
    }

    @Override
    protected void permissionGrantedSuccess() {

    }

    @Override
    protected void permissionGrantedFail() {

    }
}
