package unnamed;

/**
 * What a digest offers: its name, bits of security and use.
 */
public class DigestState {

    public final String algorithmName;
    public final int bitsOfSecurity;
    public final DigestOption purpose;

    public DigestState(String algorithmName, int bitsOfSecurity, DigestOption purpose) {
        this.algorithmName = algorithmName;
        this.bitsOfSecurity = bitsOfSecurity;
        this.purpose = purpose;
    }
}
