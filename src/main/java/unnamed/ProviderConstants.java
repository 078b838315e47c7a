/*
 * Holds one compile-time String constant, which the compiler inlines into every class that reads
 * it.
 */
package unnamed;

public final class ProviderConstants {
    public static final String name = "HttpsDecision";
}
