/*
 * Interface that joins two other interfaces and declares no members of its own.
 */
package unnamed;

@Deprecated
public interface LegacyBitmapTransform extends oOOu1663oOOu95cu1663, OO0Ou2b1OO0Ou7ebu2b1 {

}
