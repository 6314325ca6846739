package unnamed;

/**
 * Base of the request builders; CHILD is the builder's own type.
 */
public class TypeAdapter<CHILD extends TypeAdapter<CHILD, T>, T> {
}
