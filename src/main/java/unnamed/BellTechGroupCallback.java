/*
 * Handles the bell-and-group response for a HandOrderPresenter: a failure hides loading, then
 * shows and logs the message; a success stores the bell list and reloads hand orders.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.room.BellTechGroup;

public final class BellTechGroupCallback extends HttpCallback {
	public final HandOrderPresenter presenter;

	public BellTechGroupCallback(HandOrderPresenter presenter) {
		super(0);
		this.presenter = presenter;
	}

	@Override
	public final void onFailure(ServerException e) {
		HandOrderPresenter p = presenter;
		HandOrderView view = p.view;
		view.hideLoading();
		p.view.showMessage(e.getMessage());
		Logger2.log(Log.ERROR, p.tag, e.getMessage());
	}

	@Override
	public final void onSuccess2(Object obj) {
		BellTechGroup bellTechGroup = (BellTechGroup) obj;
		HandOrderPresenter p = presenter;
		HandOrderView view = p.view;
		view.hideLoading();
		// bellTypes is assigned before loadHandOrders(true), so it already holds the new list when
		// that call runs.
		p.bellTypes = bellTechGroup.getBellDoList();
		bellTechGroup.getGroupDoList();
		p.loadHandOrders(true);
	}
}
