// Stand-in for update_app (app update check, not served): checkNewApp asks the update URL through the app's HttpManager and hands the answer to the callback.
package com.vector.update_app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private final Activity activity;
    private final String updateUrl;
    private final boolean post;
    private final Map<String, String> params;
    private final HttpManager httpManager;

    private UpdateAppManager(Builder b) {
        activity = b.activity;
        updateUrl = b.updateUrl;
        post = b.post;
        params = b.params;
        httpManager = b.httpManager;
    }

    public Activity getActivity() {
        return activity;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                UpdateAppBean bean = callback.parseJson(result);
                if (bean != null && bean.isUpdate()) {
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp();
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp();
            }
        };
        if (post) {
            httpManager.asyncPost(updateUrl, params, answer);
        } else {
            httpManager.asyncGet(updateUrl, params, answer);
        }
    }

    public static class Builder {
        private Activity activity;
        private String updateUrl;
        private boolean post;
        private Map<String, String> params = new HashMap<>();
        private HttpManager httpManager;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /**
         * This builder setting does nothing in this stub, as do the top picture, theme colour,
         * target path and notification setting below; update_app uses them for its update dialog
         * and the apk download.
         */
        public Builder hideDialogOnDownloading(boolean hide) {
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setTopPic(int resId) {
            return this;
        }

        public Builder setThemeColor(int color) {
            return this;
        }

        public Builder setTargetPath(String path) {
            return this;
        }

        public Builder dismissNotificationProgress() {
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
