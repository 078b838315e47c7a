/*
 * Callback for a request that marks a time as unavailable. On success it stores the returned
 * string as a key in the activity's disableTimeMap, with this binder's DTO as the value, then
 * rebuilds the disabled-time list from the whole map. Each rebuild clears the container and
 * inflates one row per entry, and the entry's key goes on the row's delete icon. On failure it
 * hides loading, logs the localized message under the activity tag and toasts it.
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
import com.garvono.shop.share.marketing.activities.award.AddAwardRedPacketActivity;

import java.util.Map;

//时间不可用
public final class AwardActivityDisableTimeBinder extends HttpObserver {
    public AwardActivityDisableTimeBinder(AddAwardRedPacketActivity addAwardRedPacketActivity, ActivityVerifyLimitDTO activityVerifyLimitDTO) {
        super(0);
        this.activity = addAwardRedPacketActivity;
        this.dto = activityVerifyLimitDTO;
    }

    public final AddAwardRedPacketActivity activity;
    public final ActivityVerifyLimitDTO dto;

    @Override
    public final void onSuccess2(Object o) {
        // The success payload is cast straight to String and used as the map key, so a non-String
        // payload throws ClassCastException here.
        String str = (String) o;
        this.activity.dismissLoading();
        // A key already in the map has its DTO replaced, so a repeated time yields one row rather
        // than two.
        this.activity.disableTimeMap.put(str, this.dto);
        Logger2.log(Log.INFO, "disableMap", JsonBase.toJsonString(this.activity.disableTimeMap));
        if (this.activity.disableTimeMap.size() > 0) {
            // Every call re-adds a row for each entry in the map, so old rows are removed first or
            // each success would duplicate the existing ones.
            this.activity.disabledContainer.removeAllViews();
            for (Map.Entry<String, ActivityVerifyLimitDTO> next : (java.util.Set<Map.Entry<String, ActivityVerifyLimitDTO>>) this.activity.disableTimeMap.entrySet()) {
                // Inflated with attachToRoot false so the container's layout params apply, and the
                // row is attached explicitly by addView below.
                View row = LayoutInflater.from(this.activity).inflate(R.layout.view_disable_time_item, this.activity.disabledContainer, false);
                TextView textView = (TextView) row.findViewById(R.id.tv_description);
                ImageView imageView = (ImageView) row.findViewById(R.id.img_delete);
                textView.setText(next.getKey());
                // The key is stored as the delete icon's tag, which identifies the map entry that
                // row represents.
                imageView.setTag(next.getKey());
                imageView.setOnClickListener(new ItemClickHandler(8, this, row));
                this.activity.disabledContainer.addView(row);
            }
        }
    }

    @Override
    public final void onFailure(ServerException serverException) {
        this.activity.dismissLoading();
        String localizedMessage = serverException.getLocalizedMessage();
        Logger2.log(Log.ERROR, this.activity.tag, localizedMessage);
        ToastUtils.showToast(serverException.getLocalizedMessage());
    }
}
