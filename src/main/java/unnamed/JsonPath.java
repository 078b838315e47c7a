package unnamed;

/**
 * Represents a path from the root of a document to a location. Use the (expensive, but cached)
 * {@link #toString} method to get JSONPath strings like {@code
 * $.topstories.data[1].category.tag_id}.
 */
public final class JsonPath {
    /**
     * Built lazily by toString and reused afterwards.
     */
    public transient String cachedString;
      public final JsonPath parent;
      public final Object segment;
      public Object key;

    public JsonPath(JsonPath parent, Object key, Object segment) {
        this.parent = parent;
        this.key = key;
        this.segment = segment;
    }

    @Override
    public final String toString() {
        // Built once; parent and segment are final, so the cached string cannot go stale. Example:
        // root, then "data", then 1 gives $.data[1].
        if (this.cachedString == null) {
            if (this.parent == null) {
                this.cachedString = "$";
            } else {
                if (this.segment instanceof Integer) {
                    this.cachedString = this.parent.toString() + "[" + this.segment + "]";
                } else {
                    this.cachedString = this.parent.toString() + "." + this.segment;
                }
            }
        }
        return this.cachedString;
    }
}
