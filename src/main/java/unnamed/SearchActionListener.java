package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garvono.shop.share.call.CallMyUserActivity;
import com.garvono.shop.share.customer.user.ChooseSmsUserActivity;
import com.garvono.shop.share.marketing.verification.VerifyStatisticsActivity;
import com.garvono.shop.share.room.book.PendingRoomActivity;

import java.util.List;

/**
 * One listener serves several search screens, chosen by type. Each branch casts target, so type
 * and target must match.
 */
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
                CallMyUserActivity activity1 = (CallMyUserActivity) target;
                // Only the search action triggers a load. Every other action is ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    activity1.setLoading(true);
                }
                return false;
            case 1:
                ChooseSmsUserActivity activity2 = (ChooseSmsUserActivity) target;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    activity2.hideKeyboard();
                    String keyword = activity2.searchEdit.getText().toString();
                    List<Long> selectIds = activity2.selectedIds;
                    // The keyword is stored before loading starts, so the load uses the new text.
                    activity2.keyword = keyword;
                    activity2.selectedIds = selectIds;
                    activity2.setLoading(true);
                }
                return false;
            case 2:
                VerifyStatisticsActivity activity3 = (VerifyStatisticsActivity) target;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    activity3.hideKeyboard();
                    // The search runs 250 ms later, after the keyboard has been hidden.
                    activity3.searchEdit.postDelayed(new DispatchRunnable(5, activity3), 250L);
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
                PendingRoomActivity activity4 = (PendingRoomActivity) target;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    activity4.setLoading(true);
                }
                return false;
        }
    }
}
