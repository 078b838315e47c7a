/*
 * Serves several search boxes with one editor-action listener: type picks the activity class that
 * target is cast to, with 0, 1, 2 and 4 named and any other value going to PendingRoomActivity.
 * Each branch acts only on IME_ACTION_SEARCH and returns false for every action. The event is
 * therefore never reported as handled, and the default editor handling still runs after this
 * listener.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garvono.shop.share.call.CallMyUserActivity;
import com.garvono.shop.share.customer.user.ChooseSmsUserActivity;
import com.garvono.shop.share.marketing.verification.VerifyStatisticsActivity;
import com.garvono.shop.share.room.book.PendingRoomActivity;

import java.util.List;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final int type;
    public final BaseActivity2 target;

    public SearchActionListener(BaseActivity2 activity, int type) {
        this.type = type;
        this.target = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (type) {
            case 0:
                CallMyUserActivity callMyUserActivity = (CallMyUserActivity) target;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    callMyUserActivity.setLoading(true);
                }
                return false;
            case 1:
                ChooseSmsUserActivity chooseSmsUserActivity = (ChooseSmsUserActivity) target;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    chooseSmsUserActivity.hideKeyboard();
                    // The field's text is copied into keyword before setLoading(true) runs, so the
                    // new search term is already in place when loading starts.
                    String keyword = chooseSmsUserActivity.searchEdit.getText().toString();
                    List<Long> selectIds = chooseSmsUserActivity.selectedIds;
                    chooseSmsUserActivity.keyword = keyword;
                    chooseSmsUserActivity.selectedIds = selectIds;
                    chooseSmsUserActivity.setLoading(true);
                }
                return false;
            case 2:
                VerifyStatisticsActivity verifyStatisticsActivity = (VerifyStatisticsActivity) target;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    verifyStatisticsActivity.hideKeyboard();
                    // After the keyboard is hidden, the follow-up work is posted to the edit text
                    // with a 250 ms delay rather than run at once.
                    verifyStatisticsActivity.searchEdit.postDelayed(new DispatchRunnable(5, verifyStatisticsActivity), 250L);
                }
                return false;
            case 4:
                // Booking form's customer picker (room.book.MyCustomerActivity); it hides the
                // keyboard itself.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((com.garvono.shop.share.room.book.MyCustomerActivity) target).setLoading(true);
                }
                return false;
            // Every other type (3 is used) lands here.
            default:
                PendingRoomActivity pendingRoomActivity = (PendingRoomActivity) target;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pendingRoomActivity.setLoading(true);
                }
                return false;
        }
    }
}
