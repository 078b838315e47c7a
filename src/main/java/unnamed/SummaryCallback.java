/*
 * Puts a fetched appointment summary into the fragment's adapter and redraws adapter position 0.
 * If the adapter or the summary is null, nothing changes. On failure, the localized message is
 * logged under the fragment's name and shown as a toast.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.Nullable;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.call.appoint.AppointmentSummary;

public final class SummaryCallback extends HttpObserver<AppointmentSummary> {
    public final AppointFragment owner;

    public SummaryCallback(AppointFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final void onFailure(ServerException e) {
        Logger2.log(Log.ERROR, owner.simpleName, e.getLocalizedMessage());
        owner.showToast(e.getLocalizedMessage());
    }

    @Override
    public final void onSuccess2(@Nullable AppointmentSummary statistics) {
        if (null != owner.adapter && null != statistics) {
            owner.adapter.summary = statistics;
            owner.adapter.notifyItemChanged(0);
        }
    }
}
