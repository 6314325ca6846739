package unnamed;

/**
 * Options asked before a merge: the merged file's name.
 */
public interface CombineOptions {

    /**
     * Asks for the name, starting from defaultName (the options' own default when null), and hands
     * a confirmed name to listener.
     */
    void requestName(String defaultName, NameListener listener);

    interface NameListener {
        void onName(String name);
    }
}
