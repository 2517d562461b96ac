/*
 * Shared setup for the ERP screens, plus one exit path: the toolbar up arrow and the back key both
 * leave through closeCurrentActivity with the same slide animations.
 */
package com.alverex.gxy.erp.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.alverex.gxy.R;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * Base of the ERP order screens: sets the layout from getLayoutId, binds the views, then calls
 * initTitle, init and initData in that order.
 */
public abstract class BaseERPActivity extends AppCompatActivity {

    protected Context mContext;

    protected abstract int getLayoutId();

    protected abstract void initTitle();

    protected abstract void init();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView so the views exist, and must come before the hooks
        // that use bound fields.
        ButterKnife.bind(this);
        initTitle();
        init();
        initData();
    }

    /**
     * 设置带返回按钮的标题栏
     */
    protected ActionBar setBack(Toolbar tlCustom) {
        setSupportActionBar(tlCustom);
        ActionBar actionBar = getSupportActionBar();
        // The title text is blanked, so the toolbar shows only the up arrow plus whatever custom
        // views the layout adds.
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        return actionBar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closeCurrentActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The back key skips the default finish, so the same exit animation runs as for the up
        // arrow.
        closeCurrentActivity();
    }

    /**
     * 关闭当前activity
     */
    public void closeCurrentActivity() {
        // mContext was set to this in onCreate, so the cast holds.
        ActivityUtils.finishActivity((Activity) mContext, R.anim.ad_left_in, R.anim.ad_right_out);
    }
}
