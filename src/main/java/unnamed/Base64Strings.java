package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of a string's UTF-8 bytes.
 */
public final class Base64Strings {
    public static String encode(String value) {
        return Base64.encode(value.getBytes(StandardCharsets.UTF_8));
    }
}
