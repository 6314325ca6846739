package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Joins bit strings into the contents of one: the unused bits of the last, then all their bytes.
 */
public class DescriptorFactory {

    public static byte[] create(Descriptor[] parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(parts.length == 0 ? 0 : parts[parts.length - 1].padBits);
        for (Descriptor part : parts) {
            out.write(part.data, 0, part.data.length);
        }
        return out.toByteArray();
    }
}
