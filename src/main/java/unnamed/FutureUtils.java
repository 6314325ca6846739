/*
 * Static helpers for listenable futures. Callbacks are added as listeners that run a
 * FutureCallbackRunnable, which reads the finished result and calls onSuccess or onFailure.
 * addCallbackInternal builds on that: it applies a function to the result and completes a
 * completer, and it can also cancel the source once the completer finishes. transform and the
 * completer-based helpers all go through these listener paths, while the immediate and aggregate
 * factories just build future objects.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class FutureUtils {
	
	// Keeps waiting through interruptions and restores the interrupt flag afterwards.
	public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
		boolean interrupted = false;

		Object result;
		try {
			Object value;
			while (true) {
				try {
					// Each interruption is recorded and the wait restarts, so only a result or an
					// exception thrown by get ends the loop.
					value = future.get();
					break;
				} catch (InterruptedException e) {
					interrupted = true;
				}
			}

			result = value;
		} finally {
			// Doing this in finally keeps the interrupt flag even when get throws.
			if (interrupted) {
				Thread.currentThread().interrupt();
			}

		}

		return (V) result;
	}

	public static <V> ListenableFuture<V> immediateFuture(V value) {
		// A null value gets the null future; any other value is wrapped in a successful immediate
		// future.
		return (ListenableFuture) (value == null ? ImmediateFuture.nullFuture() : new ImmediateFuture.ImmediateSuccessfulFuture(value));
	}

	public static <I, O> void addCallbackWithCancellation(ListenableFuture<I> future, Transform<? super I, ? extends O> function, Futures.Completer<O> completer, Executor executor) {
		addCallbackInternal(true, future, function, completer, executor);
	}

	@SuppressWarnings("unchecked")
	public static <V> void propagateToCompleter(ListenableFuture<V> future, Futures.Completer<V> completer) {
		// The result passes to the completer unchanged, through DirectExecutor, and cancellation
		// of the completer is linked back to the source.
		addCallbackWithCancellation(future, (Transform<? super V, ? extends V>) IDENTITY_FUNCTION, completer, DirectExecutor.getInstance());
	}

	public static Object nonCancellationPropagatingFuture(ListenableFuture future, Futures.Completer completer) {
		// Passing false adds no cancel listener, so cancelling the returned future leaves the
		// source running; the string is what the lambda hands back to Futures.create.
		addCallbackInternal(false, future, IDENTITY_FUNCTION, completer, DirectExecutor.getInstance());
		return "nonCancellationPropagating[" + future + "]";
	}

	public static <V> ListenableFuture<V> nonCancellationPropagating(ListenableFuture<V> future) {
		RectUtil.checkNotNull(future);
		// A source that is already finished is returned as is, since there is nothing pending left
		// to shield.
		if (future.isDone()) {
			return future;
		} else {
			return Futures.create(completer -> nonCancellationPropagatingFuture(future, completer));
		}
	}

	public static <V> ListenableFuture<List<V>> allAsList(Collection<? extends ListenableFuture<? extends V>> futures) {
		// The input is copied into a new ArrayList, so later changes to the caller's collection
		// don't reach the aggregate; the true flag is the one difference from successfulAsList.
		return new AggregateFuture(new ArrayList(futures), true, DirectExecutor.getInstance());
	}

	public static <V> ListenableFuture<List<V>> successfulAsList(Collection<? extends ListenableFuture<? extends V>> futures) {
		return new AggregateFuture(new ArrayList(futures), false, DirectExecutor.getInstance());
	}

	public static <I, O> ListenableFuture<O> transform(ListenableFuture<I> future, Transform<? super I, ? extends O> function, Executor executor) {
		RectUtil.checkNotNull(function);
		return transformAsync(future, new AsyncTransform<I, O>() {

			@Override
			public ListenableFuture<O> apply(I input) {
				// The synchronous result is wrapped in an immediate future, so a null result
				// becomes the null future.
				return FutureUtils.immediateFuture(function.apply(input));
			}
		}, executor);
	}

	public static <I, O> void addCallbackInternal(final boolean propagateCancel, final ListenableFuture<I> future, final Transform<? super I, ? extends O> function, final Futures.Completer<O> completer, Executor executor) {
		RectUtil.checkNotNull(future);
		RectUtil.checkNotNull(function);
		RectUtil.checkNotNull(completer);
		RectUtil.checkNotNull(executor);
		addCallback(future, new FutureCallback<I>() {
			@Override
			public void onSuccess(I input) {
				try {
					O output = function.apply(input);
					completer.set(output);
				} catch (Throwable e) {
					completer.setException(e);
				}

			}

			@Override
			public void onFailure(Throwable x) {
				completer.setException(x);
			}
		}, executor);
		// The listener fires once the completer completes in any way; cancelling a source that has
		// already finished has no effect, so only a still-pending source is stopped.
		if (propagateCancel) {
			Runnable cancelTask = new Runnable() {
				@Override
				public void run() {
					future.cancel(true);
				}
			};
			completer.addListener(cancelTask, DirectExecutor.getInstance());
		}

	}

	public static <I, O> ListenableFuture<O> transformAsync(ListenableFuture<I> future, AsyncTransform<? super I, ? extends O> function, Executor executor) {
		TransformFuture<I, O> output = new TransformFuture(function, future);
		// The TransformFuture itself is the listener Runnable, so it runs on the given executor
		// once the source completes.
		future.addListener(output, executor);

		return output;
	}

	public static <V> V getDone(Future<V> future) throws ExecutionException {
		// Rejecting a pending future up front means the wait below never actually blocks.
		RectUtil.checkArgument(future.isDone(), "Future was expected to be done, " + future);
		return getUninterruptibly(future);
	}

	public static <V> void addCallback(ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
		RectUtil.checkNotNull(callback);
		future.addListener(new FutureCallbackRunnable(future, callback), executor);
	}

	public static <V> ListenableFuture<V> immediateFailedFuture(Throwable errorThrowable) {
		return new ImmediateFuture.ImmediateFailedFuture(errorThrowable);
	}

	public static <V> ScheduledFuture<V> immediateFailedScheduledFuture(Throwable th) {
		return new ImmediateFuture.ImmediateFailedScheduledFuture(th);
	}

	/**
	 * Used by the forwarding helpers to pass a value through unchanged.
	 */
	public static final Transform<?, ?> IDENTITY_FUNCTION = new Transform<Object, Object>() {
		@Override
		public Object apply(Object input) {
			return input;
		}
	};

	/**
	 * Run only as a listener, after the future is done, which getDone requires.
	 */
	public static final class FutureCallbackRunnable<V> implements Runnable {
		public final Future<V> future;
		public final FutureCallback<? super V> callback;

		public FutureCallbackRunnable(Future<V> future, FutureCallback<? super V> callback) {
			this.future = future;
			this.callback = callback;
		}

		@Override
		public void run() {
			V value;
			try {
				value = FutureUtils.getDone(this.future);
			} catch (ExecutionException e) {
				// The ExecutionException is unwrapped so the callback sees the original cause;
				// runtime exceptions and errors, such as a cancellation, are passed on as they
				// are.
				this.callback.onFailure(e.getCause());
				return;
			} catch (RuntimeException | Error e) {
				this.callback.onFailure(e);
				return;
			}

			// onSuccess is called outside the try, so an exception it throws is never reported
			// through onFailure.
			this.callback.onSuccess(value);
		}

		@Override
		public String toString() {
			return FutureCallbackRunnable.class.getSimpleName() + "," + this.callback;
		}
	}

}
