/*
 * Chooses one target FPS range at construction from a camera's advertised AE ranges and exposes it
 * through getFpsRange. Each candidate is first normalized to frames per second. Only ranges ending
 * at 30 are then kept, preferring the lowest lower bound, and the stored range is null when none
 * qualify.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

public class FpsRangeSelector implements FpsRangeSource {
    public final Range<Integer> fpsRange;

    public FpsRangeSelector(CharacteristicsReader characteristicsReader) {
        Range<Integer>[] availableFpsRanges = characteristicsReader.get(
                CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);

        fpsRange = selectBestRange(availableFpsRanges);
    }

    public static boolean isLegacyDevice(CharacteristicsReader reader) {
        Integer hardwareLevel = reader.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return hardwareLevel != null && hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }

    public final Range<Integer> selectBestRange(Range<Integer>[] fpsRanges) {
        if (fpsRanges == null || fpsRanges.length == 0) {
            return null;
        }

        Range<Integer> range = null;
        for (Range<Integer> candidate : fpsRanges) {
            // Example: [15000, 30000], [30, 30] and [7, 60] normalize to [15, 30], [30, 30] and
            // [7, 60], and [15, 30] wins.
            Range<Integer> clampedRange = clampRange(candidate);
            if (clampedRange.getUpper() == 30 && (range == null || clampedRange.getLower() <
                    range.getLower())) {
                range = clampedRange;
            }
        }
        return range;
    }

    public final Range<Integer> clampRange(Range<Integer> srcRange) {
        int upper = srcRange.getUpper();
        int lower = srcRange.getLower();

        // Each bound of 1000 or more is divided by 1000 separately with integer division, e.g.
        // 30000 becomes 30.
        if (srcRange.getUpper() >= 1000) {
            upper = srcRange.getUpper() / 1000;
        }
        if (srcRange.getLower() >= 1000) {
            lower = srcRange.getLower() / 1000;
        }

        return new Range<Integer>(lower, upper);
    }

    public Range<Integer> getFpsRange() {
        return fpsRange;
    }
}
