/*
 * Checks each permission returned by getNeedPermissions and requests only the missing ones under
 * one request code. It reports the outcome through permissionGrantedSuccess or
 * permissionGrantedFail. The check runs in onCreate right after BaseActivity's setup, so in a
 * subclass it fires during super.onCreate, before the subclass's own code that follows that call.
 */
package com.alverex.gxy.common;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions a screen needs when it opens (and when checkAllNeedPermissions is
 * called) and tells it whether all were granted.
 */
public abstract class CheckPermissionActivity extends BaseActivity {
    /**
     * Equals 256; results that carry any other request code are ignored here.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkAllNeedPermissions();
    }

    protected void checkAllNeedPermissions() {
        String[] needs = getNeedPermissions();
        List<String> missing = new ArrayList<>();
        // A null array is treated like an empty one: nothing is missing, so success is reported at
        // once.
        if (needs != null) {
            for (String permission : needs) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            permissionGrantedSuccess();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) return;
        // An empty result array, which arrives when the request is interrupted, counts as failure.
        if (grantResults.length == 0) {
            permissionGrantedFail();
            return;
        }
        // A single denial is enough to fail; results of [granted, denied], for example, call
        // permissionGrantedFail.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionGrantedFail();
                return;
            }
        }
        permissionGrantedSuccess();
    }

    protected abstract String[] getNeedPermissions();

    protected abstract void permissionGrantedSuccess();

    protected abstract void permissionGrantedFail();
}
