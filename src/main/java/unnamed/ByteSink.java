/*
 * A Digest that can also write its output into a range of a caller's array.
 */
package unnamed;

public interface ByteSink extends Digest {
  public int doOutput(byte[] out, int off, int len);
}
