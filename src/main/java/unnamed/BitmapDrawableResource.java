package unnamed;

import java.util.Objects;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A resource of type {@link BitmapDrawable} that wraps a {@link Bitmap}.
 */
public final class BitmapDrawableResource implements Resource, Initializable {
    public final Resources resources;
    public final Resource<Bitmap> bitmapResource;

    /**
     * @param resources      The resources to create the
     *                       {@link BitmapDrawable} with.
     * @param bitmapResource The resource to wrap.
     */
    public BitmapDrawableResource(Resources resources, Resource<Bitmap> bitmapResource) {
        Objects.requireNonNull(resources);
        this.resources = resources;
        Objects.requireNonNull(bitmapResource);
        this.bitmapResource = bitmapResource;
    }

    @Override
    public void initialize() {
        Resource<Bitmap> toInitialize = bitmapResource;
        // Initialization is forwarded only when the wrapped resource supports it.
        if (toInitialize instanceof Initializable) {
            ((Initializable) toInitialize).initialize();
        }
    }

    @Override
    public int getSize() {
        // Reports the wrapped bitmap's size; the drawable wrapper adds nothing to it.
        return bitmapResource.getSize();
    }

    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public Object get() {
        // Each call builds a new BitmapDrawable around the wrapped bitmap, scaled with the given
        // resources.
        return new BitmapDrawable(resources, bitmapResource.get());
    }

    @Override
    public void recycle() {
        // Recycling goes to the wrapped bitmap resource; this wrapper holds nothing else to free.
        bitmapResource.recycle();
    }
}
