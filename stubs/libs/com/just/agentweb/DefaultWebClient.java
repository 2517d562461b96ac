// Stand-in for AgentWeb (web container, not served): how links to other apps are handled (kept; the app's own WebViewClient decides).
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
