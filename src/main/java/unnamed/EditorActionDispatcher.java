/*
 * Starts a member search when the keyboard's search key is pressed in the search field.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garvono.shop.share.member.list.MemberListActivity;

/**
 * Keyboard search action of the member list: searches from page 1.
 */
public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
    public final Object target;
    /**
     * Stored but not read; target is always cast to MemberListActivity.
     */
    public final int type;

    public EditorActionDispatcher(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        MemberListActivity activity = (MemberListActivity) target;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.hideKeyboard();
            activity.loadData(true);
        }
        // Returning false leaves the action unconsumed, so the field's default handling still
        // runs, for the search key too.
        return false;
    }
}
