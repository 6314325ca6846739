package unnamed;

/**
 * Another name for {@link TaggedValue}: the tagged encoding of a component.
 */
public class ComponentFlag extends TaggedValue {

    public ComponentFlag(boolean explicit, int tagNo, ParameterSource obj) {
        super(explicit, tagNo, obj);
    }
}
