package unnamed;

/**
 * Static initialisation runs once per class loader, so later runs have no further effect.
 */
public final class InitRunnable implements Runnable {
    @Override
    public void run() {
        // Reading the field forces the holder's static initialization.
        InitHolder initHolder = InitHolder.INSTANCE;
    }
}
