/*
 * Extends FileProcessor over Resource<T> with a LoaderStrategy factory taking Options.
 */
package unnamed;

public interface Producer<T> extends FileProcessor<Resource<T>> {

    LoaderStrategy buildLoader(Options options);
}
