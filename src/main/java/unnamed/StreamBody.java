/*
 * Gives an InputSource either as a stream or as a byte buffer. openStream wraps the source in a
 * new CountingInputStream on each call and keeps it, so length reports the bytes read through the
 * most recent stream, and openStream must come first. toBuffer and getBuffer read the whole source
 * through their own counting stream, apart from openStream, and getBuffer turns IOException into
 * StreamException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class StreamBody implements RecyclerSnapHelper {
    public CountingInputStream countingStream;
    public InputSource source;

    public StreamBody(InputSource source) {
        this.source = source;
    }

    public static ReadResult readBytes(InputSource source) throws IOException {
        CountingInputStream stream = new CountingInputStream(source, false);
        byte[] bytes = StreamUtils.toByteArray(stream);
        int byteCount = stream.getCount();
        return new ReadResult(bytes, byteCount);
    }

    @Override
    public int length() {
        return countingStream.getCount();
    }
    
    @Override
    public DataBuffer toBuffer() throws IOException {
        return readBytes(source);
    }

    @Override
    public InputStream openStream() {
        countingStream = new CountingInputStream(source, false);
        return countingStream;
    }

    @Override
    public DataBuffer getBuffer() {
        try {
            return toBuffer();
        } catch (IOException e) {
            throw new StreamException(
                "IOException converting stream to byte array: " + e.getMessage(),
                e);
        }
    }
}
