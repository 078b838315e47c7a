/*
 * Checks that an HttpRequest subscribed on a new thread and observed on the Android main thread
 * runs its work off the main thread and delivers events only when the main looper runs. run()
 * subscribes, waits on the call's latch for emission, checks the thread each side ran on, then
 * idles the looper and returns the recorded events.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestSchedulingTest {

    /** Emits the value (or the error when value is null) on the thread that subscribes. */
    static final class Call extends HttpRequest<String> {
        final String value;
        final CountDownLatch emitted = new CountDownLatch(1);
        /**
         * Volatile because it is written on the subscribing thread and read on the test thread.
         */
        volatile Thread thread;

        Call(String value) {
            this.value = value;
        }

        @Override
        public void subscribeActual(Observer2<? super String> observer) {
            thread = Thread.currentThread();
            // onSubscribe is sent before any value or error, as the observer protocol requires.
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            if (value == null) {
                observer.onError(new IllegalStateException("server down"));
            } else {
                observer.onNext(value);
                observer.onComplete();
            }
            emitted.countDown();
        }
    }

    /**
     * Records each event in order, and for onNext and onError also the thread it arrived on.
     */
    static final class Recorder implements Observer2<String> {
        final List<String> events = new ArrayList<>();
        Thread thread;

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(String s) {
            thread = Thread.currentThread();
            events.add("next " + s);
        }

        @Override
        public void onError(Throwable e) {
            thread = Thread.currentThread();
            events.add("error " + e.getMessage());
        }

        @Override
        public void onComplete() {
            events.add("complete");
        }
    }

    static Recorder run(Call call) throws InterruptedException {
        Recorder recorder = new Recorder();
        call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(recorder);
        // Waits up to 5 s for the background thread to finish emitting.
        assertTrue(call.emitted.await(5, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), call.thread);
        // Events are queued to the main looper, so none can arrive until it is idled.
        assertTrue("nothing arrives before the main looper runs", recorder.events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The recorder's thread shows the events were delivered on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), recorder.thread);
        return recorder;
    }

    @Test
    public void valueFromBackgroundReachesObserverOnMainThread() throws Exception {
        assertEquals(List.of("next ok", "complete"), run(new Call("ok")).events);
    }

    @Test
    public void errorReachesOnError() throws Exception {
        assertEquals(List.of("error server down"), run(new Call(null)).events);
    }
}
