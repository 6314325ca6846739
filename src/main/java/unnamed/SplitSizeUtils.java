package unnamed;

import java.util.Locale;

/**
 * Part sizes of the size split: a number of units in bytes, and bytes as text.
 */
public class SplitSizeUtils {

    public static long computeSize(int number, SizeUnit unit) {
        return number * unit.bytes;
    }

    /**
     * The largest unit that keeps the number at 1 or more, with up to two decimals, e.g. 1536 gives
     * "1.5KB"; below 1 KB the bytes, e.g. "512B".
     */
    public static String formatSize(long bytes) {
        SizeUnit[] units = SizeUnit.values();
        for (int i = units.length - 1; i >= 0; i--) {
            if (bytes >= units[i].bytes) {
                String number = String.format(Locale.US, "%.2f", bytes / (double) units[i].bytes);
                number = number.replaceAll("\\.?0+$", "");
                return number + units[i].name();
            }
        }
        return bytes + "B";
    }
}
