/*
 * Serves two award forms through a single Activity field. Each constructor accepts only one of the
 * two activity types, and onSuccess picks the form with an instanceof check. The reply is used as
 * the map key and the held limit as its value, and then every row in the disabled-time container
 * is rebuilt from the whole map. Failures log and toast the localized message and leave the map
 * and the rows unchanged.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityVerifyLimitDTO;
import com.garvono.shop.share.marketing.activities.award.AddAwardCountCardActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardTicketPackageActivity;

import java.util.Map;

/**
 * Verify-limit text for the ticket package and count card award forms: the returned description
 * keys the limit in the form's disableTimeMap and the disabled-time rows are drawn again. Ticket
 * rows delete through ClickDispatcher 6, count card rows through ItemClickHandler 6.
 */
public final class VerifyLimitCallback extends HttpObserver {
    public final Activity activity;
    public final ActivityVerifyLimitDTO limit;

    public VerifyLimitCallback(AddAwardTicketPackageActivity activity, ActivityVerifyLimitDTO limit) {
        super(0);
        this.activity = activity;
        this.limit = limit;
    }

    public VerifyLimitCallback(AddAwardCountCardActivity activity, ActivityVerifyLimitDTO limit) {
        super(0);
        this.activity = activity;
        this.limit = limit;
    }

    @Override
    public final void onSuccess2(Object data) {
        Map<String, ActivityVerifyLimitDTO> map;
        LinearLayout container;
        if (activity instanceof AddAwardTicketPackageActivity) {
            AddAwardTicketPackageActivity ticketPackageActivity = (AddAwardTicketPackageActivity) activity;
            ticketPackageActivity.dismissLoading();
            map = ticketPackageActivity.disableTimeMap;
            container = ticketPackageActivity.disabledContainer;
        } else {
            AddAwardCountCardActivity countCardActivity = (AddAwardCountCardActivity) activity;
            countCardActivity.dismissLoading();
            map = countCardActivity.disableTimeMap;
            container = countCardActivity.disabledContainer;
        }
        // If the description is already in the map, its limit is replaced, so no duplicate row
        // appears.
        map.put((String) data, limit);
        // Clearing first is needed because all rows are redrawn from the map; without it, rows
        // that already exist would show twice.
        container.removeAllViews();
        for (Map.Entry<String, ActivityVerifyLimitDTO> entry : map.entrySet()) {
            // Inflated against the container without attaching, so the row gets layout params from
            // the container and addView attaches it.
            View itemView = LayoutInflater.from(activity).inflate(R.layout.view_disable_time_item, container, false);
            TextView descriptionView = itemView.findViewById(R.id.tv_description);
            ImageView deleteView = itemView.findViewById(R.id.img_delete);
            descriptionView.setText(entry.getKey());
            // The key travels on the button, so it reaches the delete handler together with the
            // row view.
            deleteView.setTag(entry.getKey());
            if (activity instanceof AddAwardTicketPackageActivity) {
                deleteView.setOnClickListener(new ClickDispatcher5(6, this, itemView));
            } else {
                deleteView.setOnClickListener(new ItemClickHandler(6, activity, itemView));
            }
            container.addView(itemView);
        }
    }

    @Override
    public final void onFailure(ServerException e) {
        Logger2.log(Log.ERROR, "VerifyLimitCallback", e.getLocalizedMessage());
        ToastUtils.showToast(e.getLocalizedMessage());
    }
}
