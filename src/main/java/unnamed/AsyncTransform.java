/*
 * Function shape mapping one input to a ListenableFuture of its result.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

@FunctionalInterface
public interface AsyncTransform<I, O> {
    ListenableFuture<O> apply(I input);
}
