package unnamed;

/**
 * A declaration container that is a class; references declared in one carry flags 0.
 */
public interface ExtensionProperty extends DeclarationContainer {
}
