package unnamed;

/**
 * Wraps keys for a recipient by one scheme: the scheme's identifier, the wrapping algorithm, the
 * parameter set allowed and the source of the key. matcher selects the wrappers of its kind.
 */
public abstract class KeyWrapperBase {
    public final AlgorithmIdentifier2 oid;
    public final AlgorithmIdentifier2 wrapAlgorithm;
    public final KeyParameters allowedParameters;
    public final ContentSource keySource;
    public AbstractMatcher matcher;

    public KeyWrapperBase(AlgorithmIdentifier2 oid, AlgorithmIdentifier2 wrapAlgorithm,
                          KeyParameters allowedParameters, ContentSource keySource) {
        this.oid = oid;
        this.wrapAlgorithm = wrapAlgorithm;
        this.allowedParameters = allowedParameters;
        this.keySource = keySource;
    }

    public abstract StreamWrapper transform(EncodingRequest request);
}
