// Stand-in for update_app (app update check, not served): the steps of a version check; a found update shows a dialog whose button opens the apk link (no download here).
package com.vector.update_app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public abstract class UpdateCallback {
    protected abstract UpdateAppBean parseJson(String json);

    /**
     * A plain dialog whose button opens the apk link; update_app instead shows its own dialog and
     * downloads the apk.
     */
    protected void hasNewApp(final UpdateAppBean bean, final UpdateAppManager manager) {
        new AlertDialog.Builder(manager.getActivity())
                .setTitle(bean.getNewVersion())
                .setMessage(bean.getUpdateLog())
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (bean.getApkFileUrl() != null) {
                            manager.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getApkFileUrl())));
                        }
                    }
                })
                .show();
    }

    public void noNewApp() {
    }

    public void onBefore() {
    }

    public void onAfter() {
    }
}
