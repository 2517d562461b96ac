/*
 * Shows one image from the URL or path in the "image" extra, loaded through Glide into a bound
 * view, and finishes the screen when that view is tapped. All the work is in initView(), and
 * BaseActivity calls the hooks.
 */
package com.alverex.gxy.activitys;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;

/**
 * 查看单张图片 (extra "image"); a tap closes it.
 */
public class Picture2Activity extends BaseActivity {
    @BindView(R.id.img_pic)
    ImageView imgPic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture2;
    }

    @Override
    protected void initView() {
        // Glide loads asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(getIntent().getStringExtra("image")).into(imgPic);
        imgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeCurrentActivity();
            }
        });
    }

    /**
     * Nothing to set up here; the screen has no title bar logic and loads no data beyond the
     * extra.
     */
    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }
}
