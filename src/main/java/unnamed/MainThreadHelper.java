package unnamed;

/**
 * Another name of TaskRunner.
 */
public class MainThreadHelper extends TaskRunner {
}
