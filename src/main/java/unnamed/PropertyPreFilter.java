/*
 * With no arguments to apply, a filter's result cannot depend on the entry being written.
 */
package unnamed;

/**
 * A map-writing filter; the map serializer consults the context's list of these for each entry.
 */
public interface PropertyPreFilter {
    boolean apply();
}
