/*
 * Adapts a single untyped target to four callback interfaces; each callback casts target to the
 * type it needs, so an instance only works for the callbacks that match the object it was built
 * with, and any other call fails with ClassCastException.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.garvono.shop.share.bean.tech.TechListInfo;
import com.garvono.shop.share.statement.tech.AccountingSelectTechActivity;
import com.garvono.shop.share.tech.TechListActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackHolder implements ActivityResultListener, ItemSelectListener, MessageChannel.ReplyCallback, FocusUtils.Matcher {
    public final Object target;

    public CallbackHolder(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        TechListActivity techListActivity = (TechListActivity) this.target;
        techListActivity.openTechDetail((TechListInfo) item);
    }

    @Override
    public final void onResult2(Object obj) {
        CallbackDispatcher3 responder = (CallbackDispatcher3) this.target;
        boolean handled = false;
        // A null message, or one whose "handled" key is missing or cannot be read as a boolean,
        // leaves handled false; the JSON error is only logged, and the result is passed on either
        // way.
        if (obj != null) {
            try {
                handled = ((JSONObject) obj).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((io.flutter.embedding.android.d.b.a) (io.flutter.embedding.android.d.c.a) responder.unsupported).a(handled);
    }

    public final void onNavigateBack() {
        AccountingSelectTechActivity techActivity = (AccountingSelectTechActivity) this.target;
        int i = AccountingSelectTechActivity.DEFAULT_VALUE;
        ServiceTechSelectPresenter serviceTechSelectPresenter = (ServiceTechSelectPresenter) techActivity.presenter;
        serviceTechSelectPresenter.loadTechs();
    }

    @Override
    public final boolean matchesAnyClass(View view) {
        // Returns true at the first class whose isInstance accepts the view; an empty array or a
        // null view gives false.
        Class[] clsArr = (Class[]) this.target;
        int i = 0;
        while (true) {
            if (i >= clsArr.length) {
                return false;
            }
            if (clsArr[i].isInstance(view)) {
                return true;
            }
            i++;
        }
    }
}
