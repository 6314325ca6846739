package unnamed;

/**
 * Another name for {@link ComponentValues}.
 */
public class Parser extends ComponentValues {

    public Parser() {
    }

    public Parser(ItemList items) {
        super(items);
    }
}
