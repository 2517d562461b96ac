/*
 * Loads poster templates for the invite type given in the intent, shows them as a swipeable
 * gallery with one radio indicator per template, and on a tap of the poster button asks the server
 * for a share image of the current template. initAll sets the layout, wires the views, then starts
 * the template request. The success callback fills inviteBean, builds the indicators and then the
 * pager. inviteBean, radioButtons and mViewPager are shared by these steps and the click handler.
 * The intent's "type" extra chooses both the template query and which share endpoint and request
 * body are used.
 */
package com.telnolin.module_member.activity.member;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hb.dialog.myDialog.ActionSheetDialog;
import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.wxapi.WxApiUtils;
import com.telnolin.module_member.R;
import com.telnolin.module_member.bean.InviteBean;
import com.telnolin.module_member.utils.RotationPageTransformer;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import org.xutils.http.RequestParams;

public class InviteFriendsActivity extends BaseActivity
{


    /**
     * Holds the indicator buttons that initRadioGroup adds once the template list has loaded.
     */
    private RadioGroup mRadioGroup;
    /**
     * Indexed by pager position, so the button at index i belongs to page i; stays null until
     * initRadioGroup runs.
     */
    private RadioButton[] radioButtons;
    private ViewPager mViewPager;
    private LayoutInflater mLayoutInflater;
    /**
     * Null until the template request succeeds; the poster button checks it so that taps made
     * before loading do nothing.
     */
    private InviteBean inviteBean;

    /**
     * The layout must be set before initView looks up views, and initView must run before
     * getPosters, because the request callback uses mViewPager, mRadioGroup and mLayoutInflater.
     */
    @Override
    protected void initAll() {
        setContentView(R.layout.activity_invite_friends);
        initView();
        getPosters();
    }

    /**
     * Needs inviteBean to be set and initRadioGroup to have run first, because onPageSelected
     * indexes radioButtons with the page position.
     */
    private void initViewPager() {
        mViewPager.setAdapter(new MyAdapter(inviteBean.getTemplates()));
        // The offscreen limit equals the template count, so every page stays attached once
        // created; with 4 templates the limit is 4, and swiping back never reinflates a poster.
        mViewPager.setOffscreenPageLimit(inviteBean.getTemplates().size());
        mViewPager.setPageMargin(10);
        mViewPager.setPageTransformer(true, new RotationPageTransformer());
        //画廊外层布局的触摸监听事件
        findViewById(R.id.ll_gallery_outer).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //让ViewPager的parent传递自己的触摸事件
                return mViewPager.dispatchTouchEvent(event);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page and button indexes match because both are built from the same template list
                // in the same order.
                radioButtons[position].setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Builds one page per template; each page is a newly inflated view, and that view also serves
     * as the page key.
     */
    private class MyAdapter extends PagerAdapter {
        private List<InviteBean.TemplatesBean> data;
        MyAdapter(List<InviteBean.TemplatesBean> data)
        {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, then added by hand below, because the pager expects
            // instantiateItem to place the page in the container itself.
            View view = mLayoutInflater.inflate(R.layout.invite_friends_item_img, container, false);
            ImageView imageView = view.findViewById(R.id.img_item_img);
            // Glide loads the poster URL into the image view in the background, so the page
            // appears at once and the image fills in later.
            Glide.with(context).load(data.get(position).getPoster_url()).into(imageView);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem returned as the key for this position.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view == object;
        }
    }

    /**
     * Sends a GET for the template list; on success it parses the result part of the response and
     * builds the indicators before the pager. A response that fails the check stops the callback,
     * so neither part is built.
     */
    private void getPosters() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int tag) {//数据回调
                if (!JsonUtil.jsonSuccess_msg(json))
                    return;
                inviteBean = GsonUtil.parseJsonWithGson(GsonUtil.getResult(json), InviteBean.class);
                initRadioGroup();
                initViewPager();
            }
        };
        //设置网络异常走这里执行
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                Toast.makeText(context, "连接异常", Toast.LENGTH_SHORT).show();
            }
        });
        RequestParams params = new RequestParams("https://api.example/app/api/service/member/card/poster/template.service");
        // The same "type" extra later picks the share branch in the poster button handler.
        params.addParameter("type", getIntent().getStringExtra("type"));
        doNet.doGet(params.toString(), context, true);
    }


    private void initView() {
        mRadioGroup = findViewById(R.id.mRadioGroup);
        mViewPager = findViewById(R.id.mViewPager);
        mLayoutInflater = LayoutInflater.from(this);
        CommonTitleBar mCommonTitleBar = findViewById(R.id.titleBar);
        mCommonTitleBar.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击海报：生成海报后分享到微信或企业微信
        findViewById(R.id.tvInvitePoster).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Ignores taps until the templates have loaded, since each branch reads the
                // template at the current page.
                if (inviteBean == null)
                    return;
                String type = getIntent().getStringExtra("type");
                // A type of "0" that comes with a nonzero ticket_package_id is handled as the
                // ticket case; for example type "0" with id 12 becomes "3", while the default id 0
                // keeps "0". Types other than "0", "1" and "3" match no case and do nothing.
                if (type.equals("0") && getIntent().getIntExtra("ticket_package_id", 0) != 0) {
                    type = "3";
                }
                switch (type)
                {
                    // Posts a body built from the intent's "json" extra, with the card number and
                    // the current template added.
                    case "0":
                    {
                        DoNet doNet = new DoNet() {
                            @Override
                            public void doWhat(final String json, int tag) {//数据回调
                                if (!JsonUtil.jsonSuccess_msg(json))
                                    return;
                                // On success, the result part of the response is passed to either
                                // share call, depending on which item the user picks in the sheet.
                                new ActionSheetDialog(context)
                                        .builder()
                                        .setTitle("分享到")
                                        .addSheetItem("微信", null,
                                                new ActionSheetDialog.OnSheetItemClickListener()
                                                {
                                                    @Override
                                                    public void onClick(int which)
                                                    {
                                                        WxApiUtils.shareImage(InviteFriendsActivity.this, JsonUtil.jsonResult(json));
                                                    }
                                                }).addSheetItem("企业微信", null,
                                        new ActionSheetDialog.OnSheetItemClickListener()
                                        {
                                            @Override
                                            public void onClick(int which)
                                            {
                                                // In this branch the second share call runs on a new
                                                // thread, not on the click thread.
                                                new Thread(new Runnable()
                                                {
                                                    @Override
                                                    public void run()
                                                    {
                                                        WxApiUtils.getInstance(InviteFriendsActivity.this).shareWWeChatImage(context,JsonUtil.jsonResult(json));
                                                    }
                                                }).start();

                                            }
                                        }).show();
                            }
                        };
                        //设置网络异常走这里执行
                        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                            @Override
                            public void onError() {
                                Toast.makeText(context, "连接异常", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // The "json" extra is parsed as a JSON object and becomes the base of the
                        // request body.
                        JSONObject json = JSON.parseObject(getIntent().getStringExtra("json"));
                        // The "cardNumber" extra is parsed and stored as a nested JSON object, not
                        // as a plain string.
                        json.put("cardNumber",JSONObject.parseObject(getIntent().getStringExtra("cardNumber")));
                        // Takes the template from the page currently shown, so the shared image
                        // matches the poster the user is viewing.
                        json.put("templateId",inviteBean.getTemplates().get(mViewPager.getCurrentItem()).getPoster_id());
                        doNet.doPost(json, "https://api.example/app/api/service/member/invite/inposter/share.service", context, true);
                        break;
                    }
                    // Sends only the current template id, as a GET query parameter.
                    case "1":
                    {
                        DoNet doNet = new DoNet() {
                            @Override
                            public void doWhat(final String json, int tag) {//数据回调
                                if (!JsonUtil.jsonSuccess_msg(json))
                                    return;
                                new ActionSheetDialog(context)
                                        .builder()
                                        .setTitle("分享到")
                                        .addSheetItem("微信", null,
                                                new ActionSheetDialog.OnSheetItemClickListener() {
                                                    @Override
                                                    public void onClick(int which)
                                                    {
                                                        WxApiUtils.shareImage(InviteFriendsActivity.this,JsonUtil.jsonResult(json));
                                                    }
                                                }).addSheetItem("企业微信", null,
                                                new ActionSheetDialog.OnSheetItemClickListener() {
                                                    @Override
                                                    public void onClick(int which)
                                                    {
                                                        // Unlike cases "0" and "3", this branch makes the
                                                        // second share call directly in the click callback,
                                                        // with no separate thread.
                                                        WxApiUtils.getInstance(InviteFriendsActivity.this).shareWWeChatImage(context,JsonUtil.jsonResult(json));
                                                    }
                                                }).show();
                            }
                        };
                        //设置网络异常走这里执行
                        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                            @Override
                            public void onError() {
                                Toast.makeText(context, "连接异常", Toast.LENGTH_SHORT).show();
                            }
                        });
                        RequestParams params = new RequestParams("https://api.example/app/api/service/member/invite/inposter/shareMember.service");
                        params.addParameter("templateId", inviteBean.getTemplates().get(mViewPager.getCurrentItem()).getPoster_id());
                        doNet.doGet(params.toString(), context, true);
                        break;
                    }
                    // Reached with type "3" or through the remap of type "0"; posts a new body
                    // holding the template id and the ticket package id.
                    case "3":
                    {
                        DoNet doNet = new DoNet() {
                            @Override
                            public void doWhat(final String json, int tag) {//数据回调
                                if (!JsonUtil.jsonSuccess_msg(json))
                                    return;
                                new ActionSheetDialog(context)
                                        .builder()
                                        .setTitle("分享到")
                                        .addSheetItem("微信", null,
                                                new ActionSheetDialog.OnSheetItemClickListener()
                                                {
                                                    @Override
                                                    public void onClick(int which)
                                                    {
                                                        WxApiUtils.shareImage(InviteFriendsActivity.this, JsonUtil.jsonResult(json));
                                                    }
                                                }).addSheetItem("企业微信", null,
                                        new ActionSheetDialog.OnSheetItemClickListener()
                                        {
                                            @Override
                                            public void onClick(int which)
                                            {
                                                new Thread(new Runnable()
                                                {
                                                    @Override
                                                    public void run()
                                                    {
                                                        WxApiUtils.getInstance(InviteFriendsActivity.this).shareWWeChatImage(context,JsonUtil.jsonResult(json));
                                                    }
                                                }).start();

                                            }
                                        }).show();
                            }
                        };
                        //设置网络异常走这里执行
                        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                            @Override
                            public void onError() {
                                Toast.makeText(context, "连接异常", Toast.LENGTH_SHORT).show();
                            }
                        });

                        JSONObject json = new JSONObject();
                        json.put("templateId",inviteBean.getTemplates().get(mViewPager.getCurrentItem()).getPoster_id());
                        // Sent as an int; after the remap it is nonzero, but a direct type "3"
                        // without the extra sends the default 0.
                        json.put("ticket_package_id",getIntent().getIntExtra("ticket_package_id", 0));
                        doNet.doPost(json, "https://api.example/app/api/service/member/ticketPackage/invite/inposter/shareTicket.service", context, true);
                        break;
                    }
                }


            }
        });
    }

    /**
     * Adds one indicator per template in list order and checks the first, matching the pager's
     * initial page 0.
     */
    private void initRadioGroup() {
        radioButtons = new RadioButton[inviteBean.getTemplates().size()];
        for (int i = 0; i < inviteBean.getTemplates().size(); i++) {
            RadioButton radioButton = new RadioButton(context);
            // The dimension is rounded to whole pixels by adding 0.5 before truncating, so 10.4
            // becomes 10 and 10.6 becomes 11.
            radioButton.setPadding((int) (getResources().getDimension(R.dimen.dp_10) + 0.5f), 0, 0, 0);
            radioButton.setButtonDrawable(R.drawable.my_select_viewpager);
            radioButton.setTextColor(ContextCompat.getColor(context,R.color.white));
            // Ids run from 0 to n-1, so a button's id equals its page index.
            radioButton.setId(i);
            if (i == 0) {
                radioButton.setChecked(true);
            }
            //构建RadioGroup.LayoutParams
            RadioGroup.LayoutParams radioLayoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Stored at the same index as its page, so onPageSelected can check it directly.
            radioButtons[i] = radioButton;
            mRadioGroup.addView(radioButton, radioLayoutParams);
        }

    }
}
