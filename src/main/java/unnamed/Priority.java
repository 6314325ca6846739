package unnamed;

/**
 * How urgent a load is, highest first.
 */
public enum Priority implements TaskPriority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
