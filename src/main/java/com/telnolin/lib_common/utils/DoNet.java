/*
 * Abstract BaseDoNet subclass that fills in toLogin. It clears all stored preferences, finishes
 * every activity, opens the login route through ARouter and shows a toast.
 */
package com.telnolin.lib_common.utils;

import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.telnolin.lib_common.base.BaseDoNet;

public abstract class DoNet extends BaseDoNet {

    public DoNet(){
        super();
    }

    @Override
    public void toLogin() {
        MySharePreference.clearAll();
        ActivityUtils.finishAllActivities(true);
        ARouter.getInstance().build("/module1/login/LoginActivity").navigation();
        UIUtils.t("您的密码是否已修改？请重新登陆", true, Toast.LENGTH_LONG);
    }


}
