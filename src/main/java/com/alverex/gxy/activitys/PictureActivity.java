/*
 * Builds a swipeable gallery from the intent extras. It merges the single "image" into the
 * "images" list, works out which page to open, and feeds the list to a PagerAdapter. The adapter
 * creates a fresh ImageView for each page and removes it again when the pager drops that page. The
 * images list is filled once, before the adapter is set, and stays unchanged afterwards. That
 * fixed list lets getCount() and instantiateItem() agree on positions.
 */
package com.alverex.gxy.activitys;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.views.PhotoViewPager;

import java.util.ArrayList;

/**
 * 查看图片: extras "image" (the picture tapped), "images" (all pictures to page through) and
 * "position". A tap on a picture closes the viewer.
 */
public class PictureActivity extends BaseActivity {
    @BindView(R.id.picture_viewpager)
    PhotoViewPager mViewPager;

    /**
     * The backing list for the adapter, filled only in initView().
     */
    private ArrayList<String> images = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture;
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        String image = null;
        int position = 0;
        // With no extras at all, the list stays empty, the pager shows nothing and position stays
        // 0.
        if (extras != null) {
            image = (String) extras.getSerializable("image");
            ArrayList<String> list = extras.getStringArrayList("images");
            if (list != null) images.addAll(list);
            position = extras.getInt("position", 0);
        }
        // The tapped image decides the start page. If images=[a,b,c] and image=d, the list becomes
        // [d,a,b,c] and the pager opens on page 0, ignoring the "position" extra.
        if (image != null && !images.contains(image)) {
            images.add(0, image);
            position = 0;
        } else if (image != null) {
            // With images=[a,b,c] and image=b, position becomes 1, whatever "position" said. On
            // duplicates, indexOf picks the first match.
            position = images.indexOf(image);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, which is what instantiateItem
                // returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(PictureActivity.this).load(images.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeCurrentActivity();
                    }
                });
                // The view must be added to the container before it is returned; the pager only
                // displays what is in the container.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages the pager drops are removed here, so only the pages it keeps around stay
                // in memory.
                container.removeView((View) object);
            }
        });
        // Set after the adapter is attached, because the pager clamps the current item to the
        // adapter's count.
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }
}
