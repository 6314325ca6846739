package unnamed;

/**
 * An action with no input and no result, e.g. the completion step of a reactive chain.
 */
public interface Task {
    void run() throws Exception;
}
