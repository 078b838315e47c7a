/*
 * A bitmap transformation that returns the given resource unchanged, ignores the target size and
 * adds nothing to the digest; INSTANCE is a shared instance.
 */
package unnamed;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements BitmapTransformer<T> {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    @Override
    public final void updateDigest(MessageDigest digest) {
    }

    @Override
    public final Resource transform(ComponentContext context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }
}
