package unnamed;

/**
 * Builds the {@link DigestState} of a digest.
 */
public class DigestCopies {

    public static DigestState copyState(Digest digest, int bitsOfSecurity, DigestOption purpose) {
        return new DigestState(digest.getAlgorithmName(), bitsOfSecurity, purpose);
    }
}
