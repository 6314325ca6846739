package unnamed;

/**
 * One step of a load chain: turns a value of type A into one of type B.
 */
public interface Mapper<A, B> {
    B apply(A a) throws Exception;
}
