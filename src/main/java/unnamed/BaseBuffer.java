package unnamed;

/**
 * A byte buffer: bytes holds the data and count how many of them are used.
 */
public abstract class BaseBuffer {
    public byte[] bytes = new byte[0];
    public int count;

    public abstract void reset();
}
