/*
 * Static helpers for null-safe equality, hash combining, main-thread checks, size validation, set
 * filtering and bitmap memory sizes. The bitmap helpers give either the actual allocation of an
 * existing bitmap or the expected size of a bitmap with given dimensions and config. None of them
 * keep state between calls.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Set;

public final class CommonUtils
{

    /**
     * Lowercase hex digits indexed by nibble value, 0 to 15.
     */
    public static final char HEX_CHARS[] = "0123456789abcdef".toCharArray();
    public static final char tempBuffer[] = new char[64];

    /**
     * Null-safe equality. Two nulls are equal, and null versus non-null is not; otherwise
     * a.equals decides.
     */
    public static boolean equal(Object a, Object b)
    {
        if(a != null) 
            return a.equals(b);
        boolean flag;
        if(b == null)
            flag = true;
        else
            flag = false;
        return flag;
    }

    @TargetApi(19)
    public static int getBitmapAllocationSize(Bitmap bitmap)
    {
        // A recycled bitmap cannot be measured, so the exception message records its width, height
        // and config instead.
        if (bitmap.isRecycled())
        {
            throw new IllegalStateException((new StringBuilder("Cannot obtain size for recycled Bitmap: ")).append(bitmap).append("[").append(bitmap.getWidth()).append("x").append(bitmap.getHeight()).append("] ").append(bitmap.getConfig()).toString());
        }
        try
        {
            // Uses the real allocation, which can be larger than the pixel data for a reused
            // bitmap; if this throws NullPointerException, the size falls back to row bytes times
            // height.
            return bitmap.getAllocationByteCount();
        }
        catch (NullPointerException nullpointerexception)
        {
            int height = bitmap.getHeight();
            return bitmap.getRowBytes() * height;
        }
    }

    /**
     * Expected pixel size: a null config counts as ARGB_8888 at 4 bytes per pixel. For example 100
     * x 50 with RGB_565 is 5000 pixels x 2 = 10000 bytes. The multiplication is done in int and
     * can overflow for very large sizes.
     */
    public static int getBitmapByteSize(int width, int height, Bitmap.Config config)
    {
        int size = width * height;
        Bitmap.Config bitmapConfig = config == null ? Bitmap.Config.ARGB_8888 : config;
        int bytesPerPixel = 1;
        switch(bitmapConfig)
        {
            case ALPHA_8:
                break;
            case RGB_565:
            case ARGB_4444:
                bytesPerPixel = 2;
                break;
            case RGBA_F16:
                bytesPerPixel = 8;
                break;
            default:
                bytesPerPixel = 4;
                break;
        }
        return size * bytesPerPixel;

    }
   
    public static int hashCode(int accumulator, Object object)
    {
        // Combines in the usual 31-multiplier way, with null contributing 0; for example an
        // accumulator of 7 with a null object gives 217.
        return accumulator * 31 + (object != null? object.hashCode(): 0);
    }

    public static boolean isNotMainThread()
    {
        // True on any thread whose looper is not the main one, including threads that have no
        // looper at all.
        return !(Looper.myLooper() == Looper.getMainLooper());
    }

    // Integer.MIN_VALUE is accepted as a valid special size
    public static boolean isValidDimensions(int width, int height)
    {
        return (width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE);
    }

    /**
     * Copies the set without its null elements, keeping iteration order; the capacity is the set
     * size, nulls included.
     */
    public static ArrayList nonNullList(Set set)
    {
        ArrayList arraylist = new ArrayList(set.size());
        for(Object obj : set)
        {
            if(obj != null)
                arraylist.add(obj);
        }

        return arraylist;
    }

}
