/*
 * Supplies a display title, resolved using the given Android Context.
 */
package unnamed;

import android.content.Context;

public interface TitleProvider {
    String getTitle(Context context);
}
