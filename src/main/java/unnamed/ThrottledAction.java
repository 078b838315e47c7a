/*
 * Time-based gate in a ChainedHandler chain. evaluateSelf passes only once intervalMillis have
 * elapsed since the last invalidateAll, whose timestamp is saved in SharedPreferences under
 * prefKey so it persists across process restarts.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Vector;

public final class ThrottledAction extends ChainedHandler {
	public final int intervalMillis;// milliseconds
	public final String prefKey;
	public final Context context;

	/**
	 * 上次记录的时间戳
	 */
	public long lastTimestamp;

	public ThrottledAction(Context context, int intervalMillis, String prefKey, ChainedHandler delegate) {
		super(delegate);
		this.intervalMillis = intervalMillis;
		this.prefKey = prefKey;
		this.context = context;
	}

	@Override
	public void invalidateAll() {
		super.invalidateAll();
		// The timestamp is taken after the superclass call and written asynchronously with
		// apply().
		this.lastTimestamp = System.currentTimeMillis();
		Vector<SdkInfo> sdkInfos = SdkRegistry.sdkInfos;
		SharedPreferences.Editor editor = context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE).edit();
		editor.putString(prefKey, String.valueOf(lastTimestamp));
		editor.apply();
	}

	@Override
	public boolean evaluateSelf() {
		// Zero means not loaded yet. A missing or empty stored value leaves it at 0, which makes
		// the elapsed time the whole epoch time, so the check passes. Stored text that is not a
		// number throws NumberFormatException.
		if (this.lastTimestamp == 0) {
			Vector<SdkInfo> sdkInfos = SdkRegistry.sdkInfos;
			String value = context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE).getString(prefKey, "");
			this.lastTimestamp = TextUtils.isEmpty(value) ? 0 : Long.parseLong(value);
		}
		// Example: interval 60000, last 1000, now 61000 gives 60000 >= 60000, so it passes.
		return System.currentTimeMillis() - this.lastTimestamp >= this.intervalMillis;
	}
}
