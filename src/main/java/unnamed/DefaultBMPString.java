/*
 * A concrete BMPString with no behaviour of its own; both constructors pass their argument
 * straight to the superclass.
 */
package unnamed;

/**
 * The plain {@link BMPString}.
 */
public class DefaultBMPString extends BMPString {

    public DefaultBMPString(byte[] string) {
        super(string);
    }

    public DefaultBMPString(char[] string) {
        super(string);
    }
}
