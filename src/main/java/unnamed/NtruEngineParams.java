package unnamed;

/**
 * The numbers an NTRU parameter set works with: the degree n and the modulus q (a power of two).
 */
public class NtruEngineParams {

    public final int n;
    public final int logQ;

    public NtruEngineParams(int n, int logQ) {
        this.n = n;
        this.logQ = logQ;
    }
}
