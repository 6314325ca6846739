/*
 * Releases a camera controller when run, logging any exception instead of letting it escape the
 * thread.
 */
package unnamed;

public final class CloseTask implements Runnable {
    public final CameraController controller;

    public CloseTask(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        try {
            CameraController.release(this.controller);
        } catch (Exception exception) {
            Logger.error(exception);
        }
    }
}
