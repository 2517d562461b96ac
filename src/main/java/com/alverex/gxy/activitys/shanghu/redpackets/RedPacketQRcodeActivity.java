/*
 * Builds shareable red-packet card images for the current store and lets the user save the one on
 * screen. setHBdata reads a RedPacket from the launching Intent and the store from MyApplication,
 * decodes three background drawables and starts an asynchronous Glide load of the QR code image.
 * When the QR bitmap arrives, the Glide callback posts GETQRCODE to the handler, which draws three
 * cards, queues the QR code and the cards in the banner, and starts it. Each draw method replaces
 * mCanvas and the shared width_bg/height_bg, so the position helpers only measure against the card
 * currently being drawn. The page listener keeps mBitmap on the visible image, which the save
 * button writes out as a JPEG.
 */
package com.alverex.gxy.activitys.shanghu.redpackets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alverex.gxy.R;
import com.telnolin.lib_common.utils.MyFileUtils;
import com.telnolin.lib_common.utils.UIUtils;
import com.alverex.gxy.bean.hb.RedPacket;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;

public class RedPacketQRcodeActivity extends BaseActivity {

    /**
     * Message code posted from the Glide callback once qrcodeBit has been set.
     */
    private static final int GETQRCODE = 0x001;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Multiplies every dp length and both background dimensions; initView sets it to 1, so cards
     * keep the background's pixel size.
     */
    private float gain = 1;
    /**
     * The paints are shared by all three draw methods, so a setting made in one, such as a bold
     * typeface, carries into the next unless reset.
     */
    private Paint mPicturePaint = new Paint();
    private Paint mPaint1 = new Paint();
    private TextPaint mPaint2 = new TextPaint();
    private TextPaint mPaint3 = new TextPaint();

    Canvas mCanvas = new Canvas();
    /**
     * Each draw method replaces mallName with its ellipsized form, so a later card starts from the
     * name an earlier card may already have shortened.
     */
    String mallName = "", phone = "", address = "", content = "";
    String qrcodeUrl = "";
    Bitmap background1 = null, background2 = null, background3 = null;
    /**
     * Size of the card being drawn; getX and getY compute offsets from these values.
     */
    int width_bg = 0, height_bg = 0;
    Bitmap bitmap1 = null, bitmap2 = null, bitmap3 = null;
    /**
     * Order is fixed as QR code, card 1, card 2, card 3, matching the positions handled in
     * onPageSelected.
     */
    ArrayList<Bitmap> bitmaps = new ArrayList<>();
    /**
     * The image the save button writes; it follows the selected banner page.
     */
    Bitmap mBitmap = null;
    Bitmap qrcodeBit = null;
    RedPacket redPacket = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet_qrcode;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GETQRCODE:
                    // With no QR bitmap nothing is drawn and the banner is never filled, so
                    // mBitmap stays null and saving only shows a toast.
                    if (qrcodeBit == null) {
                        UIUtils.t("获取的红包二维码为空" + address, true, 1);
                        return;
                    }
                    // The cards must be drawn before they are added, because the list stores the
                    // current bitmap references and would otherwise hold nulls.
                    draw1();
                    draw2();
                    draw3();
                    bitmaps.add(qrcodeBit);
                    bitmaps.add(bitmap1);
                    bitmaps.add(bitmap2);
                    bitmaps.add(bitmap3);
                    setBanner();
                    break;

            }
        }
    };

    @Override
    protected void initView() {
        // Reset before setHBdata so every length derived through getTextSize uses the same scale.
        gain = 1;
        setHBdata();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        titleName.setText("红包卡片");
        setBack(tlCustom);
    }

    private void setBanner() {
        //    设置banner样式
        banner.setBannerStyle(1);
        //    设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //    设置图片集合
        banner.setImages(bitmaps);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(false);
        //    设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        // The banner opens on index 0, the QR code, so mBitmap is set to match the first visible
        // page.
        mBitmap = qrcodeBit;
//        设置监听
        banner.setOnPageChangeListener(new MyPageChangeListener());
        //    banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * 绘制红包卡片
     */
    private void draw1() {
        // With gain 1 a 600x900 background gives a 600x900 card bitmap; a gain of 0.5 would give
        // 300x450.
        width_bg = (int) (background1.getWidth() * gain);
        height_bg = (int) (background1.getHeight() * gain);//最后生成的bitmap的大小
        bitmap1 = Bitmap.createBitmap(width_bg, height_bg, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(bitmap1);
        // 绘制背景图
        Rect dst1 = new Rect(0, 0, width_bg, height_bg);
        Rect src1 = new Rect(0, 0, background1.getWidth(), background1.getHeight());
        // Drawing the whole source rect into dst1 scales the background to fill the card exactly.
        mCanvas.drawBitmap(background1, src1, dst1, mPicturePaint);
        // 绘制商家名称
        mPaint1.setColor(Color.parseColor("#D97C00"));
        mPaint1.setTextSize((int) getTextSize(25));
        // Names wider than 300dp are cut and end with "...", keeping the centred title inside the
        // card.
        mallName = setEllipsis(mallName, mPaint1, (int) getTextSize(300));
        float mallNameWidth = mPaint1.measureText(mallName);
        // getX(w, 0.5) centres the text: with width_bg 720 and a 200px name, x = (720 - 200) * 0.5
        // = 260.
        float mallNameX = getX(mallNameWidth, (float) 0.5);
        // Baseline at 69.5% of the card height, for example 889 on a 1280px card.
        float mallNameY = getY((float) 0.695);
        mCanvas.drawText(mallName, mallNameX, mallNameY, mPaint1);
        // 绘制内容
        mPaint2.setColor(getResources().getColor(R.color.colorGray_dark2));
        mPaint2.setTextSize((int) getTextSize(20));
        int width_content = (int) getTextSize(350);
        // Wraps at most the first 67 characters of content to width_content; Math.min keeps the
        // end index within shorter strings.
        StaticLayout layout = new StaticLayout(content, 0, Math.min(content.length(), 67), mPaint2, width_content, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        float contentY = getY((float) 0.75);
        float contentX = getX(width_content, (float) 0.5);
        // StaticLayout draws at the canvas origin, so the canvas is moved to the text position and
        // moved back so later drawing uses card coordinates again.
        mCanvas.translate(contentX, contentY);
        layout.draw(mCanvas);
        mCanvas.translate(-contentX, -contentY);
        // 绘制电话地址
        mPaint3.setColor(Color.WHITE);
        mPaint3.setTextSize(getTextSize(20));
        float phoneX = getTextSize(50);
        // Places the phone baseline one line height plus 30dp above the card bottom, above the
        // address block that starts 50dp from the bottom.
        float phoneY = height_bg - getTextHeight(mPaint3) - getTextSize(30);
        mCanvas.drawText(phone, phoneX, phoneY, mPaint3);
        StaticLayout layout1 = new StaticLayout(address, mPaint3, (int) getTextSize(400), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        float addressX = getTextSize(50);
        float addressY = height_bg - getTextSize(50);
        mCanvas.translate(addressX, addressY);
        layout1.draw(mCanvas);
        mCanvas.translate(-addressX, -addressY);
        //绘制二维码
        int width_qr = qrcodeBit.getWidth();
        int height_qr = qrcodeBit.getHeight();
        // A 140dp square, centred horizontally, with its top at 30% of the card height.
        int qrLength = (int) getTextSize(140);
        float qrL = getX(qrLength, (float) 0.5);
        float qrT = getY((float) 0.3);
        float qrR = qrL + qrLength;
        float qrB = qrT + qrLength;
        Rect dst = new Rect((int) qrL, (int) qrT, (int) qrR, (int) qrB);
        // The whole QR bitmap is scaled into the square regardless of its own size.
        Rect src = new Rect(0, 0, width_qr, height_qr);
        mCanvas.drawBitmap(qrcodeBit, src, dst, mPicturePaint);
    }

    private void draw2() {
        width_bg = (int) (background2.getWidth() * gain);
        height_bg = (int) (background2.getHeight() * gain);
        int width_content, width_qr, height_qr, qrLength;
        float mallNameX, mallNameY, mallNameWidth;
        float contentY, contentX;
        float qrL, qrT, qrR, qrB;
        bitmap2 = Bitmap.createBitmap(width_bg, height_bg, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(bitmap2);
        // 绘制背景图
        Rect dst1 = new Rect(0, 0, width_bg, height_bg);
        Rect src1 = new Rect(0, 0, background2.getWidth(), background2.getHeight());
        mCanvas.drawBitmap(background2, src1, dst1, mPicturePaint);
        // 绘制商家名称
        mPaint1.setColor(this.getResources().getColor(R.color.colorGray_dark2));
        mPaint1.setTextSize((int) getTextSize(25));
        // mPaint1 stays bold after this call, so draw3 and any later redraw also use bold.
        mPaint1.setTypeface(Typeface.DEFAULT_BOLD);
        mallName = setEllipsis(mallName, mPaint1, (int) getTextSize(300));
        mallNameWidth = mPaint1.measureText(mallName);
        mallNameX = getX(mallNameWidth, (float) 0.5);
        mallNameY = getY((float) 0.46);
        mCanvas.drawText(mallName, mallNameX, mallNameY, mPaint1);
        // 绘制电话地址
        mPaint3.setColor(this.getResources().getColor(R.color.colorGray_dark2));
        mPaint3.setTextSize((int) getTextSize(15));
        // getX(0.4) subtracts no child width, so text starts at 40% of the card width.
        float phoneX = getX((float) 0.4);
        float phoneY = height_bg - getTextSize(70);
        mCanvas.drawText(phone, phoneX, phoneY, mPaint3);
        StaticLayout layout1 = new StaticLayout(address, mPaint3, (int) getTextSize(250), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        float addressX = getX((float) 0.4);
        float addressY = height_bg - (int) getTextSize(65);
        mCanvas.translate(addressX, addressY);
        layout1.draw(mCanvas);
        mCanvas.translate(-addressX, -addressY);
        //绘制二维码
        width_qr = qrcodeBit.getWidth();
        height_qr = qrcodeBit.getHeight();
        qrLength = (int) getTextSize(125);
        // The 125dp QR square sits at 7.6% of the width and 74.1% of the height.
        qrL = getX((float) 0.076);
        qrT = getY((float) 0.741);
        qrR = qrL + qrLength;
        qrB = qrT + qrLength;
        Rect dst = new Rect((int) qrL, (int) qrT, (int) qrR, (int) qrB);
        Rect src = new Rect(0, 0, width_qr, height_qr);
        mCanvas.drawBitmap(qrcodeBit, src, dst, mPicturePaint);

        // 绘制内容
        mPaint2.setColor(Color.WHITE);
        mPaint2.setTextSize((int) getTextSize(20));
        // Sets mPaint2 bold, which draw3 keeps because it never resets the typeface.
        mPaint2.setTypeface(Typeface.DEFAULT_BOLD);
        width_content = (int) getTextSize(300);
        StaticLayout layout = new StaticLayout(content, 0, Math.min(content.length(), 60), mPaint2, width_content, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        contentY = getY((float) 0.55);
        contentX = getX(width_content, (float) 0.5);
        mCanvas.translate(contentX, contentY);
        layout.draw(mCanvas);
        mCanvas.translate(-contentX, -contentY);
    }

    private void draw3() {
        width_bg = (int) (background3.getWidth() * gain);
        height_bg = (int) (background3.getHeight() * gain);//最后生成的bitmap的大小
        int width_content, width_qr, height_qr, qrLength;
        float mallNameX, mallNameY, mallNameWidth;
        float contentY, contentX;
        float qrL, qrT, qrR, qrB;
        bitmap3 = Bitmap.createBitmap(width_bg, height_bg, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(bitmap3);
        // 绘制背景图
        Rect dst1 = new Rect(0, 0, width_bg, height_bg);
        Rect src1 = new Rect(0, 0, background3.getWidth(), background3.getHeight());
        mCanvas.drawBitmap(background3, src1, dst1, mPicturePaint);
        // 绘制商家名称
        mPaint1.setColor(Color.parseColor("#FFFFFF"));
        mPaint1.setTextSize((int) getTextSize(30));
        mPaint1.setTypeface(Typeface.DEFAULT_BOLD);
        mallName = setEllipsis(mallName, mPaint1, (int) getTextSize(400));
        mallNameWidth = mPaint1.measureText(mallName);
        mallNameX = getX(mallNameWidth, (float) 0.5);
        mallNameY = getY((float) 0.57);
        mCanvas.drawText(mallName, mallNameX, mallNameY, mPaint1);
        // 绘制内容
        mPaint2.setColor(Color.parseColor("#FFFFFF"));
        mPaint2.setTextSize((int) getTextSize(21));
        width_content = (int) getTextSize(320);
        StaticLayout layout = new StaticLayout(content, 0, Math.min(content.length(), 60), mPaint2, width_content, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        contentY = getY((float) 0.59);
        // (width_bg - width_content) * 0.2 places the text block a fifth of the way across the
        // free width rather than centring it.
        contentX = getX(width_content, (float) 0.2);
        mCanvas.translate(contentX, contentY);
        layout.draw(mCanvas);
        mCanvas.translate(-contentX, -contentY);
        // 绘制电话地址
        mPaint3.setColor(Color.WHITE);
        mPaint3.setTextSize(getTextSize(16));
        float phoneX = getTextSize(220);
        float phoneY = height_bg - getTextHeight(mPaint3) - getTextSize(70);
        mCanvas.drawText(phone, phoneX, phoneY, mPaint3);
        StaticLayout layout1 = new StaticLayout(address, mPaint3, (int) getTextSize(260), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        float addressX = getTextSize(220);
        float addressY = height_bg - getTextSize(85);
        mCanvas.translate(addressX, addressY);
        layout1.draw(mCanvas);
        mCanvas.translate(-addressX, -addressY);
        //绘制二维码
        width_qr = qrcodeBit.getWidth();
        height_qr = qrcodeBit.getHeight();
        qrLength = (int) getTextSize(115);
        qrL = getX(qrLength, (float) 0.19);
        // Subtracting qrLength before taking 91.6% keeps the square's bottom inside the card:
        // height 1280 and size 230 give top (1280 - 230) * 0.916 = 961.
        qrT = getY(qrLength, (float) 0.916);
        qrR = qrL + qrLength;
        qrB = qrT + qrLength;
        Rect dst = new Rect((int) qrL, (int) qrT, (int) qrR, (int) qrB);
        Rect src = new Rect(0, 0, width_qr, height_qr);
        mCanvas.drawBitmap(qrcodeBit, src, dst, mPicturePaint);
    }

    /**
     * Converts dp to pixels and applies gain; used for positions and widths as well as text sizes.
     */
    private float getTextSize(int size) {
        return UIUtils.dp2px(size) * gain;
    }

    /**
     * Returns the offset that places a child of the given size at a fraction of the free space,
     * truncated to whole pixels: 0 aligns to the start, 0.5 centres, 1 aligns to the end.
     */
    private float getLength(float child, float parent, float percentage) {
        return (int) ((parent - child) * percentage);
    }

    private float getX(float child, float percentage) {
        return getLength(child, width_bg, percentage);
    }


    private float getY(float percentage) {
        return getLength(0, height_bg, percentage);
    }

    private float getX(float percentage) {
        return getLength(0, width_bg, percentage);
    }

    private float getY(float child, float percentage) {
        return getLength(child, height_bg, percentage);
    }

    /**
     * Full line height from the font metrics, rounded up; ascent is negative, so the subtraction
     * adds both parts.
     */
    private float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (float) Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper skips cards that were never drawn, for example when the QR code did not
        // arrive.
        recycleBitmap(bitmap1);
        recycleBitmap(bitmap2);
        recycleBitmap(bitmap3);
    }

    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * breakText counts how many characters fit in constraintLength; the last three of those are
     * replaced with "..." so the result ends in an ellipsis. Null or empty strings and text that
     * already fits are returned unchanged.
     */
    private String setEllipsis(String string, Paint paint, float constraintLength) {
        String text = string;
        if (string != null && string.length() > 0) {
            float textWidth = paint.measureText(string);
            if (textWidth > constraintLength) {
                int subIndex = paint.breakText(string, 0, string.length(), true, constraintLength, null);
                text = string.substring(0, subIndex - 3) + "...";
            }
        }
        return text;
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // The local address names the output file from the current timestamp and hides the field
        // of the same name.
        String address = MyFileUtils.getAddress("红包卡片/" + UIUtils.getDate("yyyy-MM-dd HH:mm:ss") + ".jpg");
        if (mBitmap == null) {
            UIUtils.t("图片为空" + address, true, 1);
            return;
        }
        // The selected bitmap is compressed to JPEG at the computed path.
        ImageUtils.save(mBitmap, address, Bitmap.CompressFormat.JPEG);
        // 发送广播，通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(address))));
        // Also inserts a second copy of the bitmap through MediaStore, under the title "title".
        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), mBitmap, "title", "description");
        UIUtils.t("图片已保存至:  " + address, true, 2);
    }

    /**
     * Banner items are already Bitmaps, so this loader sets each one directly; it works only
     * because bitmaps holds Bitmap objects.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setImageBitmap((Bitmap) path);
        }
    }

    private void setHBdata() {
        redPacket = (RedPacket) getIntent().getSerializableExtra("RedPacket");
        // Without the red packet there is nothing to draw, so the activity shows a toast and
        // finishes.
        if (redPacket == null) {
            UIUtils.t("获取红包数据失败！请刷新后重试", false, 1);
            ActivityUtils.finishActivity(this);
            return;
        }
        // The store address is split on spaces and elements 1 and 2 are used, so it must have at
        // least three space-separated parts.
        String[] city = MyApplication.mStore.getAddress().split(" ");
        mallName = MyApplication.mStore.getName();
        phone = "电话：" + MyApplication.mStore.getContactPhone();
        // For a store address "A B C", the text becomes "地址：B市C" followed by the full address.
        address = "地址：" + city[1] + "市" + city[2] + MyApplication.mStore.getFullAddress();
        content = redPacket.getContent();
//        从url获取二维码
        qrcodeUrl = redPacket.getQRcodeUrl();
        // All three backgrounds are decoded here, before the QR code arrives, since draw1 to draw3
        // read their sizes.
        background1 = BitmapFactory.decodeResource(getResources(), R.drawable.hb_send_cardimage1);
        background2 = BitmapFactory.decodeResource(getResources(), R.drawable.hb_send_cardimage2);
        background3 = BitmapFactory.decodeResource(getResources(), R.drawable.hb_send_cardimage3);
        mPicturePaint.setAntiAlias(true);
        mPaint1.setAntiAlias(true);
        mPaint2.setAntiAlias(true);
        mPaint3.setAntiAlias(true);

        // Glide loads the QR code asynchronously; the callback only stores the bitmap and posts
        // GETQRCODE, so the cards are drawn from the handler. If the load fails this callback
        // never runs and no cards are built.
        Glide.with(mContext).asBitmap().load(qrcodeUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                qrcodeBit = resource;
                handler.sendEmptyMessage(GETQRCODE);
            }
        });
    }

    /**
     * Keeps mBitmap on the image of the page currently shown so the save button writes what the
     * user sees.
     */
    public class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Positions follow the order in which the handler filled bitmaps; any other position
            // leaves mBitmap unchanged.
            switch (position) {
                case 0:
                    mBitmap = qrcodeBit;
                    break;
                case 1:
                    mBitmap = bitmap1;
                    break;
                case 2:
                    mBitmap = bitmap2;
                    break;
                case 3:
                    mBitmap = bitmap3;
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
