/*
 * Named option with a default value and a KeyUpdater that writes its value into a MessageDigest.
 * Equality and hashing use only the key, so options can be looked up by name no matter their
 * default or updater. MEMORY_ONLY is the updater that writes nothing, and memory() builds options
 * that use it.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * A named request option with a default value. Options that only affect memory are not written
 * into digests.
 */
public final class Option<T> {
    /**
     * Writes nothing, so an option with this updater never changes a digest.
     */
    public static final KeyUpdater MEMORY_ONLY = new KeyUpdater() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };

    public final T defaultValue;
    public final String key;
    public final KeyUpdater updater;
    /**
     * Not set by this class, so it stays null until other code assigns it.
     */
    public byte[] keyBytes;

    public Option(String key, T defaultValue, KeyUpdater updater) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    /**
     * The arguments come in the order (defaultValue, key), the reverse of the constructor's (key,
     * defaultValue).
     */
    public static <T> Option<T> memory(T defaultValue, String key) {
        return new Option<>(key, defaultValue, MEMORY_ONLY);
    }

    @Override
    public boolean equals(Object o) {
        // Only keys are compared, so two options with the same key but different defaults or
        // updaters are equal.
        return o instanceof Option && key.equals(((Option) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + key + "'}";
    }

    public interface KeyUpdater {
        void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
    }
}
