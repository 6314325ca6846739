package unnamed;

/**
 * Another name of TaskRunner.
 */
public class ThreadHelper extends TaskRunner {
}
