/*
 * Handles the settlement amounts request for a SettlementFragment. A failure is logged under the
 * fragment's simpleName and shown as a toast. A success copies the two amounts into the fragment's
 * adapter and redraws its first item.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.google.gson.internal.LinkedTreeMap;

public final class SettlementCallback extends HttpObserver {
    public final SettlementFragment owner;

    public SettlementCallback(SettlementFragment settlementFragment) {
        super(0);
        this.owner = settlementFragment;
    }

    @Override
    public final void onFailure(ServerException exception) {
        SettlementFragment owner = this.owner;
        Logger2.log(Log.ERROR, owner.simpleName, exception.getLocalizedMessage());
        owner.showToast(exception.getLocalizedMessage());
    }

    @Override
    public final void onSuccess2(Object obj) {
        // Gson decodes an untyped JSON object into a LinkedTreeMap with numbers as Double, hence
        // the casts; any other result type is ignored.
        if (obj instanceof LinkedTreeMap) {
            LinkedTreeMap data = (LinkedTreeMap) obj;
            Double settledAmount = (Double) data.get("settledAmount");
            Double waitSettleAmount = (Double) data.get("waitingSettleAmount");
            SettlementAdapter adapter = this.owner.adapter;
            // A null adapter means there is no list to update yet, so the amounts are dropped.
            if (adapter != null) {
                adapter.commissionAmount = settledAmount.doubleValue();
                adapter.pendingAmount = waitSettleAmount.doubleValue();
                adapter.notifyItemChanged(0);
            }
        }
    }
}
