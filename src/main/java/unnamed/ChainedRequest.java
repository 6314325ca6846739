/*
 * Pairs a primary request (full) with a secondary one (next) and acts as their coordinator. Only
 * full's outcome is passed up to the optional parent, and once full succeeds or fails, next is
 * cleared if it hasn't completed. Most status queries read full alone, while completion and
 * resource checks accept either request. setRequests must run before begin, clear, recycle or any
 * status query, since these dereference both requests without null checks.
 */
package unnamed;

/**
 * Runs a full request together with a second request and reports the pair to an optional parent coordinator.
 */
public class ChainedRequest implements RequestCoordinator, Request {
    public final RequestCoordinator coordinator;
    public Request full;
    public Request next;
    public boolean isStarted;

    public ChainedRequest() {
        this(null);
    }

    public ChainedRequest(RequestCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void onRequestSuccess(Request request) {
        if (!request.equals(full)) {
            return;
        }
        if (coordinator != null) {
            coordinator.onRequestSuccess(this);
        }

        // next is cleared only if it hasn't completed, so a finished secondary result is kept.
        if (!next.isComplete()) {
            next.clear();
        }
    }

    @Override
    public void onRequestFailed(Request request) {
        // A failure of next is ignored; a failure of any other request is reported upward as this
        // request's failure and clears next.
        if (request.equals(next)) {
            return;
        }

        if (coordinator != null) {
            coordinator.onRequestFailed(this);
        }

        if (!next.isComplete()) {
            next.clear();
        }
    }

    public void setRequests(Request full, Request next) {
        this.full = full;
        this.next = next;
    }

    @Override
    public void begin() {
        isStarted = true;

        // next starts first, and only while full is not yet complete; full is then started unless
        // it is already running.
        if (!full.isComplete() && !next.isRunning()) {
            next.begin();
        }

        if (isStarted && !full.isRunning()) {
            full.begin();
        }

    }

    @Override
    public void clear() {
        isStarted = false;
        next.clear();
        full.clear();
    }

    @Override
    public boolean isEquivalentTo(Request o) {
        if (o instanceof ChainedRequest) {
            ChainedRequest other = (ChainedRequest) o;
            return (full == null ? other.full == null : full.isEquivalentTo(other.full))
                    && (next == null ? other.next == null : next.isEquivalentTo(other.next));
        } else {
            return false;
        }
    }

    @Override
    public void recycle() {
        full.recycle();
        next.recycle();
    }

    @Override
    public boolean isResourceSet() {
        return full.isResourceSet();
    }

    @Override
    public boolean isRunning() {
        return full.isRunning();
    }

    @Override
    public boolean isComplete() {
        return full.isComplete() || next.isComplete();
    }

    @Override
    public boolean isAnyResourceSet() {
        return parentIsAnyResourceSet() || hasAnyResourceSet();
    }

    @Override
    public boolean hasAnyResourceSet() {
        return full.hasAnyResourceSet() || next.hasAnyResourceSet();
    }

    @Override
    public boolean isFailed() {
        return full.isFailed();
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        return parentCanNotifyStatusChanged() && request.equals(full);
    }

    @Override
    public boolean canNotifyFailed(Request request) {
        // Full's failure is reported only when neither request nor the parent has set a resource,
        // so a resource already delivered through next suppresses the failure notice.
        return parentCanNotifyFailed() && request.equals(full) && !isAnyResourceSet();
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        // Any request may notify a clear while full has no resource set; once full has one, only
        // full may.
        return parentCanNotifyCleared()
                && (request.equals(full) || !full.hasAnyResourceSet());
    }

    public final boolean parentCanNotifyStatusChanged() {
        return coordinator == null || coordinator.canNotifyStatusChanged(this);
    }

    public final boolean parentCanNotifyFailed() {
        return coordinator == null || coordinator.canNotifyFailed(this);
    }

    public final boolean parentCanNotifyCleared() {
        return coordinator == null || coordinator.canNotifyCleared(this);
    }

    public final boolean parentIsAnyResourceSet() {
        return coordinator != null && coordinator.isAnyResourceSet();
    }
}
