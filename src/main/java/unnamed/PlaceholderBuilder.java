/*
 * A request-options type that adds nothing to its generic base and parameterizes it with itself.
 */
package unnamed;

public final class PlaceholderBuilder extends BaseRequestOptions<PlaceholderBuilder> {
}
