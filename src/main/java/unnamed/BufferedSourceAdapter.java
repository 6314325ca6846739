/*
 * Wraps a Source so callers can either open a fresh SourceStream over it or read it fully into an
 * in-memory BufferedSource. getConfig does the same full read as openBufferedSource but turns the
 * checked IOException into an unchecked ConversionException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class BufferedSourceAdapter implements InputStreamSource {

    public Source source;


    public BufferedSourceAdapter(Source source) {
        this.source = source;
    }

    @Override
    public Container openBufferedSource() throws IOException {
        return toBufferedSource(source);
    }


    /**
     * Reads the whole stream into a byte array first, so the result holds every byte of the source
     * in memory.
     */
    public static BufferedSource toBufferedSource(Source source) throws IOException {
        return new BufferedSource(StreamUtils.toByteArray(new SourceStream(source)));
    }



    @Override
    public Container getConfig() {
        try {
            return openBufferedSource();
        } catch (IOException e) {
            // The original IOException is kept as the cause, and its message is copied into the
            // new one.
            throw new ConversionException("IOException converting stream to byte array: " + e.getMessage(), e);
        }
    }

    @Override
    public InputStream openStream() {
        return new SourceStream(source);
    }
}
