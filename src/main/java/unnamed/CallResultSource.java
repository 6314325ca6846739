/*
 * Turns a stream of call responses into a stream of call results that never ends in error. Each
 * response is wrapped as a result, and an upstream failure becomes one final error result followed
 * by normal completion. Subscribing wraps the downstream subscriber in MaterializeSubscriber and
 * subscribes that wrapper to the held source.
 */
package unnamed;

public final class CallResultSource<T> implements EventStream.Source<CallResult<T>> {
    public final EventStream.Source<CallResponse<T>> source;

    public CallResultSource(EventStream.Source<CallResponse<T>> source) {
        this.source = source;
    }

    @Override
    public void subscribe(StreamSubscriber<? super CallResult<T>> observer) {
        this.source.subscribe(new MaterializeSubscriber<>(observer));
    }

    public static class MaterializeSubscriber<R> extends StreamSubscriber<CallResponse<R>> {
        public final StreamSubscriber<? super CallResult<R>> downstream;

        public MaterializeSubscriber(StreamSubscriber<? super CallResult<R>> downstream) {
            super(downstream);
            this.downstream = downstream;
        }

        // An upstream error is passed on as a result value, followed by completion.
        @Override
        public void onError(Throwable e) {
            try {
                // If delivering the error result throws, onComplete is skipped and the delivery
                // failure goes to downstream.onError. If that also throws, the failure goes to the
                // plugin error handler: as is for the three listed types, otherwise combined with
                // the delivery failure after ErrorUtils.checkFatal.
                this.downstream.onNext(CallResult.fromError(e));
            } catch (Throwable deliveryError) {
                try {
                    this.downstream.onError(deliveryError);
                } catch (CompletionFailedException | ErrorDeliveryFailedException | UnhandledErrorException handlerError) {
                    StreamPlugins.getInstance().getErrorHandler().handleError(handlerError);
                } catch (Throwable inner) {
                    ErrorUtils.checkFatal(inner);
                    CombinedException composite = new CombinedException(deliveryError, inner);
                    StreamPlugins.getInstance().getErrorHandler().handleError(composite);
                }
                return;
            }

            this.downstream.onComplete();
        }

        @Override
        public void onNext(CallResponse<R> t) {
            this.downstream.onNext(CallResult.fromResponse(t));
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }
    }
}
