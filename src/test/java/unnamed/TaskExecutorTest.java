/*
 * Checks TaskExecutor's callback contract: doInBackground runs on a worker thread, and its outcome
 * reaches onSuccess or onError on the main looper. Each test blocks on a latch that a callback
 * counts down, then runs pending main-looper messages with ShadowLooper.idleMainLooper before
 * checking what was delivered. The latch is awaited before the looper is idled, so the callbacks
 * that count it down have to be reached without the main looper running.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

/** Background work of every tool goes through TaskExecutor: work off the main thread, result on it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskExecutorTest {

    @Test
    public void runsInBackgroundAndDeliversOnMainThread() throws Exception {
        // Counted down in onFinished, which has to come before the main looper is idled.
        CountDownLatch finished = new CountDownLatch(1);
        AtomicReference<Thread> worker = new AtomicReference<>();
        AtomicReference<String> delivered = new AtomicReference<>();
        AtomicReference<Thread> deliveredOn = new AtomicReference<>();
        // The result reaches both onSuccess and onFinished. Only onFinished is used to learn that
        // the background part ended.
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<String>() {
            @Override
            public String doInBackground() {
                worker.set(Thread.currentThread());
                return "done";
            }

            @Override
            public void onSuccess(String s) {
                delivered.set(s);
                deliveredOn.set(Thread.currentThread());
            }

            @Override
            public void onFinished(String s) {
                finished.countDown();
            }
        });
        // The five-second bound makes a task that never finishes fail the test instead of hanging
        // it.
        assertTrue(finished.await(5, TimeUnit.SECONDS));
        // Compares threads by identity against the main looper's thread.
        assertTrue(worker.get() != Looper.getMainLooper().getThread());
        // Runs queued main-thread messages, where onSuccess is delivered. Before this, delivered
        // can still be null.
        ShadowLooper.idleMainLooper();
        assertEquals("done", delivered.get());
        assertEquals(Looper.getMainLooper().getThread(), deliveredOn.get());
    }

    @Test
    public void errorGoesToOnErrorAndNotOnSuccess() throws Exception {
        CountDownLatch failed = new CountDownLatch(1);
        AtomicReference<String> message = new AtomicReference<>();
        AtomicReference<Object> delivered = new AtomicReference<>();
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
            @Override
            public Object doInBackground() {
                // The exception's message, "broken file", is what onError receives.
                throw new IllegalStateException("broken file");
            }

            @Override
            public void onSuccess(Object o) {
                delivered.set(o);
            }

            @Override
            public void onError(String str) {
                message.set(str);
                failed.countDown();
            }
        });
        // onError counts the latch down here, so it fires without the main looper being idled.
        assertTrue(failed.await(5, TimeUnit.SECONDS));
        // Idling first gives the null check meaning: any onSuccess queued on the main thread would
        // have run by now.
        ShadowLooper.idleMainLooper();
        assertEquals("broken file", message.get());
        assertNull(delivered.get());
    }
}
