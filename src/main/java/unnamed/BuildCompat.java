package unnamed;

import android.os.Build;

/**
 * Provides compat constants for Build API levels.
 */
public interface BuildCompat {
  /** Constant that indicates whether the device build is O MR-1 or later. */
  boolean IS_API_27_OR_LATER = Build.VERSION.SDK_INT >= 27;
}
