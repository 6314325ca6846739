/*
 * Encoder base whose measure gets a value's encoded size by writing it into a fresh counter,
 * releasing the counter even if writing throws.
 */
package unnamed;

public abstract class Encoder<T> extends AbstractCodec {

    public Encoder(Options config) {
        super(config);
    }

    public abstract void writeTo(ByteCounter counter, T data);

    public final int measure(T data) {
        ByteCounter measurementStream = newCounter();
        try {
            writeTo(measurementStream, data);
            return measurementStream.count();
        } finally {
            release(measurementStream);
        }
    }

}
