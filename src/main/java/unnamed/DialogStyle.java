package unnamed;

/**
 * Look of a {@link MessageDialog}: the largest height of its body.
 */
public class DialogStyle {
    public int maxHeight;

    public DialogStyle setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }
}
