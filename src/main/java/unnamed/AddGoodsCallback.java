/*
 * Handles the server reply for adding a disabled-time entry on AddAwardGoodsActivity. On success
 * it stores the constructor's DTO in the activity's disabledMap under the string the server
 * returns, then rebuilds every row of disabledContainer from that map. On failure it hides the
 * loading indicator, then logs and toasts the error message.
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
import com.garvono.shop.share.marketing.activities.award.AddAwardGoodsActivity;

import java.util.Map;
import java.util.Set;

public final class AddGoodsCallback extends HttpCallback {
    /**
     * The activity whose disabledMap and container get updated; dto is the entry stored once the
     * request succeeds.
     */
    public final AddAwardGoodsActivity activity;
    public final ActivityVerifyLimitDTO dto;

    public AddGoodsCallback(AddAwardGoodsActivity activity, ActivityVerifyLimitDTO dto) {
        super(0);
        this.activity = activity;
        this.dto = dto;
    }

    @Override
    public final void onSuccess2(Object obj) {
        String value;
        ActivityVerifyLimitDTO dto;
        AddAwardGoodsActivity activity = this.activity;
        activity.dismissLoading();
        // The reply must be a String, since it becomes the map key; a key already present has its
        // DTO replaced rather than added twice.
        value = (String) obj;
        dto = this.dto;
        Map disabledMap = activity.disabledMap;
        disabledMap.put(value, dto);
        Logger2.log(Log.INFO, "disableMap", JsonBase.toJsonString(disabledMap));
        if (disabledMap.size() > 0) {
            // Clearing first keeps the container in step with the map; without it, each success
            // would append a second copy of every earlier row.
            activity.disabledContainer.removeAllViews();
            for (Map.Entry entry : (Set<Map.Entry>) disabledMap.entrySet()) {
                View view = LayoutInflater.from(activity).inflate(R.layout.view_disable_time_item, activity.disabledContainer, false);
                TextView tvDescription = (TextView) view.findViewById(R.id.tv_description);
                ImageView imgDelete = (ImageView) view.findViewById(R.id.img_delete);
                tvDescription.setText((CharSequence) entry.getKey());
                // The key is also set as the delete image's tag, tying that button to its map
                // entry.
                imgDelete.setTag(entry.getKey());
                // Built with action code 4, this callback and the row view.
                ClickListener listener = new ClickListener(4, this, view);
                imgDelete.setOnClickListener(listener);
                activity.disabledContainer.addView(view);
            }
        }
    }

    @Override
    public final void onFailure(ServerException exception) {
        AddAwardGoodsActivity activity = this.activity;
        activity.dismissLoading();
        Logger2.log(Log.ERROR, activity.tag, exception.getLocalizedMessage());
        ToastUtils.showToast(exception.getLocalizedMessage());
    }
}
