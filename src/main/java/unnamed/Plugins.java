package unnamed;

/**
 * The installed hooks and error handler. Every kind of hook starts as the default singleton.
 */
public class Plugins {
    public static final Plugins INSTANCE = new Plugins();

    public volatile Handler errorHandler = new Handler();
    public volatile AssemblyHooks observableHooks = SecP224K1CurveSingleton.getInstance();
    public volatile AssemblyHooks flowableHooks = SecP224K1CurveSingleton.getInstance();
    public volatile AssemblyHooks completableHooks = SecP224K1CurveSingleton.getInstance();
    public volatile AssemblyHooks singleHooks = SecP224K1CurveSingleton.getInstance();

    public static Plugins get() {
        return INSTANCE;
    }

    public Handler getErrorHandler() {
        return errorHandler;
    }

    public AssemblyHooks getObservableHooks() {
        return observableHooks;
    }

    public AssemblyHooks getFlowableHooks() {
        return flowableHooks;
    }

    public AssemblyHooks getCompletableHooks() {
        return completableHooks;
    }

    public AssemblyHooks getSingleHooks() {
        return singleHooks;
    }

    /**
     * Receives errors that have nowhere else to go; the default prints them.
     */
    public static class Handler implements Consumer<Throwable> {
        public void handleError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void accept(Throwable e) {
            handleError(e);
        }
    }
}
