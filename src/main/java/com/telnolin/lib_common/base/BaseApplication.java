/*
 * Base Application that shared app data hangs on. onCreate stores the application context and this
 * instance, starts xUtils, then hands over to the subclass through mCreate. Static fields hold the
 * signed-in user, the store, the region tree and a few flags. initUser and initStore replace the
 * user and store from server responses, and initBase restores a saved login on a cold start.
 * getCityInformation fetches the flat area list and rebuilds the three parallel region lists in
 * one pass.
 */
package com.telnolin.lib_common.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolin.lib_common.bean.Location;
import com.telnolin.lib_common.bean.StoreSelf;
import com.telnolin.lib_common.bean.User;
import com.telnolin.lib_common.bean.city.City;
import com.telnolin.lib_common.bean.city.County;
import com.telnolin.lib_common.bean.city.Province;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.LoginUtil;
import com.telnolin.lib_common.utils.MySharePreference;

import org.xutils.x;

import java.util.ArrayList;

/**
 * Base of the app's Application. Holds the one set of static user/store data that every module
 * reads (as BaseApplication.X or through the subclass, MyApplication.X).
 */
public abstract class BaseApplication extends Application {
    /**
     * Null until onCreate runs. MyFileUtils.getAddress and getCityInformation read it, so neither
     * must run earlier.
     */
    public static Context context;
    /**
     * Never null: LoginUtil and BaseDoNet read the token from it before the first login.
     */
    public static User mUser = new User();
    /**
     * Never null, because initStore only replaces it with a parsed non-null store; until then
     * every field holds its default.
     */
    public static StoreSelf mStore = new StoreSelf();
    public static boolean isMemberPay = false;
    public static boolean isPayEnd = false;
    /**
     * Region picker data, filled by getCityInformation: cities.get(i) belong to provinces.get(i),
     * counties.get(i).get(j) to cities.get(i).get(j).
     */
    public static ArrayList<Province> provinces = new ArrayList<>();
    public static ArrayList<ArrayList<City>> cities = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<County>>> counties = new ArrayList<>();
    /**
     * Device brand, model and Android version, filled by getPhoneInformation.
     */
    public static String phoneInformation = "";
    /**
     * Null until setLocation is called, so getLocation can return null.
     */
    private static Location location;
    private static boolean needUpDate = false;
    /**
     * Set in onCreate; init() returns null before that.
     */
    private static BaseApplication baseInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before mCreate so that subclass start-up code can already use context and
        // init().
        context = getApplicationContext();
        baseInstance = this;
        // xUtils: RequestParams builds every request URL of the app
        x.Ext.init(this);
        // Runs last, after the context, the instance and xUtils are all ready.
        mCreate();
    }

    public static BaseApplication init() {
        return baseInstance;
    }

    /**
     * After a cold start with a saved login the in-memory user is empty: log in again with the
     * saved user name and password. A refused login asks the user to log in by hand.
     */
    public void initBase() {
        // There are two early exits. With no saved login there is nothing to restore, and a
        // non-empty token means this process has already logged in. Only the state "saved login,
        // empty token", which is the state right after a cold start, goes on to log in.
        if (!MySharePreference.isLogged() || !TextUtils.isEmpty(mUser.getAccessToken())) {
            return;
        }
        // The login answer arrives in onLogin: success calls showLogin(true), and anything else
        // calls toLogin.
        new LoginUtil(false, context, new LoginUtil.OnLoginListener() {
            @Override
            public void onLogin(String response) {
                if (JsonUtil.jsonSuccess(response)) {
                    showLogin(true);
                } else {
                    toLogin();
                }
            }
        }).Login();
    }

    /**
     * Takes the user from a getUserInfo response. The token and id come from the login response,
     * so they are kept when the user info holds none.
     */
    public static void initUser(String response) {
        User user = GsonUtil.parseJsonWithGson(JsonUtil.jsonResult(response), User.class);
        // parseJsonWithGson returns null for null or blank text, so a response with no result
        // leaves mUser unchanged.
        if (user == null) return;
        // Example: login left token "t1" and id "5", and a user-info result without them gets "t1"
        // and "5" copied in. An empty string counts as missing, so User's default id "" is
        // replaced too.
        if (TextUtils.isEmpty(user.getAccessToken())) user.setAccessToken(mUser.getAccessToken());
        if (TextUtils.isEmpty(user.getId())) user.setId(mUser.getId());
        // The whole object is swapped, so code still holding the old User reference keeps seeing
        // the old values.
        mUser = user;
    }

    /**
     * Takes the store from a getStore response.
     */
    public static void initStore(String response) {
        StoreSelf store = GsonUtil.parseJsonWithGson(JsonUtil.jsonResult(response), StoreSelf.class);
        // A blank result leaves the previous store in place, which is at least the empty default.
        if (store != null) mStore = store;
    }

    public static Location getLocation() {
        return location;
    }

    public static void setLocation(Location location) {
        BaseApplication.location = location;
    }

    public static boolean isNeedUpDate() {
        return needUpDate;
    }

    public static void setNeedUpDate(boolean needUpDate) {
        BaseApplication.needUpDate = needUpDate;
    }

    public static void getPhoneInformation() {
        // Example: brand X, model Y and release 10 give "X Y Android 10".
        phoneInformation = Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
        LogUtil.e(phoneInformation);
    }

    /**
     * Loads all areas and builds the province → city → county lists by parent id.
     */
    public static void getCityInformation() {
        new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                // A failed response returns early and leaves the old lists untouched.
                if (!JsonUtil.jsonSuccess_msg(response)) return;
                JSONArray areas = JSON.parseArray(JsonUtil.jsonResult(response));
                if (areas == null) return;
                // The tree is built in local lists and assigned only at the end, so readers of the
                // static fields never see a half-filled tree.
                ArrayList<Province> newProvinces = new ArrayList<>();
                ArrayList<ArrayList<City>> newCities = new ArrayList<>();
                ArrayList<ArrayList<ArrayList<County>>> newCounties = new ArrayList<>();
                // Areas are matched purely by parentId, and the whole list is scanned again for
                // every province and every city. Order within each level follows the server's
                // order. Example: areas {id 1, parent 0}, {id 10, parent 1} and {id 100, parent
                // 10} give provinces [1], cities [[10]] and counties [[[100]]].
                for (int i = 0; i < areas.size(); i++) {
                    JSONObject area = areas.getJSONObject(i);
                    // getIntValue gives 0 for a missing parentId, so such an area is taken as a
                    // province.
                    if (area.getIntValue("parentId") != 0) continue;
                    Province province = GsonUtil.parseJsonWithGson(area.toJSONString(), Province.class);
                    ArrayList<City> provinceCities = new ArrayList<>();
                    ArrayList<ArrayList<County>> provinceCounties = new ArrayList<>();
                    for (int j = 0; j < areas.size(); j++) {
                        JSONObject c = areas.getJSONObject(j);
                        if (c.getIntValue("parentId") != area.getIntValue("id")) continue;
                        City city = GsonUtil.parseJsonWithGson(c.toJSONString(), City.class);
                        ArrayList<County> cityCounties = new ArrayList<>();
                        // Only three levels are built; an area whose parent is a county is never
                        // picked up.
                        for (int k = 0; k < areas.size(); k++) {
                            JSONObject d = areas.getJSONObject(k);
                            if (d.getIntValue("parentId") == c.getIntValue("id")) {
                                cityCounties.add(GsonUtil.parseJsonWithGson(d.toJSONString(), County.class));
                            }
                        }
                        // The same list object goes into city.counties and into counties, so
                        // cities.get(i).get(j).getCounties() and counties.get(i).get(j) are one
                        // list.
                        city.setCounties(cityCounties);
                        provinceCities.add(city);
                        provinceCounties.add(cityCounties);
                    }
                    province.setCities(provinceCities);
                    newProvinces.add(province);
                    newCities.add(provinceCities);
                    newCounties.add(provinceCounties);
                }
                provinces = newProvinces;
                cities = newCities;
                counties = newCounties;
            }
        }.doGet(NetUtils.GETALLAREA, context, false);
    }

    /**
     * Subclass start-up, called at the end of onCreate.
     */
    public abstract void mCreate();

    /**
     * The saved login was refused.
     */
    public abstract void toLogin();

    /**
     * The saved login was accepted again.
     */
    public abstract void showLogin(boolean showLogin);
}
