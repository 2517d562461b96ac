// Stand-in for the Alipay SDK (billing, not served): always answers unpaid; only a test's own setNextAnswer changes one answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> nextAnswer;
    private static String lastOrderInfo;

    /**
     * The activity is ignored in this stub; the Alipay SDK uses it to open its payment page.
     */
    public PayTask(Activity activity) {
    }

    /** The pay result map (resultStatus, result, memo); unpaid ("6001", user did not pay) unless a test set the next answer. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer;
        synchronized (PayTask.class) {
            lastOrderInfo = orderInfo;
            answer = nextAnswer;
            nextAnswer = null;
        }
        if (answer == null) {
            answer = new HashMap<>();
            answer.put("resultStatus", "6001");
            answer.put("result", "");
            answer.put("memo", "unpaid");
        }
        return new HashMap<>(answer);
    }

    // ---- test-facing ----

    /** The answer of the next payV2 only (e.g. resultStatus "9000"); later calls answer unpaid again. */
    public static synchronized void setNextAnswer(Map<String, String> answer) {
        nextAnswer = answer;
    }

    public static synchronized String getLastOrderInfo() {
        return lastOrderInfo;
    }
}
