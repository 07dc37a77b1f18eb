package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask: a billing service, whose real payment would call
 * Alipay's servers. Only the members the app calls. It answers unpaid (resultStatus 6001); only a
 * test's own call to answerPaid makes it answer paid (9000).
 */
public class PayTask {
    private static volatile boolean paid;
    private static volatile String lastOrder;

    public PayTask(Activity activity) {
    }

    /**
     * This stub gives only resultStatus; Alipay's real map also holds result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        lastOrder = orderInfo;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        return result;
    }

    /** For tests only: answer paid from now on (or unpaid again). */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    /** For tests only: the last signed order handed in. */
    public static String lastOrder() {
        return lastOrder;
    }
}
