// Stand-in for ByteDance's ConvertReportHelper (see com.bytedance.ads.convert.BDConvert): the
// register, login and purchase events are logged, not sent.
package com.bytedance.ads.convert.event;

import android.util.Log;

public class ConvertReportHelper {

    public static void onEventRegister(String method, boolean success) {
        Log.d("ConvertReportHelper", "register " + method + " " + success);
    }

    public static void onLoginEvent(String method, boolean success) {
        Log.d("ConvertReportHelper", "login " + method + " " + success);
    }

    public static void onEventPurchase(String type, String name, String id, int number, String channel,
                                       String currency, boolean success, int amount) {
        Log.d("ConvertReportHelper", "purchase " + name + " " + channel + " " + amount + " " + success);
    }
}
