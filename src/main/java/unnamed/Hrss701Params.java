package unnamed;

/**
 * {@link NtruEngineParams} with n = 701, q = 2^13.
 */
public class Hrss701Params extends NtruEngineParams {

    public Hrss701Params() {
        super(701, 13);
    }
}
