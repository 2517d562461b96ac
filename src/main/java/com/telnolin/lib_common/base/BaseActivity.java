package com.telnolin.lib_common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the member module's screens: each sets its own content in initAll.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initAll();
    }

    protected abstract void initAll();

    /**
     * Uses the toolbar as action bar with an empty title; a screen that is not a home screen gets
     * the back arrow, which closes it.
     */
    protected void setupToolBar(Toolbar toolBar, boolean isHome) {
        setSupportActionBar(toolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) return;
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(!isHome);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
