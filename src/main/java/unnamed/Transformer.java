/*
 * Generic transform hook whose apply takes no argument and returns a StreamSource.
 */
package unnamed;

public interface Transformer<Upstream, Downstream> {
	StreamSource apply();
}
