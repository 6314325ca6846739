package unnamed;

/**
 * {@link NtruEngineParams} with n = 509, q = 2^11.
 */
public class Hps2048509Params extends NtruEngineParams {

    public Hps2048509Params() {
        super(509, 11);
    }
}
