/*
 * Supplies an HttpRequest of type T on demand through getSource.
 */
package unnamed;

public interface SourceProvider<T> {
    HttpRequest<T> getSource();
}
