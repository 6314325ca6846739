package unnamed;

/**
 * Another name for {@link KeyPartA}.
 */
public class KeyPartB extends KeyPartA {

    public KeyPartB(byte[] first, byte[] second) {
        super(first, second);
    }
}
