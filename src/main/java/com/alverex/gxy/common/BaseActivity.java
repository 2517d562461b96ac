/*
 * Shared base for the app's screens. onCreate fixes the startup order: it registers the screen on
 * the activity stack and with EventBus, inflates the subclass layout, binds views, runs the
 * subclass initView, initTitle and initData hooks, then starts location. The onResume/onPause pair
 * keeps a network broadcast receiver attached only while the screen is in front. Subclasses can
 * also call helpers for picking and uploading an image, a two-level phone brand and model picker
 * fed by a network list, user and store lookups that may open a report screen, image and video
 * viewing, date parsing and unit conversion. Results come back through shared fields (pics,
 * phoneBrands, phoneTypes) and listener interfaces the subclass sets.
 */
package com.alverex.gxy.common;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.PictureActivity;
import com.alverex.gxy.activitys.report.RemarkReportActivity;
import com.alverex.gxy.utils.AppManager;
import com.alverex.gxy.utils.ChoiseImage2;
import com.alverex.gxy.utils.ImageAndVideoUrl;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.QiNiuUtils2;
import com.alverex.gxy.utils.TypeUtil;
import com.alverex.gxy.utils.location.GaoDeLocationUtils;
import com.alverex.gxy.views.phone.BasePhone;
import com.alverex.gxy.views.phone.PhoneBrand;
import com.alverex.gxy.views.phone.PhoneType;
import com.telnolin.lib_common.bean.Location;
import com.telnolin.lib_common.services.NetWorkStateReceiver;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.xutils.http.RequestParams;

/**
 * Subclasses supply getLayoutId and the three init hooks, which onCreate calls once each after
 * views are bound. A subclass that shows the phone picker must also set onPhoneInfoChangeListener.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The only msg.what value mHandler acts on. getUserInfoo sends it, and the alias callback
     * resends it on retry.
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Each getPicture call creates a new one. onActivityResult forwards picker results to it only
     * when it is non-null.
     */
    public ChoiseImage2 choiseImage;
    public ImageAndVideoUrl imageAndVideoUrl;
    /**
     * Six reason labels keyed "0" to "5". onCreate fills them, so the map is empty until then.
     */
    public Map<String, String> type = new HashMap<>();
    /**
     * 上下文context
     */
    protected Context mContext;
    protected NetWorkStateReceiver mNetWorkStateReceiver;
    /**
     * Must be set before the user confirms a choice in selectPhone or selectPhone2, since both
     * call it without a null check.
     */
    protected OnPhoneInfoChangeListener onPhoneInfoChangeListener;
    protected View view;
    /**
     * When true, uploaded images are shown cropped to a circle and picSelectedAfaterListener is
     * not called.
     */
    boolean showCircleImage = false;
    protected Handler handler = new Handler();
    /**
     * One uploader shared by all getPicture calls on this screen. Each picked photo registers its
     * completion listener on it before uploading.
     */
    public QiNiuUtils2 qiNiuUtils = new QiNiuUtils2(this);
    /**
     * Maps each saveName passed to getPicture to the string returned by onLoadOrder. A later pick
     * under the same saveName overwrites the earlier entry.
     */
    public Map pics = new HashMap();
    private OnPicSelectedAfaterListener picSelectedAfaterListener;
    /**
     * 根据页面资源id获取当前ui
     *
     * @return
     */
    protected abstract int getLayoutId();

    public void setShowCircleImage(boolean showCircleImage) {
        this.showCircleImage = showCircleImage;
    }

    /**
     * 选择图片并上传到七牛云
     *
     * @param imageView  图片框
     * @param saveName   七牛云上保存的位置
     * @param needClip   是否需要裁剪
     * @param priOrPublc 公开或非公开
     */
    public void getPicture(ImageView imageView, String saveName, boolean needClip, int priOrPublc) {

        // A new chooser replaces the previous one on every call, so onActivityResult delivers
        // results only to the most recent pick.
        choiseImage = new ChoiseImage2(this);
        choiseImage.setNeedClip(needClip);
        choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {
            @Override
            public void showPictureAndUpLoad(File photofile) {
                // The completion listener is registered before onLoadOrder is called for this
                // photo.
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap bitmap) {
                        // The circle path skips picSelectedAfaterListener, so only the plain
                        // display path reports a finished selection.
                        if (showCircleImage) {
                            ImageUtil.showImageCircle(imageView, bitmap);
                        } else {
                            ImageUtil.showImage(bitmap, imageView);
                            if (picSelectedAfaterListener != null) {
                                picSelectedAfaterListener.selected();
                            }
                        }
                    }

                });
                // The returned string is recorded here, apart from onOnLoadComplete, keyed by
                // saveName so callers can look up what each slot uploaded.
                String order = qiNiuUtils.onLoadOrder(photofile, saveName, priOrPublc);
                pics.put(saveName, order);
            }
        });
        choiseImage.choisePic(1, 2, saveName);
    }

    /**
     * Any exception while reaching the clipboard service or setting the clip yields false instead
     * of propagating, so callers can report the failure themselves.
     */
    protected boolean copy(Activity act, String copyStr) {
        try {
            ClipboardManager cmb = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", copyStr));
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 把服务器时间  转化为Date
     *
     * @param time
     * @return
     */
    public static Date stringToDate(String time) {
        // A null time throws NullPointerException at the first indexOf.
        Date dateTime;
        int point = time.indexOf("AD");
        time = time.trim();
        String pattern = "yyyy.MM.dd G 'at' hh:mm:ss z";// 字符串时间转换
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        if (point > -1) {
            time = time.substring(0, point) + "公元"
                    + time.substring(point + 2);
            pattern = "yyyy.MM.dd G 'at' hh:mm:ss z";
            formatter = new SimpleDateFormat(pattern);
        }
        // Any matching branch here overrides the era pattern chosen above. For example,
        // "2020-01-02 03:04:05" has a '-' and a space, so the first test fails and the third picks
        // yyyy-MM-dd HH:mm:ss. "2020/01/02 03:04:05" takes the slash pattern. A compact
        // "20200102030405-0800" has a '-' and no space, so yyyyMMddHHmmssZ applies.
        if (time.indexOf("-") > -1 && !time.contains(" ")) {
            formatter = new SimpleDateFormat("yyyyMMddHHmmssZ");
        } else if (time.contains("/") && time.contains(" ")) {
            formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        } else if (time.contains("-") && time.contains(" ")) {
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else if (time.contains("/") && time.contains("am") || time.contains("pm")) {
            formatter = new SimpleDateFormat("yyyy-MM-dd KK:mm:ss a");
        } else if (time.contains("-") && time.contains("am") || time.contains("pm")) {
            formatter = new SimpleDateFormat("yyyy-MM-dd KK:mm:ss a");
        }
        // This ParsePosition overload returns null when the text does not fit the chosen pattern
        // instead of throwing, so callers must handle a null Date.
        dateTime = formatter.parse(time, new ParsePosition(0));
        return dateTime;
    }


    /**
     * 初始化视图
     */
    protected abstract void initView();

    /**
     * 初始化标题
     */
    protected abstract void initTitle();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this screen with the app's activity stack manager before any later step can
        // fail.
        AppManager.getAppManager().addActivity(this);   // 添加Activity到堆栈
        // EventBus throws EventBusException when the subclass declares no subscriber methods.
        // Catching it lets such screens open normally, and onDestroy checks isRegistered before
        // unregistering.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException ee) {
            Log.e("onCreate: ", "没有配置EventBus");
        }
        // The labels are refilled on every creation, and put replaces the same six keys each time.
        type.put("0", "正常外屏损坏");
        type.put("1", "显示黑屏，花屏");
        type.put("2", "浸水，开不了机");
        type.put("3", "性能故障");
        type.put("4", "其他原因");
        type.put("5", "盗抢");

        setContentView(getLayoutId());

        // Binding needs the views that setContentView just inflated. Reversing these two steps
        // would leave the bound fields unset.
        ButterKnife.bind(this);

        // mContext must be set before the init hooks, because helpers they may call (setIcon,
        // showPicture, hideInput, the phone list loads) read it.
        mContext = this;
        initView();
        initTitle();
        initData();
        // Location starts last, after all three subclass hooks have run.
        startLocal();


    }

    //    启动定位功能
    private GaoDeLocationUtils gaoDeLocationUtils;

    /**
     * Requests a location only when the application has none stored yet. The result is stored
     * application-wide, so later screens skip the request. The helper is kept in a field so
     * onDestroy can stop it.
     */
    public void startLocal() {
        if (MyApplication.getLocation() == null) {
            gaoDeLocationUtils = new GaoDeLocationUtils(this);
            gaoDeLocationUtils.setOnLocationListener(new GaoDeLocationUtils.OnLocationListener() {
                @Override
                public void onLocation(Location location) {
                    MyApplication.setLocation(location);
                }
            });
            gaoDeLocationUtils.getPositioning();
        }

    }

    /**
     * 设置带返回按钮的标题栏
     * 返回ActionBar
     * <p>
     * 注意 此方法要放到 setContentView(R.laydout.layout)之后
     * 或者放到 setContentView()中
     *
     * @param tlCustom
     * @return
     */
    protected ActionBar setBack(Toolbar tlCustom) {
        // Must run after setContentView because the toolbar comes from the inflated layout. Once a
        // toolbar is installed, getSupportActionBar returns it. A press on the up arrow arrives in
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(tlCustom);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        // 显示返回
        actionBar.setDisplayHomeAsUpEnabled(true);
        return actionBar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home id is the up arrow that setBack enables. Every other menu item falls through to
        // the framework.
        if (id == android.R.id.home) {//标题栏返回按钮点击事件
            closeCurrentActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startActivity(Intent intent) {
        // Every launch made through this class gets the slide transition, including showPicture
        // and the report screen opened by getAlthon.
        super.startActivity(intent);
        overridePendingTransition(R.anim.ad_right_in, R.anim.ad_left_out);
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the screen stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        closeCurrentActivity();
    }

    /**
     * 关闭当前activity
     */
    public void closeCurrentActivity() {
        // Casts mContext, which onCreate sets to this activity, so it works only after onCreate.
        // The exit animations mirror the ones applied in startActivity.
        ActivityUtils.finishActivity((Activity) mContext, R.anim.ad_left_in, R.anim.ad_right_out);
    }

    /**
     * 设置图标
     *
     * @param url
     * @param iv
     * @return
     */
    public boolean setIcon(String url, ImageView iv) {
        // TextUtils.isEmpty treats null and "" alike. In both cases the view is left as it was,
        // and false tells the caller to handle it.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(mContext).load(url).into(iv);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is attached only while the
        // screen is in the foreground. All videos are released whenever the screen leaves the
        // foreground.
        unregisterReceiver(mNetWorkStateReceiver);  // 注销网络监听广播接收者
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * 播放视频
     *
     * @param url
     */
    public void playVideo(String url, JZVideoPlayerStandard view, String title) {
        view.setUp(url, 0, title);
    }

    /**
     * Opens the library's full-screen player directly, with no inline player view in the layout.
     */
    public void playVideo(String url, String title) {
        JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, url, title);

    }


    /**
     * 查看图片
     *
     * @param imageUrlcurrent 当前查看的图片的网址
     * @param imageUrls       数据源的网址组
     * @param position        从数据源的哪一个开始看，默认0开始
     */
    public void showPicture(String imageUrlcurrent, ArrayList<String> imageUrls, int position) {
        // A null list becomes empty, so the viewer always receives an images extra. An empty
        // current URL stops here with a message, and nothing is launched.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        if (TextUtils.isEmpty(imageUrlcurrent)) {
            UIUtils.t("图片链接为空", false, 1);
            return;
        }

        // The extras are keyed image, images and position, and the receiving screen must read the
        // same keys.
        Intent intent = new Intent(mContext, PictureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("image", imageUrlcurrent);
        bundle.putStringArrayList("images", imageUrls);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Starts at position 0. The single-URL form below also passes no list.
     */
    public void showPicture(String imageUrlcurrent, ArrayList<String> imageUrls) {
        showPicture(imageUrlcurrent, imageUrls, 0);
    }

    public void showPicture(String imageUrlcurrent) {
        showPicture(imageUrlcurrent, null, 0);
    }

    //    用于获取手机列表
    public ArrayList<PhoneBrand> phoneBrands = new ArrayList<PhoneBrand>();
    /**
     * phoneBrands and phoneTypes are index-aligned: phoneTypes.get(i) holds the model names of
     * phoneBrands.get(i). That lets the picker's options1 and options2 map back to a PhoneType.
     * The load callbacks replace both.
     */
    public ArrayList<ArrayList<String>> phoneTypes = new ArrayList<ArrayList<String>>();
    //    用于手机列表
    private final int PHONE_BRAND = 0;
    private final int PHONE_TYPE = 1;

    /**
     * The picker reports indexes only: options1 selects the brand and options2 the model within
     * that brand.
     */
    protected void selectPhone() {
        OptionsPickerView build = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                int phone_id;
                String phoneType;
                PhoneType phoneTyp = new PhoneType();
                PhoneBrand phoneBrand = phoneBrands.get(options1);
                // A brand with no models reports its own name and the id of the first insure type;
                // if that id is 300, the reported id becomes 301. Otherwise the chosen model's
                // name and PhoneType_id are reported.
                if (phoneBrand.getPhoneTypes().size() == 0 || phoneBrand.getPhoneTypes() == null) {
                    phoneType = phoneBrand.getName();
                    phone_id = TypeUtil.getInsureTypes().get(0).getId();
                    if (phone_id == 300) phone_id += 1;
                } else {
                    phoneTyp = phoneBrand.getPhoneTypes().get(options2);
                    phoneType = phoneTyp.getName();
                    phone_id = phoneTyp.getPhoneType_id();
                }
                // The type name is reported before the insure id, and both go to the listener the
                // subclass installed.
                onPhoneInfoChangeListener.doWithPhoneType(phoneType);

                onPhoneInfoChangeListener.doWithPhoneInsureType(phone_id);
            }
        }).setTitleText("手机选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.colorMain))
                .build();

        // With no data yet, a load is started and the user is asked to retry. This call neither
        // waits for the data nor reopens the picker when it arrives.
        if (phoneBrands != null && phoneBrands.size() != 0) {
            build.setPicker(phoneBrands, phoneTypes);
            build.show();

        } else {
            loadPhoneData();
            UIUtils.t("手机目录读取失败，请点击重试！", false, 4);
        }
    }

    // older screens pass their type text and other-phone row, which this picker leaves to them
    protected void selectPhone(android.widget.TextView typeContent, android.widget.LinearLayout otherPhone) {
        selectPhone();
    }

    /**
     * Same picker and selection rules as selectPhone. Only the empty-data path differs: it reloads
     * through loadPhoneData2.
     */
    protected void selectPhone2() {
        OptionsPickerView build = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                int phone_id;
                String phoneType;
                PhoneType phoneTyp = new PhoneType();
                PhoneBrand phoneBrand = phoneBrands.get(options1);
                if (phoneBrand.getPhoneTypes().size() == 0 || phoneBrand.getPhoneTypes() == null) {
                    phoneType = phoneBrand.getName();
                    phone_id = TypeUtil.getInsureTypes().get(0).getId();
                    if (phone_id == 300) phone_id += 1;
                } else {
                    phoneTyp = phoneBrand.getPhoneTypes().get(options2);
                    phoneType = phoneTyp.getName();
                    phone_id = phoneTyp.getPhoneType_id();
                }
                onPhoneInfoChangeListener.doWithPhoneType(phoneType);

                onPhoneInfoChangeListener.doWithPhoneInsureType(phone_id);
            }
        }).setTitleText("手机选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.colorMain))
                .build();

        if (phoneBrands != null && phoneBrands.size() != 0) {
            build.setPicker(phoneBrands, phoneTypes);
            build.show();

        } else {
            loadPhoneData2();
            UIUtils.t("手机目录读取失败，请点击重试！", false, 4);
        }
    }

    //    为手机分类绑定数据
    protected void loadPhoneData() {
        // phoneTypes is emptied when the request is sent, but phoneBrands is reassigned only in
        // the success callback.
        phoneTypes.clear();

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                // An unsuccessful response leaves both lists as they stand after the clear.
                if (!JsonUtil.jsonSuccess_msg(response)) return;

                String s = JsonUtil.jsonResult(response);

                // The server returns one flat list, and the two passes below turn it into brands
                // holding models.
                List<BasePhone> basePhones = GsonUtil.jsonToArrayList(s, BasePhone.class);
                ArrayList<PhoneBrand> phoneBrand = new ArrayList<PhoneBrand>();
                //  添加手机分类

                for (int i = 0, size = basePhones.size(); i < size; i++) {
                    BasePhone basePhone = basePhones.get(i);
                    // Level-0 rows become brands with empty model lists, which the second pass
                    // fills.
                    if (basePhone.getLevel() == 0) {
                        PhoneBrand phoneBrand2 = new PhoneBrand(basePhone.getId(), basePhone.getInsureType(), basePhone.getIsDeleted(),
                                basePhone.getLevel(), basePhone.getName(), basePhone.getParent_id(), new ArrayList<PhoneType>());
                        phoneBrand.add(phoneBrand2);
                    }
                }
                //    添加手机型号
                for (int i = 0, size = basePhones.size(); i < size; i++) {
                    BasePhone basePhone = basePhones.get(i);
                    // A level-1 row attaches to the first brand whose id equals its parent_id.
                    // Rows whose parent is absent are dropped, and rows at other levels are
                    // ignored. Example: rows {id 1, level 0}, {id 5, level 1, parent 1} and {id 6,
                    // level 1, parent 9} give one brand holding model 5, and model 6 is discarded.
                    if (basePhone.getLevel() == 1) {
                        int parent_id = basePhone.getParent_id();
                        for (int j = 0, length = phoneBrand.size(); j < length; j++) {
                            PhoneBrand phoneBrand1 = phoneBrand.get(j);
                            if (phoneBrand1.getId() == parent_id) {
                                phoneBrand1.getPhoneTypes().add(new PhoneType(basePhone.getId(), basePhone.getInsureType(), basePhone.getIsDeleted(), basePhone.getLevel(),
                                        basePhone.getName(), basePhone.getParent_id()));
                                break;
                            }
                        }
                    }
                }
                //    为数据赋值
                phoneBrands = phoneBrand;

                for (int i2 = 0, size = phoneBrand.size(); i2 < size; i2++) {
                    ArrayList<String> types = new ArrayList<>();
                    for (int i22 = 0, size2 = phoneBrand.get(i2).getPhoneTypes().size(); i22 < size2; i22++) {
                        types.add(phoneBrand.get(i2).getPhoneTypes().get(i22).getName());
                    }
                    phoneTypes.add(types);
                }

            }
        };
        RequestParams requestParams = new RequestParams("https://api.example/Api/api/service/system/phoneType/getList.service");
        // flag takes the PHONE_BRAND value, 0.
        requestParams.addParameter("flag", PHONE_BRAND);
        doNet.doGet(requestParams.toString(), mContext, false);


    }

    /**
     * Same parsing and alignment rules as loadPhoneData, against a different endpoint and without
     * the flag parameter.
     */
    protected void loadPhoneData2() {
        phoneTypes.clear();
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                if (!JsonUtil.jsonSuccess_msg(response)) return;

                String s = JsonUtil.jsonResult(response);

                List<BasePhone> basePhones = GsonUtil.jsonToArrayList(s, BasePhone.class);
                ArrayList<PhoneBrand> phoneBrand = new ArrayList<PhoneBrand>();
                //  添加手机分类

                for (int i = 0, size = basePhones.size(); i < size; i++) {
                    BasePhone basePhone = basePhones.get(i);
                    if (basePhone.getLevel() == 0) {
                        PhoneBrand phoneBrand2 = new PhoneBrand(basePhone.getId(), basePhone.getInsureType(), basePhone.getIsDeleted(),
                                basePhone.getLevel(), basePhone.getName(), basePhone.getParent_id(), new ArrayList<PhoneType>());
                        phoneBrand.add(phoneBrand2);
                    }
                }
                //    添加手机型号
                for (int i = 0, size = basePhones.size(); i < size; i++) {
                    BasePhone basePhone = basePhones.get(i);
                    if (basePhone.getLevel() == 1) {
                        int parent_id = basePhone.getParent_id();
                        for (int j = 0, length = phoneBrand.size(); j < length; j++) {
                            PhoneBrand phoneBrand1 = phoneBrand.get(j);
                            if (phoneBrand1.getId() == parent_id) {
                                phoneBrand1.getPhoneTypes().add(new PhoneType(basePhone.getId(), basePhone.getInsureType(), basePhone.getIsDeleted(), basePhone.getLevel(),
                                        basePhone.getName(), basePhone.getParent_id()));
                                break;
                            }
                        }
                    }
                }
                //    为数据赋值
                phoneBrands = phoneBrand;

                for (int i2 = 0, size = phoneBrand.size(); i2 < size; i2++) {
                    ArrayList<String> types = new ArrayList<>();
                    for (int i22 = 0, size2 = phoneBrand.get(i2).getPhoneTypes().size(); i22 < size2; i22++) {
                        types.add(phoneBrand.get(i2).getPhoneTypes().get(i22).getName());
                    }
                    phoneTypes.add(types);
                }

            }
        };
        RequestParams requestParams = new RequestParams("https://api.example/Api/api/service/system/iphone/phoneType/getList.service");

        doNet.doGet(requestParams.toString(), mContext, false);


    }

    /**
     * 获取用户信息
     */
    public void getUserInfoo() {
        // MyApplication.mUser must already hold a user. Its id is sent as area_id and also becomes
        // the push alias.
        String userId = MyApplication.mUser.getId();
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                if (!JsonUtil.jsonSuccess_msg(response)) return;
                String s1 = JsonUtil.jsonResult(response);
                // An empty result is reported and leaves the stored user untouched. Otherwise the
                // whole response, not just its result part, goes to initUser.
                if (s1 == null || TextUtils.isEmpty(s1)) {
                    UIUtils.t("用户信息返回为空", false, 1);
                } else {
                    MyApplication.initUser(response);
                    int userType = JsonUtil.jsonResultIntegerContent(response, "userType");
                    // Only userType 1 triggers the store lookup, which may open the report screen.
                    if (userType == 1)
                        getAlthon(response);
                }

            }
        };
        RequestParams pa = new RequestParams("https://api.example/Api/api/service/user/getUserInfo.service");
        pa.addParameter("area_id", userId);
        doNet.doGet(pa.toString(), mContext, false);
        // The alias message is queued right away, independent of the user request's outcome.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, userId));
    }

    /**
     * 获取门店信息，门店未完成认证时打开资料完善提示页
     *
     * @param response
     */
    public void getAlthon(String response) {
        // cityId and trueName are read from the user response before the store request, and the
        // callback below uses them; its own response parameter shadows this one. authentication
        // must be non-null, since equals is called on it.
        int cityId = JsonUtil.jsonResultIntegerContent(response, "cityId");
        String authentication = JsonUtil.jsonResultStringCountent(response, "trueName");
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {

                if (!JsonUtil.jsonSuccess_msg(response)) return;
                // When the app reports that an update is needed, no report screen opens.
                if (MyApplication.isNeedUpDate())
                    return;
                boolean isAuthen = false;
                boolean report1 = false;
                boolean report2 = false;
                Intent intent = new Intent(mContext, RemarkReportActivity.class);

                // The store is stored app-wide before any of the checks below.
                MyApplication.initStore(response);
                // An authenticated store (isAuthen 1) with authenStatus 1 returns without opening
                // anything. Every other case opens RemarkReportActivity with authenState false.
                // report1 marks a non-zero cityId and report2 a non-empty trueName. Example:
                // isAuthen 0, cityId 12 and trueName "" send isAuthen false, report1 true and
                // report2 false.
                if (MyApplication.mStore.getIsAuthen() == 1) {
                    isAuthen = true;
                    intent.putExtra("isAuthen", isAuthen);
                    if (MyApplication.mStore.getAuthenStatus() == 1) return;
                    intent.putExtra("authenState", false);
                } else {
                    isAuthen = false;
                    intent.putExtra("isAuthen", isAuthen);
                    intent.putExtra("authenState", false);
                }
                if (cityId != 0) {
                    report1 = true;
                }
                intent.putExtra("report1", report1);
                if (!authentication.equals("")) {
                    report2 = true;
                }
                intent.putExtra("report2", report2);
                // Goes through the overridden startActivity, so the slide transition applies.
                startActivity(intent);

            }
        };
        RequestParams requestParams = new RequestParams("https://api.example/Api/api/service/store/getStore.service");
        requestParams.addParameter("storeId", MyApplication.mUser.getStoreId());
        // This request passes the application context rather than mContext.
        doNet.doGet(requestParams.toString(), MyApplication.context, false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending callback and message on handler, the handler subclasses may post
        // to.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Checked because registration in onCreate can fail.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);		//注销
        }
        // The helper exists only if startLocal issued a request.
        if (gaoDeLocationUtils != null) gaoDeLocationUtils.stopLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so only successful image-picker results go
        // further.
        if (resultCode != RESULT_OK) return;     // 返回结果失败，则停止执行后续代码

        // choiseImage stays null until getPicture has run on this instance.
        if (choiseImage == null) return;

        choiseImage.dealWithPic(requestCode, data);

    }

    /**
     * Created with the no-argument constructor on the thread that builds the activity, so alias
     * calls run there. msg.obj carries the alias string.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Code 0 needs nothing. Code 6002 resends the same alias after 60,000 ms through mHandler.
     * Every other code is dropped without a retry.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    break;
                case 6002:
                    // 设置别名超时，一分钟后重试
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        // The receiver is created once and reused. A fresh CONNECTIVITY_ACTION filter is
        // registered on every resume, matching the unregister in onPause.
        if (mNetWorkStateReceiver == null) {
            mNetWorkStateReceiver = new NetWorkStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetWorkStateReceiver, filter);   // 注册广播接收者（网络监听的广播）
        super.onResume();
    }

    protected void hideInput(View view) {
        // Hides the keyboard for the window the given view belongs to; the view supplies only the
        // token.
        InputMethodManager systemService = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        systemService.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * This listener is called only on the non-circle display path of getPicture.
     */
    protected void setPicSelectedAfaterListener(OnPicSelectedAfaterListener picSelectedAfaterListener) {
        this.picSelectedAfaterListener = picSelectedAfaterListener;
    }

    public interface OnPicSelectedAfaterListener {
        void selected();
    }

    /**
     * doWithPhoneType receives the model name, or the brand name when the brand has no models.
     * doWithPhoneInsureType receives the matching insure type id.
     */
    public interface OnPhoneInfoChangeListener {
        void doWithPhoneType(String phoneType);

        void doWithPhoneInsureType(int insureType);
    }

    /**
     * 从dp的单位 转成为px(像素)
     */
    public int Dp2Px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.0, 10.3 dp
        // gives 20.6 + 0.5 = 21.1, so 21 px.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 从px(像素) 的单位 转成为dp
     */
    public int Px2Dp(float px) {
        // Same rounding in reverse: 45 px at density 2.0 gives 22.5 + 0.5 = 23.0, so 23 dp.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

}
