/*
 * An immutable link in a chain from the root value down to the current one, used to print the
 * current value's position.
 */
package unnamed;

/**
 * Where a value sits in the object being written: its parent and its field name or index.
 */
public final class ReferenceContext {
    public final ReferenceContext parent;
    public final Object object;
    public final Object fieldName;
    public final int features;

    public ReferenceContext(ReferenceContext parent, Object object, Object fieldName, int features) {
        this.parent = parent;
        this.object = object;
        this.fieldName = fieldName;
        this.features = features;
    }

    /**
     * The JSONPath of this value, e.g. $.data[1].
     */
    @Override
    public String toString() {
        // Only the root has no parent, and it prints as $.
        if (parent == null) {
            return "$";
        }
        // Integer names are indexes and print in brackets, while anything else, null included,
        // follows a dot. Root, items, 0, name gives $.items[0].name.
        if (fieldName instanceof Integer) {
            return parent + "[" + fieldName + "]";
        }
        return parent + "." + fieldName;
    }
}
