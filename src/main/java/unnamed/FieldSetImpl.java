package unnamed;

/**
 * A {@link FieldSet} over the sequence given.
 */
public class FieldSetImpl extends FieldSet {

    public FieldSetImpl(SequenceValue fields) {
        super(fields);
    }
}
