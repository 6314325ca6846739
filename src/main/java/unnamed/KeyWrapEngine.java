package unnamed;

/**
 * Wraps a key's data by an algorithm and builds the wrapper that carries the result.
 */
public interface KeyWrapEngine extends EncodingRequest {

    byte[] getKeyData();

    byte[] wrap(byte[] keyData, AlgorithmIdentifier2 wrapAlgorithm, int keyLength);

    StreamWrapper createWrapper(AlgorithmIdentifier2 cipherAlgorithm, AlgorithmIdentifier2 scheme,
                                byte[] wrappedKey, byte[] parameters);
}
