/*
 * Pools mutable bitmaps by byte size so that decoders and transformations can reuse them instead
 * of allocating new ones. put appends to a list and evicts from the front, so the oldest bitmap is
 * the first to go. get scans from the newest end and takes out an exact match of width, height and
 * config. currentSize is kept equal to the summed allocation sizes of the listed bitmaps, and put,
 * get and clearMemory all update it under the instance lock.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Keeps recycled bitmaps, up to maxSize bytes, so a later get of the same size and config can reuse
 * one. get always returns a bitmap, cleared to transparent when reused.
 */
public final class BitmapPool {
    public final long maxSize;
    /**
     * Ordered oldest first: put appends here and eviction removes index 0.
     */
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Sum of CommonUtils.getBitmapAllocationSize over the listed bitmaps, compared against
     * maxSize.
     */
    public long currentSize;

    public BitmapPool(long maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized void put(Bitmap bitmap) {
        // A recycled or immutable bitmap can't be reused, so it is not kept, and a live immutable
        // one is recycled at once.
        if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable()) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return;
        }
        int size = CommonUtils.getBitmapAllocationSize(bitmap);
        // A bitmap larger than the whole pool would evict every entry and still not fit, so it is
        // recycled instead.
        if (size > maxSize) {
            bitmap.recycle();
            return;
        }
        bitmaps.add(bitmap);
        currentSize += size;
        // Example: with maxSize 100 and a pool holding 60 then 30, putting 40 gives 130, and
        // removing the 60 leaves 70.
        while (currentSize > maxSize) {
            Bitmap oldest = bitmaps.remove(0);
            currentSize -= CommonUtils.getBitmapAllocationSize(oldest);
            oldest.recycle();
        }
    }

    public Bitmap get(int width, int height, Bitmap.Config config) {
        Bitmap.Config wanted = config == null ? Bitmap.Config.ARGB_8888 : config;
        synchronized (this) {
            // Searches from the newest entry backwards, so the most recently returned match is
            // reused first.
            for (int i = bitmaps.size() - 1; i >= 0; i--) {
                Bitmap candidate = bitmaps.get(i);
                if (candidate.getWidth() == width && candidate.getHeight() == height && candidate.getConfig() == wanted) {
                    bitmaps.remove(i);
                    currentSize -= CommonUtils.getBitmapAllocationSize(candidate);
                    // Erasing old pixels makes a reused bitmap start transparent, like a freshly
                    // created one.
                    candidate.eraseColor(0);
                    return candidate;
                }
            }
        }
        // Runs outside the lock, so a miss always allocates a new bitmap, in ARGB_8888 when no
        // config is given.
        return Bitmap.createBitmap(width, height, wanted);
    }

    public synchronized void clearMemory() {
        for (Bitmap bitmap : bitmaps) {
            bitmap.recycle();
        }
        bitmaps.clear();
        currentSize = 0;
    }
}
