// Stand-in for okhttputils (com.zhy:okhttputils, served by no registry): the GET requests the app
// sends with it (behaviour logs, WeChat sign-in), handed to OkHttp; replies go to the main thread.
//
// WeChat's sign-in host: when the system property "pdfreader.wechat.url" is set (AppServer.start
// sets it), requests to https://api.weixin.qq.com go to that address instead.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    public static final String WECHAT_PROPERTY = "pdfreader.wechat.url";
    public static final String WECHAT_HOST = "api.weixin.qq.com";

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static HttpUrl target(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        String wechat = System.getProperty(WECHAT_PROPERTY);
        if (wechat != null && WECHAT_HOST.equals(httpUrl.host())) {
            HttpUrl local = HttpUrl.get(wechat);
            httpUrl = httpUrl.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
        }
        // The logs put JSON text in the query; escape the characters a URI may not hold raw.
        String query = httpUrl.encodedQuery();
        if (query != null) {
            StringBuilder sb = new StringBuilder();
            for (char c : query.toCharArray()) {
                if ("{}|\\^`[]".indexOf(c) >= 0) {
                    sb.append('%').append(String.format("%02X", (int) c));
                } else {
                    sb.append(c);
                }
            }
            httpUrl = httpUrl.newBuilder().encodedQuery(sb.toString()).build();
        }
        return httpUrl;
    }

    public static class GetBuilder {
        private String url;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(target(url)).get().build());
        }
    }

    public static class RequestCall {
        private final Request request;

        public RequestCall(Request request) {
            this.request = request;
        }

        /**
         * Every callback gets id 0. The real okhttputils passes the id set on its builder, which
         * is also 0 unless set, but this stub's GetBuilder has no way to set one.
         */
        public void execute(final StringCallback callback) {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mainHandler.post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            IOException e = new IOException("request failed, response's code is : " + response.code());
                            mainHandler.post(() -> callback.onError(call, e, 0));
                            return;
                        }
                        String text = response.body().string();
                        mainHandler.post(() -> callback.onResponse(text, 0));
                    } catch (IOException e) {
                        mainHandler.post(() -> callback.onError(call, e, 0));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
