/*
 * Handles the qualified technician statistics request for a CallFragment. On failure it logs the
 * message under the fragment's simpleName and shows it as a toast. On success it writes the all,
 * online, exit and offline counts into the fragment's view binding as text.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.call.QualifiedTechStat;
import com.garvono.shop.share.main.CallFragment;

public final class TechStatCallback extends HttpObserver {
    public final CallFragment fragment;

    public TechStatCallback(CallFragment callFragment) {
        super(0);
        this.fragment = callFragment;
    }

    @Override
    public final void onFailure(ServerException exception) {
        CallFragment callFragment = this.fragment;
        Logger2.log(Log.ERROR, callFragment.simpleName, exception.getMessage());
        callFragment.showToast(exception.getMessage());
    }

    @Override
    public final void onSuccess2(Object obj) {
        QualifiedTechStat qualifiedTechStat = (QualifiedTechStat) obj;
        if (qualifiedTechStat != null) {
            CallFragment callFragment = this.fragment;
            // A null binding means there are no views to update, so the result is dropped.
            if (callFragment.binding != null) {
                callFragment.binding.allNumView.setText(String.valueOf(qualifiedTechStat.getAllNum()));
                callFragment.binding.onlineNumView.setText(String.valueOf(qualifiedTechStat.getOnLineTechNum()));
                callFragment.binding.exitNumView.setText(String.valueOf(qualifiedTechStat.getExitTechNum()));
                callFragment.binding.offlineNumView.setText(String.valueOf(qualifiedTechStat.getOffLineTechNum()));
            }
        }
    }
}
