package unnamed;

/**
 * DeclarationContainer under the name PropertyGetter uses.
 */
public interface ExtensionBase extends DeclarationContainer {
}
