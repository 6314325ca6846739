/*
 * Holds six integers of a BIKE parameter set, fixed at construction; the class stores them and
 * computes nothing.
 */
package unnamed;

/**
 * The numbers a BIKE parameter set works with.
 */
public class BikeEngine {

    public final int r;
    public final int w;
    public final int t;
    public final int l;
    public final int nbIter;
    public final int tau;

    public BikeEngine(int r, int w, int t, int l, int nbIter, int tau) {
        this.r = r;
        this.w = w;
        this.t = t;
        this.l = l;
        this.nbIter = nbIter;
        this.tau = tau;
    }
}
