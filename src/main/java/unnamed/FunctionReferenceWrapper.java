/*
 * Supplies constructors that forward to FunctionReferenceBase, filling in the no-receiver marker
 * when no receiver object is given.
 */
package unnamed;

public class FunctionReferenceWrapper extends FunctionReferenceBase {
    public FunctionReferenceWrapper(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    public FunctionReferenceWrapper(int i, Class cls, String str, String str2, int i2) {
        super(i, ReceiverKind.NO_RECEIVER, cls, str, str2, i2);
    }

    public FunctionReferenceWrapper(int i, DeclarationContainer container, String str, String str2) {
        // The owner class comes from casting container to PropertyInfo; the last argument is 0 for
        // an ExtensionProperty and 1 otherwise.
        super(i, ReceiverKind.NO_RECEIVER, ((PropertyInfo) container).getOwnerClass(), str, str2, !(container instanceof ExtensionProperty) ? 1 : 0);
    }
}
