/*
 * Holds two byte arrays that are decoded from, and encoded back into, a two-member sequence.
 */
package unnamed;

/**
 * A pair of byte arrays, encoded as a sequence of two values.
 */
public class ByteArrayPair extends EncodableBase {
    public byte[] first;
    public byte[] second;

    public ByteArrayPair(SequenceValue sequence) {
        // Reads members 0 and 1 by position, so any further members of the sequence are ignored.
        this.first = ByteArrays.copy(ExtensionValue.of(sequence.get(0)).getBytes());
        this.second = ByteArrays.copy(ExtensionValue.of(sequence.get(1)).getBytes());
    }

    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Returns an existing instance unchanged and null as null; any other object goes through
     * SequenceValue.of before decoding.
     */
    public static ByteArrayPair fromObject(Object value) {
        if (value instanceof ByteArrayPair) {
            return (ByteArrayPair) value;
        } else if (value != null) {
            return new ByteArrayPair(SequenceValue.of(value));
        } else {
            return null;
        }
    }

    public byte[] getSecond() {
        return ByteArrays.copy(second);
    }

    public byte[] getFirst() {
        return ByteArrays.copy(first);
    }

    @Override
    public Container toContainer() {
        // Adds first then second, the same order the sequence constructor reads them back.
        ItemList members = new ItemList();
        members.add(new Reader(first));
        members.add(new Reader(second));
        return new ProtoMessage(members);
    }
}
