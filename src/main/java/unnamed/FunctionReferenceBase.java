/*
 * Passes arity, bound receiver, owning class, name, signature and flags straight to Kotlin's
 * FunctionReference, adding nothing of its own.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;

/**
 * A Kotlin function reference (Kotlin's FunctionReference).
 */
public abstract class FunctionReferenceBase extends FunctionReference {
    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
