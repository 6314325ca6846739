package unnamed;

import kotlin.reflect.KDeclarationContainer;

/**
 * What a Kotlin function or property reference is declared in.
 */
public interface DeclarationContainer extends KDeclarationContainer {
}
