/*
 * Combines a list of futures into one future of their values, in input order. The constructor
 * fills a list with one null slot per input and puts a listener on each input that runs collect on
 * the given executor. Each collect fills its slot and counts down a shared counter; the call that
 * reaches zero completes this future with a copy of the list. When this future is cancelled,
 * afterDone passes the cancellation on to every input.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The list of the values of several futures, in their order. With allMustSucceed the first
 * failure fails the whole; otherwise a failed or cancelled input gives null in its slot.
 */
public final class AggregateFuture<V> extends AbstractResolvableFuture<List<V>> {
    public final List<? extends ListenableFuture<? extends V>> futures;
    public final boolean allMustSucceed;
    public final List<V> values;
    public final AtomicInteger remaining;

    public AggregateFuture(List<? extends ListenableFuture<? extends V>> futures, boolean allMustSucceed, Executor executor) {
        this.futures = futures;
        this.allMustSucceed = allMustSucceed;
        this.values = new ArrayList<>(futures.size());
        // Counts the inputs not yet collected. For three inputs it starts at 3, and only the third
        // collect to finish brings it to 0 and sets the result.
        this.remaining = new AtomicInteger(futures.size());
        for (int i = 0; i < futures.size(); i++) {
            values.add(null);
        }
        // With no inputs no listener would ever fire, so the future completes at once with an
        // empty list.
        if (futures.isEmpty()) {
            set(new ArrayList<>(values));
            return;
        }
        for (int i = 0; i < futures.size(); i++) {
            final int index = i;
            final ListenableFuture<? extends V> future = futures.get(i);
            future.addListener(new Runnable() {
                @Override
                public void run() {
                    collect(index, future);
                }
            }, executor);
        }
    }

    public void collect(int index, ListenableFuture<? extends V> future) {
        if (isDone()) {
            return;
        }
        try {
            V value = FutureUtils.getDone(future);
            synchronized (values) {
                values.set(index, value);
            }
        } catch (ExecutionException e) {
            if (allMustSucceed) {
                // The future fails with the input's own cause rather than the wrapping
                // ExecutionException. The return skips the countdown, so the list is never set.
                setException(e.getCause());
                return;
            }
        } catch (RuntimeException e) {
            if (allMustSucceed) {
                setException(e);
                return;
            }
        }
        // A failed input in lenient mode still counts down, leaving null in its slot.
        if (remaining.decrementAndGet() == 0) {
            synchronized (values) {
                set(new ArrayList<>(values));
            }
        }
    }

    @Override
    protected void afterDone() {
        if (isCancelled()) {
            for (ListenableFuture<? extends V> future : futures) {
                future.cancel(wasInterrupted());
            }
        }
    }
}
