/*
 * Handles the server reply for adding a disabled verify-time range on the voucher screen. On
 * failure it hides the loading indicator, then logs and shows the error. On success it stores the
 * returned text as the key for this request's DTO and rebuilds the list of disabled-time rows from
 * the whole map.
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
import com.garvono.shop.share.marketing.activities.award.AddAwardVoucherActivity;

import java.util.Map;

public final class DisableTimeCallback extends HttpObserver {
    public final AddAwardVoucherActivity activity;
    public final ActivityVerifyLimitDTO dto;

    public DisableTimeCallback(AddAwardVoucherActivity activity, ActivityVerifyLimitDTO dto) {
        super(0);
        this.activity = activity;
        this.dto = dto;
    }

    @Override
    public final void onFailure(ServerException e) {
        BaseActivity2 activity = this.activity;
        activity.dismissLoading();
        Logger2.log(Log.ERROR, activity.tag, e.getLocalizedMessage());
        ToastUtils.showToast(e.getLocalizedMessage());
    }

    @Override
    public final void onSuccess2(Object result) {
        String text = (String) result;
        AddAwardVoucherActivity activity = this.activity;
        activity.dismissLoading();
        // Putting a key that already exists replaces its DTO, so a repeated range still yields one
        // row.
        activity.disabledVerifyMap.put(text, dto);

        Logger2.log(Log.INFO, "disableMap", JsonBase.toJsonString(activity.disabledVerifyMap));

        if (activity.disabledVerifyMap.size() > 0) {
            // The container is cleared and every entry is inflated again, so after each addition
            // the rows mirror the map.
            activity.disabledContainer.removeAllViews();
            for (Map.Entry<String, ActivityVerifyLimitDTO> entry : (java.util.Set<Map.Entry<String, ActivityVerifyLimitDTO>>) activity.disabledVerifyMap.entrySet()) {
                View layoutView = LayoutInflater.from(activity).inflate(R.layout.view_disable_time_item, activity.disabledContainer, false);
                TextView disableDescription = layoutView.findViewById(R.id.tv_description);
                ImageView disableDelete = layoutView.findViewById(R.id.img_delete);
                disableDescription.setText(entry.getKey());
                // The key is stored as the delete icon's tag so the click handler can tell which
                // map entry belongs to the row.
                disableDelete.setTag(entry.getKey());
                // The handler receives this callback and the row view, which gives it both the
                // activity and the view to remove.
                disableDelete.setOnClickListener(new ItemClickHandler(9, this, layoutView));
                activity.disabledContainer.addView(layoutView);
            }
        }
    }
}
