/*
 * Pairs a SignatureInfo with an array of argument objects; the nested marker interface is empty.
 */
package unnamed;

public interface ArgsSignature {
    SignatureInfo getSignature();

    Object[] getArgs();

    interface Marker2 {
    }
}
