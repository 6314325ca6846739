/*
 * Builds a record from whatever the provider found by com.bytedance.ads.convert.flat.c.b.a
 * returns, keeping an identifier and a counter from the record passed in as the previous one. The
 * constructor keeps the application context, looks up the provider once and records that
 * provider's b answer in c. Method a then queries the provider, reuses or creates the identifier,
 * derives the index, and times the query with the monotonic clock. The two static a helpers insert
 * values only when they are present.
 */
package com.bytedance.ads.convert.flat.k;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class b {
    public final Context d;
    public final e b_3;
    public final boolean c;
    public final AtomicBoolean e = new AtomicBoolean(false);

    public d g;
    public Future<d> f;
    public final c a_5;

    public b(a contextHolder) {
        // The application context is kept instead of the caller's context, so this object never
        // holds on to a shorter-lived context such as an Activity.
        final Context appContext = a.a(contextHolder).getApplicationContext();
        this.d = appContext;
        this.a_5 = com.bytedance.ads.convert.flat.c.b.a(appContext);
        // The provider's b answer is taken once, here; if no provider was found, c is false and b
        // is never called.
        this.c = a_5 != null && a_5.b(appContext);
        this.b_3 = new e(appContext);
        a.b(contextHolder);
    }

    /**
     * Null values are skipped, so a null never replaces an existing entry under the same key.
     */
    public static <K, V> void a(Map<K, V> map, K k, V v) {
        if (v != null) {
            map.put(k, v);
        }
    }

    /**
     * An empty or null key, or a null value, leaves data unchanged; a JSONException from put is
     * caught and dropped, so callers go on without the field.
     */
    public static void a(JSONObject data, String k, Object v) {
        if (TextUtils.isEmpty(k) || v == null) {
            return;
        }
        try {
            data.put(k, v);
        } catch (JSONException e) {
            e.getMessage();
        }
    }

    /**
     * Returns null when there is no provider or it finds nothing. Example: if previous has f = 2,
     * count is 3 and index is 3; if previous has f null, index is 1; with no previous, count stays
     * -1 and index falls back to 1.
     */
    public final d a(Context context, d previous) {
        // The start time is read before the provider call, so elapsed includes the query;
        // elapsedRealtime is not moved by wall-clock changes.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (this.a_5 == null) {
            return null;
        }
        c.a result = this.a_5.a(context);
        if (result == null) {
            return null;
        }
        String id = null;
        int count = -1;
        if (previous != null) {
            id = previous.b_3;
            count = (previous.f == null ? 0 : previous.f.intValue()) + 1;
        }
        // The identifier is carried over from previous, and a random UUID is made only when there
        // is no previous or its b_3 is empty.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
        }
        int index = count > 0 ? count : 1;
        long elapsed = SystemClock.elapsedRealtime() - elapsedRealtime;
        long extra;
        // Only that subtype carries c; any other result gives 0.
        if (result instanceof com.bytedance.ads.convert.flat.m.e.b) {
            extra = ((com.bytedance.ads.convert.flat.m.e.b) result).c;
        } else {
            extra = 0;
        }
        // The wall-clock time from currentTimeMillis is stored next to the monotonic duration,
        // because the elapsed value alone cannot be tied to a date.
        return new d(result.a, id, result.b, elapsed + 0, System.currentTimeMillis(), index, extra);
    }

    public static class a {
        public final Context a;

        public a(Context context) {
            this.a = context;
        }

        public static Context a(a holder) {
            return holder.a;
        }

        public static com.bytedance.ads.convert.flat.n.a b(a holder) {
            return null;
        }
    }
}
