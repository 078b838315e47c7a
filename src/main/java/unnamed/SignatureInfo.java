package unnamed;

/**
 * The signature of a join point (for a method, a MethodHolder); its toString describes it.
 */
public interface SignatureInfo {
}
