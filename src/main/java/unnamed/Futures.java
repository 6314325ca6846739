package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Futures completed from callback code: a {@link Resolver} gets the {@link Completer} of a new
 * future and finishes it later. concurrent-futures' ResolvableFuture holds the result.
 */
public final class Futures {

    public static <T> ListenableFuture<T> getFuture(Resolver<T> resolver) {
        ResolvableFuture<T> future = ResolvableFuture.create();
        Completer<T> completer = new Completer<>(future);
        try {
            completer.tag = resolver.attachCompleter(completer);
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }

    public static <T> ListenableFuture<T> create(Resolver<T> resolver) {
        return getFuture(resolver);
    }

    public interface Resolver<T> {
        /**
         * Returns a tag that describes the operation, for debugging.
         */
        Object attachCompleter(Completer<T> completer) throws Exception;
    }

    public static final class Completer<T> {
        public final ResolvableFuture<T> future;
        public Object tag;

        Completer(ResolvableFuture<T> future) {
            this.future = future;
        }

        public boolean set(T value) {
            return future.set(value);
        }

        public boolean setException(Throwable t) {
            return future.setException(t);
        }

        /**
         * Runs the listener once the future completes in any way.
         */
        public void addListener(Runnable listener, Executor executor) {
            future.addListener(listener, executor);
        }
    }
}
