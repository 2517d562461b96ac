// Stand-in for the JCore SDK (push core, not served): report time is this device's clock, in seconds.
package cn.jiguang.api;

public class JCoreInterface {
    public static int getReportTime() {
        return (int) (System.currentTimeMillis() / 1000L);
    }
}
