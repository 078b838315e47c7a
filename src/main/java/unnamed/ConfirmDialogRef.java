/*
 * A Dialog themed with the app's customDialog style that keeps its callback in an untyped field
 * for the row-action dispatchers to cast.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * The action dialog of an activity row (edit, take offline): the dispatchers close it and act
 * through the callback it was opened with.
 */
public class ConfirmDialogRef extends Dialog {
    public static final int INITIAL_VALUE = 0;

    /**
     * What a row action works on.
     */
    public interface Callback {
    }

    /**
     * Typed Object, so each reader casts it to the type it expects.
     */
    public Object listener;

    public ConfirmDialogRef(Context context) {
        super(context, com.garvono.shop.share.R.style.customDialog);
    }
}
