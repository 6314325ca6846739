/*
 * Builds a property reference with no bound receiver, or with a given one, and reads its value by
 * calling the getter supplied by the base class.
 */
package unnamed;

public class PropertyGetter extends PropertyReferenceBase {

    public PropertyGetter(ExtensionBase extension, String name, String genericSignature) {

        // The extension must also be a PropertyInfo, or the cast fails. Flags are 0 for an
        // ExtensionProperty and 1 for anything else.
        super(
                ReceiverKind.NO_RECEIVER,
                ((PropertyInfo)extension).getOwner(),
                name,
                genericSignature,
                !(extension instanceof ExtensionProperty) ? 1 : 0
        );
    }

    public PropertyGetter(Class owner, String name, String genericSignature, int flags) {
        super(ReceiverKind.NO_RECEIVER, owner, name, genericSignature, flags);
    }

    public PropertyGetter(Object receiver, Class owner, String name, String genericSignature, int flags) {
        super(receiver, owner, name, genericSignature, flags);
    }

    @Override
    public Object get()
    {
        return this.getGetter().call();
    }
}
