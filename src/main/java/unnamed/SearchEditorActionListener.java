package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garvono.shop.share.coupon.record.VerifyRecordActivity;
import com.garvono.shop.share.customer.user.ChooseCallUserActivity;
import com.garvono.shop.share.marketing.activities.coupon.CouponCardActivity;
import com.garvono.shop.share.room.hand.HandListActivity;

import java.util.List;

/**
 * One editor action listener shared by several screens. actionType picks the activity class that
 * host is cast to, so the two must match.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final int actionType;
    public final BaseActivity2 host;

    public SearchEditorActionListener(BaseActivity2 host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        int actionType = this.actionType;
        boolean handled = true;
        BaseActivity2 host = this.host;
        switch (actionType) {
            case 0:
                VerifyRecordActivity activity = (VerifyRecordActivity) host;
                // 3 is EditorInfo.IME_ACTION_SEARCH; any other action does nothing here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((ActivityRecordLoader) activity.presenter).loadRecords(true);
                    activity.hideKeyboard();
                } else {
                    activity.getClass();
                }
                // Returning false leaves the action unconsumed even after a search has started.
                return false;
            case 1:
                ChooseCallUserActivity activity2 = (ChooseCallUserActivity) host;
                int defaultValue = ChooseCallUserActivity.DEFAULT_VALUE;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    activity2.hideKeyboard();
                    String keyword = activity2.searchEdit.getText().toString();
                    List<Long> tagIds = activity2.tagIds;
                    activity2.keyword = keyword;
                    activity2.tagIds = tagIds;
                    activity2.setLoading(true);
                } else {
                    activity2.getClass();
                }
                return false;
            case 2:
                CouponCardActivity activity3 = (CouponCardActivity) host;
                int initialValue = CouponCardActivity.INITIAL_VALUE;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    activity3.hideKeyboard();
                    activity3.loaded = false;
                    // loaded is reset first, and the reload is posted to run 250 ms later instead
                    // of running now.
                    activity3.phoneEdit.postDelayed(new DeferredAction2(2, activity3), 250L);
                } else {
                    activity3.getClass();
                }
                return false;
            default:
                BaseActivity2 activity4 = (HandListActivity) host;
                int noFlag = HandListActivity.NO_FLAG;
                activity4.getClass();
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = view.getText().toString();
                    // Empty input shows a toast and returns true, consuming the action; this is
                    // the only path that does so, and no search is posted.
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.showToast("请输入手牌号后继续搜索");
                        return handled;
                    }
                    activity4.hideKeyboard();
                    // The text is captured now and passed to the delayed runnable, so edits made
                    // during the 250 ms delay do not change the search.
                    view.postDelayed(new DelayedToast(2, activity4), 250L);
                }
                return false;
        }
    }
}
