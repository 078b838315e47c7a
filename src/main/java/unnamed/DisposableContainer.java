/*
 * Collection of disposables with add, remove and delete methods, each returning a boolean.
 */
package unnamed;

public interface DisposableContainer {
    boolean add(Disposable disposable);

    boolean remove(Disposable disposable);

    boolean delete(Disposable disposable);
}
