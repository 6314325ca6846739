package unnamed;

import java.io.IOException;

/**
 * A structure whose encoded value is built by toPrimitive. toContainer and toProto are other
 * names for it: a subclass gives one of the three.
 */
public abstract class EncodableBase implements ParameterSource {

    public Container toPrimitive() {
        return toContainer();
    }

    public Container toContainer() {
        return toProto();
    }

    public Container toProto() {
        throw new UnsupportedOperationException("no encoding for " + getClass().getName());
    }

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
