// Stand-in for the AMap SDK's internal task base: a Runnable that runs runTask.
package com.amap.api.col._3sl;

public abstract class g0 implements Runnable {
    public abstract void runTask();

    @Override
    public void run() {
        runTask();
    }
}
