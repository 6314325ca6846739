/*
 * Turns assorted values into an ExtensionValue octet string. of unwraps octet strings, tagged
 * objects and encodables, recursing until it reaches octets. getInstance also takes implicitly
 * tagged contents.
 */
package unnamed;

import java.io.IOException;

/**
 * An octet string taken from other values: a tagged object, any encodable, or bytes.
 */
public class ExtensionValue extends OctetString {

    public ExtensionValue(byte[] octets) {
        super(octets);
    }

    public static ExtensionValue of(Object obj) {
        // Null comes back as null, and an existing ExtensionValue is returned as it is rather than
        // rebuilt.
        if (obj == null || obj instanceof ExtensionValue) {
            return (ExtensionValue) obj;
        }
        if (obj instanceof OctetString) {
            return new ExtensionValue(((OctetString) obj).getOctets());
        }
        if (obj instanceof TaggedValue) {
            return of(((TaggedValue) obj).getObject());
        }
        if (obj instanceof ParameterSource) {
            Container value = ((ParameterSource) obj).getConfig();
            // When getConfig returns the object itself, the recursion stops here and the object
            // falls through to the exception.
            if (value != obj) {
                return of(value);
            }
        }
        throw new IllegalArgumentException("not an octet string: " + obj.getClass().getName());
    }

    public static ExtensionValue parse(Object obj) {
        return of(obj);
    }

    // With implicit tagging the tagged contents are the octets themselves.
    public static ExtensionValue getInstance(TaggedValue obj, boolean explicit) {
        Container value = obj.getObject();
        if (explicit || value instanceof OctetString) {
            return of(value);
        }
        // The contents' full encoding becomes the octets, and an encoding failure turns into an
        // IllegalArgumentException.
        try {
            return new ExtensionValue(value.getEncoded());
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
