/*
 * A Runnable that shows its stored message as a toast each time it is run.
 */
package unnamed;

/**
 * Shows a message as a toast when run; posted with a delay after a save.
 */
public final class ToastRunnable implements Runnable {
    public final int kind;
    public final String message;

    public ToastRunnable(int kind, String message) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void run() {
        ToastUtils.showToast(message);
    }
}
