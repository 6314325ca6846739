package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.core.graphics.TypefaceCompat;

/**
 * Builds a typeface of the given style from a provider's fonts (androidx's TypefaceCompat); null
 * when none can be read.
 */
public class TypefaceFactory {

    public static Typeface createFromFonts(Context context, CancellationSignal cancel, FontsContractHelper.FontEntry[] fonts, int style) {
        return TypefaceCompat.createFromFontInfo(context, cancel, fonts, style);
    }
}
