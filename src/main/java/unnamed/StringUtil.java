package unnamed;

/**
 * Empty tests for strings; formatFileSize gives a size as text, as UiUtils does.
 */
public final class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static String formatFileSize(long size) {
        return UiUtils.formatFileSize(size);
    }
}
