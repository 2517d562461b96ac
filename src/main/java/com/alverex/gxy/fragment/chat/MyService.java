/*
 * An empty subclass of JPush's JCommonService that adds no behavior.
 */
package com.alverex.gxy.fragment.chat;

import cn.jpush.android.service.JCommonService;

public class MyService extends JCommonService {
}
