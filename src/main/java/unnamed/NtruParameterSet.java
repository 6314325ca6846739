/*
 * Pairs a lowercase algorithm name with the engine parameters for that NTRU variant, and publishes
 * four fixed instances, three HPS and one HRSS, for callers to share.
 */
package unnamed;

public class NtruParameterSet implements
        NamedParameters {

    public static final NtruParameterSet HPS2048509 = new NtruParameterSet("ntruhps2048509",
            new Hps2048509Params());
    public static final NtruParameterSet HPS2048677 = new NtruParameterSet("ntruhps2048677",
            new Hps2048677Params());
    public static final NtruParameterSet HPS4096821 = new NtruParameterSet("ntruhps4096821",
            new Hps4096821Params());
    public static final NtruParameterSet HRSS701 = new NtruParameterSet("ntruhrss701",
            new Hrss701Params());

    public final String name;
    public final NtruEngineParams params;

    public NtruParameterSet(String name, NtruEngineParams params) {
        this.name = name;
        this.params = params;
    }

    public String getName() {
        return name;
    }

}
