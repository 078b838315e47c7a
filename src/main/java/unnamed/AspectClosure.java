/*
 * Replays one intercepted method body when the aspect calls invoke. The constructor keeps the id
 * and hands args to Invocation, and each case casts args back to the original receiver and
 * arguments.
 */
package unnamed;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.call.ActivationCallback;
import com.garvono.shop.share.call.QualifiedTechPresenter;
import com.garvono.shop.share.room.list.RoomListActivity;

import java.util.HashMap;

/**
 * The bodies of methods whose calls are reported by the data-upload aspect; id picks the method and
 * args holds its receiver, its arguments and, last, its join point.
 */
public final class AspectClosure extends Invocation {
    public final int id;

    public AspectClosure(int id, Object[] args) {
        super(args);
        this.id = id;
    }

    @Override
    public final void invoke() {
        switch (id) {
            case 0: {
                // QualifiedTechPresenter.activationTech(techId): re-activates an exited tech.
                QualifiedTechPresenter presenter = (QualifiedTechPresenter) args[0];
                // Unboxes the Long argument, so a null techId would throw here before any request
                // is sent.
                long techId = (Long) args[1];
                // Loading is shown before the request; the ActivationCallback built with the
                // presenter handles the response.
                presenter.view.showLoading();
                HashMap<String, Object> map = new HashMap<>();
                map.put("techId", techId);
                // The single-entry map becomes the request body through HttpParamUtil.createBody.
                HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi2.class)
                        .activateTechExitLine(HttpParamUtil.createBody(map)), new ActivationCallback(presenter));
                break;
            }
            case 7:
                // RoomListActivity.onResume().
                RoomListActivity.onResumeBody((RoomListActivity) args[0]);
                break;
            default:
                // 1: CallFragment.uploadUserData(), 3: CallFragment1.uploadUserData(); both only mark
                // the page enter for the aspect.
                break;
        }
    }
}
