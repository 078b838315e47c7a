/*
 * Hides the keyboard and starts loading when the search key is pressed on the user pool list.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garvono.shop.share.customer.pool.UserPoolListActivity;

/**
 * Editor action listener of a search field. type picks the screen that target is cast to.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final Object target;
    public final int type;

    public EditorActionHandler(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only type 2 is handled; every other type ignores all actions.
        switch (type) {
            case 2: {
                // The keyword is kept up to date by the field's text watcher.
                UserPoolListActivity activity = (UserPoolListActivity) target;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    activity.hideKeyboard();
                    activity.setLoading(true);
                }
                // false leaves the action unconsumed, so the field's default handling still runs.
                return false;
            }
        }
        return false;
    }
}
