package unnamed;

/**
 * How urgent a task is; Priority holds the levels.
 */
public interface TaskPriority {
}
