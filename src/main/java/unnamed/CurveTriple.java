/*
 * Value holder for three BigIntegers plus the CurveParams they go with, whose params are exposed
 * through ParamsHolder. Equality and hashing look only at the three numbers, so triples with
 * different params compare equal.
 */
package unnamed;

import java.math.BigInteger;

public class CurveTriple implements ParamsHolder {
    public BigInteger first, second, third;
    public CurveParams params;

    /**
     * Arguments t, r and s land in first, second and third respectively.
     */
    public CurveTriple(BigInteger t, BigInteger r, BigInteger s, CurveParams p) {
        this.third = s;
        this.first = t;
        this.second = r;
        this.params = p;
    }

    public CurveParams getParams() {
        return params;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CurveTriple)) {
            return false;
        }
        CurveTriple curve = (CurveTriple) obj;
        return ((curve.getFirst().equals(first)) &&
                (curve.getSecond().equals(second)) &&
                (curve.getThird().equals(third)));
    }

    @Override
    public int hashCode() {
        // XOR ignores order, so triples holding the same numbers in different positions share a
        // hash code, while equals still tells them apart.
        return getFirst().hashCode() ^
                getSecond().hashCode() ^
                getThird().hashCode();
    }

    public BigInteger getFirst() {
        return this.first;
    }

    public BigInteger getSecond() {
        return this.second;
    }

    public BigInteger getThird() {
        return this.third;
    }
}
