/*
 * Shows a store list as five swipeable pages of the same fragment type, each given its position as
 * "area_id" in its arguments and, for pages 1 to 4, a status string through setAuthenStatus.
 * setupViewPager fills the adapter and attaches it to the pager, and initMagicIndicator7 builds a
 * clickable tab strip and binds it to that pager so tabs and pages stay in step. Each edit of the
 * search box passes the full query to the page on screen. A returning result with request code 94
 * and result code 95 reloads the current page with the same query. The adapter records the page
 * the pager marks as primary so that reload can reach it.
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
import com.alverex.gxy.common.CheckPermissionActivity;
import com.alverex.gxy.fragment.dailishang.FirstFragment;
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

public class CheckShopActivity extends CheckPermissionActivity {
    /**
     * Tab labels for the strip; the strip takes its count from this array while the pager takes
     * its count from the adapter, and both hold five entries, so tab i selects page i.
     */
    private String[] title = {"全部", "审核", "通过", "不通过", "已下架"};
    /**
     * Created in setupViewPager; the search watcher and onActivityResult both use it, so
     * setupViewPager must have run before either fires.
     */
    ViewPagerAdapter adapter;

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.checkshop_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.search)
    com.telnolin.lib_common.view.ClearWriteEditText checkshopSearch;

    /**
     * Public accessor for the bound search field, so other code can read the current query.
     */
    public ClearWriteEditText getCheckshopSearch() {
        return checkshopSearch;
    }

    @Override
    protected void initTitle() {
        setBack(tlCustom);
        titleName.setText("店铺列表");
    }

    @Override
    protected void initData() {
        initMagicIndicator7();
    }

    @Override
    protected void initView() {
        setupViewPager(mViewPager);
        // Only afterTextChanged does work, so each insert or delete triggers one reload.
        checkshopSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the whole field rather than the changed range, so the page always gets the
                // complete query.
                String s = checkshopSearch.getText().toString();
                // FragmentPagerAdapter.instantiateItem returns the fragment the FragmentManager
                // already holds for this position and calls getItem only if none exists; the cast
                // holds because every page added in setupViewPager is a FirstFragment.
                FirstFragment instantiateItem = (FirstFragment) adapter.instantiateItem(mViewPager, mViewPager.getCurrentItem());
                // The second argument 2 is passed unchanged, the same as the reload in
                // onActivityResult.
                instantiateItem.getNewStore(s, 2);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_shop;
    }

    @Override
    protected void permissionGrantedFail() {

    }

    @Override
    protected void permissionGrantedSuccess() {

    }

    /**
     * An empty array, so no runtime permission is requested and both grant callbacks above stay
     * empty.
     */
    @Override
    protected String[] getNeedPermissions() {
        return new String[0];
    }

    private void initMagicIndicator7() {
        // Looked up directly rather than through a bound field.
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator7);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Sets the horizontal pivot, as a fraction of the navigator's width, that the strip
        // scrolls the selected tab toward.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null array by reporting zero tabs.
                return title == null ? 0 : title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(title[index]);
                // Sizes are converted from dp to pixels for the device density, e.g. 14 dp is
                // about 28 px at density 2.
                clipPagerTitleView.setTextSize(UIUtil.dip2px(context, 14));
                clipPagerTitleView.setPadding(UIUtil.dip2px(context, 14), 0,
                        UIUtil.dip2px(context, 14), 0);
                // The title draws in gray, and the part covered by the selected state is redrawn
                // in the main colour.
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.colorGray_dark1));
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.colorMain));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title's content rather than to the
                // full tab width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(
                        getResources().getColor(R.color.colorMain));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so swiping moves the
        // tab highlight as well.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Pages are added in a fixed order, and each one's "area_id" equals its position, 0 to 4.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The first page gets no status string, unlike pages 1 to 4.
        FirstFragment firstFragment = new FirstFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("area_id", 0);
        firstFragment.setArguments(bundle);
        adapter.addFrag(firstFragment, "全部");
        FirstFragment firstFragment2 = new FirstFragment();
        // Pages 1 to 4 receive status strings "0" to "3" in order.
        firstFragment2.setAuthenStatus("0");
        Bundle bundle1 = new Bundle();
        bundle1.putInt("area_id", 1);
        firstFragment2.setArguments(bundle1);
        adapter.addFrag(firstFragment2, "待审核");
        FirstFragment firstFragment3 = new FirstFragment();
        firstFragment3.setAuthenStatus("1");
        Bundle bundle2 = new Bundle();
        bundle2.putInt("area_id", 2);
        firstFragment3.setArguments(bundle2);
        adapter.addFrag(firstFragment3, "通过");
        FirstFragment firstFragment4 = new FirstFragment();
        firstFragment4.setAuthenStatus("2");
        Bundle bundle3 = new Bundle();
        bundle3.putInt("area_id", 3);
        firstFragment4.setArguments(bundle3);
        adapter.addFrag(firstFragment4, "不通过");
        FirstFragment firstFragment5 = new FirstFragment();
        firstFragment5.setAuthenStatus("3");
        Bundle bundle4 = new Bundle();
        bundle4.putInt("area_id", 4);
        firstFragment5.setArguments(bundle4);
        adapter.addFrag(firstFragment5, "已下架");
        // All five pages are added before the adapter is attached, so getCount is final when the
        // pager first reads it.
        viewPager.setAdapter(adapter);
        // A limit of 5 is at least the page count minus one (4), so no page is destroyed while
        // swiping and instantiateItem finds a live fragment for any position.
        viewPager.setOffscreenPageLimit(5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request/result pair triggers a reload; any other result is ignored.
        if (94 == requestCode && 95 == resultCode) {
            // Uses the fragment last passed to setPrimaryItem, which the pager sets once it has
            // laid out a page.
            adapter.getCurrentFragment().getNewStore(checkshopSearch.getText().toString(), 2);
        }
    }

    /**
     * Holds the five pages with their titles and tracks which page is currently primary.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel lists: addFrag appends to both, so index i in one matches index i in the other.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        /**
         * Updated on every setPrimaryItem call; read by getCurrentFragment.
         */
        FirstFragment mCurrentFragment;

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Pages must be added before the adapter is set on the pager, as setupViewPager does.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The pager calls this each time a page settles as current; the cast assumes every
            // page is a FirstFragment.
            mCurrentFragment = (FirstFragment) object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the list filled by addFrag, not from the activity's title array
            // used by the tab strip.
            return mFragmentTitleList.get(position);
        }

        public FirstFragment getCurrentFragment() {
            return mCurrentFragment;
        }
    }
}
