/*
 * Shows repair requests in four tabs. Titles and status strings are paired by index: tab 0 gets
 * "-1", tab 1 "0", tab 2 "1" and tab 3 "2", and each fragment also receives the "type" intent
 * extra. A MagicIndicator strip is bound to the ViewPager, so tapping a title moves the pager and
 * swiping moves the indicator. Three things make the visible fragment reload with the current
 * search text: an edit in the search box, an EventBus message naming StoreSelectMaintenceActivity,
 * or a successful result for request 96. The adapter records which fragment is primary so the last
 * two paths can reach it.
 */
package com.alverex.gxy.activitys.dailishang;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.alverex.gxy.activitys.maintenance.StoreSelectMaintenceActivity;
import com.alverex.gxy.bean.MessageWrap;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.alverex.gxy.fragment.dailishang.RepairManageFragment;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报修管理
 */
public class RepairManageActivity extends CheckPermissionActivity {

    public static final int STATUS_DEFAULT = -1;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.search)
    ClearWriteEditText checkshopSearch;
    @BindView(R.id.checkshop_viewPager)
    ViewPager mViewPager;
    /**
     * One fragment per tab, held so setupViewPager can configure each one before handing it to the
     * adapter.
     */
    private RepairManageFragment firstFragment;
    private RepairManageFragment secondFragment;
    private RepairManageFragment thirdFragment;
    private RepairManageFragment forthFragment;
    /**
     * Written on every page selection; holds the index of the selected tab.
     */
    private int viewPagerPosition;
    /**
     * Tab titles in pager order. Index i here must match the fragment added at index i in
     * setupViewPager, and the array length is also the indicator's tab count.
     */
    private String[] title = new String[]{"全部", "待审核", "已通过", "未通过"};
    /**
     * Created in setupViewPager. The search watcher, the EventBus handler and onActivityResult all
     * read it, so they assume the pager has already been set up.
     */
    ViewPagerAdapter adapter;
    /**
     * Value of the "type" intent extra, copied into every tab fragment; it is null when the extra
     * is absent.
     */
    private String type;

    /**
     * Exposes the search box so code holding this activity can read or watch its text.
     */
    public ClearWriteEditText getCheckshopSearch() {
        return checkshopSearch;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_manage;
    }

    /**
     * 需要进行检测的权限数组
     */
    @Override
    protected String[] getNeedPermissions() {
        return new String[]{

        };
    }

    @Override
    protected void permissionGrantedSuccess() {

    }

    @Override
    protected void permissionGrantedFail() {

    }

    /**
     * 初始化标题
     */
    @Override
    protected void initTitle() {
        setBack(tlCustom);
        titleName.setText("报修列表");
    }

    @Override
    protected void initData() {
        initMagicIndicator7();
    }

    @Override
    protected void initView() {
        // Read before setupViewPager because each fragment's setType takes this field when the
        // fragment is created; reading it afterwards would leave every fragment with null.
        type= getIntent().getStringExtra("type");
        setupViewPager(mViewPager);

        //监听ViewPager滑动，用于设定全局变量
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPagerPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        checkshopSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String search = checkshopSearch.getText().toString();
                // On a FragmentPagerAdapter, instantiateItem returns the fragment already attached
                // for that position, so this reaches the visible tab without creating a new one.
                // Every tab holds a RepairManageFragment, so the cast holds.
                RepairManageFragment repairManageFragment = (RepairManageFragment) adapter.
                        instantiateItem(mViewPager, mViewPager.getCurrentItem());
                // Runs on every edit. Typing "ab" triggers two reloads, first with "a" and then
                // with "ab", and clearing the box reloads with an empty string.
                repairManageFragment.getRepairManageOrder(search, 2);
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
                // The array is set at its declaration, so this returns 4; the null check would
                // yield 0 tabs otherwise.
                return title == null ? 0 : title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(title[index]);
                // dip2px converts 14 dp into pixels for the text size and the side padding; at a
                // density of 3.0 that is 42 px.
                clipPagerTitleView.setTextSize(UIUtil.dip2px(context, 14));
                clipPagerTitleView.setPadding(UIUtil.dip2px(context, 14), 0, UIUtil.dip2px(context, 14), 0);
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.colorGray_dark1));
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.colorMain));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title's listener keeps its own tab; tapping the
                        // third title (index 2) selects the third fragment.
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
        magicIndicator.setNavigator(commonNavigator);
        // Links paging to the indicator, so the line and the clip colour follow swipes as well as
        // taps.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        firstFragment = new RepairManageFragment();
        // Status strings follow title order: "-1" for 全部, "0" for 待审核, "1" for 已通过 and "2" for
        // 未通过.
        firstFragment.setAuthenStatus("-1");
        firstFragment.setType(type);
        adapter.addFrag(firstFragment, title[0]);
        secondFragment = new RepairManageFragment();
        secondFragment.setAuthenStatus("0");
        secondFragment.setType(type);
        adapter.addFrag(secondFragment, title[1]);
        thirdFragment = new RepairManageFragment();
        thirdFragment.setAuthenStatus("1");
        thirdFragment.setType(type);
        adapter.addFrag(thirdFragment, title[2]);
        forthFragment = new RepairManageFragment();
        forthFragment.setAuthenStatus("2");
        forthFragment.setType(type);
        adapter.addFrag(forthFragment, title[3]);
        viewPager.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every other page in range from any position, so once
        // created all four fragments stay alive while swiping.
        viewPager.setOffscreenPageLimit(3);
    }

    //EventBus接收来自StoreSelectMaintenceActivity的消息，刷新当前页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(MessageWrap<String> messageWrap) {
        // Only a message whose text equals the fully qualified class name of
        // StoreSelectMaintenceActivity triggers a reload; any other message is ignored.
        if (messageWrap.getMessage().equals(StoreSelectMaintenceActivity.class.getName())) {
            // getCurrentFragment stays null until the pager has made some page primary. After that
            // it returns the visible tab, and the text of that fragment's own search field is
            // passed on.
            RepairManageFragment manageFragment = adapter.getCurrentFragment();
            manageFragment.getRepairManageOrder(manageFragment.getSearch().getText().toString(), 2);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request code 96 finishing with RESULT_OK; cancelled results and other
        // codes leave the list as it is.
        if (requestCode == 96 && resultCode == RESULT_OK) {
            RepairManageFragment manageFragment = adapter.getCurrentFragment();
            manageFragment.getRepairManageOrder(manageFragment.getSearch().getText().toString(), 2);
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists indexed by position, and remembers the
     * primary fragment as ViewPager reports it.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        RepairManageFragment mCurrentFragment;

        public ViewPagerAdapter(FragmentManager manager) {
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

        public void addFrag(Fragment fragment, String title) {
            // Both lists are appended together, so position i maps to the same fragment and title;
            // duplicates are not checked.
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // ViewPager calls this whenever a page becomes primary, including repeated calls for
            // the same page. The cast requires every page to be a RepairManageFragment.
            mCurrentFragment = ((RepairManageFragment) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        public RepairManageFragment getCurrentFragment() {
            return mCurrentFragment;
        }

    }
}
