/*
 * Wraps a TypedArray together with the Context that produced it. Plain reads pass straight
 * through, while colors, drawables and fonts are resolved through the context or the app's
 * resource helpers when the attribute holds a resource ID. Callers create it with obtain, read
 * attributes by index, and call recycle when done, after which the array must not be read.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public final class TypedArrayWrapper {
    public final Context context;
    public final TypedArray typedArray;
    /**
     * Scratch TypedValue, created on the first getFont call that reaches it and reused afterwards.
     */
    public TypedValue typedValue;

    public TypedArrayWrapper(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    /**
     * attr is passed as the default style attribute; no default style resource is passed.
     */
    public static TypedArrayWrapper obtain(Context context, AttributeSet attrs, int[] attrs1, int attr) {
        TypedArray value = context.obtainStyledAttributes(attrs, attrs1, attr, 0);
        return new TypedArrayWrapper(context, value);
    }

    public boolean getBoolean(int index, boolean defaultValue) {
        return typedArray.getBoolean(index, defaultValue);
    }

    public ColorStateList getColorStateList(int index) {
        // A resource reference is loaded through the context; a missing reference or a null result
        // falls back to the array's own value.
        if (typedArray.hasValue(index)) {
            int rid = typedArray.getResourceId(index, 0);
            if (rid != 0) {
                Object object = ResourceDrawables.lock;
                ColorStateList colorStateList = this.context.getColorStateList(rid);
                if (colorStateList != null) return colorStateList;
            }
        }
        return typedArray.getColorStateList(index);
    }

    public int getDimensionPixelOffset(int index, int defaultValue) {
        return typedArray.getDimensionPixelOffset(index, defaultValue);
    }

    public int getDimensionPixelSize(int index, int defaultValue) {
        return typedArray.getDimensionPixelSize(index, defaultValue);
    }

    public Drawable getDrawable(int id) {
        if (typedArray.hasValue(id)) {
            int rid = typedArray.getResourceId(id, 0);
            // Resource references go through ResourceDrawables; inline values come from the array.
            if (rid != 0) return ResourceDrawables.getDrawable(this.context, rid);
        }
        return typedArray.getDrawable(id);
    }

    /**
     * Unlike getDrawable, returns null when the attribute has no resource ID, and it loads through
     * the shared DrawableManager while holding that object's lock.
     */
    public Drawable getCachedDrawable(int index) {

        if (typedArray.hasValue(index)) {
            int rid = typedArray.getResourceId(index, 0);
            if (rid != 0) {
                DrawableManager drawableManager = DrawableManager.get();
                Context context = this.context;

                synchronized (drawableManager) {
                    Drawable drawable = drawableManager.resourceManager.getDrawable(context, rid, true);
                    return drawable;
                }
            }
        }

        return null;
    }

    public Typeface getFont(int index, int style, FontLoadCallback fontCallback) {
        int font = typedArray.getResourceId(index, 0);
        // Returns null when the attribute is not a resource reference, and also for a restricted
        // context.
        if (font == 0) return null;

        if (typedValue == null) typedValue = new TypedValue();
        Object lock = FontResources.lock;
        return this.context.isRestricted()
                ? null :
                FontResources.loadFont(this.context, font,
                        typedValue, style, fontCallback, true);
    }

    public int getInt(int index, int defaultValue) {
        return typedArray.getInt(index, defaultValue);
    }

    public int getResourceId(int index, int defaultValue) {
        return typedArray.getResourceId(index, defaultValue);
    }

    public String getString(int index) {
        return typedArray.getString(index);
    }

    public CharSequence getText(int index) {
        return typedArray.getText(index);
    }

    public boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }

    public void recycle() {
        typedArray.recycle();
    }
}
