/*
 * Handles the member-type list response for OpenCardActivity. It stores the first type's id on the
 * activity and then refreshes the activity's confirm state.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.member.open.OpenCardActivity;

import java.util.List;
import java.util.Map;

/**
 * The card is opened with the club's first member type. Failures are shown as a toast.
 */
public final class MemberTypeListCallback extends HttpObserver {
    public final OpenCardActivity activity;

    public MemberTypeListCallback(OpenCardActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onFailure(ServerException exception) {
        ToastUtils.showToast(exception.getMessage());
    }

    @Override
    public void onSuccess2(Object object) {
        List types = (List) object;
        // A null or empty list leaves memberTypeId and the confirm state untouched.
        if (types != null && !types.isEmpty()) {
            // Each type arrives as a generic map, and its id may be any Number, which is why
            // longValue is used. A missing or non-numeric id becomes 0.
            Object id = ((Map) types.get(0)).get("id");
            activity.memberTypeId = id instanceof Number ? ((Number) id).longValue() : 0L;
            activity.updateConfirmState();
        }
    }
}
