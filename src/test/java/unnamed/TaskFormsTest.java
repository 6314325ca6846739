/*
 * Checks that a Task may supply its work by overriding run() or call() instead of doInBackground,
 * and that either form runs off the main thread. Both tasks share one latch of two, counted down
 * by their onFinished, so the wait ends only when both are done. The run() result is then
 * delivered to onSuccess once the main looper is idled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The account requests and the pay orders are tasks written as run() or call(): they must run. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskFormsTest {

    @Test
    public void tasksWrittenAsRunOrCallRunInBackground() throws Exception {
        // One count per task, so await returns true only after both onFinished calls.
        CountDownLatch finished = new CountDownLatch(2);
        AtomicReference<Thread> runWorker = new AtomicReference<>();
        AtomicReference<String> delivered = new AtomicReference<>();
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<String>() {
            @Override
            public String run() {
                runWorker.set(Thread.currentThread());
                return "sent";
            }

            @Override
            public void onSuccess(String s) {
                delivered.set(s);
            }

            @Override
            public void onFinished(String s) {
                finished.countDown();
            }
        });
        AtomicReference<Object> called = new AtomicReference<>();
        // The Void task returns null, so the recorded thread, not the result, shows that call()
        // ran.
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Void>() {
            @Override
            public Void call() {
                called.set(Thread.currentThread());
                return null;
            }

            @Override
            public void onFinished(Void v) {
                finished.countDown();
            }
        });
        assertTrue(finished.await(5, TimeUnit.SECONDS));
        assertTrue(runWorker.get() != Looper.getMainLooper().getThread());
        // The null check is needed because a never-set reference would also differ from the main
        // thread.
        assertTrue(called.get() != null && called.get() != Looper.getMainLooper().getThread());
        // onSuccess of the run() task comes through the main looper, so the looper is idled before
        // the result is checked.
        ShadowLooper.idleMainLooper();
        assertEquals("sent", delivered.get());
    }
}
