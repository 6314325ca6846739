/*
 * Wraps a SourceStream and adds to count the bytes each read or skip reports, so getCount gives
 * the total consumed so far.
 */
package unnamed;

import java.io.IOException;

/**
 * A {@link SourceStream} that counts the bytes read (skipped ones too). The flag is kept as given.
 */
public class CountingInputStream extends SourceStream {

    public final boolean flag;
    public int count;

    public CountingInputStream(InputSource source, boolean flag) {
        super(source);
        this.flag = flag;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        // A negative result (-1) means end of stream and is not counted.
        if (b >= 0) {
            count++;
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = super.read(b, off, len);
        if (n > 0) {
            count += n;
        }
        return n;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = super.skip(n);
        // skipped is narrowed to int, so once the total passes Integer.MAX_VALUE the count wraps
        // to negative.
        count += (int) skipped;
        return skipped;
    }
}
