/*
 * Base activity that stores itself as context and registers with the default EventBus only when
 * its class has @Subscribe methods. It then calls the subclass's initAll and unregisters on
 * destroy. It also supplies toolbar setup with back-arrow handling, fragment transactions, and
 * small lookups for drawables, text and a bold typeface.
 */
package com.telnolin.lib_common.base;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of the member module's screens: each sets its own content in initAll. A screen with
 * {@link Subscribe} methods is on the EventBus from before initAll (so sticky events it waits for
 * have arrived when initAll reads them) until it is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // EventBus throws when it registers an object with no public @Subscribe methods, so
        // screens without any skip registration. getMethods sees only public methods, inherited
        // ones included, which matches what EventBus looks for.
        if (hasSubscribers()) {
            EventBus.getDefault().register(this);
        }
        initAll();
    }

    @Override
    protected void onDestroy() {
        // isRegistered covers screens that skipped registration, and unregistering before
        // super.onDestroy stops events from reaching a screen being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private boolean hasSubscribers() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) return true;
        }
        return false;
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

    /**
     * The id of the drawable with this name (e.g. a card background "card_red"), 0 when there is none.
     */
    public int getDrawableRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * An unknown id makes findViewById return null and this throws NullPointerException; a view
     * that is not a TextView throws ClassCastException.
     */
    protected void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    protected void addFragment(Fragment fragment, int containerId) {
        // commit runs asynchronously and throws IllegalStateException once the activity state is
        // saved, so call these before onSaveInstanceState, for example from initAll.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    protected void replaceFragment(Fragment fragment, int containerId) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /**
     * The typeface of figures such as a points total.
     */
    protected Typeface getTypeface() {
        // A new Typeface object is created on each call.
        return Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
    }
}
