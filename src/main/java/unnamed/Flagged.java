package unnamed;

/**
 * Another name for {@link BaseSetting}.
 */
public class Flagged extends BaseSetting {

    public Flagged(boolean isPrivate) {
        super(isPrivate);
    }
}
