package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * AndroidX's ContextCompat under another name, whose getters have other names too.
 */
public class o0u720u1054u720 extends androidx.core.content.ContextCompat {

    public static int oOoooĚoOoooюĚ(Context context, int id) {
        return getColor(context, id);
    }

    public static ColorStateList oOoOŞoOoO๓Ş(Context context, int id) {
        return getColorStateList(context, id);
    }

    public static Drawable oOOooşoOOooವş(Context context, int id) {
        return getDrawable(context, id);
    }
}
