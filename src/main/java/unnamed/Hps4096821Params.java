package unnamed;

/**
 * {@link NtruEngineParams} with n = 821, q = 2^12.
 */
public class Hps4096821Params extends NtruEngineParams {

    public Hps4096821Params() {
        super(821, 12);
    }
}
