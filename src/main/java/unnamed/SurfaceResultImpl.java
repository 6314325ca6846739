/*
 * Immutable value pairing a result code with a non-null Surface; equality, hashing and text form
 * all use both fields.
 */
package unnamed;

import android.view.Surface;

import java.util.Objects;

public final class SurfaceResultImpl extends Outputs.SurfaceResult {

    @Override
    public boolean equals(Object thatObject) {
        if(thatObject == this)
            return true;
        // Compares through the getters of any SurfaceResult, so another implementation with the
        // same code and surface counts as equal.
        if(!(thatObject instanceof Outputs.SurfaceResult))
            return false;
        Outputs.SurfaceResult that = (Outputs.SurfaceResult)thatObject;
        return ( resultCode != that.getResultCode() ) || !surface
                .equals( that.getSurface() ) ? false : true;
    }

    @Override
    public int hashCode() {
        // Multiplies the XORed code by 1000003 before XORing in the surface hash, so both fields
        // affect the result.
        int h = ( resultCode ^ 1000003 ) * 1000003;
        h = h ^ surface.hashCode();
        return h;
    }

    public final int resultCode;

    public final Surface surface;

    public SurfaceResultImpl(int resultCode, Surface surface) {
        this.resultCode = resultCode;
        // A null surface is rejected here because equals and hashCode call methods on it without
        // checking.
        Objects.requireNonNull(surface, "Null surface");
        this.surface = surface;
    }

    @Override
    public int getResultCode() {
        return resultCode;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public String toString() {
        return
                ( ( new StringBuilder( "Result{resultCode=" ) )
                        .append( resultCode ) )
                        .append( ", surface=" ).
                        append( surface ).
                        append( "}" ).toString();
    }
}
