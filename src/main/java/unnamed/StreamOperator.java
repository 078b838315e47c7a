/*
 * Generic marker with two type parameters; it declares no methods.
 */
package unnamed;

public interface StreamOperator<Downstream, Upstream> {
}
