/*
 * Reads button drawable and tint settings for a CompoundButton from its styled attributes, and
 * reapplies a tint kept in this helper. loadFromAttributes resolves the drawable, tint list and
 * tint mode from the attribute array and sets them on the button. applyTint uses the helper's own
 * tint fields, each of which takes effect only when its has-flag is set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public final class CompoundButtonHelper {
    public boolean tintApplied;
    public PorterDuff.Mode buttonTintMode;
    public boolean hasTintList;
    public boolean hasTintMode;
    public final CompoundButton button;
    public ColorStateList buttonTintList;

    public CompoundButtonHelper(CompoundButton button) {
        this.buttonTintList = null;
        this.buttonTintMode = null;
        this.hasTintList = false;
        this.hasTintMode = false;
        this.button = button;
    }

    /**
     * Does nothing when the button has no drawable or neither flag is set, so an unset field never
     * overrides a tint the drawable already has.
     */
    public final void applyTint() {
        CompoundButton button = this.button;
        Drawable buttonDrawable = button.getButtonDrawable();
        if (buttonDrawable != null) {
            if (this.hasTintList || this.hasTintMode) {
                // mutate gives this drawable its own state, so tinting it does not change other
                // drawables loaded from the same resource.
                Drawable drawable = buttonDrawable.mutate();
                if (this.hasTintList) {
                    drawable.setTintList(this.buttonTintList);
                }

                if (this.hasTintMode) {
                    drawable.setTintMode(this.buttonTintMode);
                }

                // A stateful drawable is synced to the button's current drawable state, so the
                // tint for that state shows at once.
                if (drawable.isStateful()) {
                    drawable.setState(button.getDrawableState());
                }

                // Setting the drawable back makes the button use the mutated, tinted instance.
                button.setButtonDrawable(drawable);
            }
        }

    }

    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        CompoundButton button = this.button;
        Context context = button.getContext();
        int[] attrs = Logger2.attrs;
        // Indexes 0 to 3 below are positions in the Logger2.attrs array, not attribute ids.
        TypedArrayWrapper attributes = TypedArrayWrapper.obtain(context, attributeSet, attrs, defStyleAttr);
        ViewCompatHelper.applyAttributes(button, button.getContext(), attrs, attributeSet, attributes.typedArray, defStyleAttr);

        try {
            // The fallback drawable at index 0 is only used when index 1 did not yield a drawable.
            boolean buttonDrawableLoaded = true;
            if (attributes.hasValue(1)) {
                int resourceId = attributes.getResourceId(1, 0);
                if (resourceId != 0) {
                    try {
                        button.setButtonDrawable(ResourceDrawables.getDrawable(button.getContext(), resourceId));
                    } catch (Resources.NotFoundException e) {
                        buttonDrawableLoaded = false;
                    }
                } else {
                    buttonDrawableLoaded = false;
                }
            } else {
                buttonDrawableLoaded = false;
            }

            // Index 0 is the fallback. If index 1 is absent, resolves to id 0 or throws
            // NotFoundException, index 0's drawable is tried. A zero id there leaves the button's
            // drawable unchanged.
            if (!buttonDrawableLoaded && attributes.hasValue(0)) {
                int resourceId = attributes.getResourceId(0, 0);
                if (resourceId != 0) {
                    button.setButtonDrawable(ResourceDrawables.getDrawable(button.getContext(), resourceId));
                }
            }

            if (attributes.hasValue(2)) {
                button.setButtonTintList(attributes.getColorStateList(2));
            }

            if (attributes.hasValue(3)) {
                // The stored enum int is passed to TintModeHelper.parse, with -1 when the
                // attribute has no value and null as the default mode.
                button.setButtonTintMode(TintModeHelper.parse(attributes.getInt(3, -1), null));
            }
        } finally {
            // Recycling in finally releases the typed array even when a drawable lookup at index 0
            // throws.
            attributes.recycle();
        }

    }
}
