package unnamed;

import kotlin.jvm.internal.PropertyReference0;

/**
 * A Kotlin reference to a property with no parameters (Kotlin's PropertyReference0).
 */
public abstract class PropertyReferenceBase extends PropertyReference0 {
    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
