/*
 * Extends NetUtils with one URL constant, the endpoint for the agent phone lookup.
 */
package com.alverex.gxy.common;

import com.telnolin.lib_common.base.NetUtils;

public class NetUrls extends NetUtils {
   public static final String GET_AGENT_PHONE = "https://api.example/api/service/system/getAgentPhone.service";

}
