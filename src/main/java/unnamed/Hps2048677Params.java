package unnamed;

/**
 * {@link NtruEngineParams} with n = 677, q = 2^11.
 */
public class Hps2048677Params extends NtruEngineParams {

    public Hps2048677Params() {
        super(677, 11);
    }
}
