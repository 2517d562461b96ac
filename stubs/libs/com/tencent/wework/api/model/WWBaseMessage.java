// Stand-in for the WeCom (WeWork) share SDK (not served): what every message to WeCom carries.
package com.tencent.wework.api.model;

public abstract class WWBaseMessage {
    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
}
