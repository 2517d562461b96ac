/*
 * Shows a merchant's online store screen: a header with the store name, address, top image and
 * action buttons, above a two-column, paged grid of goods. Setup runs as a chain. The view is
 * built, then the mall for the user's store is fetched. Only after that succeeds are mallId and
 * the top image set and the list wired and loaded. Every goods request posts mallId, so it must
 * not run before that fetch. The refresh, load-more, resume and delete paths share the paging
 * state mCount and pagesize. Tapping the top image lets the user pick a new picture, uploads it,
 * then posts the uploaded URL as the mall image.
 */
package com.alverex.gxy.activitys.shanghu.yundian;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.reflect.TypeToken;
import com.alverex.gxy.activitys.shanghu.redpackets.RedPacketActivity;
import com.alverex.gxy.R;
import com.alverex.gxy.utils.ChoiseImage2;
import com.telnolin.lib_common.utils.DoNet;
import com.bumptech.glide.Glide;
import com.alverex.gxy.utils.ImageAndVideoUrl;
import com.alverex.gxy.utils.ImageUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.MySharePreference;
import com.alverex.gxy.utils.QiNiuUtils2;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;
import com.alverex.gxy.bean.StoreMallDetail;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.alverex.gxy.common.MyApplication;

import java.io.File;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import org.xutils.http.RequestParams;

public class YunDianActivity extends CheckPermissionActivity implements View.OnClickListener {
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.yundian_ll)
    LinearLayout yundianLl;

    /**
     * Found by hand in the inflated header rather than bound, because the header is not part of
     * the activity layout.
     */
    ImageView yundianToppic;

    private MyGoodsAdapter mAdapter;
    private View headView;
    private View notDataView;
    private View NetErrorView;

    /**
     * Stays empty until doMall succeeds; onResume uses this to avoid requesting goods for an
     * unknown mall.
     */
    private String mallId = "";
    private ChoiseImage2 choiseImage = new ChoiseImage2(this);
    private QiNiuUtils2 qiNiuUtils = new QiNiuUtils2(this);
    /**
     * File name given to both the picker and the uploader, and also the prefix of the preference
     * key that holds the uploaded URL (saveName + "onload").
     */
    private String saveName = "yundiantop.png";
    private MaterialDialog goodsDialog;

    /**
     * One-based index of the next page to request. A refresh resets it to 1, and each full page
     * advances it.
     */
    private int mCount = 1;
    /**
     * A page with fewer items than this is taken as the last page, e.g. 7 items when 10 were asked
     * for.
     */
    private int pagesize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yun_dian;
    }

    @Override
    protected void initTitle() {
        setBack(tlCustom);
        titleName.setText("云店");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mAdapter = new MyGoodsAdapter(R.layout.item_goods);
        headView = View.inflate(mContext, R.layout.head_yundian, null);
        yundianToppic = headView.findViewById(R.id.yundian_pic);
        headView.findViewById(R.id.yundian_addgoods).setOnClickListener(this);
        headView.findViewById(R.id.yundian_qrcode).setOnClickListener(this);
        headView.findViewById(R.id.yundian_hb).setOnClickListener(this);
        ((TextView) headView.findViewById(R.id.yundian_name)).setText(MyApplication.mStore.getName());
        // The address must hold at least three space-separated parts, since parts 1 and 2 are
        // read; for "A B C" the text becomes "B市C" followed by the full address.
        String[] city = MyApplication.mStore.getAddress().split(" ");
        String address = city[1] + "市" + city[2] + MyApplication.mStore.getFullAddress();
        ((TextView) headView.findViewById(R.id.yundian_address)).setText(address);
        // The header is added here, before the adapter is attached to the RecyclerView in
        // setRecyclerView.
        mAdapter.addHeaderView(headView);
        // Starts the chain; the list is not set up until the mall response arrives.
        doMall();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yundian_addgoods:
                ActivityUtils.startActivity(YunDianAddAndModifyGoodsActivity.class);
                break;
            case R.id.yundian_qrcode:
                // The QR code URL comes from the mall preferences; the default is an empty string
                // when none is stored.
                String imageUrl = MySharePreference.getMallPreference().getString("QRcodeUrl", "");
                showPicture(imageUrl);
                break;
            case R.id.yundian_hb:
                ActivityUtils.startActivity(RedPacketActivity.class);
                break;
        }
    }

    private void doMall() {
        DoNet mallNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                // On a failed response nothing further happens: the list is never wired and no
                // goods load.
                if (JsonUtil.jsonSuccess_msg(response)) {
                    String result = JsonUtil.jsonResult(response);
                    LogUtil.e(result);
                    JSONObject resultJson = JSON.parseObject(result);
                    String mallImageUrl = resultJson.getString("mallImageUrl");
                    // Must be set before setRecyclerView, whose first getNewGoods call posts
                    // mallId.
                    mallId = resultJson.getString("id");
                    MySharePreference.setCurrentMall(result);
                    setTopImage(mallImageUrl);
                    setRecyclerView();
                }
            }
        };
        String storeId = MyApplication.mUser.getStoreId();
        RequestParams params = new RequestParams("https://api.mall.example/Service/Store/getMallByStoreId.service");
        params.addParameter("storeId", storeId);
        mallNet.doGet(params.toString(), this, false);
    }

    /**
     * Runs once per successful mall fetch. It attaches the adapter and listeners and creates the
     * empty and error views, then loads the first page.
     */
    private void setRecyclerView() {
        mAdapter.setOnMyItemClickListener(getClickListener());
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerview.setAdapter(mAdapter);
        notDataView = NoDataOrNetError.noData(recyclerview, mContext, "您还未添加云店商品哦！");
        // Tapping the error view retries with a full refresh from page 1.
        NetErrorView = NoDataOrNetError.netError(recyclerview, mContext);
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewGoods("", 2);
            }
        });
        swipeLayout.setColorSchemeResources(R.color.colorMain);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is disabled during pull-to-refresh so a page request cannot interleave
                // with the reset of mCount.
                mAdapter.setEnableLoadMore(false);
                getNewGoods("", 2);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewGoods("", 1);
            }
        }, recyclerview);
        getNewGoods("", 2);
    }

    /**
     * isDo: 1 loads the next page, 2 refreshes from the first page.
     */
    public void getNewGoods(String queryCondition, int isDo) {
        // Any isDo other than 1 or 2 skips both setup and result handling, yet still posts a
        // request with the current mCount.
        switch (isDo) {
            case 1:
                // Pull-to-refresh is blocked while a next page loads.
                UIUtils.setCanRefresh(false, swipeLayout);
                break;
            case 2:
                UIUtils.setRefresh(true, swipeLayout);
                mCount = 1;
                mAdapter.setEnableLoadMore(false);
                break;
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                LogUtil.e(response);
                // Every response, successful or not, stops the spinner and re-enables refresh and
                // load-more.
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, swipeLayout);
                if (!JsonUtil.jsonSuccess_msg(response)) {
                    mAdapter.loadMoreFail();
                } else {
                    JSONObject responseJson = JSON.parseObject(response);
                    // The result array is read into a typed list; the TypeToken carries the
                    // generic element type to the parser.
                    List<StoreMallDetail> dataList = (List<StoreMallDetail>) responseJson.getObject("result", new TypeToken<List<StoreMallDetail>>() {
                    }.getType());
                    switch (isDo) {
                        case 2:
                            // Page 1 has just been loaded, so mCount becomes 2 and the next
                            // load-more asks for page 2.
                            mCount++;
                            mAdapter.setNewData(dataList);
                            // With no goods, the empty view is shown. The header moves out of the
                            // adapter to index 1 of yundianLl so it stays visible. The header
                            // count check makes that move happen once.
                            if (dataList == null || dataList.size() == 0) {
                                mAdapter.setEmptyView(notDataView);
                                if (mAdapter.getHeaderLayoutCount() > 0) {
                                    mAdapter.removeHeaderView(headView);
                                    yundianLl.addView(headView, 1);
                                }
                            } else if (dataList.size() < pagesize) {
                                mAdapter.loadMoreEnd();
                            }
                            break;
                        case 1:
                            // A short page is appended and ends paging. A full page is appended
                            // and advances mCount, e.g. from 2 to 3, and load-more stays open.
                            if (dataList.size() < pagesize) {
                                mAdapter.addData(dataList);
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.addData(dataList);
                                mCount++;
                                mAdapter.loadMoreComplete();
                            }
                            break;
                    }
                }
            }
        };
        // On a network error the error view is shown and load-more is marked failed. mCount is
        // unchanged, so a retry asks for the same page.
        doNet.setOnErrorListener(new DoNet.OnErrorListener() {
            @Override
            public void onError() {
                mAdapter.setEmptyView(NetErrorView);
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });
        JSONObject json = new JSONObject();
        // The page index is sent as a string and the page size as a number.
        json.put("pageindex", "" + mCount);
        json.put("pagesize", pagesize);
        json.put("mallId", mallId);
        doNet.doPost(json, "https://api.mall.example/Service/Store/GetStoreMallDetail.service", YunDianActivity.this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every return to this screen, e.g. after adding or editing goods.
        // On the first resume mallId is still empty, so the mall fetch handles the initial load.
        if (!TextUtils.isEmpty(mallId)) {
            getNewGoods("", 2);
        }
    }

    @Override
    protected String[] getNeedPermissions() {
        // Camera and audio permissions are requested; both grant callbacks below do nothing.
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    }

    @Override
    protected void permissionGrantedSuccess() {

    }

    @Override
    protected void permissionGrantedFail() {

    }

    public MyGoodsAdapter.OnItemClickListener getClickListener() {
        return new MyGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                StoreMallDetail goods = mAdapter.getData().get(position);
                Intent intent = new Intent(YunDianActivity.this, YunDianGoodsDetail.class);
                Bundle bundle = new Bundle();
                // Goods are passed under the "goods" key as a Serializable extra; the edit screen
                // reads the same key.
                bundle.putSerializable("goods", goods);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onDelete(View view, int position) {
                goodsDialog = new MaterialDialog(mContext)
                        .setTitle("温馨提示")
                        .setMessage("确定删除此商品信息？")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The item is looked up when the user confirms, at the position
                                // captured when the dialog opened.
                                StoreMallDetail good = mAdapter.getData().get(position);
                                DoNet doNet = new DoNet() {
                                    @Override
                                    public void doWhat(String response, int id) {
                                        if (JsonUtil.jsonSuccess_msg(response)) {
                                            // After a successful delete the list reloads from page
                                            // 1.
                                            getNewGoods("", 2);
                                        }
                                    }
                                };
                                JSONObject json = new JSONObject();
                                json.put("mallDetailId", good.getId());
                                doNet.doPost(json, "https://api.mall.example/Service/Store/DeleteStoreMallDetail.service", YunDianActivity.this, true);
                                // The dialog closes as soon as the request is sent, without
                                // waiting for the response.
                                UIUtils.closeDialog(mContext, goodsDialog);
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtils.closeDialog(mContext, goodsDialog);
                            }
                        });
                UIUtils.doDialog(mContext, goodsDialog);
            }

            @Override
            public void onDealWith(View view, int position) {
                StoreMallDetail goods = mAdapter.getData().get(position);
                // The add screen doubles as the edit screen when it is given the "goods" extra.
                Intent intent = new Intent(YunDianActivity.this, YunDianAddAndModifyGoodsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods", goods);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results go to the picker, which decides by requestCode what to do.
        if (resultCode == RESULT_OK) {
            choiseImage.dealWithPic(requestCode, data);
        }
    }

    /**
     * Resolves the stored image reference into a displayable address, then shows it with a
     * placeholder. The image becomes clickable for replacement only after that address arrives.
     */
    private void setTopImage(String mallImageUrl) {
        ImageAndVideoUrl imageAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String address) {
                ImageUtil imageUtil = new ImageUtil();
                imageUtil.setLoadImage(R.drawable.tupian_750_420);
                imageUtil.showImage(YunDianActivity.this, address, yundianToppic, true);
                yundianToppic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {
                            @Override
                            public void showPictureAndUpLoad(File photofile) {
                                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                                    @Override
                                    public void onOnLoadComplete(Bitmap bitmap) {
                                        ImageUtil.showImage(bitmap, yundianToppic);
                                        // Reads the URL the uploader stored under saveName +
                                        // "onload"; it must be written before this callback fires.
                                        String imageUrl = MySharePreference.getOrder(saveName + "onload");
                                        DoNet updateNet = new DoNet() {
                                            @Override
                                            public void doWhat(String response, int id) {
                                                if (JsonUtil.jsonSuccess_msg(response)) {
                                                    UIUtils.t("图片上传成功", false, 2);
                                                }
                                            }
                                        };
                                        JSONObject json = new JSONObject();
                                        json.put("mallId", mallId);
                                        json.put("mallImageUrl", imageUrl);
                                        // Sends the new image URL together with mallId so the
                                        // server records it as the mall image.
                                        updateNet.doPost(json, "https://api.mall.example/Service/Store/UpdateStoreMallImage.service", mContext, true);
                                    }
                                });
                                // The completion listener is registered above, before the upload
                                // starts, so the callback is not missed.
                                qiNiuUtils.onLoadOrder(photofile, saveName, 0);
                            }
                        });
                        choiseImage.choisePic(1, 2, saveName);
                    }
                });
            }
        });
        imageAndVideoUrl.getImageAndVideoUrl(mallImageUrl);
    }


    /**
     * Binds goods items to grid cards and forwards item, delete and edit clicks to one listener
     * set by the activity.
     */
    public static class MyGoodsAdapter extends BaseQuickAdapter<StoreMallDetail, BaseViewHolder> {
        private OnItemClickListener mOnItemClickListener = null;

        public MyGoodsAdapter(int layoutResId) {
            super(layoutResId);
            // Base item clicks are forwarded only once a listener has been set; earlier clicks are
            // ignored.
            this.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position);
                    }
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreMallDetail storeMallDetail) {
            String images = storeMallDetail.getGoodsImageUrls();
            // goodsImageUrls holds a JSON array of URLs. The first URL is the thumbnail, so the
            // array needs at least one entry.
            JSONArray imageJson = JSON.parseArray(images);
            List<String> imageList = imageJson.toJavaList(String.class);
            helper.setText(R.id.card_name, storeMallDetail.getGoodsName());
            helper.setText(R.id.card_price, storeMallDetail.getPrice());
            ImageView imageView = (ImageView) helper.getView(R.id.card_image);
            int image = R.drawable.tupian_4_3;
            Glide.with(mContext).load(imageList.get(0)).fitCenter().placeholder(image).into(imageView);
            // Registering the delete and edit buttons makes their taps reach onItemChildClick
            // below.
            helper.addOnClickListener(R.id.card_del);
            helper.addOnClickListener(R.id.card_dealwith);
            // The child-click listener is set again on every bind. It behaves the same each time,
            // reading mOnItemClickListener when clicked.
            this.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mOnItemClickListener != null) {
                        switch (view.getId()) {
                            case R.id.card_del:
                                mOnItemClickListener.onDelete(view, position);
                                break;
                            case R.id.card_dealwith:
                                mOnItemClickListener.onDealWith(view, position);
                                break;
                        }
                    }
                }
            });
        }

        public void setOnMyItemClickListener(OnItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

        /**
         * Three actions per item: open details, delete after confirmation, and open for editing.
         */
        public interface OnItemClickListener {
            void onItemClick(View view, int position);

            void onDelete(View view, int position);

            void onDealWith(View view, int position);

        }


    }
}
