/*
 * Holds the settings of an image request as mutable fields plus a bit mask recording which ones
 * were set explicitly, so that apply can merge only those settings from another instance. Each
 * mutator follows one pattern: with autoClone on it redirects to a fresh clone, otherwise it
 * writes the field, sets its bit and ends with checkNotLocked. Paired options (error, placeholder,
 * fallback as drawable or as resource id) exclude each other, so setting one clears the other's
 * value and bit. Transformation setters fill a map keyed by resource class and set the bits for
 * transformation set, allowed and required. equals and hashCode use option values, not the flag
 * mask.
 */
package unnamed;

import java.util.Objects;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Options for an image request. Every setter marks its option in {@link #flags}; on an auto-cloning instance
 * setters work on a copy, and a locked instance throws when changed.
 *
 * @param <T> The concrete subclass of {@link BaseRequestOptions}.
 */
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> implements Cloneable {
    /** Bits of the options that were set on this instance. */
    public int flags;
    public Drawable errorDrawable;
    /**
     * Resource id form of the error image under bit 0x20; 0 when the drawable form (0x10) was
     * taken instead.
     */
    public int errorId;
    public Drawable placeholderDrawable;
    /**
     * Resource id form of the placeholder under bit 0x80; the drawable form above uses bit 0x40.
     */
    public int placeholderId;
    public boolean transformationRequired;
    public Drawable fallbackDrawable;
    /**
     * Resource id form of the fallback under bit 0x4000; the drawable form uses bit 0x2000.
     */
    public int fallbackId;
    /**
     * When true, checkNotLocked throws; clone resets it to false on the copy.
     */
    public boolean locked;
    public Resources.Theme theme;
    /**
     * When true, every mutator works on and returns a clone and leaves this instance untouched;
     * clone turns it off on the copy so the copy accepts changes in place.
     */
    public boolean autoClone;
    public boolean unlimitedPool;
    public boolean onlyRetrieveFromCache;
    public boolean useAnimationPool;
    public float sizeMultiplier = 1.0F;
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.DEFAULT;
    public Priority priority = Priority.NORMAL;
    public boolean isMemoryCacheable = true;
    /**
     * -1 means no override; width and height are always written together under bit 0x200.
     */
    public int overrideHeight = -1;
    public int overrideWidth = -1;
    public Key signature = EmptySignature.INSTANCE;
    public boolean isTransformationAllowed = true;
    /**
     * Never shared with a clone: clone gives the copy a new Options holding a copy of these
     * values.
     */
    public Options options = new Options();
    /**
     * Transformations keyed by the resource class they apply to, filled by setTransformation.
     */
    public TransformationMap transformations = new TransformationMap<>();
    public Class<?> resourceClass = Object.class;
    /**
     * False once a transformation has been set explicitly; transformWithDownsample sets it back to
     * true.
     */
    public boolean isDefaultTransformation = true;

    /**
     * True when any bit of flag is set in flags, e.g. flags 0x24 with flag 4 gives true, with flag
     * 8 gives false.
     */
    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) != 0;
    }

    /**
     * Copies into this instance only the options whose bits are set in other.flags, so options
     * other never set leave this instance's values alone; then adds other's bits and all of
     * other's Option values.
     */
    public T apply(BaseRequestOptions<?> other) {
        if (autoClone) {
            return clone().apply(other);
        }

        if (hasFlag(other.flags, 2)) {
            sizeMultiplier = other.sizeMultiplier;
        }
        if (hasFlag(other.flags, 262144)) {
            unlimitedPool = other.unlimitedPool;
        }
        if (hasFlag(other.flags, 1048576)) {
            useAnimationPool = other.useAnimationPool;
        }
        if (hasFlag(other.flags, 4)) {
            diskCacheStrategy = other.diskCacheStrategy;
        }
        if (hasFlag(other.flags, 8)) {
            priority = other.priority;
        }
        // Error drawable (0x10) and error id (0x20) exclude each other: taking one from other
        // clears this instance's value and bit for the other form.
        if (hasFlag(other.flags, 16)) {
            errorDrawable = other.errorDrawable;
            errorId = 0;
            flags &= ~0x20;
        }
        if (hasFlag(other.flags, 32)) {
            errorId = other.errorId;
            errorDrawable = null;
            flags &= ~0x10;
        }
        if (hasFlag(other.flags, 64)) {
            placeholderDrawable = other.placeholderDrawable;
            placeholderId = 0;
            flags &= ~0x80;
        }
        if (hasFlag(other.flags, 128)) {
            placeholderId = other.placeholderId;
            placeholderDrawable = null;
            flags &= ~0x40;
        }
        if (hasFlag(other.flags, 256)) {
            isMemoryCacheable = other.isMemoryCacheable;
        }
        // Width and height share the single bit 0x200, so both are copied or neither.
        if (hasFlag(other.flags, 512)) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
        }
        if (hasFlag(other.flags, 1024)) {
            signature = other.signature;
        }
        if (hasFlag(other.flags, 4096)) {
            resourceClass = other.resourceClass;
        }
        if (hasFlag(other.flags, 8192)) {
            fallbackDrawable = other.fallbackDrawable;
            fallbackId = 0;
            flags &= ~0x4000;
        }
        if (hasFlag(other.flags, 16384)) {
            fallbackId = other.fallbackId;
            fallbackDrawable = null;
            flags &= ~0x2000;
        }
        if (hasFlag(other.flags, 32768)) {
            theme = other.theme;
        }
        if (hasFlag(other.flags, 65536)) {
            isTransformationAllowed = other.isTransformationAllowed;
        }
        if (hasFlag(other.flags, 131072)) {
            transformationRequired = other.transformationRequired;
        }
        // Other's transformations are merged into the existing map with putAll rather than
        // replacing it.
        if (hasFlag(other.flags, 2048)) {
            transformations.putAll(other.transformations);
            isDefaultTransformation = other.isDefaultTransformation;
        }
        if (hasFlag(other.flags, 524288)) {
            onlyRetrieveFromCache = other.onlyRetrieveFromCache;
        }

        // Checked after every merge, so when the merged result disallows transformations, any just
        // copied from other are dropped too, along with the set (0x800) and required (0x20000)
        // bits.
        if (!isTransformationAllowed) {
            transformations.clear();
            int flagsTemp = flags & ~0x800;
            transformationRequired = false;
            flags = flagsTemp & ~0x20000;
            isDefaultTransformation = true;
        }

        // Records that each option set on other now counts as set on this instance.
        flags |= other.flags;
        // Option values are copied in full, whatever the flags say, since setOption sets no bit.
        options.values.putAll((java.util.Map) other.options.values);
        checkNotLocked();
        return (T) this;
    }

    @Override
    public T clone() {
        // Shallow copy through Object.clone, after which the copy gets its own Options and
        // transformation map so later changes to one instance do not reach the other; drawables,
        // theme and signature stay shared references.
        try {
            @SuppressWarnings("unchecked")
            T result = (T) super.clone();
            result.options = new Options();
            result.options.values.putAll((java.util.Map) options.values);
            result.transformations = new TransformationMap<>();
            result.transformations.putAll(transformations);
            // The copy starts unlocked and not auto-cloning, so its own setters change it in
            // place.
            result.locked = false;
            result.autoClone = false;
            return result;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Marks bit 0x1000, which apply reads as 4096 to copy resourceClass.
     */
    public final T setResourceClass(Class<?> resourceClass) {
        if (autoClone) {
            return clone().setResourceClass(resourceClass);
        }

        this.resourceClass = resourceClass;
        flags |= 0x1000;
        checkNotLocked();
        return (T) this;
    }

    public final T setDiskCacheStrategy(DiskCacheStrategy strategy) {
        if (autoClone) {
            return clone().setDiskCacheStrategy(strategy);
        }

        // A null strategy throws before anything is written.
        Objects.requireNonNull(strategy);
        this.diskCacheStrategy = strategy;
        flags |= 4;
        checkNotLocked();
        return (T) this;
    }

    /**
     * Stores the id under bit 0x20 and clears the drawable bit 0x10, e.g. flags 0x10 becomes 0x30
     * and then 0x20.
     */
    public final T error(int resourceId) {
        if (autoClone) {
            return clone().error(resourceId);
        }

        this.errorId = resourceId;
        int flagsTemp = flags | 0x20;
        // The id replaces any error drawable.
        errorDrawable = null;
        flags = flagsTemp & ~0x10;
        checkNotLocked();
        return (T) this;
    }

    /**
     * Compares option values only; flags, locked and autoClone are ignored. Float.compare treats
     * NaN as equal to itself and 0.0 as different from -0.0.
     */
    @Override
    public final boolean equals(Object o) {
        if (o instanceof BaseRequestOptions) {
            BaseRequestOptions other = (BaseRequestOptions) o;
            if (Float.compare(other.sizeMultiplier, sizeMultiplier) == 0
                    && errorId == other.errorId
                    && CommonUtils.equal(errorDrawable, other.errorDrawable)
                    && placeholderId == other.placeholderId
                    && CommonUtils.equal(placeholderDrawable, other.placeholderDrawable)
                    && fallbackId == other.fallbackId
                    && CommonUtils.equal(fallbackDrawable, other.fallbackDrawable)
                    && isMemoryCacheable == other.isMemoryCacheable
                    && overrideHeight == other.overrideHeight
                    && overrideWidth == other.overrideWidth
                    && transformationRequired == other.transformationRequired
                    && isTransformationAllowed == other.isTransformationAllowed
                    && unlimitedPool == other.unlimitedPool
                    && onlyRetrieveFromCache == other.onlyRetrieveFromCache
                    && diskCacheStrategy.equals(other.diskCacheStrategy)
                    && priority == other.priority
                    && options.equals(other.options)
                    && transformations.equals(other.transformations)
                    && resourceClass.equals(other.resourceClass)
                    && CommonUtils.equal(signature, other.signature)
                    && CommonUtils.equal(theme, other.theme)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the downsample strategy as an Option, then installs the transformation as not
     * required.
     */
    public final BaseRequestOptions optionalDownsampleTransform(DownsampleStrategy strategy, BitmapTransformer transformation) {
        if (autoClone) {
            return clone().optionalDownsampleTransform(strategy, transformation);
        }

        Option option = DownsampleStrategy.OPTION;
        // Null check comes before setOption, so a null strategy leaves the options unchanged.
        Objects.requireNonNull(strategy);
        setOption(option, strategy);
        return transformBitmap(transformation, false);
    }

    /**
     * No range check is made; -1 in either field means that dimension is not overridden.
     */
    public final T override(int width, int height) {
        if (autoClone) {
            return clone().override(width, height);
        }

        this.overrideWidth = width;
        this.overrideHeight = height;
        flags |= 0x200;
        checkNotLocked();
        return (T) this;
    }

    /**
     * Folds the values equals compares into a multiply-by-31 hash seeded with 527 (17 times 31),
     * so instances that are equal hash alike.
     */
    @Override
    public final int hashCode() {
        float temp = sizeMultiplier;
        char[] table = CommonUtils.HEX_CHARS;
        int result = CommonUtils.hashCode((Float.floatToIntBits(temp) + 527) * 31 + errorId, errorDrawable);
        result = CommonUtils.hashCode(result * 31 + placeholderId, placeholderDrawable);
        result = CommonUtils.hashCode(result * 31 + fallbackId, fallbackDrawable);
        result = result * 31 + (isMemoryCacheable ? 1 : 0);
        result = result * 31 + overrideHeight;
        result = result * 31 + overrideWidth;
        result = result * 31 + (transformationRequired ? 1 : 0);
        result = result * 31 + (isTransformationAllowed ? 1 : 0);
        result = result * 31 + (unlimitedPool ? 1 : 0);
        result = result * 31 + (onlyRetrieveFromCache ? 1 : 0);
        result = CommonUtils.hashCode(result, diskCacheStrategy);
        result = CommonUtils.hashCode(result, priority);
        result = CommonUtils.hashCode(result, options);
        result = CommonUtils.hashCode(result, transformations);
        result = CommonUtils.hashCode(result, resourceClass);
        result = CommonUtils.hashCode(result, signature);
        result = CommonUtils.hashCode(result, theme);
        return result;
    }

    /**
     * Stores the id under bit 0x80 and clears the drawable bit 0x40, e.g. flags 0x40 becomes 0x80.
     */
    public final T placeholder(int resourceId) {
        if (autoClone) {
            return clone().placeholder(resourceId);
        }

        this.placeholderId = resourceId;
        int currentFlags = flags | 0x80;
        // The id replaces any placeholder drawable.
        placeholderDrawable = null;
        flags = currentFlags & ~0x40;
        checkNotLocked();
        return (T) this;
    }

    /**
     * Sets LOW priority under bit 8, the bit apply checks to copy priority.
     */
    public final BaseRequestOptions setLowPriority() {
        Priority low = Priority.LOW;
        if (autoClone) {
            return clone().setLowPriority();
        }

        priority = low;
        flags |= 8;
        checkNotLocked();
        return this;
    }

    /**
     * Chooses the required or optional downsampling variant, then marks the result as the default
     * transformation again, undoing the false that setTransformation left.
     */
    public final BaseRequestOptions transformWithDownsample(DownsampleStrategy strategy, BitmapTransformer transformation, boolean isRequired) {
        BaseRequestOptions result;
        if (isRequired) {
            result = downsampleTransform(strategy, transformation);
        } else {
            result = optionalDownsampleTransform(strategy, transformation);
        }
        // Set on the returned instance, which is a clone when autoClone is on.
        result.isDefaultTransformation = true;
        return result;
    }

    /**
     * The mutators here call this after writing their fields.
     */
    public final void checkNotLocked() {
        if (locked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }

    /**
     * Sets no flag bit; apply copies all option values regardless.
     */
    public final <Y> T setOption(Option<Y> option, Y value) {
        if (autoClone) {
            return clone().setOption(option, value);
        }

        Objects.requireNonNull(option);
        Objects.requireNonNull(value);
        // A later call with the same option replaces the earlier value.
        options.values.put(option, value);
        checkNotLocked();
        return (T) this;
    }

    /**
     * Bit 0x400 matches the 1024 that apply checks; no null check is made here.
     */
    public final BaseRequestOptions signature(Key signature) {
        if (autoClone) {
            return clone().signature(signature);
        }

        this.signature = signature;
        flags |= 0x400;
        checkNotLocked();
        return this;
    }

    /**
     * Bit 0x100 makes apply copy the false value, so merging these options into others turns
     * memory caching off there too.
     */
    public final BaseRequestOptions skipMemoryCache() {
        if (autoClone) {
            return clone().skipMemoryCache();
        }

        isMemoryCacheable = false;
        flags |= 0x100;
        checkNotLocked();
        return this;
    }

    /**
     * Same as optionalDownsampleTransform but installs the transformation as required.
     */
    public final BaseRequestOptions downsampleTransform(DownsampleStrategy strategy, BitmapTransformer transformation) {
        if (autoClone) {
            return clone().downsampleTransform(strategy, transformation);
        }

        Option option = DownsampleStrategy.OPTION;
        Objects.requireNonNull(strategy);
        setOption(option, strategy);
        return transformBitmap(transformation, true);
    }

    /**
     * Registers one Bitmap transformation under four resource classes: Bitmap directly, Drawable
     * and BitmapDrawable through a drawable wrapper, and LoadableDrawable through its own wrapper,
     * all with the same required setting.
     */
    public final T transformBitmap(BitmapTransformer<Bitmap> transformation, boolean isRequired) {
        if (autoClone) {
            return clone().transformBitmap(transformation, isRequired);
        }

        // One wrapper object serves both the Drawable and the BitmapDrawable entries.
        DrawableBitmapTransformation drawableTransformation = new DrawableBitmapTransformation(transformation, isRequired);
        setTransformation(Bitmap.class, transformation, isRequired);
        setTransformation(Drawable.class, drawableTransformation, isRequired);
        setTransformation(BitmapDrawable.class, (BitmapTransformer) drawableTransformation, isRequired);
        setTransformation(LoadableDrawable.class, new LoadableDrawableTransformation(transformation), isRequired);
        checkNotLocked();
        return (T) this;
    }

    /**
     * Sets bits 0x800 (set) and 0x10000 (allowed), plus 0x20000 (required) only when isRequired,
     * e.g. flags 0 becomes 0x10800, or 0x30800 when required. A later call with isRequired false
     * does not clear an earlier required flag.
     */
    public final <Y> T setTransformation(Class<Y> resourceType, BitmapTransformer<Y> transformation, boolean isRequired) {
        if (autoClone) {
            return clone().setTransformation(resourceType, transformation, isRequired);
        }

        Objects.requireNonNull(transformation);
        transformations.put(resourceType, transformation);
        int flagsTemp = flags | 0x800;
        // Setting a transformation allows transformations again even if an earlier apply had
        // disallowed them.
        isTransformationAllowed = true;
        int allowedFlags = flags = flagsTemp | 0x10000;
        // A set transformation is no longer the default one.
        isDefaultTransformation = false;
        if (isRequired) {
            flags = allowedFlags | 0x20000;
            transformationRequired = true;
        }
        checkNotLocked();
        return (T) this;
    }

    /**
     * Several transformations are combined into one MultiTransformation and one is used as it is,
     * both as required; none returns this instance.
     */
    public final T transform(BitmapTransformer<Bitmap>... transformations) {
        if (transformations.length > 1) {
            return transformBitmap(new MultiTransformation<>(transformations), true);
        }
        if (transformations.length == 1) {
            return transformBitmap(transformations[0], true);
        }
        checkNotLocked();
        return (T) this;
    }

    /**
     * Bit 0x100000 is the 1048576 that apply checks to copy this flag.
     */
    public final BaseRequestOptions setUseAnimationPool() {
        if (autoClone) {
            return clone().setUseAnimationPool();
        }

        this.useAnimationPool = true;
        flags |= 0x100000;
        checkNotLocked();
        return this;
    }
}
