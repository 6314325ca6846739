/*
 * Holds an object identifier, an algorithm identifier and an optional extension, and converts
 * between that triple and a sequence. The sequence constructor reads element 0 as the identifier,
 * element 1 through AlgorithmIdentifier2.getInstance and, when present, element 2 as a tagged
 * extension read with the flag false. toPrimitive writes the fields back in that same order and
 * adds the extension, under tag 0, only when it is non-null. getInstance returns an existing
 * instance unchanged, null for null, and otherwise parses a sequence.
 */
package unnamed;

public class AlgorithmParameters
    extends EncodableBase
{
    public ObjectId oid;
    public AlgorithmIdentifier2 algorithm;
    public ExtensionValue       extension;

    public AlgorithmParameters(ObjectId oid, AlgorithmIdentifier2 algorithm, ExtensionValue extension)
    {
        this.oid = oid;
        this.algorithm = algorithm;
        this.extension = extension;
    }

    public AlgorithmParameters(SequenceValue seq)
    {
        // Fewer than two elements means the identifier or the algorithm is absent, so a
        // one-element sequence is rejected here rather than failing later.
        if (seq.size() < 2) throw new IllegalArgumentException("Truncated Sequence Found");

        // The cast throws ClassCastException when element 0 is not an ObjectId.
        oid = (ObjectId) seq.getObjectAt(0);
        algorithm = AlgorithmIdentifier2.getInstance(seq.getObjectAt(1));
        // Any elements after index 2 are ignored.
        if (seq.size() > 2)
            extension = ExtensionValue.getInstance((TaggedValue) seq.getObjectAt(2), false);
    }

    /**
     * return an AlgorithmParameters object from the given object.
     * <p>
     * Accepted inputs:
     * <ul>
     *  <li> null &rarr; null
     *  <li> {@link AlgorithmParameters} object
     *  <li> anything else &rarr; read as a sequence.
     * </ul>
     *
     * @param obj the object we want converted.
     */
    public static AlgorithmParameters getInstance(Object obj)
    {
        if (obj instanceof AlgorithmParameters)
        {
            return (AlgorithmParameters)obj;
        }

        if (obj != null)
        {
            return new AlgorithmParameters(SequenceValue.getInstance(obj));
        }

        return null;
    }

    public AlgorithmIdentifier2 getAlgorithm()
    {
        return algorithm;
    }

    /**
     * Returns the same field as getAlgorithm.
     */
    public AlgorithmIdentifier2 getIdentifier()
    {
        return algorithm;
    }

    public ObjectId getOid()
    {
        return oid;
    }

    public ExtensionValue getExtension()
    {
        return extension;
    }

    @Override
    public Container toPrimitive()
    {
        ItemList v = new ItemList(3);

        v.add(oid);
        v.add(algorithm);

        if (extension != null)
        {
            // Tag number 0 with the flag false mirrors the way the constructor reads element 2.
            v.add(new TaggedObjectValue(false, 0, extension));
        }

        return new EncodableSequence(v);
    }
}
