// Stand-in for a NetEase IM SDK internal (R8 name push.net.lbs.a): a support check that reports to waiting threads.
package com.netease.nimlib.push.net.lbs;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

public class a {
    public interface a_2 {
        void onObtainedSupportive(Boolean supportive);
    }

    public static void c(Boolean[] result, CountDownLatch latch, Semaphore semaphore, Boolean supportive) {
        result[0] = supportive;
        latch.countDown();
        semaphore.release();
    }
}
