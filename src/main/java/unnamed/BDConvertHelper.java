/*
 * Connects an ad-conversion attribution SDK to the app and keeps the device identifiers it
 * reports. initConvert builds the SDK config, registers lifecycle callbacks that log each outcome,
 * and supplies custom OAID and Android ID values through lambdas that read this class's static
 * state. The two identifiers live in static fields: setOaid fills one, and fetchImei or setImei
 * fills the other. getImei and getOaid each expose only the identifier that suits the running
 * Android version. Purchase, registration and login events go straight to the SDK's report helper.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.callback.BDConvertLifecycleCallback;
import com.bytedance.ads.convert.config.BDConvertConfig;
import com.bytedance.ads.convert.event.ConvertReportHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BDConvertHelper {
    public static String oaid; // 仅在 Android 10 及以上返回
    public static String imei; // 仅在 Android 9 及以下返回
    public static String getImei() {
        // API 29 is Android 10, so above 28 this yields null; on API 28 the stored IMEI, possibly
        // still null, is returned.
        return Build.VERSION.SDK_INT > 28 ? null : imei;
    }
    public static String getOaid() {
        // Mirrors getImei: the stored OAID is returned only above API 28, otherwise null.
        return Build.VERSION.SDK_INT > 28 ? oaid : null;
    }
    // 初始化广告归因
    public static void initConvert(final Activity context) {
        final BDConvertConfig config = new BDConvertConfig();
        //可选初始化配置
        config.setAutoSendLaunchEvent(true);//启动时是否自动上报激活事件
        config.setEnableLog(false); // 关闭日志

        config.setPlaySessionEnable(true);//启用 PlaySession
        config.setEnableOAID(true);//启用 OAID

        //初始化及事件上报结果回调
        config.setLifecycleCallback(new BDConvertLifecycleCallback() {
            @Override
            public void onInitSuccess() {
                Log.d("BDClass", "onInitSuccess");

            }

            @Override
            public void onInitFailure(int errCode, Throwable throwable) {
                Log.e("BDClass", "onInitFailure: " + errCode,throwable);

                JSONObject jsonEvent = new JSONObject();
                try {
                    jsonEvent.put("reason", errCode);
                    // Calling getMessage on a null throwable would throw, so an empty string is
                    // stored in that case.
                    jsonEvent.put("error_msg", throwable != null ? throwable.getMessage(): "");
                } catch (JSONException e) {
                    // Rethrown as an unchecked exception so it can leave the callback method.
                    throw new RuntimeException(e);
                }

            }

            @Override
            public void onEventSendSuccess(String eventName, String requestId) {
                Log.d("BDClass", "onEventSendSuccess: " + eventName +"-"+ requestId);

                JSONObject jsonEvent = new JSONObject();
                try {
                    jsonEvent.put("event_name", eventName);
                    jsonEvent.put("request_id", requestId);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }

            @Override
            public void onEventSendFailure(String eventName, int errCode, String requestId, Throwable throwable) {
                Log.e("BDClass", "onEventSendFailure: " + eventName +"-"+ errCode +" "+requestId,throwable);

                JSONObject jsonEvent = new JSONObject();
                try {
                    jsonEvent.put("event_name", eventName);
                    jsonEvent.put("reason", errCode);
                    jsonEvent.put("request_id", requestId);
                    jsonEvent.put("error_msg", throwable != null ? throwable.getMessage(): "");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }

            @Override
            public void onOtherError(int errCode, Throwable throwable) {
                Log.e("BDClass", "onOtherError: " + errCode,throwable);


                JSONObject jsonEvent = new JSONObject();
                try {
                    jsonEvent.put("reason", errCode);
                    jsonEvent.put("error_msg", throwable != null ? throwable.getMessage(): "");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }
        });

        // Each lambda reads static state when it is called, so an OAID or user id set after init
        // is still seen when the SDK invokes it.
        config.setCustomOaidCallback(() -> getCustomOaid());                //设置自定义oaid
        config.setCustomAndroidIDCallback(() -> getCustomAndroidId());      //设置自定义androidId

        // The same Activity is passed for both the context parameter and the activity parameter.
        BDConvert.INSTANCE.init(context, config, context);  // 初始化
    }

    // 上报购买事件
    public static void reportPayOrder(String currencyType, String outTradeNo, String orderId , int orderAmount, String productName, String customerId, String transCode) throws JSONException {
        // transCode is parsed as a float and rounded, so "12.6" becomes 13. A non-numeric string
        // throws NumberFormatException. The currency symbol is fixed at "¥" whatever currencyType
        // holds.
        ConvertReportHelper.onEventPurchase(currencyType, outTradeNo, orderId, orderAmount, productName, "¥",true, Math.round(Float.parseFloat(transCode)));
    }

    // 上报注册和登录事件
    public static void reportRegisterAndLogin(String user_id) {
        // Both events are reported with the same user id and a success flag of true.
        ConvertReportHelper.onEventRegister(user_id, true);
        ConvertReportHelper.onLoginEvent(user_id, true);
    }

    // 在后台读取 IMEI（需要读取手机状态权限，仅 Android 9 及以下）
    public static void fetchImei(Context context) {
        // The permission check and the service lookup run on the calling thread, and the results
        // are captured as finals for the background task.
        final boolean hasPermission = hasPhoneStatePermission(context);
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<String>() {
            @SuppressLint("MissingPermission")
            @Override
            public String doInBackground() {
                if (Build.VERSION.SDK_INT <= 28 && hasPermission) {
                    // Android 8.0 (API 26) to 9 use getImei. Older versions fall back to
                    // getDeviceId.
                    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephonyManager.getImei() : telephonyManager.getDeviceId();
                }
                return null;
            }

            @Override
            public void onSuccess(String data) {
                // A null result, from a missing permission or a newer OS, leaves any earlier IMEI
                // unchanged.
                if (data != null) {
                    setImei(data);
                }
            }
        });
    }

    public static String getCustomOaid() {
        // Joins the page scale and the OAID with an underscore, for example 2 and "abc" give
        // "2_abc". A null OAID is concatenated as the text "null".
        return AppConfig2.getInstance().getPageScale()+"_"+oaid;
    }
    public static String getCustomAndroidId() {
        return UserSession.getInstance().getUserId();
    }

    public static void setOaid(String oaid) {
        // Null is ignored, so an earlier OAID survives a failed lookup.
        if (oaid != null) {
            BDConvertHelper.oaid = oaid;
        }
    }

    public static boolean hasPhoneStatePermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Unlike setOaid, this stores null as well, and it returns the value it was given.
     */
    public static String setImei(String imei) {
        BDConvertHelper.imei = imei;
        return imei;
    }

}
