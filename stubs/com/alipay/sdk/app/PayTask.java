// Stand-in for the Alipay payment SDK (billing): there is no payment service here, so every payment
// answers unpaid: resultStatus "4000" (payment failed). Only a test's own call to
// setResultStatusForTests may make it answer another status (e.g. "9000", paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the status the following payments answer; null goes back to unpaid. */
    public static void setResultStatusForTests(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /** The payment's answer: keys "resultStatus", "result" and "memo". */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = testResultStatus;
        Map<String, String> result = new HashMap<>();
        if (status == null) {
            result.put("resultStatus", "4000");
            result.put("result", "");
            result.put("memo", "no payment service on this device");
        } else {
            result.put("resultStatus", status);
            result.put("result", "");
            result.put("memo", "set by a test");
        }
        return result;
    }
}
