/*
 * Handles the server check of a new disabled time period on AddAwardMonthCardActivity. On success
 * the returned string becomes a key in disabledTimeMap, mapped to the DTO given at construction,
 * and all disabled-time rows are rebuilt from the map. On failure the loading indicator is
 * dismissed and the message is logged at ERROR and shown as a toast.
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
import com.garvono.shop.share.marketing.activities.award.AddAwardMonthCardActivity;

import java.util.Map;

final public class MonthCardDisabledTimeCallback extends HttpObserver {
        public final AddAwardMonthCardActivity activity;
        public final ActivityVerifyLimitDTO dto;

        public MonthCardDisabledTimeCallback(AddAwardMonthCardActivity activity, ActivityVerifyLimitDTO dto) {
            super(0);
            this.activity = activity;
            this.dto = dto;
        }

        @Override
        public void onFailure(ServerException e) {
            activity.dismissLoading();
            LogUtils.log(Log.ERROR, activity.tag, e.getLocalizedMessage());
            ToastUtils.showToast(e.getLocalizedMessage());
        }

        @Override
        public void onSuccess2(Object o) {
            // The result must be a String, which serves as both the map key and the row label.
            String data = (String) o;
            activity.dismissLoading();
            // Putting a key that is already present replaces its DTO, so the same label never
            // shows twice.
            activity.disabledTimeMap.put(data, this.dto);
            if (activity.disabledTimeMap.size() > 0) {
                // Clearing and re-inflating every row keeps the views matching the map, in the
                // map's iteration order.
                activity.disabledContainer.removeAllViews();
                
                for (Map.Entry<String, ActivityVerifyLimitDTO> entry : activity.disabledTimeMap.entrySet()) {
                    View view = LayoutInflater.from(activity).inflate(R.layout.view_disable_time_item, activity.disabledContainer, false);
                    TextView descView = (TextView) view.findViewById(R.id.tv_description);
                    ImageView deleteActionView = (ImageView) view.findViewById(R.id.img_delete);
                    descView.setText(entry.getKey());
                    // The delete icon carries the key as its tag, and its listener receives this
                    // callback and the row view.
                    deleteActionView.setTag(entry.getKey());
                    deleteActionView.setOnClickListener(new ClickListener(5, this, view));
                    activity.disabledContainer.addView(view);
                }
            }
        }
    }
