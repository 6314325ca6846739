/*
 * Buffer whose reset empties it: count zero, zero-length byte array.
 */
package unnamed;

public final class EmptyBuffer extends BaseBuffer {
    @Override
    public void reset() {
        this.count = 0;
        this.bytes = new byte[0];
    }
}
