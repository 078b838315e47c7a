/*
 * A CheckedTextView that runs shared initialisation and a theme check, hands tinting to a
 * TintHelper, and loads its check mark through the app's drawable lookup. The helper is created
 * and applied before the check mark is read, and later drawable-state and text-appearance changes
 * are forwarded to it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.CheckedTextView;

public final class AppCheckedTextView extends CheckedTextView {
    /**
     * Single-entry attribute array; index 0 is read for the check mark drawable.
     */
    public static final int[] CHECK_MARK_ATTRS = {android.R.attr.checkMark};
    public final TintHelper tintHelper;

    public AppCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.checkedTextViewStyle);
        AppCompatInit.init(context);
        ThemeUtils.checkAppCompatTheme(getContext(), this);
        tintHelper = new TintHelper(this);
        tintHelper.loadFromAttributes(attrs, android.R.attr.checkedTextViewStyle);
        tintHelper.applyTint();
        // The drawable must be read before recycle(), which releases the attribute array.
        final TypedArrayWrapper checkMarkAttrs = TypedArrayWrapper.obtain(getContext(), attrs, CHECK_MARK_ATTRS, android.R.attr.checkedTextViewStyle);
        setCheckMarkDrawable(checkMarkAttrs.getDrawable(0));
        checkMarkAttrs.recycle();
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        TintHelper tintHelper = this.tintHelper;
        // If this runs from the superclass constructor, the field is still null, so the guard
        // skips tinting then.
        if (tintHelper != null) {
            tintHelper.applyTint();
        }
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        final InputConnection ic = super.onCreateInputConnection(editorInfo);
        AppUtils.applyHintFromParent(ic, editorInfo, this);
        return ic;
    }

    @Override
    public void setCheckMarkDrawable(int resId) {
        // Ends in the same Drawable overload the constructor uses.
        setCheckMarkDrawable(ResourceDrawables.getDrawable(getContext(), resId));
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        super.setCustomSelectionActionModeCallback(TextViewHelper.wrapActionModeCallback(actionModeCallback, this));
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        TintHelper tintHelper = this.tintHelper;
        if (tintHelper != null) {
            tintHelper.onSetTextAppearance(context, resId);
        }
    }
}
