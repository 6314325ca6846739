package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Sets up the client for the app's server at start: the HTTP client ApiService sends with, the
 * package name the requests carry, and the server address setting (see {@link ApiConfig}).
 */
public class ApiHelper {
    public static volatile OkHttpClient client;

    public static void initialize(Context context) {
        AppConfig.getInstance().setApkFileName(context.getPackageName());
        String url = System.getProperty(ApiConfig.PROPERTY);
        if (url != null) {
            ApiConfig.setBaseUrl(url);
        }
        getClient();
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (ApiHelper.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }
}
