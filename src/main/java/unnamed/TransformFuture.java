package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Output of an async transform. It runs as the listener of the input: once the input is done the
 * function is applied and this future follows the future the function returns. A failed or
 * cancelled input fails or cancels the output.
 */
public final class TransformFuture<I, O> extends AbstractResolvableFuture<O> implements Runnable {
    public AsyncTransform<? super I, ? extends O> function;
    public ListenableFuture<? extends I> input;

    public TransformFuture(AsyncTransform<? super I, ? extends O> function, ListenableFuture<? extends I> input) {
        this.function = function;
        this.input = input;
    }

    @Override
    public void run() {
        if (isCancelled() || input == null) {
            return;
        }
        I value;
        try {
            value = FutureUtils.getDone(input);
        } catch (CancellationException e) {
            cancel(false);
            return;
        } catch (ExecutionException e) {
            setException(e.getCause());
            return;
        }
        try {
            ListenableFuture<? extends O> output = function.apply(value);
            if (output == null) {
                setException(new NullPointerException("AsyncFunction.apply returned null instead of a Future."));
            } else {
                setFuture(output);
            }
        } catch (Throwable t) {
            setException(t);
        } finally {
            function = null;
            input = null;
        }
    }

    @Override
    protected void afterDone() {
        ListenableFuture<? extends I> pending = input;
        if (pending != null && isCancelled()) {
            pending.cancel(wasInterrupted());
        }
    }
}
