/*
 * Adds one verified disabled-time limit to the project award form and redraws the whole list. The
 * server's description becomes the key in disabledMap, and every entry gets one inflated row. Each
 * row's delete icon is tagged with its key and wired to ClickDispatcher5 so the entry can be
 * removed. A failure only logs and toasts.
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
import com.garvono.shop.share.marketing.activities.award.AddAwardProjectActivity;

import java.util.Map;

/**
 * Verify-limit text for the project award form: the returned description keys the limit in
 * disabledMap and the disabled-time rows are drawn again (delete through ClickDispatcher5 5).
 */
public final class AddProjectCallback extends HttpObserver {
    public final AddAwardProjectActivity activity;
    public final ActivityVerifyLimitDTO limit;

    public AddProjectCallback(AddAwardProjectActivity activity, ActivityVerifyLimitDTO limit) {
        super(0);
        this.activity = activity;
        this.limit = limit;
    }

    @Override
    public final void onSuccess2(Object data) {
        activity.dismissLoading();
        // Keyed by the description text, so a second limit with the same text replaces the first
        // and still shows one row.
        activity.disabledMap.put((String) data, limit);
        // All rows are rebuilt from the map on every success, so the container always matches
        // disabledMap exactly, in the map's iteration order.
        activity.disabledContainer.removeAllViews();
        for (Object o : activity.disabledMap.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            View itemView = LayoutInflater.from(activity).inflate(R.layout.view_disable_time_item, activity.disabledContainer, false);
            TextView descriptionView = itemView.findViewById(R.id.tv_description);
            ImageView deleteView = itemView.findViewById(R.id.img_delete);
            descriptionView.setText((CharSequence) entry.getKey());
            // The tag holds the map key, so the delete handler can find the entry without relying
            // on the row's position.
            deleteView.setTag(entry.getKey());
            // Each row gets its own dispatcher, which holds this callback and the row's view so
            // that one row can be removed.
            deleteView.setOnClickListener(new ClickDispatcher5(5, this, itemView));
            activity.disabledContainer.addView(itemView);
        }
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        Logger2.log(Log.ERROR, activity.tag, e.getLocalizedMessage());
        ToastUtils.showToast(e.getLocalizedMessage());
    }
}
