/*
 * Image button that supports tinting of both its background and its image through two helper
 * objects. Each method that replaces the background or image passes the change to the matching
 * helper so the tint is applied again, and drawable state changes reapply both tints. The tint
 * getters and setters read or write the helpers' state. The constructors chain to the
 * three-argument one, which loads tint attributes for both helpers from the XML attributes and
 * default style.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.garvono.shop.share.R;

public class TintedImageButton extends ImageButton {

    private final BackgroundTintHelper mBackgroundTintHelper;
    private final ImageTintHelper mImageHelper;

    public TintedImageButton(Context context) {
        this(context, null);
    }

    public TintedImageButton(Context context, AttributeSet attrs) {
        // Uses R.attr.imageButtonStyle as the default style attribute.
        this(context, attrs, R.attr.imageButtonStyle);
    }

    public TintedImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ContextTintHelper.wrap(context);
        ThemeUtils.checkAppCompatTheme(getContext(), this);

        // The helpers are assigned only after super returns. The base constructor may already call
        // the overridden setters below, which is why those setters check for null.
        mBackgroundTintHelper = new BackgroundTintHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);

        mImageHelper = new ImageTintHelper(this);
        mImageHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    /**
     * Tint colour lists can depend on states such as pressed or focused, so both tints are
     * reapplied after each state change.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySupportBackgroundTint();
        }
        if (mImageHelper != null) {
            mImageHelper.applySupportImageTint();
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        return mBackgroundTintHelper != null ? mBackgroundTintHelper.getSupportBackgroundTintList() : null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return mBackgroundTintHelper != null ? mBackgroundTintHelper.getSupportBackgroundTintMode() : null;
    }

    /**
     * Returns null when no image tint has been set, because the helper's TintInfo stays null until
     * a tint setter creates it.
     */
    public ColorStateList getSupportImageTintList() {
        ColorStateList tintList = null;
        if (mImageHelper != null) {
            TintInfo tintInfo = mImageHelper.imageTint;
            if (tintInfo != null) {
                tintList = tintInfo.tintList;
            }
        }
        return tintList;
    }

    public PorterDuff.Mode getSupportImageTintMode() {
        PorterDuff.Mode tintMode = null;
        if (mImageHelper != null) {
            TintInfo tintInfo = mImageHelper.imageTint;
            if (tintInfo != null) {
                tintMode = tintInfo.tintMode;
            }
        }
        return tintMode;
    }

    /**
     * A RippleDrawable background turns off overlapping rendering; otherwise the base class
     * decides.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return !(mImageHelper.view.getBackground() instanceof RippleDrawable)
                && super.hasOverlappingRendering();
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundDrawable();
        }
    }

    @Override
    public void setBackgroundResource(int backgroundResId) {
        super.setBackgroundResource(backgroundResId);
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(backgroundResId);
        }
    }

    /**
     * Each image setter lets the base class set the new drawable first and then reapplies the
     * image tint to it.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (mImageHelper != null) {
            mImageHelper.applySupportImageTint();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mImageHelper != null) {
            mImageHelper.applySupportImageTint();
        }
    }

    /**
     * Loading the resource is left entirely to the image helper, and the base setImageResource is
     * not called here.
     */
    @Override
    public void setImageResource(int resId) {
        mImageHelper.setImageResource(resId);
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (mImageHelper != null) {
            mImageHelper.applySupportImageTint();
        }
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.setSupportBackgroundTintList(tint);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.setSupportBackgroundTintMode(tintMode);
        }
    }

    /**
     * Creates the TintInfo on first use, sets the list, marks it present through hasTintList and
     * then applies it at once. Passing null still marks a tint list as set.
     */
    public void setSupportImageTintList(ColorStateList tint) {
        if (mImageHelper != null) {
            if (mImageHelper.imageTint == null) {
                mImageHelper.imageTint = new TintInfo();
            }
            TintInfo tintInfo = mImageHelper.imageTint;
            tintInfo.tintList = tint;
            tintInfo.hasTintList = true;

            mImageHelper.applySupportImageTint();
        }
    }

    /**
     * Works like the list setter, but for the blend mode, which is flagged by hasTintMode.
     */
    public void setSupportImageTintMode(PorterDuff.Mode tintMode) {
        if (mImageHelper != null) {
            if (mImageHelper.imageTint == null) {
                mImageHelper.imageTint = new TintInfo();
            }
            TintInfo tintInfo = mImageHelper.imageTint;
            tintInfo.tintMode = tintMode;
            tintInfo.hasTintMode = true;

            mImageHelper.applySupportImageTint();
        }
    }
}
