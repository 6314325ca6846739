package unnamed;

/**
 * A {@link Selector} of one kind, given by its type number.
 */
public abstract class AbstractMatcher implements Selector {

    public final int type;

    public AbstractMatcher(int type) {
        this.type = type;
    }

    @Override
    public abstract Object clone();
}
