/*
 * Captures a target and a boolean so that the static call c.a(target, flag) runs later, on
 * whichever thread executes this Runnable.
 */
package unnamed;

public final class ConnectionTask implements Runnable {
    public final com.netease.nimlib.net.a.b.a.c target;
    public final boolean flag;

    public ConnectionTask(com.netease.nimlib.net.a.b.a.c target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        com.netease.nimlib.net.a.b.a.c.a(target, flag);
    }
}
