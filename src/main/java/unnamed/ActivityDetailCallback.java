/*
 * Handles the reply to a request tied to one ActivityDetailInfo item. On success it clears loading
 * and passes the item's own status, not the response body, to the view's next step. On failure it
 * logs the server message and shows it as a toast.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.ActivityDetailInfo;

public final class ActivityDetailCallback extends HttpCallback
{
	public final ItemHandler presenter;
	public final ActivityDetailInfo info;

	public ActivityDetailCallback( ItemHandler presenter, ActivityDetailInfo item )
	{
		super( 0 );
		this.presenter = presenter;
		this.info = item;
	}

	@ Override
	public final void onSuccess2( Object obj )
	{
		this.presenter.view.dismissLoading();
		this.presenter.view.onNextStep( this.info.status );
	}

	@ Override
	public final void onFailure( ServerException e )
	{
		this.presenter.view.dismissLoading();
		Logger2.log( 4, this.presenter.tag, e.getMessage() );
		this.presenter.view.showToast( e.getMessage() );
	}
}
