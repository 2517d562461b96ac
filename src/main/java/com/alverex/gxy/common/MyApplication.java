/*
 * Application subclass that sets refresh-layout defaults when the class loads, keeps its single
 * instance and shared lookup tables as statics, and wires up push, chat, routing, storage, display
 * metrics and image loading. mCreate must run before initialize and initDisplayOpinion, since both
 * read the instance it stores. When a login is refused, toLogin wipes the saved preferences and
 * restarts at the login screen. showLogin fetches the user's push tags and alias and registers
 * them again only when they differ from the copy cached in SPUtils.
 */
package com.alverex.gxy.common;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.alverex.gxy.bean.Children;
import com.alverex.gxy.bean.InsureType;
import com.alverex.gxy.fragment.chat.JGApplication;
import com.alverex.gxy.fragment.chat.pickerimage.utils.StorageUtil;
import com.alverex.gxy.fragment.chat.utils.SharePreferenceManager;
import com.telnolin.lib_common.base.BaseApplication;
import com.telnolin.lib_common.bean.UserTagsAlias;
import com.telnolin.lib_common.utils.CommonFileUtils;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.MySharePreference;
import com.telnolin.lib_common.utils.RomUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.uuch.adlibrary.utils.DisplayUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * Application继承类
 */
public class MyApplication extends JGApplication {



    /**
     * Static maps shared by the whole process, keyed by Long, with no synchronization of their
     * own.
     */
    public static Map<Long, Boolean> isAtMe = new HashMap<Long, Boolean>();
    public static Map<Long, Boolean> isAtall = new HashMap<Long, Boolean>();
    public static String FILE_DIR = "sdcard/JChatDemo/recvFiles/";
    public static String PICTURE_DIR = "sdcard/JChatDemo/pictures/";

    static {
        // The static block runs once, when the class loads, so SmartRefreshLayouts created
        // afterwards get a classic header and footer with title text size 16.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context).setTextSizeTitle(16);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setTextSizeTitle(16);
            }
        });
    }
    private static MyApplication instance;
    /**
     * These lookup tables have no initializer and stay null until some code assigns them.
     */
    public static HashMap<Integer, InsureType> id_insureType_old;
    public static HashMap<String, InsureType> name_insureType_old;

    public static HashMap<Integer, Children> id_insureType;

    public static HashMap<String, Children> name_insureType;
    public static ArrayList<InsureType> insureTypes;

    /**
     * Returns the instance stored by mCreate, or null before mCreate has run.
     */
    public static MyApplication init() {
        return instance;
    }

    @Override
    public void mCreate() {
        instance = this;
    }


    /**
     * Order matters here: the common base is set up first, the route table is registered before
     * ARouter.init, and initDisplayOpinion relies on init() returning the stored instance.
     */
    public static void initialize() {
        BaseApplication.init().initBase();

        // 初始化极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(instance);

        // Router debug mode and logging are on only in debug builds, while push debug mode above
        // is on in every build.
        if (Utils.isAppDebug()) {
            ARouter.openDebug();
            ARouter.openLog();
        }
        ARouterRoutes.register(instance);
        ARouter.init(instance);
        // 判断Rom
        RomUtil.showSystemParameter();

        //极光im
        JMessageClient.init(instance, true);
        StorageUtil.init(context, null);
        THUMP_PICTURE_DIR = context.getFilesDir().getAbsolutePath() + "/JChatDemo";
        SharePreferenceManager.init(instance, "JGApplication");
        initDisplayOpinion();

        Fresco.initialize(instance);
    }


    /**
     * Finds this process's name by matching its pid in the running-process list; it returns an
     * empty string when the list is null or no entry with a non-empty name matches.
     */
    private String getProcessName(Context cxt) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) cxt.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid && !TextUtils.isEmpty(procInfo.processName)) {
                return procInfo.processName;
            }
        }
        return "";
    }

    private void deletemabeijianxi() {
        // Returns at once when the mabeijianxi folder under DCIM is absent; otherwise it hands the
        // folder to deleteAllFiles.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/mabeijianxi");
        if (!file.exists()) {
            return;
        }
        CommonFileUtils.deleteAllFiles(file);
    }

    @Override
    public void toLogin() {
        UIUtils.t("您的密码是否已修改？请重新登陆", true, 1);
        // The refused login is cleared and every screen finished, so the login screen does not log
        // in again with it and ends up as the only screen.
        MySharePreference.clearAll();
        ActivityUtils.finishAllActivities(true);
        ARouter.getInstance().build("/module1/login/LoginActivity").navigation();
    }
    /**
     * Copies the screen metrics into DisplayUtil's static fields, with the dip sizes derived from
     * the pixel width and height through px2dip.
     */
    public static void initDisplayOpinion() {
        DisplayMetrics dm = init().getResources().getDisplayMetrics();

        DisplayUtil.density = dm.density;
        DisplayUtil.densityDPI = dm.densityDpi;
        DisplayUtil.screenWidthPx = dm.widthPixels;
        DisplayUtil.screenhightPx = dm.heightPixels;
        DisplayUtil.screenWidthDip = DisplayUtil.px2dip(init().getApplicationContext(), dm.widthPixels);
        DisplayUtil.screenHightDip = DisplayUtil.px2dip(init().getApplicationContext(), dm.heightPixels);
    }

    @Override
    public void showLogin(boolean showLogin) {
        // The flag is ignored; every call refreshes the push tags and alias.
        getUserTags();
    }
    /**
     * Fetches the tags and alias from the server. On a successful reply it compares them with the
     * JSON cached under userTagsAlias, and it calls JPush and rewrites the cache only when the
     * alias, the tag count or the tag order differs. For example, cached tags [a, b] and new tags
     * [b, a] have the same size but fail listIsEqual, so both are sent again.
     */
    private void getUserTags(){
        new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (JsonUtil.jsonSuccess_msg(json)){
                    UserTagsAlias tagsAlias = GsonUtil.parseJsonWithGson(GsonUtil.getResult(json), UserTagsAlias.class);
                    UserTagsAlias tagsAliasold = GsonUtil.parseJsonWithGson(SPUtils.getInstance().getString("userTagsAlias", ""), UserTagsAlias.class);
                    if (tagsAliasold != null && tagsAlias.getAlias().equals(tagsAliasold.getAlias()) && tagsAlias.getTagsList().size()==tagsAliasold.getTagsList().size() && listIsEqual(tagsAlias.getTagsList(),tagsAliasold.getTagsList())){
                        Log.e("tagAlias: ","已登录---标签别名未修改   tag="+tagsAlias.getTagsList().toString()+"   alias="+tagsAlias.getAlias());
                    }else{
                        Log.e("tagAlias: ","已登录---标签别名设置成功   tag="+tagsAlias.getTagsList().toString()+"   alias="+tagsAlias.getAlias());
                        // The HashSet drops duplicate tags and the list order, because JPush takes
                        // the tags as a set.
                        Set<String> sets = new HashSet<>(tagsAlias.getTagsList());
                        JPushInterface.setTags(context,0, sets);
                        JPushInterface.setAlias(context,0, tagsAlias.getAlias());
                        // Caches the raw result JSON, the same string that is parsed back for the
                        // next comparison.
                        SPUtils.getInstance().put("userTagsAlias", GsonUtil.getResult(json));
                    }



                }

            }

        }.doGet("https://api.example/api/service/user/jpush/getTags.service",this,false);
    }
    /**
     * Compares elements pairwise by index over list1's length, and it depends on the caller's size
     * check, since a shorter list2 would be indexed past its end.
     */
    private boolean listIsEqual(List<String> list1,List<String> list2){
        for (int i=0;i<list1.size();i++){
            if (!list1.get(i).equals( list2.get(i))){
                return false;
            }
        }
        return true;
    }
}
