package unnamed;

/**
 * Rethrows the throwables that must never be swallowed (virtual machine and linkage errors).
 */
public class Exceptions {
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
