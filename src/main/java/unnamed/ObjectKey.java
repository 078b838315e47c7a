package unnamed;

import java.util.Objects;
import java.security.MessageDigest;

/**
 * A {@link Key} that uses {@link Object#toString()} to write the given
 * {@link Object}'s identity into a digest.
 *
 * <p>Note - {@link Object#toString()} may not be unique to the object itself. It is up to the user
 * to ensure that the identity truly defines the given object.
 */
public final class ObjectKey implements Key {
  public final Object object;

  public ObjectKey(Object object) {
    // Null is rejected up front, so equals, hashCode, toString and the digest can rely on object.
    Objects.requireNonNull(object);
    this.object = object;
  }

  @Override
  public final void updateDigest(MessageDigest messageDigest) {
    // The digest uses only toString, while equals and hashCode use the object's own equality. Keys
    // that are equal but print differently give different digests.
    messageDigest.update(object.toString().getBytes(CHARSET));
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return object.hashCode();
  }

  @Override
  public final String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
