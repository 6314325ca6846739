package unnamed;

import android.util.Range;

/**
 * Supplies the AE target FPS range to use, or null to leave the camera's default.
 */
public interface FpsRangeSource {
    Range<Integer> getFpsRange();
}
