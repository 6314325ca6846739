/*
 * Chooses window widths for windowed NAF scalar multiplication and records a width in a curve's
 * precomputation cache. getWindowSize turns a bit length into a width through the table of
 * thresholds. precompute gets the bit length from the curve's order, or from its field size plus
 * one, adds 3 to the width and caps it at 16. It then stores the result under the "bc_wnaf" key
 * through the curve's precompute callback.
 */
package unnamed;

import java.math.BigInteger;

public abstract class WnafUtil
{
    public static final int[] windowLimits = new int[]{ 13, 41, 121, 337, 897, 2305 };

    public static final byte[] emptyBytes = new byte[0];
    public static final int[] emptyInts = new int[0];
    public static final CurvePoint[] emptyPrecomps = new CurvePoint[0];

    public static int getWindowSize(int bits)
    {
        return getWindowWidth(bits, windowLimits, 16);
    }

    /**
     * Counts the limits that bits reaches, adds 2 and clamps the result to [2, maxWidth]. For
     * example, 256 bits passes 13, 41 and 121 but stops at 337, so the count is 3 and the result
     * is 5.
     */
    public static int getWindowWidth(int bits, int[] limits, int maxWidth) {
        int width = 0;
        for (int bound : limits) {
            if (bits < bound) {
                break;
            }

            ++width;
        }

        return Math.max(2, Math.min(maxWidth, width + 2));
    }

    public static void precompute(CurvePoint point) {
        EllipticCurve curve = point.getCurve();
        if (curve == null) {
            return;
        }

        BigInteger order = curve.getOrder();
        int bits = order == null ? curve.getFieldSize() + 1 : order.bitLength();
        // For a 256-bit order this gives 5 + 3 = 8.
        int width = Math.min(16, getWindowSize(bits) + 3);

        curve.precompute(point, "bc_wnaf", new PrecomputeCallback() {
            @Override
            public PrecomputeInfo precompute(PrecomputeInfo existing) {
                WnafPrecomputeInfo existingWnaf = (existing instanceof WnafPrecomputeInfo) ? (WnafPrecomputeInfo) existing : null;

                // When the stored width already matches, the existing entry is kept and only its
                // countdown is reset.
                if (existingWnaf != null && existingWnaf.getConfWidth() == width) {
                    existingWnaf.setPromotionCountdown(0);
                    return existingWnaf;
                }

                WnafPrecomputeInfo result = new WnafPrecomputeInfo();
                result.setPromotionCountdown(0);
                result.setConfWidth(width);

                // When the width changes, the old tables and their actual width carry over, and
                // only the configured width is new.
                if (existingWnaf != null) {
                    result.setPreComp(existingWnaf.getPreComp());
                    result.setPreCompNeg(existingWnaf.getPreCompNeg());
                    result.setTwice(existingWnaf.getTwice());
                    result.setWidth(existingWnaf.getWidth());
                }

                return result;
            }
        });
    }
}
