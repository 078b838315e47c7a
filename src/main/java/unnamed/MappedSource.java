/*
 * Base for stream stages that take a source of T and produce R.
 */
package unnamed;

public abstract class MappedSource<T, R> extends StreamSource<R> {
    public final StreamSource<T> source;

    public MappedSource(StreamSource source) {
        this.source = source;
    }
}
