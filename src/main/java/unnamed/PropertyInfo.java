package unnamed;

/**
 * A declaration container that knows its Java class.
 */
public interface PropertyInfo extends ExtensionBase {
    Class<?> getOwnerClass();

    default Class<?> getOwner() {
        return getOwnerClass();
    }
}
