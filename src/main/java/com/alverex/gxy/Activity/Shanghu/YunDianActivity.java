/*
 * Loads the mall that belongs to the stored storeId, then lists its goods in a paged two-column
 * grid under a header holding the mall's cover image and a QR-code button. initView builds the
 * adapter and header, then calls doMall. When doMall succeeds it stores mallId and the mall JSON,
 * loads the cover, and only then calls setRecyclerView, which wires refresh, load more and error
 * retry and fetches the first page. getNewGoods is the single fetch path, and mCount, the page
 * index it sends, is shared state between refresh and load more. Items open a detail screen or the
 * edit screen, or are deleted after a confirm dialog, and tapping the cover uploads a new image
 * and posts its URL for the mall.
 */
package com.alverex.gxy.Activity.Shanghu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.ChoiseImage2;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.ImageAndVideoUrl;
import com.alverex.gxy.Utils.ImageUtil;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.LogUtil;
import com.alverex.gxy.Utils.MySharePreference;
import com.alverex.gxy.Utils.QiNiuUtils2;
import com.alverex.gxy.View.NoDataOrNetError;
import com.alverex.gxy.View.NumberProgressBar;
import com.alverex.gxy.bean.StoreMallDetail;
import com.alverex.gxy.common.BaseActivity;

import java.io.File;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import org.xutils.http.RequestParams;

public class YunDianActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.yundian_addgoods)
    LinearLayout yundianAddgoods;
    @BindView(R.id.yundian_add)
    LinearLayout add;
    @BindView(R.id.yundian_ll)
    LinearLayout yundianLl;
    /**
     * This field is not bound by ButterKnife; initView takes it from the separately inflated
     * header view.
     */
    LinearLayout check2weima;


    private MyGoodsAdapter mAdapter;
    private View NetErrorView;
    private View notDataView;
    /**
     * Stays empty until doMall succeeds; onResume checks for the empty value so it does not
     * request goods before the mall is known.
     */
    private String mallId = "";
    private MaterialDialog goodsDialog;
    private View headView;
    /**
     * These header views are looked up in initView from headView, because the header is inflated
     * apart from the activity layout.
     */
    ImageView yundianToppic;
    NumberProgressBar progressbar;
    LinearLayout progressbarLl;
    private ChoiseImage2 choiseImage = new ChoiseImage2(this);
    private QiNiuUtils2 qiNiuUtils = new QiNiuUtils2(this);
    /**
     * The picked cover image is saved and uploaded under this name, and the value stored under
     * saveName + "onload" is later posted as the new mallImageUrl.
     */
    private String saveName = "yundiantop.png";
    /**
     * Page index sent as pageindex in the next goods request: it starts at 1, each refresh resets
     * it to 1, and it grows after each successful refresh and each non-empty load-more page.
     */
    private int mCount = 1;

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

        // Opens the add/modify screen without a goods extra, unlike onDealWith, which passes the
        // tapped item.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, YunDianAddAndModifyGoodsActivity.class);
                startActivity(intent);
            }
        });

        check2weima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the QR code URL from the mall preferences, defaulting to an empty string,
                // the same way erWeiMa does.
                String imageUrl = MySharePreference.getMallPreference().getString("QRcodeUrl", "");
                showPicture( imageUrl);
            }
        });

    }

    @Override
    protected void initView() {

        mAdapter = new MyGoodsAdapter(R.layout.item_goods);

        headView = View.inflate(mContext, R.layout.head_yundian, null);
        yundianToppic =  headView.findViewById(R.id.yundian_pic);
        progressbar = headView.findViewById(R.id.progressbar);
        progressbarLl = headView.findViewById(R.id.progressbar_ll);
        check2weima = headView.findViewById(R.id.yundian_check_2weima);

        // The header is attached before any data arrives; getNewGoods may later move it out into
        // yundianLl when the list comes back empty.
        mAdapter.addHeaderView(headView);

        // The goods list is set up only after this request succeeds, because every goods request
        // sends mallId.
        doMall();

    }

    private void doMall() {

        DoNet doNet1 = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                // On a failed response only the server message is shown, and setRecyclerView is
                // not called.
                if (!JsonUtil.jsonSuccess(response)) {
                    Toast.makeText(YunDianActivity.this, JsonUtil.jsonMsg(response), Toast.LENGTH_SHORT).show();

                } else {
                    String result = JsonUtil.jsonResult(response);
                    LogUtil.e(result);
                    JSONObject resultJson = JSON.parseObject(result);
                    String mallImageUrl = resultJson.getString("mallImageUrl");
                    mallId = resultJson.getString("id");

                    // The whole result object is stored as the current mall, not just the id and
                    // image URL read above.
                    MySharePreference.setCurrentMall(result);
                    setTopImage( mallImageUrl);

                    setRecyclerView();

                }
            }

            @Override
            public void doAfter(int id) {

            }
        };

        // storeId defaults to an empty string when none is stored and is sent as a query
        // parameter.
        String storeId = MySharePreference.getUserSharePreference().getString("storeId", "");
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantService/Store/getMallByStoreId.service");
        params.addParameter("storeId", storeId);
        doNet1.doGet(params.toString(), this, false);
    }

    private void setRecyclerView() {

        mAdapter.setOnMyItemClickListener(getClickListener());

        // Two columns per row in the goods grid.
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerview.setAdapter(mAdapter);
        // Both views are built once here; getNewGoods swaps them in as the adapter's empty view.
        notDataView = NoDataOrNetError.noData(recyclerview, mContext, "您还未添加云店商品哦！");
        NetErrorView = NoDataOrNetError.netError(recyclerview, mContext);
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying from the error view shows the spinner and reloads from page 1.
                swipeLayout.setRefreshing(true);
                getNewGoods("", 2);
            }
        });
        swipeLayout.setColorSchemeResources(R.color.colorMain);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load more is switched off during a pull-to-refresh, and the response handler in
                // getNewGoods switches it back on.
                mAdapter.setEnableLoadMore(false);
                getNewGoods("", 2);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load more requests whatever page mCount holds at that moment.
                getNewGoods("", 1);

            }
        }, recyclerview);

        getNewGoods("", 2);
    }

    // isDoWhat: 1 = load more, 2 = refresh
    public void getNewGoods(final String orderNum, final int isDoWhat) {

        // Before sending, each mode blocks the other: load more disables the swipe gesture, and
        // refresh disables load more and restarts paging. Example: a refresh sends pageindex "1"
        // and on success sets mCount to 2; the next load more sends "2" and moves mCount to 3 if
        // that page has items.
        switch (isDoWhat) {
            case 1:
                swipeLayout.setEnabled(false);
                break;
            case 2:
                mCount = 1;
                mAdapter.setEnableLoadMore(false);
                break;
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                LogUtil.e(response);
                // Any response delivered to doWhat, success or not, stops the spinner and
                // re-enables both controls.
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                swipeLayout.setEnabled(true);
                if (!JsonUtil.jsonSuccess(response)) {
                    Toast.makeText(mContext, JsonUtil.jsonMsg(response), Toast.LENGTH_SHORT).show();

                    // loadMoreFail is called on a failed response in both modes, not just during
                    // load more.
                    mAdapter.loadMoreFail();
                } else {
                    JSONObject responseJson = JSON.parseObject(response);


                    // Guava's TypeToken supplies the generic List<StoreMallDetail> type so
                    // fastjson can read the result array as beans.
                    List<StoreMallDetail> dataList = responseJson.getObject("result", new TypeToken<List<StoreMallDetail>>() {
                    }.getType());
                    switch (isDoWhat) {
                        case 1:
                            // An empty page ends paging and leaves mCount unchanged. Example: with
                            // mCount at 3, an empty page 3 calls loadMoreEnd and mCount stays 3.
                            if (dataList.size() == 0) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.addData(dataList);
                                mCount++;
                                mAdapter.loadMoreComplete();
                            }
                            break;
                        case 2:

                            // mCount is advanced even when the refreshed first page turns out
                            // empty.
                            mCount++;

                            // setNewData replaces the whole list, so rows from earlier load-more
                            // pages are dropped.
                            mAdapter.setNewData(dataList);

                            if (dataList == null || dataList.size() <= 0) {
                                mAdapter.setEmptyView(notDataView);
                                // On an empty list the header leaves the adapter and is inserted
                                // into yundianLl at index 1. The header-count check keeps this
                                // from running again after the move, and later non-empty refreshes
                                // leave the header in yundianLl.
                                if(mAdapter.getHeaderLayoutCount()>0) {
                                    mAdapter.removeHeaderView(headView);
                                    yundianLl.addView(headView,1);
                                }
                            }

                            break;
                    }
                }
            }

            @Override
            public void doAfter(int id) {

            }
        };
        doNet.setOnErrorListener(new DoNet.OnErrorListener() {
            @Override
            public void onError() {
                // The error callback runs apart from doWhat and shows the retry view in place of
                // the list.
                mAdapter.setEmptyView(NetErrorView);
                swipeLayout.setRefreshing(false);
                mAdapter.loadMoreFail();
            }
        });

        JSONObject json = new JSONObject();
        // pageindex is sent as a string while pagesize is the number 10, the page size used for
        // every request.
        json.put("pageindex", mCount + "");
        json.put("pagesize", 10);
        json.put("mallId", mallId);

        doNet.doPost(json, "https://api.merchant.example/MerchantService/Store/GetStoreMallDetail.service", this, false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on return from the add, edit or detail screens, but only after
        // doMall has set mallId, so a resume before that does nothing here.
        if (!TextUtils.isEmpty(mallId))
            getNewGoods("", 2);

    }

    public MyGoodsAdapter.OnItemClickListener getClickListener() {
        return new MyGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                StoreMallDetail goods = mAdapter.getData().get(position);
                Intent intent = new Intent(YunDianActivity.this, YunDianGoodsDetail.class);
                Bundle bundle = new Bundle();
                // The tapped StoreMallDetail is passed as a Serializable extra under the key
                // goods; onDealWith uses the same key.
                bundle.putSerializable("goods", goods);
                intent.putExtras(bundle);

                startActivity(intent);
            }

            @Override
            public void onDelete(View view, final int position) {
                goodsDialog = new MaterialDialog(YunDianActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("确定删除此商品信息？")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The item is looked up again when the user confirms, using the
                                // position captured when the dialog was opened.
                                StoreMallDetail good = mAdapter.getData().get(position);

                                DoNet doNet = new DoNet() {
                                    @Override
                                    public void doWhat(String response, int id) {
                                        LogUtil.e(response);
                                        if (JsonUtil.jsonSuccess(response)) {
                                            // A successful delete reloads from page 1 instead of
                                            // removing the row locally.
                                            getNewGoods("", 2);
                                        } else
                                            Toast.makeText(YunDianActivity.this, JsonUtil.jsonMsg(response), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void doAfter(int id) {

                                    }
                                };

                                JSONObject json = new JSONObject();
                                json.put("mallDetailId", good.getId());
                                doNet.doPost(json, "https://api.merchant.example/MerchantService/Store/DeleteStoreMallDetail.service", YunDianActivity.this, false);
                                // The dialog closes as soon as the request is sent, without
                                // waiting for the result.
                                if (goodsDialog != null)
                                    goodsDialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (goodsDialog != null)
                                    goodsDialog.dismiss();
                            }
                        });
                goodsDialog.show();
            }

            @Override
            public void onDealWith(View view, final int position) {
                StoreMallDetail goods = mAdapter.getData().get(position);
                Intent intent = new Intent(YunDianActivity.this, YunDianAddAndModifyGoodsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods", goods);
                intent.putExtras(bundle);

                startActivity(intent);
            }
        };
    }

    @OnClick(R.id.yundian_addgoods)
    public void addGoods(View v) {
        Intent intent = new Intent(this, YunDianAddAndModifyGoodsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.yundian_2weima)
    public void erWeiMa(View v) {

        String imageUrl = MySharePreference.getMallPreference().getString("QRcodeUrl", "");
        showPicture( imageUrl);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful picker results are passed to choiseImage; other result codes are
        // ignored.
        if (resultCode == Activity.RESULT_OK)
            choiseImage.dealWithPic(requestCode, data);
    }

    private void setTopImage(String mallImageUrl) {

        // ImageAndVideoUrl first resolves the stored mallImageUrl to an address to display, and
        // the cover's click handler is attached only inside that callback.
        ImageAndVideoUrl iv = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String address) {

                ImageUtil imageUtil = new ImageUtil();
                imageUtil.setLoadImage(R.drawable.tupian_750_420);
                imageUtil.showImage(YunDianActivity.this, address, yundianToppic, true);
                yundianToppic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A cover tap runs this chain: choisePic starts picking under saveName,
                        // choiseImage calls back with the file, qiNiuUtils uploads it, and its
                        // completion shows the bitmap and posts the new URL together with mallId.
                        choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {
                            @Override
                            public void showPictureAndUpLoad(File photofile) {
                                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                                    @Override
                                    public void onOnLoadComplete(Bitmap bitmap) {

                                        // The local bitmap is shown at once, before the server has
                                        // accepted the new URL.
                                        ImageUtil.showImage(bitmap, yundianToppic);


                                        //上传图片到服务器
                                        String imageUrl = MySharePreference.getOrder(saveName+"onload");

                                        DoNet doNet1 = new DoNet() {
                                            @Override
                                            public void doWhat(String response, int id) {
                                                if (!JsonUtil.jsonSuccess(response)) {
                                                    Toast.makeText(mContext, JsonUtil.jsonMsg(response), Toast.LENGTH_SHORT).show();

                                                } else {
                                                    Toast.makeText(mContext, "图片上传成功", Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void doAfter(int id) {

                                            }
                                        };

                                        JSONObject json = new JSONObject();
                                        json.put("mallId", mallId);
                                        json.put("mallImageUrl", imageUrl);

                                        doNet1.doPost(json, "https://api.merchant.example/MerchantService/Store/UpdateStoreMallImage.service", mContext, true);

                                    }
                                });
                                // The completion listener has to be set before this call so the
                                // finished upload reaches it.
                                qiNiuUtils.onLoadOrder(photofile, saveName,0);
                            }
                        });
                        choiseImage.choisePic(1, 2, saveName);
                    }
                });

            }
        });

        iv.getImageAndVideoUrl(mallImageUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick methods of this activity to its views.
        ButterKnife.bind(this);

    }


    /**
     * Grid adapter for StoreMallDetail items that turns BaseQuickAdapter's click callbacks into
     * its own three-method listener: a tap on the whole item goes to onItemClick, and taps on
     * card_dealwith and card_del go to onDealWith and onDelete.
     */
    public static class MyGoodsAdapter extends BaseQuickAdapter<StoreMallDetail, BaseViewHolder> {


        private OnItemClickListener mOnItemClickListener = null;

        //定义接口
        public interface OnItemClickListener {
            void onItemClick(View view, int position);

            void onDelete(View view, int position);

            void onDealWith(View view, int position);
        }


        public MyGoodsAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);

            //为adapter添加自己的监听事件
            this.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                //实现ItemClick
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps are ignored until setOnMyItemClickListener has supplied a listener.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position);
                    }
                }
            });

        }

        @Override
        protected void convert(BaseViewHolder helper, StoreMallDetail storeMallDetail) {

            // goodsImageUrls holds a JSON array of strings, and only its first entry is shown, so
            // each item needs at least one image URL.
            String images = storeMallDetail.getGoodsImageUrls();
            JSONArray imageJson = JSON.parseArray(images);
            List<String> imageList = imageJson.toJavaList(String.class);

            helper.setText(R.id.card_name, storeMallDetail.getGoodsName());
            helper.setText(R.id.card_price, storeMallDetail.getPrice());

            ImageUtil imageUtil = new ImageUtil();
            imageUtil.showImage(mContext, imageList.get(0), (ImageView) helper.getView(R.id.card_image), false);

            //为item的控件添加点击事件
            helper.addOnClickListener(R.id.card_del);
            helper.addOnClickListener(R.id.card_dealwith);

            // This child-click listener is registered again on every bind, but each copy depends
            // only on the view id and the position it is given, so each registration acts the same
            // way.
            setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mOnItemClickListener != null) {
                        switch (view.getId()) {
                            case R.id.card_dealwith:
                                mOnItemClickListener.onDealWith(view, position);
                                break;
                            case R.id.card_del:
                                mOnItemClickListener.onDelete(view, position);
                                break;
                        }
                    }
                }
            });
        }

        //创建set方法
        public void setOnMyItemClickListener(OnItemClickListener listener) {
            // setRecyclerView sets this before attaching the adapter to the RecyclerView.
            mOnItemClickListener = listener;
        }
    }
}
