/*
 * volatile makes a write to instance visible to every thread that reads it.
 */
package unnamed;

/**
 * The provider the map SDK's HTTPS decision registers once; instance holds it.
 */
public final class ProviderImpl {
    public static volatile ProviderImpl instance;
}
