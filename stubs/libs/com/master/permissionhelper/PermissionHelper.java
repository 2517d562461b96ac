// Stand-in for permissionhelper (not served): request() answers granted when the app already holds the permissions,
// otherwise asks through Activity.requestPermissions (the app forwards no answer, so none is reported).
package com.master.permissionhelper;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    private final Activity activity;
    private final String[] permissions;
    private final int requestCode;

    public PermissionHelper(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    public void request(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionGranted();
        } else {
            // Nothing here receives the answer, so the callback's other methods are never called.
            // The permissionhelper library reports grant or denial once the activity forwards
            // onRequestPermissionsResult to it.
            activity.requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }

    public interface PermissionCallback {
        void onPermissionGranted();

        void onIndividualPermissionGranted(String[] grantedPermission);

        void onPermissionDenied();

        void onPermissionDeniedBySystem();
    }
}
