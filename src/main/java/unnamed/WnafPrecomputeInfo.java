package unnamed;

/**
 * The tables of the window NAF method: odd multiples of a point and their negations, twice the
 * point, the window width used and the width asked for.
 */
public class WnafPrecomputeInfo implements PrecomputeInfo {

    public volatile int promotionCountdown = 4;
    public CurvePoint[] preComp;
    public CurvePoint[] preCompNeg;
    public CurvePoint twice;
    public int confWidth = -1;
    public int width = -1;

    public void setPromotionCountdown(int promotionCountdown) {
        this.promotionCountdown = promotionCountdown;
    }

    public CurvePoint[] getPreComp() {
        return preComp;
    }

    public void setPreComp(CurvePoint[] preComp) {
        this.preComp = preComp;
    }

    public CurvePoint[] getPreCompNeg() {
        return preCompNeg;
    }

    public void setPreCompNeg(CurvePoint[] preCompNeg) {
        this.preCompNeg = preCompNeg;
    }

    public CurvePoint getTwice() {
        return twice;
    }

    public void setTwice(CurvePoint twice) {
        this.twice = twice;
    }

    public int getConfWidth() {
        return confWidth;
    }

    public void setConfWidth(int confWidth) {
        this.confWidth = confWidth;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
