package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs each task at once on the calling thread.
 */
public final class DirectExecutor implements Executor {
    private static final DirectExecutor INSTANCE = new DirectExecutor();

    public static Executor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
