package unnamed;

import java.io.IOException;

/**
 * A structure whose encoded value is built by toPrimitive.
 */
public abstract class EncodableBase implements ParameterSource {

    public abstract Container toPrimitive();

    @Override
    public Container getConfig() {
        return toPrimitive();
    }

    public byte[] getEncoded() throws IOException {
        return toPrimitive().getEncoded();
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof ParameterSource && toPrimitive().equals(((ParameterSource) o).getConfig()));
    }

    @Override
    public int hashCode() {
        return toPrimitive().hashCode();
    }
}
