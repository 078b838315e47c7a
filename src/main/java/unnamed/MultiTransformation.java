/*
 * Chains bitmap transformers so each one's output feeds the next. The digest and equality are
 * built from the whole ordered list, so two chains with equal steps in the same order compare and
 * hash equal.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

/**
 * Applies several transformations in order, recycling the intermediate results.
 */
public final class MultiTransformation<T> implements BitmapTransformer<T> {
    public final List<BitmapTransformer<T>> transformations;

    @SafeVarargs
    public MultiTransformation(BitmapTransformer<T>... transformations) {
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList wraps the given array without copying it, so the list has a fixed size.
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public Resource transform(ComponentContext context, Resource resource, int outWidth, int outHeight) {
        Resource previous = resource;
        for (BitmapTransformer<T> transformation : transformations) {
            Resource transformed = transformation.transform(context, previous, outWidth, outHeight);
            // An intermediate result is recycled once the next step has replaced it; the caller's
            // input, and a result that a step returned unchanged, are never recycled. With steps A
            // and B, A's output is recycled after B produces a different one.
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }
        return previous;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The digest takes in each step's digest in order, so swapping two steps changes it.
        for (BitmapTransformer<T> transformation : transformations) {
            transformation.updateDigest(messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MultiTransformation && transformations.equals(((MultiTransformation) o).transformations);
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }
}
