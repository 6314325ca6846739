package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The current time as a time server tells it ("sysTime2": "yyyy-MM-dd HH:mm:ss", Beijing time),
 * so a wait does not depend on the device clock. Falls back to the device clock when the server
 * cannot be reached. The request runs on its own thread, so getTime may be called on the main one.
 *
 * Setting: when the system property {@link #PROPERTY} is set, the request goes to that address
 * instead of the given host.
 */
public class ServerTime {
    public static final String PROPERTY = "pdfreader.time.url";

    public final Context context;
    public final String url;

    public ServerTime(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public long getTime() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(this::fetch).get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            return System.currentTimeMillis();
        } finally {
            executor.shutdownNow();
        }
    }

    public long fetch() throws Exception {
        HttpUrl target = HttpUrl.get(url);
        String local = System.getProperty(PROPERTY);
        if (local != null) {
            HttpUrl base = HttpUrl.get(local);
            target = target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        }
        try (Response response = ApiHelper.getClient().newCall(new Request.Builder().url(target).build()).execute()) {
            String time = new JSONObject(response.body().string()).getString("sysTime2");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            return format.parse(time).getTime();
        }
    }
}
