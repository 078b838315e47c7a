/*
 * Two levels, with NORMAL declared before LOW so its ordinal is lower.
 */
package unnamed;

/**
 * How urgently a load's data is wanted.
 */
public enum Priority {
    NORMAL,
    LOW
}
