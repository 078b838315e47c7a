/*
 * Holds the switches for rendering a signature and turns a class into a readable type name.
 */
package unnamed;

/**
 * How a signature is written out: with or without modifiers and parameter types, and with short
 * or full type names. cacheOffset picks the slot a rendering is cached in.
 */
public final class FormatOptions {
    /**
     * Default rendering: no modifiers, full signature, package-qualified names, cache slot 1.
     */
    public static final FormatOptions DEFAULT = new FormatOptions(false, true, false, false, 1);

    public final boolean showModifiers;
    public final boolean fullSignature;
    public final boolean simpleNames;
    public final boolean simpleDeclaringNames;
    public final int cacheOffset;

    public FormatOptions(boolean showModifiers, boolean fullSignature, boolean simpleNames, boolean simpleDeclaringNames,
                         int cacheOffset) {
        this.showModifiers = showModifiers;
        this.fullSignature = fullSignature;
        this.simpleNames = simpleNames;
        this.simpleDeclaringNames = simpleDeclaringNames;
        this.cacheOffset = cacheOffset;
    }

    /**
     * A type name with '.' for nested classes and "[]" for arrays, without its package when simple.
     */
    public static String formatClass(Class type, String typeName, boolean simple) {
        // A null class is written as ANONYMOUS instead of failing.
        if (type == null) {
            return "ANONYMOUS";
        }
        if (type.isArray()) {
            Class component = type.getComponentType();
            // Arrays ignore typeName and recurse on the component's own name, adding one [] per
            // level: int[][] gives int, then int[], then int[][].
            return formatClass(component, component.getName(), simple) + "[]";
        }
        String name = typeName;
        if (simple) {
            int dot = name.lastIndexOf('.');
            if (dot != -1) {
                name = name.substring(dot + 1);
            }
        }
        // '$' becomes '.' after any package is stripped, so a.b.Outer$Inner gives Outer.Inner when
        // simple and a.b.Outer.Inner otherwise.
        return name.replace('$', '.');
    }
}
