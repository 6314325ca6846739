package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A drawable that plays an animated GIF.
 */
public abstract class GifDrawable extends Drawable {
}
