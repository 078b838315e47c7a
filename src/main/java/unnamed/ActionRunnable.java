/*
 * Packs an integer action code and a target object into a Runnable, so that one class can defer
 * several unrelated UI tasks. When run, it casts the target to the type that its code expects. It
 * then either sends an HTTP request through the shared HttpEngine with a callback bound to that
 * target, reloads a list, or shows the soft keyboard on a dialog field. Each case casts without
 * checking, so the code and target must match or a ClassCastException is thrown.
 */
package unnamed;

import com.garvono.shop.share.im.UnreadCountCallback;

import android.view.inputmethod.InputMethodManager;

import com.android.app.http.lib.HttpEngine;
import com.netease.nimlib.c.b.a_2;
import com.garvono.shop.share.bean.RqLogin;
import com.garvono.shop.share.im.ConversationListFragment;
import com.garvono.shop.share.login.LoginActivity;
import com.garvono.shop.share.main.MainActivity;
import com.garvono.shop.share.marketing.verification.VerificationRecordActivity;

public final class ActionRunnable implements Runnable
{
	/**
	 * Selects the branch in run(); any value outside 0 to 6 falls to the default branch, which
	 * treats the target as a StringInputDialog.
	 */
	public final int action;

	public final Object target;

	public ActionRunnable( int i,Object obj )
	{
		this.action = i;
		this.target = obj;
	}

	@ Override
	public final void run()
	{
		switch( this.action )
		{
			case 0:
				a_2.o( ( a_2 ) this.target );
				return;
			case 1:
			{
				ConversationListFragment conversationListFragment = ( ConversationListFragment ) this.target;

				// Cases 1 and 3 send the same unread-count request and differ only in which
				// callback receives the reply.
				HttpRequest request = HttpEngine.getInstance().getService( ShopShareService.class ).getUnreadMessageCount();
				HttpEngine.getInstance().request( request,new UnreadCountCallback( conversationListFragment ) );
			}
			return;
			case 2:
			{
				LoginActivity loginActivity = ( LoginActivity ) this.target;

				// The loading message is shown first; the credentials are then read exactly as
				// typed, with no trimming or empty check here.
				loginActivity.showLoadingWithMessage( "登录中..." );

				String account = loginActivity.accountInput.getText().toString();
				String password = loginActivity.passwordInput.getText().toString();

				RqLogin rqLogin = new RqLogin();
				rqLogin.setLoginName( account );
				rqLogin.setPassword( password );

				HttpRequest request = HttpEngine.getInstance().getService( ShopApi.class ).login( rqLogin );
				HttpEngine.getInstance().request( request,new LoginCallback2( loginActivity ) );
			}
			return;
			case 3:
			{
				MainActivity mainActivity = ( MainActivity ) this.target;

				HttpRequest request = HttpEngine.getInstance().getService( ShopShareService.class ).getUnreadMessageCount();
				HttpEngine.getInstance().request( request,new MainMessageCountObserver( mainActivity ) );
			}
			return;
			case 4:
			{
				// The presenter is cast without a check, so this activity's presenter must be a
				// VerifyRecordPresenter.
				VerificationRecordActivity verificationRecordActivity = ( VerificationRecordActivity ) this.target;

				( ( VerifyRecordPresenter ) verificationRecordActivity.presenter ).loadRecords( true );
			}
			return;
			case 5:
			{
				MyBookRoomFragment myBookRoomFragment = ( MyBookRoomFragment ) this.target;

				Logger2.log( 6,myBookRoomFragment.simpleName,"请求接口过滤 ===>>" );
				myBookRoomFragment.loadBookRoomList( true );
			}
			return;
			case 6:
			{
				CommissionDialog commissionDialog = ( CommissionDialog ) this.target;

				commissionDialog.getInputMethodManager().showSoftInput( commissionDialog.amountText,0 );
			}
			return;
			default:
			{
				StringInputDialog stringInputDialog = ( StringInputDialog ) this.target;

				// The InputMethodManager is fetched from the application context on first use and
				// cached on the dialog, so later runs reuse it.
				if( stringInputDialog.inputMethodManager == null )
				{
					stringInputDialog.inputMethodManager =
							( InputMethodManager ) stringInputDialog.getContext().getApplicationContext().getSystemService(
													"input_method" );
				}

				stringInputDialog.inputMethodManager.showSoftInput( stringInputDialog.inputEdit,0 );
			}
			return;
		}
	}
}
