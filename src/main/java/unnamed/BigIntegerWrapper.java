/*
 * Wraps a BigInteger as a SignatureKey of kind 1, taking equality and hash code from the wrapped
 * number, so wrappers of equal values are interchangeable as map or set keys.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerWrapper implements SignatureKey {
  public final BigInteger value;

  public BigIntegerWrapper(BigInteger value) {
    this.value = value;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if( !( other instanceof BigIntegerWrapper ) ) return false;
    BigIntegerWrapper bigIntegerWrapper = (BigIntegerWrapper) other;
    // A null value makes this throw a NullPointerException.
    return value.equals( bigIntegerWrapper.value );
  }

  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public BigInteger toBigInteger() {
    return value;
  }

  @Override
  public int getKind() {
    return 1;
  }

}
