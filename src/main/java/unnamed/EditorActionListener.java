/*
 * Runs the customer search of the instant visitor screen from the keyboard's search key.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garvono.shop.share.customer.InstantVisitorActivity;

/**
 * Editor action listener of a search field. type picks the screen that target is cast to.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Object target;
    public final int type;

    public EditorActionListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only type 1 is handled; any other type returns false without acting.
        switch (type) {
            case 1: {
                InstantVisitorActivity activity = (InstantVisitorActivity) target;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    activity.hideKeyboard();
                    // The keyword is copied before loadCustomers(true), so the load uses the text
                    // just typed.
                    activity.queryKey = activity.searchEdit.getText().toString();
                    activity.loadCustomers(true);
                }
                return false;
            }
        }
        return false;
    }
}
