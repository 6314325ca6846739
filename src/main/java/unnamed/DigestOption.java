package unnamed;

/**
 * What a digest is used for.
 */
public enum DigestOption {
    ANY
}
