package unnamed;

/**
 * A value made of the parts of a sequence.
 */
public abstract class FieldSet {
    public final SequenceValue fields;

    public FieldSet(SequenceValue fields) {
        this.fields = fields;
    }
}
