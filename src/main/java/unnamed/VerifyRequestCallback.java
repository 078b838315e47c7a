/*
 * Handles the reply to a verify-limit request on the discount award form. On success, the returned
 * string becomes the map key for `limit`, and the rows are rebuilt from the whole map. On failure,
 * the error is logged under the activity's tag and shown as a toast. Both paths close the loading
 * indicator first.
 */
package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityVerifyLimitDTO;
import com.garvono.shop.share.marketing.activities.award.AddAwardDiscountActivity;

import java.util.Map;
import java.util.Set;

/**
 * Verify-limit text for the discount award form: the returned description keys the limit in
 * disabledTimeMap and the disabled-time rows are drawn again (delete through ItemClickHandler 7).
 */
public final class VerifyRequestCallback extends HttpObserver {
    public final AddAwardDiscountActivity activity;
    public final ActivityVerifyLimitDTO limit;

    public VerifyRequestCallback(AddAwardDiscountActivity activity, ActivityVerifyLimitDTO limit) {
        super(0);
        this.activity = activity;
        this.limit = limit;
    }

    @Override
    public final void onSuccess2(Object data) {
        activity.dismissLoading();
        // `Map.put` replaces the value when the description already exists, so the same text never
        // gets a second row; only its limit changes.
        activity.disabledTimeMap.put((String) data, limit);
        // The container is emptied and refilled from the full map, not appended to, so the rows
        // always match the map's iteration order.
        activity.containerDisabled.removeAllViews();
        for (Map.Entry entry : (Set<Map.Entry>) activity.disabledTimeMap.entrySet()) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.view_disable_time_item, activity.containerDisabled, false);
            TextView descriptionView = itemView.findViewById(R.id.tv_description);
            ImageView deleteView = itemView.findViewById(R.id.img_delete);
            descriptionView.setText((CharSequence) entry.getKey());
            // The row's key is kept on the delete icon's tag, so the clicked view itself tells
            // which map entry the row stands for.
            deleteView.setTag(entry.getKey());
            deleteView.setOnClickListener(new ItemClickHandler(7, this, itemView));
            activity.containerDisabled.addView(itemView);
        }
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        Logger2.log(Log.ERROR, activity.tag, e.getLocalizedMessage());
        ToastUtils.showToast(e.getLocalizedMessage());
    }
}
