package unnamed;

/**
 * Key parameters: whether they are private. Flagged is another name for it, and
 * KeyParameterBase adds the parameter set.
 */
public class BaseSetting {

    public final boolean isPrivate;

    public BaseSetting(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public boolean isPrivate() {
        return isPrivate;
    }
}
