package unnamed;

/**
 * Another name for {@link TaggedValue}.
 */
public class TaggedObjectValue extends TaggedValue {

    public TaggedObjectValue(boolean explicit, int tagNo, ParameterSource obj) {
        super(explicit, tagNo, obj);
    }
}
