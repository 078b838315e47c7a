/*
 * Describes an entry by label, index and Class and turns it into text through the subclass's
 * computeName(). The result is memoized in a softly referenced three-slot String array, so the
 * garbage collector may drop it under memory pressure and it is then recomputed. toString() and
 * resolveName() share this path. The static tryHardcode flag switches the cache off for every
 * instance once building a holder throws.
 */
package unnamed;

import java.lang.ref.SoftReference;

@SuppressWarnings("unchecked")
public abstract class CachedDescriptor implements SignatureInfo {
    public String label;
    public int index;
    public Class type;
    public SoftStringCache holder;
    public String cachedName;
    public static final class SoftStringCache {
        public SoftReference ref;
        public SoftStringCache() {
            this.ref = new SoftReference(new String[3]);
        }
    }
    public CachedDescriptor(String name, int index, Class type) {
        this.index = index;
        this.label = name;
        this.type = type;
    }
    /**
     * Static and shared by all instances; the shown code only ever changes it to false, so caching
     * stays off once disabled.
     */
    public static boolean tryHardcode = true;

    @Override
    public final String toString() {
        FormatOptions cache = FormatOptions.DEFAULT;
        return resolveName();
    }

    public final String resolveName() {
        FormatOptions cache = FormatOptions.DEFAULT;
        String name = null;
        // Computed names are kept per slot in a softly referenced array
        if (tryHardcode) {
            if (holder == null) {
                try {
                    // The first call only creates the holder; its array is still empty, so the
                    // name is computed below and then stored.
                    holder = new SoftStringCache();
                } catch (Throwable t) {
                    tryHardcode = false;
                }
            } else {
                String[] array = (String[]) holder.ref.get();
                // FormatOptions.DEFAULT.cacheOffset picks the slot, so it must be 0 to 2 to fit the three-element array.
                if (array != null) name = array[cache.cacheOffset];
            }
        }
        if (name == null) {
            name = computeName();
        }
        if (tryHardcode) {
            String[] array = (String[]) holder.ref.get();
            // The soft reference was cleared, so a fresh array replaces it and names held in the
            // other slots are lost.
            if (array == null) {
                array = new String[3];
                holder.ref = new SoftReference(array);
            }
            array[cache.cacheOffset] = name;
        }
        return name;
    }

    /**
     * Runs on every cache miss, including again after the array has been collected or when caching
     * is off.
     */
    public abstract String computeName();
}
