package unnamed;

import java.util.Arrays;

/**
 * A bit string from its contents: the count of unused bits, then the bytes. The keys of a camera
 * config stand under this name too (Config.Option, from {@link OptionHolder}).
 */
public class Config extends Descriptor implements OptionHolder {

    // With check, a count above 7, or unused bits without bytes, throws.
    public Config(byte[] contents, boolean check) {
        super(Arrays.copyOfRange(contents, 1, contents.length), contents[0]);
        if (check && (contents[0] < 0 || contents[0] > 7 || (contents[0] != 0 && contents.length == 1))) {
            throw new IllegalArgumentException("bad pad bits: " + contents[0]);
        }
    }
}
