/*
 * Editor-action handler shared by four search screens. actionType chooses the branch and fixes the
 * host's concrete activity class. Each branch reacts only to the IME search action by hiding the
 * keyboard and reloading that screen, either directly or through a delayed runnable. Every branch
 * returns false except the empty-input case in the default branch.
 */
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
                // Kind 0 asks the presenter to load records with true, then hides the keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((ActivityRecordLoader) activity.presenter).loadRecords(true);
                    activity.hideKeyboard();
                } else {
                    activity.getClass();
                }
                return false;
            case 1:
                ChooseCallUserActivity chooseCallUserActivity = (ChooseCallUserActivity) host;
                int defaultValue = ChooseCallUserActivity.DEFAULT_VALUE;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    chooseCallUserActivity.hideKeyboard();
                    // The keyword is read from the search field and stored, tagIds is written back
                    // unchanged, and then setLoading(true) is called with both in place.
                    String keyword = chooseCallUserActivity.searchEdit.getText().toString();
                    List<Long> tagIds = chooseCallUserActivity.tagIds;
                    chooseCallUserActivity.keyword = keyword;
                    chooseCallUserActivity.tagIds = tagIds;
                    chooseCallUserActivity.setLoading(true);
                } else {
                    chooseCallUserActivity.getClass();
                }
                return false;
            case 2:
                CouponCardActivity couponCardActivity = (CouponCardActivity) host;
                int initialValue = CouponCardActivity.INITIAL_VALUE;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    couponCardActivity.hideKeyboard();
                    // Clears loaded before posting a DeferredAction2 on the phone field with a 250
                    // ms delay.
                    couponCardActivity.loaded = false;
                    couponCardActivity.phoneEdit.postDelayed(new DeferredAction2(2, couponCardActivity), 250L);
                } else {
                    couponCardActivity.getClass();
                }
                return false;
            default:
                BaseActivity2 handListActivity = (HandListActivity) host;
                int noFlag = HandListActivity.NO_FLAG;
                handListActivity.getClass();
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = view.getText().toString();
                    // Empty input shows a toast and returns true without calling hideKeyboard.
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.showToast("请输入手牌号后继续搜索");
                        return handled;
                    }
                    handListActivity.hideKeyboard();
                    // Non-empty text hides the keyboard and posts a DelayedToast of kind 2 after
                    // 250 ms.
                    view.postDelayed(new DelayedToast(2, handListActivity), 250L);
                }
                return false;
        }
    }
}
