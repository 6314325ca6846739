/*
 * Subclasses finish themselves in their constructors, with a value or a failure, so callers get a
 * future that is already done and whose get() returns without waiting.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Futures that are complete from the start.
 */
public abstract class ImmediateFuture<V> extends AbstractResolvableFuture<V> {

    /**
     * A success holding null, for operations with no result value.
     */
    public static <V> ImmediateFuture<V> nullFuture() {
        return new ImmediateSuccessfulFuture<>(null);
    }

    public static class ImmediateSuccessfulFuture<V> extends ImmediateFuture<V> {
        public ImmediateSuccessfulFuture(V value) {
            set(value);
        }
    }

    public static class ImmediateFailedFuture<V> extends ImmediateFuture<V> {
        public ImmediateFailedFuture(Throwable cause) {
            setException(cause);
        }
    }

    /**
     * A failed future that also reads as scheduled with no delay left.
     */
    public static final class ImmediateFailedScheduledFuture<V> extends ImmediateFailedFuture<V>
            implements ScheduledFuture<V> {
        public ImmediateFailedScheduledFuture(Throwable cause) {
            super(cause);
        }

        @Override
        public long getDelay(TimeUnit unit) {
            return 0;
        }

        @Override
        public int compareTo(Delayed other) {
            // Orders by remaining delay with this one fixed at zero: another future with 5 ns left
            // compares as -1, so this sorts first, and one also at zero compares equal.
            return Long.compare(0, other.getDelay(TimeUnit.NANOSECONDS));
        }
    }
}
