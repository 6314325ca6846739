package unnamed;

import kotlin.jvm.internal.CallableReference;

/**
 * The receiver of a reference that is not bound to one.
 */
public final class ReceiverKind {
    public static final Object NO_RECEIVER = CallableReference.NO_RECEIVER;
}
