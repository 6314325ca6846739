/*
 * Starts WeChat and Alipay payments by fetching a signed order from the server's AppPay endpoint
 * and handing it to the matching payment SDK. Each entry method stores its callback in the shared
 * static field, then runs a background task that builds an OkHttp client and enqueues an
 * asynchronous GET made from the base URL plus the caller's query string. The response handlers
 * parse the order, save its out_trade_no in the session holder, and then either send a WeChat
 * request or run the Alipay task and report its outcome. Errors while building the request or
 * parsing the reply report "fail" through the stored callback.
 */
package com.jx.pdfreaderedit.user.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.Logger;
import unnamed.SessionHolder;
import unnamed.TaskExecutor;
import unnamed.WechatApiHolder;

public class PayHandler {
    /**
     * Both payment methods overwrite this on every call, so a result goes to whichever callback
     * was set most recently.
     */
    public static PayCallback callback;

    /**
     * The code shown here only ever passes "success" or "fail".
     */
    public interface PayCallback {
        void onResult(String result);

        // WeChat's pay reply reports through this name
        default void onPayResult(String result) {
            // Implementers need to provide only onResult; both entry points end up there.
            onResult(result);
        }
    }

    public void wechatPay(final Activity activity, final String param, PayCallback payCallback) {
        callback = payCallback;

        // This runs on the calling thread before any network work and uses the application context
        // rather than the activity.
        WechatApiHolder.initialize(activity.getApplicationContext());

        // The task returns null right after enqueueing, because the reply is handled later in the
        // OkHttp callback and not by this task.
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Void>() {
            @Override
            public Void call() {
                try {
                    // A new client is built for each payment; connecting must finish within 5
                    // seconds and each read within 10.
                    final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(5, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .build();

                    // param is appended unchanged after the question mark, so it is expected to be
                    // an already encoded query string.
                    String requestUrl = ApiConfig.baseUrl + "/Index/WapAppUser/AppPay?" + param;
                    Log.d("HandlePayTask", "wechatPayService: requestUrl = " + requestUrl);
                    final Request request = new Request.Builder().url(requestUrl).build();
                    okHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Retry the same request on timeouts and connection failures
                            if (e instanceof SocketTimeoutException) {
                                // The copy is enqueued with this same callback object, so a
                                // retried call's outcome lands back in these methods; any other
                                // IOException ends here without calling the callback.
                                okHttpClient.newCall(call.request()).enqueue(this);
                                Log.d("HandlePayTask", "wechatPayService-onFailure: 超时异常");
                            }
                            if (e instanceof ConnectException) {
                                okHttpClient.newCall(call.request()).enqueue(this);
                                Log.d("HandlePayTask", "wechatPayService-onFailure: 连接异常");
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                String responseText = response.body().string();
                                JSONObject jsonObject = new JSONObject(responseText);
                                // The result field holds a JSON object encoded as a string, so it
                                // is parsed a second time; when result is absent, nothing is sent
                                // and the callback is never called.
                                if (jsonObject.has("result")) {
                                    String result = jsonObject.getString("result");
                                    JSONObject object = new JSONObject(result);
                                    PayReq payReq = new PayReq();
                                    payReq.appId = object.getString("appid");
                                    payReq.partnerId = object.getString("partnerid");
                                    payReq.prepayId = object.getString("prepayid");
                                    payReq.nonceStr = object.getString("noncestr");
                                    payReq.timeStamp = object.getString("timestamp");
                                    payReq.packageValue = object.getString("package");
                                    payReq.sign = object.getString("sign");
                                    SessionHolder.getInstance().setOutTradeNo(object.getString("out_trade_no"));
                                    // Only parse errors report back from this method; the outcome
                                    // of the WeChat payment itself is not reported here.
                                    WechatApiHolder.api.sendReq(payReq);
                                }
                            } catch (JSONException exception) {
                                // getString throws JSONException for any missing key, so an order
                                // lacking one of the seven fields or out_trade_no reports fail.
                                callback.onResult("fail");
                            }
                        }
                    });
                } catch (Exception exception) {
                    // This catches errors raised before anything is enqueued, such as an invalid
                    // URL rejected by Request.Builder.
                    callback.onResult("fail");
                }

                return null;
            }
        });
    }

    public void alipay(final Activity activity, final String param, PayCallback payCallback) {
        callback = payCallback;

        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Void>() {
            @Override
            public Void call() {
                try {
                    final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(5, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .build();

                    String requestUrl = ApiConfig.baseUrl + "/Index/WapAppUser/AppPay?" + param;
                    Log.d("HandlePayTask", "zfbPayService: requestUrl = " + requestUrl);
                    final Request request = new Request.Builder().url(requestUrl).build();
                    okHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Retry the same request on timeouts and connection failures
                            if (e instanceof SocketTimeoutException) {
                                okHttpClient.newCall(call.request()).enqueue(this);
                                Log.d("HandlePayTask", "zfbPayService-onFailure: 超时异常");
                            }
                            if (e instanceof ConnectException) {
                                okHttpClient.newCall(call.request()).enqueue(this);
                                Log.d("HandlePayTask", "zfbPayService-onFailure: 连接异常");
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                String responseText = response.body().string();
                                JSONObject jsonObject = new JSONObject(responseText);
                                // Unlike the WeChat path, result is used as the raw order string
                                // passed to the SDK, and a missing key throws and reports fail.
                                String result = jsonObject.getString("result");
                                // Extract the biz_content parameter from the order string to read out_trade_no
                                String[] parts = URLDecoder.decode(result).split("&");
                                String biz_content_value = null;
                                if (parts.length > 0) {
                                    for (String part : parts) {
                                        if (part.contains("biz_content")) {
                                            biz_content_value = part.substring(part.indexOf("=") + 1);
                                            break;
                                        }
                                    }
                                }

                                if (biz_content_value != null) {
                                    Logger.debug("HandlePayTask", "biz_content_value : " + biz_content_value);
                                    // If biz_content is not valid JSON, this throws and the
                                    // payment is never started.
                                    JSONObject object = new JSONObject(biz_content_value);
                                    if (object.has("out_trade_no")) {
                                        SessionHolder.getInstance().setOutTradeNo(object.getString("out_trade_no"));
                                    }
                                }

                                // payV2 blocks until the Alipay flow ends, so it must not run on
                                // the main thread; here it runs on OkHttp's callback thread, and
                                // true asks the SDK to show its loading indicator.
                                PayTask payTask = new PayTask(activity);
                                Map<String, String> stringMap = payTask.payV2(result, true);
                                // Only a resultStatus of exactly "9000" counts as success; a
                                // missing key or any other value reports fail.
                                if (stringMap.containsKey("resultStatus") && TextUtils.equals(stringMap.get("resultStatus"), "9000")) {
                                    callback.onResult("success");
                                } else {
                                    callback.onResult("fail");
                                }
                            } catch (JSONException exception) {
                                callback.onResult("fail");
                            }
                        }
                    });
                } catch (Exception exception) {
                    // This catches errors raised before the request is enqueued; errors inside the
                    // asynchronous callbacks are handled there instead.
                    callback.onResult("fail");
                }
                return null;
            }
        });
    }
}
