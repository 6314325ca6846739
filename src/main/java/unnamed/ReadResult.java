package unnamed;

/**
 * A {@link DataBuffer} with the number of bytes the read took from its source.
 */
public class ReadResult extends DataBuffer {

    public final int count;

    public ReadResult(byte[] bytes, int count) {
        super(bytes);
        this.count = count;
    }
}
