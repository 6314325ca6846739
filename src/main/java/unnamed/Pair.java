/*
 * Wraps a two-element sequence, with an AlgorithmIdentifier2 at index 0 and a Config at index 1,
 * and toContainer rebuilds the same two items in that order.
 */
package unnamed;

public class Pair extends EncodableBase{
    public AlgorithmIdentifier2 algorithm;
    public Config parameters;

    public Pair(SequenceValue seq)
    {
        algorithm = AlgorithmIdentifier2.getInstance(seq.getObjectAt(0));
        // A second element that is not a Config fails here with a ClassCastException.
        parameters = (Config)seq.getObjectAt(1);
    }

    public static Pair getInstance(TaggedValue obj, boolean explicit)
    {
        return getInstance(SequenceValue.getInstance(obj, explicit));
    }

    /**
     * An existing Pair is returned as is, any other non-null object is converted through
     * SequenceValue, and null gives null.
     */
    public static Pair getInstance(Object obj)
    {
        if (obj instanceof Pair)
        {
            return (Pair)obj;
        }

        if(obj != null)
        {
            return new Pair(SequenceValue.getInstance(obj));
        }

        return null;
    }

    public Config getSecond()
    {
        return parameters ;
    }

    @Override
    public Container toContainer()
    {
        ItemList v = new ItemList(2);
        v.add(algorithm);
        v.add(parameters);
        return   new ProtoMessage(v);
    }
}
