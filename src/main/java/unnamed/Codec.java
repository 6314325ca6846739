package unnamed;

/**
 * Reads values of one type with one universal tag. read and decode are two names for the
 * reading; a subclass gives one of them.
 */
public abstract class Codec {

    public final Class<?> type;
    public final int tag;

    public Codec(Class<?> type, int tag) {
        this.type = type;
        this.tag = tag;
    }

    public Container read(Reader in) {
        throw new IllegalStateException("no reader for " + type.getName());
    }

    public Container decode(Reader in) {
        return read(in);
    }
}
