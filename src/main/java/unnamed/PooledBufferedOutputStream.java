/*
 * Buffers writes in a byte array borrowed from an ArrayPool and sends full chunks to the wrapped
 * stream. Closing the stream returns the array to the pool.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {

    public final OutputStream out;
    public ArrayPool arrayPool;
    public byte[] buffer;
    public int count;

    public PooledBufferedOutputStream(OutputStream out, ArrayPool arrayPool) {
        // Uses a default buffer of 65536 bytes.
        this(out, arrayPool, 65536);
    }

    public PooledBufferedOutputStream(OutputStream out, ArrayPool arrayPool, int bufferSize) {
        this.out = out;
        this.arrayPool = arrayPool;
        buffer = arrayPool.get(bufferSize, byte[].class);
    }

    /**
     * Clearing the field makes a second call do nothing, so the same array cannot go back to the
     * pool twice. Any write after this hits a null buffer.
     */
    public final void releaseBuffer() {
        if (null != buffer) {
            arrayPool.put(buffer);
            buffer = null;
        }
    }

    @Override
    public void close() throws IOException {
        // The try/finally closes the wrapped stream even when flushing fails.
        try {
            flush();
        } finally {
            out.close();
        }
        releaseBuffer();
    }

    @Override
    public void flush() throws IOException {
        flushBuffer();
        out.flush();
    }

    public final void flushBuffer() throws IOException {
        if (count > 0) {
            out.write(buffer, 0, count);
            count = 0;
        }
    }

    public final void flushIfFull() throws IOException {
        if (count == buffer.length) {
            flushBuffer();
        }
    }

    @Override
    public void write(int oneByte) throws IOException {
        // Flushing as soon as the buffer fills keeps count below buffer.length, so the next
        // single-byte write always has room.
        buffer[count++] = (byte) oneByte;
        flushIfFull();
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        // A zero length still runs the loop once, copying nothing. Example with a 65536-byte
        // buffer, count 10 and length 100000: the first pass copies 65526 bytes and flushes. The
        // next pass finds count 0 and 34474 bytes remaining, fewer than a full buffer, so it
        // copies them instead of writing them directly.
        int written = 0;
        do {
            int remaining = length - written;
            int currentOffset = offset + written;
            /*
             * With an empty buffer and at least a full buffer's worth left, write the rest directly.
             */
            if (count == 0 && remaining >= this.buffer.length) {
                out.write(buffer, currentOffset, remaining);
                return;
            }
            int bytesToWrite = Math.min(remaining, this.buffer.length - count);
            System.arraycopy(buffer, currentOffset, this.buffer, count, bytesToWrite);
            count += bytesToWrite;
            written += bytesToWrite;
            flushIfFull();
        } while (written < length);
    }

}
