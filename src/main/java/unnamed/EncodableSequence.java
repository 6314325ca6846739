package unnamed;

/**
 * Another name for {@link SequenceValue}.
 */
public class EncodableSequence extends SequenceValue {

    public EncodableSequence() {
    }

    public EncodableSequence(ItemList items) {
        super(items);
    }
}
