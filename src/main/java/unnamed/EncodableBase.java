package unnamed;

/**
 * A structure whose encoded value is built by toPrimitive.
 */
public abstract class EncodableBase implements ParameterSource {

    public abstract Container toPrimitive();

    @Override
    public Container getConfig() {
        return toPrimitive();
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
