package unnamed;

import java.io.OutputStream;

/**
 * An output that keeps nothing and only counts the bytes written to it.
 */
public class ByteCounter extends OutputStream {
    public int count;

    @Override
    public void write(int b) {
        count++;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        count += len;
    }

    public int count() {
        return count;
    }

    public void reset() {
        count = 0;
    }
}
