package unnamed;

/**
 * Units of the size split's part size, each 1024 times the one before.
 */
public enum SizeUnit {
    KB(1024L),
    MB(1024L * 1024),
    GB(1024L * 1024 * 1024);

    public final long bytes;

    SizeUnit(long bytes) {
        this.bytes = bytes;
    }
}
