/*
 * Holds an algorithm object identifier and its optional parameters. getInstance reads one from a
 * decoded value, and toPrimitive writes it back as a sequence of one or two elements.
 */
package unnamed;

/**
 * An algorithm identifier with optional parameters, encoded as a sequence of the two.
 * AlgorithmIdentifier is another name for it.
 */
public class AlgorithmIdentifier2 extends EncodableBase {

    public final ObjectId algorithm;
    public final ParameterSource parameters;

    public AlgorithmIdentifier2(ObjectId algorithm) {
        this(algorithm, null);
    }

    public AlgorithmIdentifier2(ObjectId algorithm, ParameterSource parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public static AlgorithmIdentifier2 getInstance(Object obj) {
        // A null or an existing instance is returned as it is. A bare identifier gets null
        // parameters.
        if (obj == null || obj instanceof AlgorithmIdentifier2) {
            return (AlgorithmIdentifier2) obj;
        }
        if (obj instanceof ObjectId) {
            return new AlgorithmIdentifier2((ObjectId) obj);
        }
        SequenceValue seq = SequenceValue.getInstance(obj);
        // Only one element (the identifier alone) or two (identifier and parameters) is accepted.
        // A sequence of three, for example, throws.
        if (seq.size() < 1 || seq.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        return new AlgorithmIdentifier2((ObjectId) seq.getObjectAt(0).getConfig(),
                seq.size() == 2 ? seq.getObjectAt(1) : null);
    }

    public ObjectId getAlgorithm() {
        return algorithm;
    }

    public ParameterSource getParameters() {
        return parameters;
    }

    @Override
    public Container toPrimitive() {
        ItemList v = new ItemList(2);
        v.add(algorithm);
        // Without parameters the encoding is a one-element sequence, which getInstance reads back
        // with null parameters.
        if (parameters != null) {
            v.add(parameters);
        }
        return new SequenceValue(v);
    }
}
