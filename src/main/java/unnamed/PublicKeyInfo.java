/*
 * Converts between this algorithm-and-key pair and its two-element sequence form: getInstance and
 * fromBytes parse it, and toPrimitive writes it back in the same order.
 */
package unnamed;

import java.io.IOException;

/**
 * Public key information: a sequence of the algorithm identifier and the key bits.
 */
public class PublicKeyInfo extends EncodableBase {

    public final AlgorithmIdentifier2 algorithm;
    public final Container keyData;

    public PublicKeyInfo(AlgorithmIdentifier2 algorithm, Container keyData) {
        this.algorithm = algorithm;
        this.keyData = keyData;
    }

    public static PublicKeyInfo getInstance(Object obj) {
        // Null comes back as null and an existing instance as itself, with no conversion.
        if (obj == null || obj instanceof PublicKeyInfo) {
            return (PublicKeyInfo) obj;
        }
        SequenceValue seq = SequenceValue.getInstance(obj);
        // Exactly two elements are required; a sequence of 3 fails with "Bad sequence size: 3".
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        return new PublicKeyInfo(AlgorithmIdentifier2.getInstance(seq.getObjectAt(0)), seq.getObjectAt(1).getConfig());
    }

    /**
     * Reads a single object from the bytes and hands it to getInstance.
     */
    public static PublicKeyInfo fromBytes(byte[] encoding) throws IOException {
        return getInstance(new InputBuffer(encoding).readObject());
    }

    public AlgorithmIdentifier2 getAlgorithm() {
        return algorithm;
    }

    @Override
    public Container toPrimitive() {
        ItemList v = new ItemList(2);
        v.add(algorithm);
        v.add(keyData);
        return new SequenceValue(v);
    }
}
