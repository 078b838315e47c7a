/*
 * Declares a final BaseDrawable subtype that adds no members of its own.
 */
package unnamed;

public final class PlaceholderDrawable2 extends BaseDrawable {
}
