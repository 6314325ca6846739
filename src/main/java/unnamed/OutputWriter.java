/*
 * Writer that hands each buffer or source to its handler's writeTo and passes itself as the
 * target. The array methods pass true for sizeAware and go through the array in order; only
 * writeBuffer lets the caller choose. A null array makes the for-each throw NullPointerException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class OutputWriter extends BaseWriter {
    public OutputWriter(OutputStream stream) {
        super(stream);
    }

    @Override
    public void writeSources(DataSource[] sources) throws IOException {
        for (DataSource source : sources) {
            source.getConfig().getHandler().writeTo(this, true);
        }
    }

    @Override
    public void writeBuffer(DataBuffer buffer, boolean sizeAware) throws IOException {
        buffer.getHandler().writeTo(this, sizeAware);
    }

    @Override
    public void writeBuffers(DataBuffer[] buffers) throws IOException {
        for (DataBuffer buffer : buffers) {
            buffer.getHandler().writeTo(this, true);
        }
    }

    @Override
    public OutputWriter asWriter() {
        return this;
    }
}
