/*
 * Forces a given xdpi onto Android DisplayMetrics. setXdpi writes it to the given Resources, to
 * the app's Resources from Utils.getApp(), and by reflection to each DisplayMetrics held in the
 * fields of the resources object. The fields are found on the first call and cached in
 * hiddenFields. applyToSystem and reset put back the system's own xdpi, and createResetTask wraps
 * that in a Runnable.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class XdpiUtils {

    public static List<Field> hiddenFields;

    /**
     * Later calls reuse the fields found here without scanning again, even for a Resources object
     * of another class.
     */
    public static void applyXdpiByReflection(Resources resources, float xdpi) {
        if (hiddenFields == null) {
            hiddenFields = new ArrayList<>();
            Class<?> resourcesClass = resources.getClass();
            Field[] fields = resourcesClass.getDeclaredFields();
            
            // The walk stops at the top of the class chain, or early at the first class that
            // declares no fields.
            while (fields != null && fields.length > 0) {
                for (Field field : fields) {
                    if (field.getType().isAssignableFrom(DisplayMetrics.class)) {
                        field.setAccessible(true);
                        // Fields typed Object also pass the check above; if the value is not a
                        // DisplayMetrics the cast fails, null comes back and the field is not
                        // cached.
                        DisplayMetrics metrics = getMetricsField(resources, field);
                        if (metrics != null) {
                            hiddenFields.add(field);
                            metrics.xdpi = xdpi;
                        }
                    }
                }
                resourcesClass = resourcesClass.getSuperclass();
                if (resourcesClass == null) break;
                fields = resourcesClass.getDeclaredFields();
            }
        } else {
            updateCachedFields(resources, xdpi);
        }
    }


    public static void updateCachedFields(Resources resources, float xdpi) {
        // If reading a field throws, the error is printed and that field is skipped.
        for (Field field : hiddenFields) {
            try {
                DisplayMetrics metrics = (DisplayMetrics) field.get(resources);
                if (metrics != null) {
                    metrics.xdpi = xdpi;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static void setXdpi(Resources resources, float xdpi) {
        resources.getDisplayMetrics().xdpi = xdpi;
        Utils.getApp().getResources()
                .getDisplayMetrics().xdpi = xdpi;
        applyXdpiByReflection(resources, xdpi);
    }

  
    public static DisplayMetrics getMetricsField(Resources resources, Field field) {
        try {
            return (DisplayMetrics) field.get(resources);
        } catch (Exception e) {
            return null;
        }
    }

    public static void applyToSystem() {
        float systemXdpi = Resources.getSystem().getDisplayMetrics().xdpi;
        setXdpi(Resources.getSystem(), systemXdpi);
    }

    public static Runnable createResetTask() {
        return new Runnable() {
            @Override
            public void run() {
                reset();
            }
        };
    }

    public static void reset() {
        applyToSystem();
    }
}
