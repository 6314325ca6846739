package unnamed;

/**
 * How urgent a load is, highest first.
 */
public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
