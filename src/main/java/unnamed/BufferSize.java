/*
 * Holds one buffer size read once from system property rx2.buffer-size: default 128, at least 1.
 */
package unnamed;

/**
 * Represents the configurable buffer size.
 */
public abstract class BufferSize<T> {

    public static final int bufferSize;

    public static int getBufferSize() {
        return bufferSize;
    }

    static {
        bufferSize = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));
    }

}
