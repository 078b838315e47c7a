/*
 * Handles the server's reply to a limit check started from the full-reduce award screen. On
 * failure it hides the loading indicator, logs the error message under the activity's tag and
 * shows the same message as a toast. On success the returned string becomes a key in the
 * activity's disableTimeMap, mapped to the DTO given at construction. The disabled-time container
 * is then rebuilt from the whole map, with one inflated row and delete button for each entry.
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
import com.garvono.shop.share.marketing.activities.award.AddAwardFullReduceActivity;

import java.util.Map;
import java.util.Set;

public final class ActivityVerifyLimitCallback extends HttpObserver {
	/**
	 * Screen that owns the loading indicator, disableTimeMap and the container the rows are drawn
	 * into; every callback method works on it.
	 */
	public final AddAwardFullReduceActivity activity;
	/**
	 * Limit that is stored under the returned key when the request succeeds.
	 */
	public final ActivityVerifyLimitDTO limit;

	public ActivityVerifyLimitCallback(AddAwardFullReduceActivity activity, ActivityVerifyLimitDTO limit) {
		super(0);
		this.activity = activity;
		this.limit = limit;
	}

	@Override
	public final void onFailure(ServerException e) {
		AddAwardFullReduceActivity addAwardFullReduceActivity = this.activity;
		addAwardFullReduceActivity.dismissLoading();
		String localizedMessage = e.getLocalizedMessage();
		Logger2.log(Log.ERROR, addAwardFullReduceActivity.tag, localizedMessage);
		ToastUtils.showToast(e.getLocalizedMessage());
	}

	@Override
	public final void onSuccess2(Object obj) {
		// The success payload is expected to be a String; any other type fails this cast.
		String key = (String) obj;
		AddAwardFullReduceActivity addAwardFullReduceActivity = this.activity;
		addAwardFullReduceActivity.dismissLoading();
		// A key already in the map has its limit replaced, so a repeated key still ends up as one
		// row.
		addAwardFullReduceActivity.disableTimeMap.put(key, this.limit);
		Logger2.log(Log.INFO, "disableMap", JsonBase.toJsonString(addAwardFullReduceActivity.disableTimeMap));
		if (addAwardFullReduceActivity.disableTimeMap.size() > 0) {
			// Rebuild one row per entry, each with its own delete button
			addAwardFullReduceActivity.containerDisabled.removeAllViews();
			for (Map.Entry entry : (Set<Map.Entry>) addAwardFullReduceActivity.disableTimeMap.entrySet()) {
				// attachToRoot is false because the row is added by addView below; the container
				// is passed only so the row's layout params are resolved.
				View itemView = LayoutInflater.from(addAwardFullReduceActivity).inflate(R.layout.view_disable_time_item, addAwardFullReduceActivity.containerDisabled, false);
				TextView descriptionView = (TextView) itemView.findViewById(R.id.tv_description);
				ImageView deleteView = (ImageView) itemView.findViewById(R.id.img_delete);
				descriptionView.setText((CharSequence) entry.getKey());
				// The key is kept on the delete button so the click can tell which map entry the
				// row shows.
				deleteView.setTag(entry.getKey());
				// The listener gets both the activity and this row view, so it can act on the
				// screen and on this specific row.
				deleteView.setOnClickListener(new ActionClickListener2(4, addAwardFullReduceActivity, itemView));
				addAwardFullReduceActivity.containerDisabled.addView(itemView);
			}
		}
	}
}
