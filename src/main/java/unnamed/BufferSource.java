/*
 * Supplies a container built from a fixed offset and length by a factory, so it can serve both as
 * something loadable and as a parameter source.
 */
package unnamed;

import java.io.IOException;

public class BufferSource implements ParameterSource, Loadable {
    public final int offset;
    public final int length;
    public final BufferFactory factory;

    public BufferSource(int offset, int length, BufferFactory factory){
        this.offset = offset;
        this.length = length;
        this.factory = factory;
    }

    @Override
    public Container load() throws IOException {
        return factory.create(offset, length);
    }

    @Override
    public Container getConfig() {
        try {
            return load();
        } catch (IOException e) {
            // getConfig cannot throw IOException, so a load failure is rethrown as an unchecked
            // LoadException that carries the original message.
            throw new LoadException(e.getMessage());
        }

    }
}
