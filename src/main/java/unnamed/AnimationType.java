/*
 * Enumerates five animation types, as plain constants with no data.
 */
package unnamed;

public enum AnimationType {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout;
}
