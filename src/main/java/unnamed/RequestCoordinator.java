package unnamed;

/**
 * Coordinates several requests: it is told of their outcome and decides which may report.
 */
public interface RequestCoordinator {
    void onRequestSuccess(Request request);

    void onRequestFailed(Request request);

    boolean canNotifyStatusChanged(Request request);

    boolean canNotifyFailed(Request request);

    boolean canNotifyCleared(Request request);

    boolean isAnyResourceSet();
}
