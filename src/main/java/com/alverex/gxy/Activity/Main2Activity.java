package com.alverex.gxy.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.ChoiseImage2;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.ImageUtil;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.MySharePreference;
import com.alverex.gxy.Utils.QiNiuUtils2;
import com.alverex.gxy.Utils.TypeUtil;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.Utils.VersionUtils;
import com.alverex.gxy.View.OkGoUpdateHttpUtil;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.fragment.ApplicationFragment;
import com.alverex.gxy.fragment.HomeFragment;
import com.alverex.gxy.fragment.PersonalFragment2;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.io.File;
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

public class Main2Activity extends CheckPermissionActivity {

  private static final String[] CHANNELS =
      new String[]{"工作台", "汇机资讯", "个人中心"};
  private static final String[] TOPS =
      new String[]{"汇机保", "汇机资讯", "个人中心"};
  private static final int[] images_press = new int[]{R.drawable.main_bar_1_select, R.drawable.main_bar_2_select,

      R.drawable.main_bar_4_select};
  private static final int[] images = new int[]{R.drawable.main_bar_1_normal, R.drawable.main_bar_2_normal,

      R.drawable.main_bar_4_normal};
  @BindView(R.id.view_pager)
  ViewPager mViewPager;
  @BindView(R.id.drawer)
  DrawerLayout drawer;
  @BindView(R.id.title_name)
  TextView titleName;
  @BindView(R.id.tl_custom)
  Toolbar tlCustom;
  private boolean quitFlag = false;
  Fragment[] mFragment = new Fragment[]{new ApplicationFragment(),//工作台
      new HomeFragment(),//汇机资讯
      new PersonalFragment2(),//个人中心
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
      initMagicIndicator1();
    }

  }

  private List<String> mDataList = Arrays.asList(CHANNELS);

  private MainPageAdapter mExamplePagerAdapter =
      new MainPageAdapter(getSupportFragmentManager(), mFragment);

  @Override
  protected void initData() {

    handler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        quitFlag = false;
      }
    };
    getUserInfo();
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
            qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
              @Override
              public void onOnLoadComplete(Bitmap bitmap) {
                String url = pics.get("headImage.jpg");
                if (!TextUtils.isEmpty(url)) {
                  DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                      if (JsonUtil.jsonSuccess_msg(json)) {
                        UIUtils.t("修改成功", false, 2);
                        ImageUtil.showImageCircle(imageView, bitmap);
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
            String url = qiNiuUtils.onLoadOrder(photofile, saveName, priOrPub);
            pics.put(saveName, url);
          }
        });
    choiseImage.choisePic(1, 2, saveName);
  }

  private void updateVision() {
    String mUpdateUrl = "https://api.service.example/AppService/Version/GetVersion.service";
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
        UpdateAppBean updateAppBean = new UpdateAppBean();
        int visionCurrent = VersionUtils.getVersion(mContext);
        JSONObject resultJson = JSON.parseObject(JsonUtil.jsonResult(json));
        String newVersion = resultJson.getString("version");
        String content = resultJson.getString("content").replace("\\n", "\n");
        String apkUrl = resultJson.getString("linkUrl");
        updateAppBean.setNewVersion("新" )
            .setApkFileUrl(apkUrl)
            .setUpdateLog(content)
            //是否强制安装
            .setConstraint(true);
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
      handler.removeCallbacksAndMessages(null);
      handler.sendEmptyMessageDelayed(1, 2000);
    } else {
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
    commonNavigator.setAdjustMode(true);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return mDataList.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        View customLayout = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null);
        final ImageView titleImg = (ImageView) customLayout.findViewById(R.id.title_img);
        final TextView titleText = (TextView) customLayout.findViewById(R.id.title_text);
        titleText.setText(mDataList.get(index));
        commonPagerTitleView.setContentView(customLayout);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
          @Override
          public void onSelected(int index, int totalCount) {
            titleText.setTextColor(0xFF4E4E4E);
            titleText.setTypeface(Typeface.DEFAULT_BOLD);
            titleName.setText(TOPS[index]);
          }

          @Override
          public void onDeselected(int index, int totalCount) {
            titleText.setTypeface(Typeface.DEFAULT);
            titleText.setTextColor(getResources().getColor(R.color.colorGray));
          }

          @Override
          public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            titleImg.setImageResource(images[index]);
            titleImg.setScaleX(1.0f + -0.19999999f * leavePercent);
            titleImg.setScaleY(1.0f + -0.19999999f * leavePercent);
          }

          @Override
          public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            titleImg.setImageResource(images_press[index]);
            titleImg.setScaleX(0.8f + 0.19999999f * enterPercent);
            titleImg.setScaleY(0.8f + 0.19999999f * enterPercent);
          }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            mViewPager.setCurrentItem(index);
          }
        });
        return commonPagerTitleView;

      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        return null;
      }

    });
    magicIndicator.setNavigator(commonNavigator);
    ViewPagerHelper.bind(magicIndicator, mViewPager);

  }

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
