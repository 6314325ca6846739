/*
 * Resolves Typeface objects for font queries, first from a shared in-memory cache keyed by query
 * id and style value, otherwise by querying a font provider and building a typeface from the font
 * entries it returns. loadFont works synchronously, on the caller's thread or on fontExecutor
 * while the caller waits; loadFontAsync fetches on an executor and reports through the dispatcher.
 * Both paths reach fetchFontResult, which fills the cache on success and turns failures into
 * status codes. Concurrent async requests for one key are merged through pendingCallbacks, which
 * is only touched while holding lock.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class FontLoader {
    /**
     * Shared pool used by the waiting branch of loadFont, and by loadFontAsync when no executor is
     * given.
     */
    public static final ExecutorService fontExecutor = BackgroundExecutors.newThreadPool("fonts-androidx", 10, 10000);
    public static final MemoryCache<String, Typeface> typefaceCache = new MemoryCache<>(16);
    public static final Object lock = new Object();
    /**
     * Maps a cache key to the callbacks waiting on its running async fetch; the key is removed
     * when that fetch reports.
     */
    public static final CompactMap<String, ArrayList<ResultCallback<FontResult>>> pendingCallbacks = new CompactMap<>();

    public static final class FontResult {
        public final Typeface typeface;
        /**
         * 0 means success with typeface set; the int constructor leaves typeface null.
         */
        public final int statusCode;

        public FontResult(int i) {
            this.typeface = null;
            this.statusCode = i;
        }

        @SuppressLint({"WrongConstant"})
        public FontResult(Typeface typeface) {
            this.typeface = typeface;
            this.statusCode = 0;
        }

        @SuppressLint({"WrongConstant"})
        public boolean isSuccess() {
            return this.statusCode == 0;
        }
    }

    /**
     * Returns the typeface or null and reports the outcome to callback. i is the style value
     * folded into the cache key. When i2 is -1 the fetch runs on the calling thread; any other i2
     * is passed to submitAndWait, which runs the fetch on fontExecutor.
     */
    public static Typeface loadFont(final Context context, final FontQuery request, FontResultDispatcher callback, int i, int i2) {
        final String createCacheKey = createCacheKey(request, i);
        Typeface typeface = typefaceCache.get(createCacheKey);
        if (typeface != null) {
            callback.dispatch(new FontResult(typeface));
            return typeface;
        } else if (i2 == -1) {
            FontResult fetchFontResult = fetchFontResult(createCacheKey, context, request, i);
            callback.dispatch(fetchFontResult);
            return fetchFontResult.typeface;
        } else {
            try {
                Callable<FontResult> callable = new Callable<FontResult>() {
                    @Override
                    public FontResult call() {
                        return FontLoader.fetchFontResult(createCacheKey, context, request, i);
                    }
                };
                ExecutorService executorService = fontExecutor;
                FontResult fontResult = BackgroundExecutors.submitAndWait(executorService, callable, i2);
                callback.dispatch(fontResult);
                return fontResult.typeface;
            } catch (InterruptedException unused) {
                // An interrupted wait is reported as the generic -3 failure.
                callback.dispatch(new FontResult(-3));
                return null;
            }
        }
    }

    /**
     * Returns a cached typeface at once; otherwise returns null and delivers the result later
     * through callback.
     */
    public static Typeface loadFontAsync(final Context context, final FontQuery request, int i, Executor executor, final FontResultDispatcher callback) {
        final String createCacheKey = createCacheKey(request, i);
        Typeface typeface = typefaceCache.get(createCacheKey);
        if (typeface != null) {
            callback.dispatch(new FontResult(typeface));
            return typeface;
        }
        ResultCallback<FontResult> replyCallback = new ResultCallback<FontResult>() {
            @Override
            public void onResult(FontResult fontResult) {
                // A null result from executeAsync is reported as -3.
                if (fontResult == null) {
                    fontResult = new FontResult(-3);
                }
                callback.dispatch(fontResult);
            }
        };
        // Requests for the same key share one fetch; later callers only queue their callback.
        synchronized (lock) {
            ArrayList<ResultCallback<FontResult>> arrayList = pendingCallbacks.get(createCacheKey);
            if (arrayList != null) {
                arrayList.add(replyCallback);
                // A fetch for this key is already running, so this caller gets its result from
                // that fetch.
                return null;
            }
            ArrayList<ResultCallback<FontResult>> arrayList2 = new ArrayList<>();
            arrayList2.add(replyCallback);
            pendingCallbacks.put(createCacheKey, arrayList2);
        }
        Callable<FontResult> callable = new Callable<FontResult>() {
            @Override
            public FontResult call() {
                try {
                    return FontLoader.fetchFontResult(createCacheKey, context, request, i);
                } catch (Throwable unused) {
                    return new FontResult(-3);
                }
            }
        };
        if (executor == null) {
            executor = fontExecutor;
        }
        BackgroundExecutors.executeAsync(executor, callable, new ResultCallback<FontResult>() {
            @Override
            public void onResult(FontResult fontResult) {
                ArrayList arrayList3;
                synchronized (FontLoader.lock) {
                    arrayList3 = (ArrayList) pendingCallbacks.get(createCacheKey);
                    if (arrayList3 == null) {
                        return;
                    }
                    // Removing the key under the lock means a later request starts a new fetch
                    // instead of joining a list that is no longer read; the callbacks then run
                    // outside the lock.
                    pendingCallbacks.remove(createCacheKey);
                }
                for (int i2 = 0; i2 < arrayList3.size(); i2++) {
                    ((ResultCallback) arrayList3.get(i2)).onResult(fontResult);
                }
            }
        });
        return null;
    }

    public static FontResult fetchFontResult(String str, Context context, FontQuery request, int i) {
        MemoryCache<String, Typeface> cache = typefaceCache;
        // Rechecked because another fetch may have filled the cache since the caller looked.
        Typeface typeface = cache.get(str);
        if (typeface != null) {
            return new FontResult(typeface);
        }
        try {
            FontsContractHelper.FamilyResult familyResult = FontProviderHelper.queryFonts(context, request, null);
            int resultCode = getResultCode(familyResult);
            if (resultCode != 0) {
                return new FontResult(resultCode);
            }
            // Only a created typeface is cached; a null result becomes -3 and a missing provider
            // package -1.
            Typeface created = TypefaceFactory.createFromFonts(context, null, familyResult.getFonts(), i);
            if (created != null) {
                cache.put(str, created);
                return new FontResult(created);
            }
            return new FontResult(-3);
        } catch (PackageManager.NameNotFoundException unused) {
            return new FontResult(-1);
        }
    }

    /**
     * Provider status 1 gives -2 and any other nonzero status -3; a null or empty font list gives
     * 1; the first font with a nonzero code gives -3 if that code is negative, else the code
     * itself; otherwise 0. For example, font codes 0 and 2 yield 2, and codes 0 and -5 yield -3.
     */
    @SuppressLint({"WrongConstant"})
    public static int getResultCode(FontsContractHelper.FamilyResult familyResult) {
        int i = 1;
        if (familyResult.getStatusCode() != 0) {
            return familyResult.getStatusCode() != 1 ? -3 : -2;
        }
        FontsContractHelper.FontEntry[] fonts = familyResult.getFonts();
        if (fonts != null && fonts.length != 0) {
            i = 0;
            for (FontsContractHelper.FontEntry font : fonts) {
                int fontResultCode = font.getResultCode();
                if (fontResultCode != 0) {
                    return fontResultCode < 0 ? -3 : fontResultCode;
                }
            }
        }
        return i;
    }

    /**
     * For example, id "abc" with i = 700 gives "abc-700", so one query at two styles is cached
     * separately.
     */
    public static String createCacheKey(FontQuery request, int i) {
        return request.getId() + "-" + i;
    }
}
