/*
 * Constraint helper that can push its own visibility and elevation onto the views it references.
 * init records which of the two attributes appear in the XML. onAttachedToWindow then walks the
 * referenced ids in the parent ConstraintLayout, copying the helper's visibility and adding its
 * elevation to each view's translationZ. The setter overrides rerun applyLayoutFeatures after
 * every change.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

/**
 * Base functionality for constraint helpers
 */
public abstract class ConstraintHelperBase extends ConstraintHelper {

    /**
     * Set in init from XML; controls whether this helper's visibility is copied onto referenced
     * views on attach.
     */
    public boolean applyVisibility;
    /**
     * Set in init from XML; controls whether this helper's elevation is added to referenced views'
     * translationZ on attach.
     */
    public boolean applyElevation;

    protected ConstraintHelperBase(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    /**
     * Every visibility or elevation change also calls applyLayoutFeatures().
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyLayoutFeatures();
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        applyLayoutFeatures();
    }
    /**
     * The flags are set only when android:visibility or android:elevation of
     * ConstraintLayout_Layout is present. Without them both flags stay false and attaching changes nothing.
     */
    @Override
    public final void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        if (attributeSet != null) {
            TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.ConstraintLayout_Layout);
            final int count = a.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.ConstraintLayout_Layout_android_visibility) {
                    applyVisibility = true;
                } else if (attr == R.styleable.ConstraintLayout_Layout_android_elevation) {
                    applyElevation = true;
                }
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped entirely when neither attribute was declared, so helpers without them leave
        // their views untouched.
        if (applyVisibility || applyElevation) {
            // get layout if it's there and try it
            ViewParent parent = getParent();
            // Only a ConstraintLayout parent can resolve the ids; with any other parent nothing is
            // applied.
            if (parent != null && parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // mCount and mIds come from ConstraintHelper and hold the referenced view ids; ids
                // with no matching view are skipped.
                for (int i = 0; i < mCount; i++) {
                    int id = mIds[i];
                    View view = constraintLayout.getViewById(id);
                    if (view != null) {
                        if (applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added to the view's existing translationZ instead of
                        // replacing it, and only when positive; for example, 4 on a view at 2
                        // gives 6.
                        if (applyElevation && elevation > 0) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }
}
