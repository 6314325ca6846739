package unnamed;

/**
 * Base of the codecs: their options, and a byte counter lent out by newCounter and taken back by
 * release.
 */
public abstract class AbstractCodec {
    public final Options config;
    public ByteCounter spareCounter;

    public AbstractCodec(Options config) {
        this.config = config;
    }

    public synchronized ByteCounter newCounter() {
        ByteCounter counter = spareCounter;
        spareCounter = null;
        return counter != null ? counter : new ByteCounter();
    }

    public synchronized void release(ByteCounter counter) {
        counter.reset();
        spareCounter = counter;
    }
}
