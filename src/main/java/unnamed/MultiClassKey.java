/*
 * A key built from two or three classes for hash-based lookups. equals and hashCode both use all
 * three classes, and only the third may be null.
 */
package unnamed;

public final class MultiClassKey {
    public Class<?> firstType;
    public Class<?> secondType;
    public Class<?> thirdType;

    /**
     * Every field starts null here. firstType and secondType must be set before equals or hashCode
     * is called, because both call methods on them.
     */
    public MultiClassKey() {
    }

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        firstType = first;
        secondType = second;
        thirdType = third;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MultiClassKey.class != obj.getClass()) {
            return false;
        }
        MultiClassKey key = (MultiClassKey) obj;
        if (!firstType.equals(key.firstType)) {
            return false;
        }
        if (!secondType.equals(key.secondType)) {
            return false;
        }
        return CommonUtils.equal(thirdType, key.thirdType);
    }

    @Override
    public int hashCode() {
        int result = firstType.hashCode();
        // Combines the hashes as (h1*31 + h2)*31 + h3, where a null third class contributes 0.
        int i = ((result * 31) + secondType.hashCode()) * 31;
        Class<?> cls = thirdType;
        return i + (cls != null ? cls.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Only the first two classes appear in this text.
        return "MultiClassKey{first=" + firstType + ", second=" + secondType + '}';
    }
}
