package unnamed;

/**
 * The decode format used when a target prefers none.
 */
public final class FormatDefaults {
    public static DecodeFormat getDefault() {
        return DecodeFormat.DEFAULT;
    }
}
