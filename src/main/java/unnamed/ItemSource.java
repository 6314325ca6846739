package unnamed;

/**
 * Produces the items of an {@link AnnotationLoader} into an emitter when it is subscribed.
 */
public interface ItemSource<T> {
    void subscribe(ItemEmitter<T> emitter) throws Exception;
}
