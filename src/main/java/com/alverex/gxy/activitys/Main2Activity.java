/*
 * Hosts the app's five main pages in a ViewPager, driven by a MagicIndicator bottom bar. CHANNELS,
 * TOPS, images, images_press and mFragment are parallel arrays indexed by page position. Selecting
 * a tab swaps its icon, sets the toolbar title from TOPS and switches which header bar is visible.
 * initData starts a profile fetch and an update check, and prepares the handler that times out the
 * double-press exit. getPicture picks a photo, uploads it, then saves the returned URL as the
 * store image.
 */
package com.alverex.gxy.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.fragment.ApplicationFragment3;
import com.alverex.gxy.fragment.PersonalFragment;
import com.alverex.gxy.fragment.chat.chat_fragment.ChatListFragment;
import com.alverex.gxy.fragment.financial.FinancialFragment;
import com.alverex.gxy.fragment.news.InformationFragment;
import com.alverex.gxy.utils.ChoiseImage2;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.utils.QiNiuUtils2;
import com.alverex.gxy.utils.TypeUtil;
import com.alverex.gxy.utils.VersionUtils;
import com.alverex.gxy.views.OkGoUpdateHttpUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Setup only happens when a user name is stored; otherwise initView just shows a toast and leaves
 * the pager empty.
 */
public class Main2Activity extends CheckPermissionActivity {

  // Tabs of the hosted fragments, in mFragment's order.
  private static final String[] CHANNELS =
      new String[]{"工作台", "汇机资讯", "服务", "消息", "个人中心"};
  /**
   * Toolbar titles per page, read in onSelected. They differ from CHANNELS only at index 0.
   */
  private static final String[] TOPS =
      new String[]{"汇机保", "汇机资讯", "服务", "消息", "个人中心"};
  /**
   * Tab icons while a page is entering. Entries are matched by index in onEnter, with images
   * holding the normal-state counterparts used in onLeave.
   */
  private static final int[] images_press = new int[]{R.drawable.main_bar_1_select, R.drawable.main_bar_2_select,
      R.drawable.main_bar_3_select, R.drawable.main_bar_5_select,
      R.drawable.main_bar_4_select};
  private static final int[] images = new int[]{R.drawable.main_bar_1_normal, R.drawable.main_bar_2_normal,
      R.drawable.main_bar_3_normal, R.drawable.main_bar_5_normal,
      R.drawable.main_bar_4_normal};
  /**
   * Compared against CHANNELS in showTitle and getTitleView to find the news and chat pages by
   * title, not by index.
   */
  private static final String NEWS = "汇机资讯";
  private static final String CHAT = "消息";
  @BindView(R.id.view_pager)
  ViewPager mViewPager;
  @BindView(R.id.drawer)
  DrawerLayout drawer;
  @BindView(R.id.title_name)
  TextView titleName;
  @BindView(R.id.tl_custom)
  Toolbar tlCustom;
  @BindView(R.id.tl_news)
  CommonTabLayout tlNews;
  @BindView(R.id.titleBar)
  CommonTitleBar titleBar;
  /**
   * True for two seconds after the first back press. The handler message resets it.
   */
  private boolean quitFlag = false;
  private Badge smsNotReadNumText;
  /**
   * All five fragments are created with the activity and reused by MainPageAdapter for its whole
   * life.
   */
  Fragment[] mFragment = new Fragment[]{
      new ApplicationFragment3(),//工作台
      new InformationFragment(),//汇机资讯
      new FinancialFragment(),//服务
      new ChatListFragment(),//消息
      new PersonalFragment(),//个人中心
  };

  @Override
  protected int getLayoutId() {
    return R.layout.activity_main2;
  }

  @Override
  protected void initTitle() {
  }

  @Override
  protected void initView() {
    MyApplication.getPhoneInformation();
    TypeUtil.initType();
    if (MySharePreference.getUserName().equals("")) {
      UIUtils.t("用户名不存在,请重新登陆", false, -12);
    } else {
      mViewPager.setAdapter(mExamplePagerAdapter);
      // A limit equal to the page count keeps every fragment alive, so switching tabs never
      // recreates one.
      mViewPager.setOffscreenPageLimit(mFragment.length);
      initNewsTabs();
      // The navigator is bound to mViewPager, so the adapter must be set first, as done above.
      initMagicIndicator1();
    }

  }

  /**
   * A fixed-size view over CHANNELS that supplies the navigator's count and labels.
   */
  private List<String> mDataList = Arrays.asList(CHANNELS);

  /**
   * The field initializer runs after mFragment's because it is declared later, so the adapter
   * receives the filled array.
   */
  private MainPageAdapter mExamplePagerAdapter =
      new MainPageAdapter(getSupportFragmentManager(), mFragment);

  @Override
  protected void initData() {

    // Any message resets quitFlag. onBackPressed only ever sends message 1, delayed by two
    // seconds.
    handler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        quitFlag = false;
      }
    };
    getUserInfoo();
    updateVision();


  }

  @Override
  public void getPicture(final ImageView imageView, final String saveName, boolean needClip, final int priOrPub) {
    choiseImage = new ChoiseImage2(this);
    choiseImage.setNeedClip(needClip);
    choiseImage
        .setDealWithThePic(new ChoiseImage2.DealWithThePic() {
          @Override
          public void showPictureAndUpLoad(File photofile) {
            // The listener is registered before the upload starts so its completion can be
            // handled.
            qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
              @Override
              public void onOnLoadComplete(Bitmap bitmap) {
                // Reads a fixed key, not saveName. If no URL is stored under headImage.jpg,
                // nothing is posted.
                String url = (String) pics.get("headImage.jpg");
                if (!TextUtils.isEmpty(url)) {
                  DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                      if (JsonUtil.jsonSuccess_msg(json)) {
                        UIUtils.t("修改成功", false, 2);
                        ImageUtil.showImageCircle(imageView, bitmap);
                        // The URL map is replaced only after the server accepts the change, so a
                        // failed save leaves the stored URL in place.
                        pics = new HashMap<>();
                      }
                    }
                  };
                  JSONObject jsonObject = new JSONObject();
                  jsonObject.put("storeId", MyApplication.mUser.getStoreId());
                  jsonObject.put("imageUrl", url);
                  doNet.doPost(jsonObject, "https://api.service.example/AppService/Store/UpdateStore.service",
                      mContext, true);
                }
              }
            });
            // The URL returned for the upload is kept under saveName for the completion callback
            // to read.
            String url = qiNiuUtils.onLoadOrder(photofile, saveName, priOrPub);
            pics.put(saveName, url);
          }
        });
    choiseImage.choisePic(1, 2, saveName);
  }

  private void updateVision() {
    String mUpdateUrl = "https://api.service.example/AppService/Version/GetVersion.service";
    // Downloaded APKs go to external storage, which is why getNeedPermissions asks for
    // WRITE_EXTERNAL_STORAGE.
    String path = Environment.getExternalStorageDirectory().getAbsolutePath();
    Map<String, String> params = new HashMap<>();
    params.put("type", "1");
    UpdateAppManager manager = new UpdateAppManager
        .Builder()
        //当前Activity
        .setActivity(this)
        //更新地址,必须
        .setUpdateUrl(mUpdateUrl)
        //不使用post请求
        .setPost(false)
        .setParams(params)
        //是否显示download对话框
        .hideDialogOnDownloading(false)
        //实现httpManager接口的对象
        .setHttpManager(new OkGoUpdateHttpUtil())
        //头部,全局设置图片
        .setTopPic(R.drawable.update_top)
        //全局设置主题颜色
        .setThemeColor(mContext.getResources().getColor(R.color.colorMain))

        //保存路径
        .setTargetPath(path)
        //隐藏通知栏下载进度
        .dismissNotificationProgress()
        .build();
    //检测是否有新版本
    manager.checkNewApp(new UpdateCallback() {

      @Override
      public void noNewApp() {

      }

      @Override
      protected UpdateAppBean parseJson(String json) {
        // Only the integer part of the server version is compared with the installed version code.
        // For example, "3.7" becomes 3: against installed 2 the result is "Yes", against 3 or 4 it
        // is "No".
        UpdateAppBean updateAppBean = new UpdateAppBean();
        int visionCurrent = VersionUtils.getVersion(mContext);
        JSONObject resultJson = JSON.parseObject(JsonUtil.jsonResult(json));
        String newVersion = resultJson.getString("version");
        // Turns literal backslash-n sequences in the changelog into real line breaks before it is
        // shown.
        String content = resultJson.getString("content").replace("\\n", "\n");
        String apkUrl = resultJson.getString("linkUrl");
        updateAppBean.setNewVersion("新" )
            .setApkFileUrl(apkUrl)
            .setUpdateLog(content)
            //是否强制安装
            .setConstraint(true);
        // Throws if version is missing or not numeric, so parsing depends on the server always
        // sending a number.
        double newversioncode = Double.parseDouble(newVersion);
        int cc = (int) newversioncode;

        if (cc == visionCurrent) {
          return updateAppBean.setUpdate("No");
        } else if (visionCurrent < cc) {
          return updateAppBean.setUpdate("Yes");
        } else {
          return updateAppBean.setUpdate("No");
        }


      }

      @Override
      public void onBefore() {
      }

      @Override
      public void onAfter() {
      }
    });
  }

  @Override
  public void onBackPressed() {
    if (!quitFlag) {
      quitFlag = true;
      UIUtils.t("再按一次退出汇机保", false, 3);
      // Drops any pending reset, so a press during the window restarts the full two-second
      // countdown.
      handler.removeCallbacksAndMessages(null);
      handler.sendEmptyMessageDelayed(1, 2000);
    } else {
      // A second press inside the window closes every activity, not just this one.
      ActivityUtils.finishAllActivities();
      super.onBackPressed();
    }
  }


  @Override
  protected String[] getNeedPermissions() {
    return new String[]{
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
  }

  @Override
  protected void permissionGrantedSuccess() {

  }

  @Override
  protected void permissionGrantedFail() {

  }

  private void initMagicIndicator1() {
    MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator1);
    magicIndicator.setBackgroundResource(R.drawable.main_bar_background);
    CommonNavigator commonNavigator = new CommonNavigator(this);
    // Adjust mode spreads the five titles evenly across the bar's width.
    commonNavigator.setAdjustMode(true);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return mDataList.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // Each title is a custom layout of an icon over a label. Both are captured by the listener
        // below, so every tab animates its own views.
        View customLayout = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null);
        final ImageView titleImg = (ImageView) customLayout.findViewById(R.id.title_img);
        final TextView titleText = (TextView) customLayout.findViewById(R.id.title_text);
        titleText.setText(mDataList.get(index));
        commonPagerTitleView.setContentView(customLayout);
        if (CHAT.equals(mDataList.get(index))) {
          // Only the chat tab binds a badge, to its icon. getSmsNotReadNumText returns it once
          // this title view exists.
          smsNotReadNumText = new QBadgeView(context).bindTarget(titleImg);
        }
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
          @Override
          public void onSelected(int index, int totalCount) {
            titleText.setTextColor(0xFF4E4E4E);
            titleText.setTypeface(Typeface.DEFAULT_BOLD);
            // Keeps the toolbar text and header visibility in step with the page, whether it was
            // reached by tapping or by swiping.
            titleName.setText(TOPS[index]);
            showTitle(index);
          }

          @Override
          public void onDeselected(int index, int totalCount) {
            titleText.setTypeface(Typeface.DEFAULT);
            titleText.setTextColor(getResources().getColor(R.color.colorGray));
          }

          @Override
          public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            titleImg.setImageResource(images[index]);
            // Shrinks the leaving icon from 1.0 to 0.8 as leavePercent grows. Halfway (0.5) gives
            // 1.0 - 0.1 = 0.9.
            titleImg.setScaleX(1.0f + -0.19999999f * leavePercent);
            titleImg.setScaleY(1.0f + -0.19999999f * leavePercent);
          }

          @Override
          public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            titleImg.setImageResource(images_press[index]);
            // Mirror of onLeave: grows from 0.8 to 1.0, so at enterPercent 0.5 the scale is 0.9.
            titleImg.setScaleX(0.8f + 0.19999999f * enterPercent);
            titleImg.setScaleY(0.8f + 0.19999999f * enterPercent);
          }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Tapping a title moves the pager, and the binding below feeds the selection events
            // back to this navigator.
            mViewPager.setCurrentItem(index);
          }
        });
        return commonPagerTitleView;

      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        // Returning null draws no sliding indicator line; selection shows only through text and
        // icon changes.
        return null;
      }

    });
    magicIndicator.setNavigator(commonNavigator);
    // Forwards the pager's scroll and selection events to the indicator, which drives onEnter,
    // onLeave, onSelected and onDeselected.
    ViewPagerHelper.bind(magicIndicator, mViewPager);

  }

  /**
   * 未读消息角标 on the chat tab.
   */
  public Badge getSmsNotReadNumText() {
    // Falls back to a badge on the whole indicator when the chat title view has not been built
    // yet.
    if (smsNotReadNumText == null) {
      smsNotReadNumText = new QBadgeView(this).bindTarget(findViewById(R.id.magic_indicator1));
    }
    return smsNotReadNumText;
  }

  /**
   * The news page shows its Study/Publicity tabs in the title, the chat page its own title bar.
   */
  private void showTitle(int index) {
    // Index 1 hides the plain title and shows the two news tabs. Index 3 hides the toolbar for the
    // chat title bar. Any other index shows the toolbar with its title.
    boolean news = NEWS.equals(CHANNELS[index]);
    boolean chat = CHAT.equals(CHANNELS[index]);
    titleName.setVisibility(news ? View.GONE : View.VISIBLE);
    tlNews.setVisibility(news ? View.VISIBLE : View.GONE);
    tlCustom.setVisibility(chat ? View.GONE : View.VISIBLE);
    titleBar.setVisibility(chat ? View.VISIBLE : View.GONE);
  }

  private void initNewsTabs() {
    ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    // Both tabs are text-only: icon ids of 0 are returned for both states.
    for (final String title : new String[]{"学习", "宣传"}) {
      tabs.add(new CustomTabEntity() {
        @Override
        public String getTabTitle() {
          return title;
        }

        @Override
        public int getTabSelectedIcon() {
          return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
          return 0;
        }
      });
    }
    tlNews.setTabData(tabs);
    titleBar.getLeftTextView().setText("客服");
    titleBar.getCenterTextView().setText("消息");
    // Sets the headers for page 0 directly, so the first screen is correct before any selection
    // event arrives.
    showTitle(0);
  }

  /**
   * Serves fixed instances from the shared array instead of creating fragments. Positions must
   * stay within its length.
   */
  public class MainPageAdapter extends FragmentPagerAdapter {
    private Fragment[] fragments;

    public MainPageAdapter(FragmentManager fm, Fragment[] fragments) {
      super(fm);
      this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
      return fragments[position];
    }

    @Override
    public int getCount() {
      return fragments.length;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }
}
