package unnamed;

/**
 * Two byte parts of a key, each kept as a private copy. KeyPartB is another name for it.
 */
public class KeyPartA {

    public final byte[] first;
    public final byte[] second;

    public KeyPartA(byte[] first, byte[] second) {
        this.first = ByteArrays.clone(first);
        this.second = ByteArrays.clone(second);
    }
}
