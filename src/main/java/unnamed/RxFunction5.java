/*
 * Declares five input type parameters and a result type but no methods.
 */
package unnamed;

public interface RxFunction5<T1, T2, T3, T4, T5, R> {
}
