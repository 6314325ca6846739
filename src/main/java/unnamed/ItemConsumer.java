package unnamed;

/**
 * Takes each item (or the error) an {@link AnnotationLoader} delivers ({@link Consumer} under the
 * name the annotation list uses).
 */
public interface ItemConsumer<T> extends Consumer<T> {
}
