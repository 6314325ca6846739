/*
 * BaseSetting that also carries a public KeyInfo value beside the explicit flag passed to super.
 */
package unnamed;

public class TaggedObject extends BaseSetting {
    public KeyInfo value;

    public TaggedObject(boolean explicit, KeyInfo value) {
        super(explicit);
        this.value = value;
    }

    public KeyInfo getValue() {
        return this.value;
    }
}
