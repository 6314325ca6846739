package unnamed;

/**
 * Domain parameters.
 */
public interface ParamsHolder {
}
