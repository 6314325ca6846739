/*
 * Static helpers that forward check-mark tint and drawable calls on a CheckedTextView straight to
 * the platform methods. The nested classes group these calls by API level, 21 for tinting and 16
 * for reading the drawable. The public methods call them without checking the running API level,
 * so the platform methods must exist at runtime.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

public final class CheckedTextViewCompat {

    public static void setCheckMarkTintList(CheckedTextView view
            , ColorStateList tintList) {
        Api21Impl.setCheckMarkTintList(view, tintList);
    }

    public static void setCheckMarkTintMode(CheckedTextView view
            , PorterDuff.Mode tintMode) {
        Api21Impl.setCheckMarkTintMode(view, tintMode);
    }

    /**
     * Returns whatever the view reports, which may be null when no check mark is set.
     */
    public static Drawable getCheckMarkDrawable(CheckedTextView view) {
        return Api16Impl.getCheckMarkDrawable(view);
    }

    public static class Api21Impl {

        public static void setCheckMarkTintList(CheckedTextView obj, ColorStateList colorStateList) {
            obj.setCheckMarkTintList(colorStateList);
        }

        public static void setCheckMarkTintMode(CheckedTextView obj, PorterDuff.Mode mode) {
            obj.setCheckMarkTintMode(mode);
        }
    }

    public static class Api16Impl {

        public static Drawable getCheckMarkDrawable(CheckedTextView obj) {
            return obj.getCheckMarkDrawable();
        }
    }
}
