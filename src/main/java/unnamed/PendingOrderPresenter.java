/*
 * Drives a paged list of pending orders. onStart loads the summary census and the first page.
 * loadOrders asks for 20 records per page for the current status and moves pageNo forward only
 * while more pages remain. showConfirmDialog reuses one ConfirmDialog, sets its text from an
 * action type and attaches a PendingOrderConfirmListener carrying the order id and type.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.club.PendingOrderCensus;

public final class PendingOrderPresenter extends BasePresenter4<PendingOrderView,PendingOrderActions> implements PendingOrderActions
{
	public ConfirmDialog confirmDialog;

	/**
	 * Both values go into every order request; after a successful page, pageNo points to the next
	 * page to fetch.
	 */
	public int status = 1;
	public int pageNo = 1;

	public boolean loading;

	public PendingOrderPresenter( Context context )
	{
		super( context );
	}

	@ Override
	public final void onStart()
	{
		loadCensus();
		loadOrders( true );
	}

	public final void loadCensus()
	{
		HttpRequest censusRequest = HttpEngine.getInstance().getService( BillService.class ).getPendingCensus();
		HttpEngine.getInstance().request( censusRequest,new HttpCallback<PendingOrderCensus>( 0 )
		{
			@ Override
			public final void onSuccess2( PendingOrderCensus pendingOrderCensus )
			{
				PendingOrderPresenter.this.view.showCensus( pendingOrderCensus );
			}

			@ Override
			public final void onFailure( ServerException serverException )
			{
				PendingOrderPresenter.handleError( PendingOrderPresenter.this,serverException );
			}
		} );
	}

	public final void loadOrders( boolean refresh )
	{
		if( refresh )
		{
			// A refresh restarts at page 1 and shows the loading dialog, which is dismissed only
			// in replies to a refresh.
			this.pageNo = 1;
			view.showLoadingDialog();
		}

		HttpRequest ordersRequest = HttpEngine.getInstance().getService( BillService.class ).getPendingOrders( this.status,this.pageNo,20 );
		HttpEngine.getInstance().request( ordersRequest,new HttpCallback<RpBasePage>( 0 )
		{

			@ Override
			public final void onSuccess2( RpBasePage rpBasePage )
			{
				if( refresh )
				{
					PendingOrderPresenter.this.view.dismissLoading();
				}

				PendingOrderPresenter.this.loading = false;
				// A null page calls setRefreshing(true) and returns before pageNo or the list is
				// touched.
				if( rpBasePage == null )
				{
					PendingOrderPresenter.this.view.setRefreshing( true );
					return;
				}

				// With 3 total pages and pageNo 1, showLoading is called and pageNo becomes 2;
				// once pageNo reaches 3, hideLoading is called instead.
				if( rpBasePage.getTotalPages() > PendingOrderPresenter.this.pageNo )
				{
					PendingOrderPresenter.this.view.showLoading();
					PendingOrderPresenter.this.pageNo++;
				}
				else
				{
					PendingOrderPresenter.this.view.hideLoading();
				}

				if( refresh )
				{
					PendingOrderPresenter.this.view.showPendingOrders( rpBasePage.getRecords(),
																								refresh );

					// On a refresh, setRefreshing gets true when the first page has no records,
					// the same value the null-page branch passes.
					PendingOrderPresenter.this.view.setRefreshing( rpBasePage.getRecords() == null ||
																	   rpBasePage.getRecords().isEmpty() );
				}
				else
				{
					PendingOrderPresenter.this.view.showPendingOrders( rpBasePage.getRecords(),
																								refresh );
				}
			}

			@ Override
			public final void onSubscribeDirect( Disposable disposable )
			{
				PendingOrderPresenter.this.addDisposable( disposable );
			}

			@ Override
			public final void onFailure( ServerException serverException )
			{
				if( refresh )
				{
					PendingOrderPresenter.this.view.dismissLoading();
				}
				PendingOrderPresenter.handleError( PendingOrderPresenter.this,serverException );
			}
		} );
	}

	public static void handleError( PendingOrderPresenter pendingOrderPresenter,ServerException serverException )
	{
		String message = serverException.getMessage();
		Logger2.log( Log.ERROR,pendingOrderPresenter.tag,message );
		pendingOrderPresenter.view.showToast( serverException.getMessage() );
	}

	public final void showConfirmDialog( int type,long reserveId )
	{
		if( this.confirmDialog == null )
		{
			this.confirmDialog = new ConfirmDialog( getContext() );
		}

		String str = "";

		// Types 1 to 4 give the prompts to accept the order, reject the order, agree to a refund
		// and reject a refund; any other type leaves the content empty.
		if( type != 1 )
		{
			if( type != 2 )
			{
				if( type != 3 )
				{
					if( type == 4 )
					{
						str = "是否拒绝该笔预约订单退款？";
					}
				}
				else
				{
					str = "是否同意该笔预约订单退款？";
				}
			}
			else
			{
				str = "是否拒绝该预约订单？";
			}
		}
		else
		{
			str = "是否接受该预约订单？";
		}

		ConfirmDialog confirmDialog = this.confirmDialog;

		confirmDialog.titleText.setText( "温馨提示" );
		confirmDialog.contentText.setText( str );

		// A new listener replaces the previous one each time, so the shared dialog acts on the
		// latest reserveId and type.
		confirmDialog.confirmListener = new PendingOrderConfirmListener( this,reserveId,type );
		confirmDialog.show();
	}

}
