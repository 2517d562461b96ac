/*
 * Android service that adds no behaviour of its own; onBind returns null, so binding clients
 * receive no interface.
 */
package com.alverex.gxy.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;

/**
 * 获取token的服务
 */

public class GetToken extends Service{

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null; //不支持绑定
    }

    
}
