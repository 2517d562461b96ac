/*
 * Shows one paged list of news items filtered by the type given at creation, and shares an item's
 * text and media through WeChat helpers. onCreateView binds the views, builds the outer adapter
 * and loads the first page. getNewData serves both pull-to-refresh (mode 2, back to page 1) and
 * load-more (mode 1); isOnNet lets only one request run at a time, and pageIndex advances after
 * each full page. Each row nests an ImageAdapter whose layout, video player or image, depends on
 * whether the type is "xcsp". Sharing several images downloads them on an IO thread into local
 * files and collects their paths in files, then offers a dialog to send them.
 */
package com.alverex.gxy.fragment.news.publicity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.news.NewsBean;
import com.alverex.gxy.common.BFragment;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.ShareFileUtils;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.MyFileUtils;
import com.telnolin.lib_common.utils.TimeUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.wxapi.WxApiUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link NewsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NewsFragment extends BFragment {

    /**
     * Bundle key under which newInstance stores the type; onCreate reads it back into mParam1.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Type filter sent as the "type" request parameter and compared with "xcsp" in ImageAdapter; a
     * null value makes ImageAdapter throw when rows bind, so the fragment needs its argument from
     * newInstance.
     */
    private String  mParam1;

    private BaseQuickAdapter<NewsBean, BaseViewHolder> adapter;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Page to request next; reset to 1 by a refresh and raised by one after a successful refresh
     * or after a load-more page that fills pageSize.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * True while no request is in flight; getNewData clears it when a request starts, and both the
     * success and the error callbacks set it again.
     */
    private boolean isOnNet = true;
    /**
     * Thumbnail edge in dp for multi-image rows, computed once in onCreate.
     */
    private int imageLength;
    private Dialog mDialog;

    /**
     * Local paths saved by the latest multi-image share, in media order; replaced at the start of
     * each such share and read when the friend-share button is pressed.
     */
    private List<String> files;
    /** The running multi-image download of a share, disposed when the fragment is destroyed. */
    private Disposable mDownload;

    @Override
    protected void onShareCallBack(boolean ok) {
        super.onShareCallBack(ok);


    }

    public static NewsFragment newInstance(String param1) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }

        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Splits the screen width, less 75 dp, into three columns with integer division: if px2dp
        // gives 360 for the width, imageLength is (360 - 75) / 3 = 95, and ImageAdapter later
        // sizes each thumbnail at 95 - 10 = 85 dp.
        imageLength = (UIUtils.px2dp(outMetrics.widthPixels) - 75) / 3;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mDownload holds only the most recent share's subscription, so it is the download that
        // gets stopped here.
        if (mDownload != null) {
            mDownload.dispose();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // initView must run before init, because init attaches the adapter and listeners to
        // mRecyclerView and mSwipeRefreshLayout; getNewData in turn needs the adapter that init
        // creates.
        initView(view);
        init();

        // Mode 2 loads page 1 without a blocking dialog and replaces the list.
        getNewData(false, 2);

        return view;
    }

    private void init() {
        (adapter = new BaseQuickAdapter<NewsBean, BaseViewHolder>(R.layout.news_layout_item) {
            @Override
            protected void convert(BaseViewHolder helper, final NewsBean item) {

                // The shown share count is the item's dummy count plus its real count.
                helper.setText(R.id.tvShareNum,String.valueOf(item.getDummyShareNum() + item.getShareNum()) );

                helper.setText(R.id.tvTitle, item.getContent());
                helper.setText(R.id.tvTime, TimeUtil.getTimeFormatText(item.getUpdatedDate()));
                // The comment block is hidden when the comment is null or empty; otherwise it is
                // shown with a copy button that toasts only when copy reports success.
                if (item.getComment() == null || item.getComment().isEmpty()) {
                    helper.setGone(R.id.llComment,false);
                } else {
                    helper.setGone(R.id.llComment,true);
                    helper.setText(R.id.tvComment, item.getComment());
                    helper.getView(R.id.btnCopy).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (copy(getActivity(), item.getComment())){
                                UIUtils.t("复制成功", false, 2);
                            }
                        }
                    });
                }


                RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);

                // A new layout manager and ImageAdapter are set on every bind because recycled
                // rows are reused for other items: three columns when there is more than one media
                // entry, a single column otherwise.
                if (item.getMedia().size() > 1) {
                    recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
                } else {
                    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                }
                recyclerView.setAdapter(new ImageAdapter(item.getMedia()));

                helper.getView(R.id.tvShareNum).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For "xcsp" items, no media means a plain text share; otherwise the text
                        // is copied and the first media entry is shared as video, whatever copy
                        // returns.
                        if (item.getType().equals("xcsp")){
                            if (item.getMedia().size()==0){
                                WxApiUtils.shareTxt(getActivity(), item.getContent());
                            }else {
                                copy(getActivity(), item.getContent());
                                WxApiUtils.shareVideo(getActivity(), item.getContent(), item.getMedia().get(0), NewsFragment.this);
                            }
                        }else {
                            // For other types the media count picks the path: none shares text,
                            // one shares the image only after the text was copied, and two or more
                            // go through the download flow below.
                            if (item.getMedia().size() == 0) {
                                WxApiUtils.shareTxt(getActivity(), item.getContent());
                            } else if (item.getMedia().size() == 1) {
                                if (copy(getActivity(), item.getContent())){
                                    WxApiUtils.shareImage(getActivity(), item.getMedia().get(0), NewsFragment.this);
                                }
                            } else {

                                // The loading dialog is shown first and closed on each exit of
                                // this flow: a failed copy, a download error or completion.
                                setMDialog();

                                if (!copy(getActivity(), item.getContent())){
                                    UIUtils.closeDialog(mContext, mDialog);
                                    return;
                                }
                                List<String> mediaList = item.getMedia();
                                // A fresh list for this share, so paths from an earlier share are
                                // not sent again.
                                files = new ArrayList<>();


                                // Each URL is handled in order on an IO thread, and each resulting
                                // path reaches onNext on the main thread; map keeps the order, so
                                // files follows the media order.
                                Observable.fromArray(mediaList.toArray(new String[mediaList.size()]))
                                        .subscribeOn(Schedulers.io())
                                        .map(new Function<String, String>() {
                                            @Override
                                            public String apply(String s) throws Exception {

                                                // The local name is the text after the URL's last
                                                // slash, under a fixed folder, so a URL ending in
                                                // a/b/pic.jpg maps to pic.jpg there, and two URLs
                                                // with the same last segment map to one file.
                                                String destFileName = MyFileUtils.getAddress("汇机保/"+s.substring(s.lastIndexOf("/") + 1, s.length()));

                                                // A file already present under that name is reused
                                                // without downloading.
                                                if (MyFileUtils.isFile(destFileName)){
                                                    return destFileName;
                                                }

                                                // submit().get() blocks until Glide has the file,
                                                // which is why this runs on the IO scheduler; a
                                                // failure here throws, ends the stream and reaches
                                                // onError.
                                                File file = Glide.with(mContext)
                                                        .asFile()
                                                        .load(s)
                                                        .submit().get();


                                                // Whatever MyFileUtils.copy returns is the path that
                                                // onNext scans and adds to files.
                                                return  MyFileUtils.copy(file, new File(destFileName));
                                            }
                                        }).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<String>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                mDownload = d;
                                            }

                                            @Override
                                            public void onNext(String s) {
                                                // Asks the media scanner to index the saved file so
                                                // it can show up in the gallery.
                                                mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(s))));

                                                files.add(s);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // After an error the remaining downloads are dropped
                                                // and no share dialog appears; files keeps the paths
                                                // that arrived before it.
                                                UIUtils.closeDialog(mContext, mDialog);
                                            }

                                            @Override
                                            public void onComplete() {

                                                UIUtils.closeDialog(mContext, mDialog);

                                                // Once every image is saved, offers two choices:
                                                // send the collected files through ShareFileUtils,
                                                // or just open WeChat.
                                                new AlertDialog.Builder(getActivity())
                                                        .setView(LayoutInflater.from(getActivity()).inflate(R.layout.share_more_photo_layout, null, false))
                                                        .setPositiveButton("微信好友", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                ShareFileUtils.shareImageToWeChat(mActivity, files);
                                                            }
                                                        }).setNegativeButton("去微信", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        getWechatApi();
                                                    }
                                                }).create().show();

                                            }
                                        });
                            }
                        }

                    }
                });
            }
        }).setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Mode 1 appends the next page.
                getNewData(false, 1);
            }
        }, mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(adapter);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorMain);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off before refreshing so an append cannot run against the
                // list being replaced; the response callbacks turn it back on.
                adapter.setEnableLoadMore(false);
                getNewData(false, 2);
            }
        });

    }

    public void setMDialog() {
        // The dialog is built once and reused, and a dialog that is already showing is not shown
        // again.
        if (mDialog == null) {
            mDialog = new Dialog(mActivity);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.setContentView(R.layout.dialog_loading);
        }
        if (mDialog.isShowing()) {
            return;
        }
        UIUtils.doDialog(mActivity, mDialog);
        // Not cancelable, so the user cannot dismiss it while downloads run; closeDialog is what
        // removes it.
        mDialog.setCancelable(false);
    }

    /**
     * Binds one item's media list: the "xcsp" type uses a layout with a video player, every other
     * type a layout with one image view.
     */
    private class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ImageAdapter(List<String> data) {
            super(mParam1.equals("xcsp") ? R.layout.news_image_item_pattern_more : R.layout.news_image_item_pattern_one, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final String item) {

            if (mParam1.equals("xcsp")) {
                JZVideoPlayerStandard videoplayer = helper.getView(R.id.videoplayer);
                videoplayer.setUp(item, JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
            } else {
                final ImageView ivImage = helper.getView(R.id.ivImage);

                // With more than one image, each is cropped to a square of imageLength - 10 dp
                // with a 10 px top margin; a single image keeps the layout's own size.
                if (getItemCount() > 1) {
                    ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(UIUtils.dip2px(imageLength - 10), UIUtils.dip2px(imageLength - 10));
                    params.setMargins(0, 10, 0, 0);
                    ivImage.setLayoutParams(params);
                }

                // Glide requests are tied to the outer list view rather than to this row's view.
                Glide.with(mRecyclerView).load(item).into(ivImage);

                ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPicture(item);
                    }
                });
            }

        }

        @Override
        protected int getDefItemViewType(int position) {

            // Type 999 is returned only when the adapter reports no items, and onCreateViewHolder
            // turns it into a holder with the single-image layout instead of the constructor's
            // layout.
            if (getItemCount() == 0) {
                return 999;
            }

            return super.getDefItemViewType(position);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType == 999) {
                return createBaseViewHolder(parent, R.layout.news_image_item_pattern_one);
            }

            return super.onCreateViewHolder(parent, viewType);
        }
    }


    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mSwipeRefreshLayout = view.findViewById(R.id.mSwipeRefreshLayout);
    }

    /**
     * isDo selects the mode: 1 appends the next page, 2 reloads page 1 and replaces the list; any
     * other value prepares nothing and applies no data. isDialog is passed through to DoNet.doGet.
     */
    public void getNewData(boolean isDialog, final int isDo) {

        // These preparations run even when a request is already in flight and this call is then
        // dropped.
        switch (isDo) {
            case 1:
                UIUtils.setCanRefresh(false, mSwipeRefreshLayout);
                break;
            case 2:
                pageIndex = 1;
                adapter.setEnableLoadMore(false);
                break;
        }

        // A call made while a request runs returns here, and isOnNet is set again only by doWhat
        // or onError.
        if (!isOnNet) {
            return;
        } else {
            isOnNet = false;
        }

        DoNet net = new DoNet() {
            @Override
            public void doWhat(String result, int doWhat) {

                // UI state is restored before the success check, so a response that JsonUtil
                // rejects still stops the spinner and re-enables refresh and load-more, but leaves
                // the list unchanged.
                isOnNet = true;
                UIUtils.setRefresh(false, mSwipeRefreshLayout);
                adapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, mSwipeRefreshLayout);

                if (!JsonUtil.jsonSuccess_msg(result)){
                    return;
                }

                Log.e("doWhat: ", result);

                ArrayList<NewsBean> beans = GsonUtil.resultToArrayList(result, NewsBean.class);

                switch (isDo) {
                    case 1:
                        // A page shorter than pageSize is the last one: it is appended, load-more
                        // ends and pageIndex stays. A full page advances pageIndex, so a 10-item
                        // answer for page 2 makes the next request ask for page 3.
                        if (beans.size() < pageSize) {
                            adapter.addData(beans);
                            adapter.loadMoreEnd();
                        } else {
                            adapter.addData(beans);
                            adapter.loadMoreComplete();
                            pageIndex++;
                        }
                        break;
                    case 2:
                        // The list is replaced and pageIndex goes from 1 to 2; a first page
                        // shorter than pageSize ends load-more at once.
                        adapter.setNewData(beans);
                        pageIndex++;
                        if (beans.size() < pageSize) {
                            adapter.loadMoreEnd();
                        }
                        break;
                }
            }
        };

        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                // Like doWhat, this releases the guard, stops the spinner and re-enables refresh
                // and load-more. A failed load-more is marked as failed so it can be retried.
                isOnNet = true;
                UIUtils.setRefresh(false, mSwipeRefreshLayout);
                adapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, mSwipeRefreshLayout);
                if (isDo == 1) adapter.loadMoreFail();
            }
        });


        RequestParams params = new RequestParams("https://api.merchant.example/api/service/infoCommunity/pageList");

        // The request carries the type filter and the current page values; pageIndex is read here,
        // before any callback changes it.
        params.addParameter("type", mParam1);
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);


        net.doGet(params.toString(), getActivity(), isDialog);


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hiding releases every video player, so playback stops while another page is shown.
        if (hidden) {
            JZVideoPlayer.releaseAllVideos();
        } else {
            JZVideoPlayer.backPress();
        }
    }

    /**
     * Opens WeChat's launcher activity by component name in a new task; if no such activity
     * exists, a toast reports it instead.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UIUtils.t("检查到您手机没有安装微信，请安装后使用该功能", false, 4);
        }

    }


    private void saveImg(Drawable drawable){
        // The drawable must be a BitmapDrawable, or the cast throws.
        Bitmap bt = ((BitmapDrawable) drawable).getBitmap();
        // The name is the current time in milliseconds, so each save writes a new JPEG in that
        // folder.
        String path = MyFileUtils.getAddress("汇机保/"+ System.currentTimeMillis()+".jpg");
        ImageUtils.save(bt, path, Bitmap.CompressFormat.JPEG);
        // insertImage stores its own copy through MediaStore, while the broadcast asks the scanner
        // to index the file written above.
        MediaStore.Images.Media.insertImage(MyApplication.context.getContentResolver(), bt, "title", "description");
        MyApplication.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        UIUtils.t("图片已保存至:  "+path, true, 2);
    }

}
