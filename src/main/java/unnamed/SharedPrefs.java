package unnamed;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * Hands objects between screens of one process by key, e.g. the scanned bitmap ("scan_bmp") from
 * the camera screen to the crop screen and the cropped one ("crop_bmp") on to the page list.
 */
public class SharedPrefs {
    public static final SharedPrefs instance = new SharedPrefs();
    public final HashMap<String, Object> values = new HashMap<>();

    public static SharedPrefs getInstance() {
        return instance;
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public void putBitmap(String key, Bitmap bitmap) {
        put(key, bitmap);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized Object get(String key, Object defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : value;
    }

    public synchronized void remove(String key) {
        values.remove(key);
    }
}
