/*
 * Base fragment that manages child fragments through its own child fragment manager and stores the
 * host activity on attach. It also copies text to the clipboard, opens PictureActivity for a
 * single image, and turns share callbacks into a toast. Result, error and cancel all lead to
 * onShareCallBack, which subclasses can override.
 */
package com.alverex.gxy.common;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alverex.gxy.activitys.PictureActivity;
import com.telnolin.lib_common.utils.UIUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

/**
 * Base of the news fragments: child fragments in a container, the picture viewer, and the share
 * callback (a fragment passes itself to the share calls).
 */
public class BFragment extends Fragment implements UMShareListener {
    protected FragmentActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cast at attach time, so a host that is not a FragmentActivity fails here with a
        // ClassCastException; mActivity is null before attach.
        mActivity = (FragmentActivity) context;
    }

    /**
     * Adds the fragment to the container of the activity, once.
     */
    public void addFragment(FragmentActivity activity, Fragment fragment, int containerId) {
        // FragmentManager throws when a fragment that is already added is added again, so an added
        // one is skipped. Because the child manager is used, the container must be found in this
        // fragment's view.
        if (fragment.isAdded()) return;
        getChildFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    public void showFragment(FragmentActivity activity, Fragment fragment) {
        // commitAllowingStateLoss lets this run after the state is saved, at the cost that the
        // change can be lost on restore.
        getChildFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    public void hideFragment(FragmentActivity activity, Fragment fragment) {
        getChildFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    /**
     * 复制到剪贴板
     *
     * @return false when the clipboard refused it
     */
    protected boolean copy(Activity act, String copyStr) {
        try {
            // Any failure, such as a missing clipboard service, is caught and reported as false
            // instead of being thrown.
            ClipboardManager cmb = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", copyStr));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 查看图片
     */
    public void showPicture(String imageUrl) {
        // Null and empty URLs both stop here with a toast, so PictureActivity is never opened
        // without an image.
        if (TextUtils.isEmpty(imageUrl)) {
            UIUtils.t("图片链接为空", false, 1);
            return;
        }
        Intent intent = new Intent(mActivity, PictureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("image", imageUrl);
        // The single-image case: an empty list and position 0 go along with the image, so the
        // viewer always receives all three keys.
        bundle.putStringArrayList("images", new ArrayList<String>());
        bundle.putInt("position", 0);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * @param ok true when the share went through
     */
    protected void onShareCallBack(boolean ok) {
        // Success passes 2 and failure passes 1 as the last toast argument; a cancelled share
        // counts as a failure.
        UIUtils.t(ok ? "分享成功" : "分享失败", false, ok ? 2 : 1);
    }

    /**
     * Nothing is shown when sharing starts; only the outcome is reported.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        onShareCallBack(true);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        onShareCallBack(false);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        onShareCallBack(false);
    }
}
