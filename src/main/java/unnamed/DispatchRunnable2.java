/*
 * Runs one of three deferred actions on the two objects it was built with, chosen by kind. Kind 0
 * passes a list to a split listener's callback, and kind 1 passes both objects to b_2.a. Any other
 * kind may turn on loading in the call user screen. Both objects are cast according to kind, so
 * they must match it.
 */
package unnamed;

import androidx.window.embedding.ExtensionEmbeddingBackend;

import com.netease.nimlib.d.b.b_2;
import com.netease.nimlib.d.d.a_2;
import com.garvono.shop.share.call.CallMyUserActivity;

import java.util.List;

public final class DispatchRunnable2 implements Runnable {

    public final int kind;

    public final Object first;

    public final Object second;

    public DispatchRunnable2(int caseId, Object first, Object second) {
        this.kind = caseId;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ((ExtensionEmbeddingBackend.SplitListenerWrapper) first).getCallback().accept((List) second);
                return;
            case 1:
                b_2.a((b_2) first, (a_2) second);
                return;
            default:
                CallMyUserActivity.KeywordWatcher watcher = (CallMyUserActivity.KeywordWatcher) first;
                String keyword = (String) second;
                CallMyUserActivity callMyUserActivity = watcher.activity;
                // The keyword was captured when this task was created. Loading starts only if the
                // screen's keyword still equals it, so a task left over from an older keyword does
                // nothing.
                if (callMyUserActivity.keyword.equals(keyword)) {
                    callMyUserActivity.setLoading(true);
                    return;
                }
                return;
        }
    }
}
