/*
 * Concatenates the octets of each part, in array order, into one new array; an empty parts array
 * yields a zero-length result.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Joins the octets of octet strings.
 */
public class ByteParser {

    public static byte[] parse(ExtensionValue[] parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (ExtensionValue part : parts) {
            out.write(part.octets, 0, part.octets.length);
        }
        return out.toByteArray();
    }
}
