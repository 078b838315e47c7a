/*
 * IM status observer. On every event it casts its target to MainActivity and logs the status value
 * and description at info level under the activity's tag.
 */
package unnamed;

import android.util.Log;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.garvono.shop.share.main.MainActivity;

/**
 * The main screen's watch on the IM online status: each change is logged under the screen's tag.
 */
public final class StatusObserver implements Observer<StatusCode> {
    public final int kind;
    public final Object target;

    public StatusObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(StatusCode statusCode) {
        // The target must be a MainActivity whatever kind is; any other object throws
        // ClassCastException here.
        MainActivity activity = (MainActivity) target;
        Logger2.log(Log.INFO, activity.tag, "IM状态 ==>>>" + statusCode.getValue() + ", desc:" + statusCode.getDesc());
    }
}
