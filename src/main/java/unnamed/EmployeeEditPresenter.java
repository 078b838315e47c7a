/*
 * Loads and edits one employee record for an edit screen. onStart reads the employee id, type and
 * resign flag from the launching Intent. onCreate then fetches the details, using the dismission
 * endpoint for resigned employees and loadEmployee otherwise. It also fetches the service list for
 * "tech" employees and the album images for "tech", "bellmgr" and "floor". Every request hands its
 * Disposable to addDisposable and reports to the view, and edits call loadEmployee or
 * loadServiceProjects again to refresh what is shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.club.BannerInfo;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.employee.add.UpdateEmployeeActivity;
import com.garvono.shop.share.employee.add.UpdatePwdActivity;
import com.garvono.shop.share.employee.add.UpdateServiceProjectActivity;
import com.garvono.shop.share.employee.add.UpdateSpecialtyActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public final class EmployeeEditPresenter extends BasePresenter4<HomeView2,Object>
{
	/**
	 * Within this file it is set only by a successful loadEmployee; while null, openEditor returns
	 * without doing anything.
	 */
	public EmployeeInfo employee;
	public String employeeType;
	public boolean resign;
	/**
	 * Is 0 when the Intent has no "id" extra, and that 0 is then sent in every request.
	 */
	public long employeeId;

	/**
	 * Passed to UpdateServiceProjectActivity.launch when the "service" editor is opened.
	 */
	public final ArrayList<ProjectInfo.ProjectSubData> serviceProjects = new ArrayList<>();

	public EmployeeEditPresenter( Context context )
	{
		super( context );
	}

	@ Override
	public final void onStart()
	{
		Intent intent = getIntent();
		// The requests in onCreate read these three fields, so they must be set before onCreate
		// runs.
		this.employeeId = intent.getLongExtra( "id",0 );
		this.employeeType = intent.getStringExtra( "type" );
		this.resign = intent.getBooleanExtra( "resign",false );
	}

	@ Override
	public final void onResume()
	{
	}

	@ Override
	public final void onDestroy()
	{
	}

	@ Override
	public final void onCreate()
	{
		// Resigned employees are loaded through the dismission detail endpoint with
		// EmployeeInfoCallback2 instead of loadEmployee.
		if( this.resign )
		{
			this.view.showLoadingDialog();

			ShopShareApi shopShareService = HttpEngine.getInstance().getService( ShopShareApi.class );
			HttpRequest dimissionDetail = shopShareService.getDimissionDetail( this.employeeId );

			HttpEngine.getInstance().request( dimissionDetail,new EmployeeInfoCallback2( this ) );
		}
		else
		{
			loadEmployee();
		}

		// The comparisons call equals on the literal, so a null type (no "type" extra) matches
		// nothing and no exception is thrown.
		if( "tech".equals( this.employeeType ) )
		{
			ShopShareApi shopShareService = HttpEngine.getInstance().getService( ShopShareApi.class );
			HttpRequest serviceList = shopShareService.getServiceList( this.employeeId );

			HttpEngine.getInstance().request( serviceList,new ProjectListCallback( this ) );
		}
		// A "tech" employee matches both checks and so gets both the service list request and the
		// album request.
		if( "tech".equals( this.employeeType ) || "bellmgr".equals( this.employeeType ) || "floor".equals( this.employeeType ) )
		{
			loadServiceProjects();
		}
	}

	public final void addTechImage( String str )
	{
		this.view.showLoadingDialog();

		// The request body carries only the employee id as "techId" and the given string as
		// "image".
		HashMap hashMap = new HashMap();
		hashMap.put( "techId",this.employeeId );
		hashMap.put( "image",str );

		RequestBody body = HttpParamUtil.createBody( hashMap );
		HttpRequest createAlbum = HttpEngine.getInstance().getService( ShopShareApi.class ).createAlbum( body );

		HttpEngine.getInstance().request( createAlbum,new HttpCallback( 0 )
		{
			@ Override
			public final void onSubscribeDirect( Disposable disposable )
			{
				EmployeeEditPresenter.this.addDisposable( disposable );
			}

			@ Override
			public final void onSuccess2( Object obj )
			{
				EmployeeEditPresenter.this.view.dismissLoading();
				EmployeeEditPresenter.this.view.showToast( "添加成功" );

				// After a successful add, the album list is fetched again so the view shows the
				// new image.
				EmployeeEditPresenter.this.loadServiceProjects();
			}

			@ Override
			public final void onFailure( ServerException serverException )
			{
				EmployeeEditPresenter.this.view.dismissLoading();
				EmployeeEditPresenter.handleError( EmployeeEditPresenter.this,serverException );
			}
		} );
	}

	public final void loadEmployee()
	{
		this.view.showLoadingDialog();

		ShopShareApi shopShareService = HttpEngine.getInstance().getService( ShopShareApi.class );
		HttpRequest employeeDetail = shopShareService.getEmployeeDetail( this.employeeId );

		HttpEngine.getInstance().request( employeeDetail,new HttpCallback<EmployeeInfo>( 0 )
		{
			@ Override
			public final void onSubscribeDirect( Disposable disposable )
			{
				EmployeeEditPresenter.this.addDisposable( disposable );
			}

			@ Override
			public final void onSuccess2( EmployeeInfo employeeInfo )
			{
				EmployeeEditPresenter.this.view.dismissLoading();

				// A null body is ignored, which leaves the employee field and the view unchanged.
				if( employeeInfo != null )
				{
					EmployeeEditPresenter.this.employee = employeeInfo;
					EmployeeEditPresenter.this.view.showEmployee( employeeInfo );
				}
			}

			@ Override
			public final void onFailure( ServerException serverException )
			{
				EmployeeEditPresenter.this.view.dismissLoading();
				EmployeeEditPresenter.handleError( EmployeeEditPresenter.this,serverException );
			}
		} );
	}

	/**
	 * Fetches the employee's album list and passes any non-null result to showBanners. There is no
	 * loading dialog here, so a failure only logs and shows a toast.
	 */
	public final void loadServiceProjects()
	{
		HttpRequest albumList = HttpEngine.getInstance().getService( ShopShareApi.class ).getAlbumList( this.employeeId );

		HttpEngine.getInstance().request( albumList,new HttpCallback<List<BannerInfo>>( 0 )
		{
			@ Override
			public final void onSubscribeDirect( Disposable disposable )
			{
				EmployeeEditPresenter.this.addDisposable( disposable );
			}

			@ Override
			public final void onSuccess2( List<BannerInfo> list )
			{
				if( list != null )
				{
					EmployeeEditPresenter.this.view.showBanners( list );
				}
			}

			@ Override
			public final void onFailure( ServerException serverException )
			{
				handleError( EmployeeEditPresenter.this,serverException );
			}
		} );
	}

	public final void updateEmployee( EmployeeInfo employeeInfo )
	{
		this.view.showLoadingDialog();

		HttpRequest saveEmployee = HttpEngine.getInstance().getService( ShopShareApi.class ).saveEmployee( employeeInfo );

		HttpEngine.getInstance().request( saveEmployee,new HttpCallback<Object>( 0 )
		{
			@ Override
			public final void onSubscribeDirect( Disposable disposable )
			{
				EmployeeEditPresenter.this.addDisposable( disposable );
			}

			@ Override
			public final void onSuccess2( Object obj )
			{
				EmployeeEditPresenter.this.view.dismissLoading();
				EmployeeEditPresenter.this.view.showToast( "修改成功" );
			}

			@ Override
			public final void onFailure( ServerException serverException )
			{
				EmployeeEditPresenter.this.view.dismissLoading();
				EmployeeEditPresenter.handleError( EmployeeEditPresenter.this,serverException );
				// After a failed save, the record is loaded again so that the view falls back to
				// the server's copy.
				EmployeeEditPresenter.this.loadEmployee();
			}
		} );
	}

	public final void updateAvatar( String avatar )
	{
		this.view.showLoadingDialog();

		// Only the id and avatar are set on a fresh EmployeeInfo sent to updateClub; on success,
		// loadEmployee reloads the full record.
		EmployeeInfo employeeInfo = new EmployeeInfo();
		employeeInfo.setId( this.employeeId );
		employeeInfo.setAvatar( avatar );

		ShopShareApi shopShareService = HttpEngine.getInstance().getService( ShopShareApi.class );
		HttpRequest updateClub = shopShareService.updateClub( employeeInfo );

		HttpEngine.getInstance().request( updateClub,new HttpCallback<Object>( 0 )
		{
			@ Override
			public final void onSubscribeDirect( Disposable disposable )
			{
				EmployeeEditPresenter.this.addDisposable( disposable );
			}

			@ Override
			public final void onSuccess2( Object obj )
			{
				EmployeeEditPresenter.this.view.dismissLoading();
				EmployeeEditPresenter.this.view.showToast( "头像更改成功" );
				EmployeeEditPresenter.this.loadEmployee();
			}

			@ Override
			public final void onFailure( ServerException serverException )
			{
				EmployeeEditPresenter.this.view.dismissLoading();
				EmployeeEditPresenter.handleError( EmployeeEditPresenter.this,serverException );
			}
		} );
	}

	public final void openEditor( String str )
	{
		if( this.employee == null )
		{
			return;
		}

		// Stamps the current type onto the stored employee before that object is put into any
		// Intent.
		this.employee.setRoleType( this.employeeType );

		// "pwd", "specialty" and "service" each open a dedicated screen. Any other key, including
		// null, opens UpdateEmployeeActivity with the key as its "type" extra.
		if( "pwd".equals( str ) )
		{
			Context context = getContext();
			EmployeeInfo info = this.employee;

			Intent intent = new Intent( context,UpdatePwdActivity.class );
			intent.putExtra( "employee",info );

			// The context is cast to Activity, so the presenter must be built with an Activity
			// context.
			AppUtils.startActivityForResultAnim( ( Activity ) context,intent );
			return;
		}

		if( "specialty".equals( str ) )
		{
			Context context = getContext();
			EmployeeInfo info = this.employee;

			Intent intent = new Intent( context,UpdateSpecialtyActivity.class );
			intent.putExtra( "employee",info );

			AppUtils.startActivityForResultAnim( ( Activity ) context,intent );
			return;
		}

		if( "service".equals( str ) )
		{
			UpdateServiceProjectActivity.launch( getContext(),this.employee,this.serviceProjects );
			return;
		}

		Context context = getContext();
		EmployeeInfo info = this.employee;

		Intent intent = new Intent( context,UpdateEmployeeActivity.class );
		intent.putExtra( "type",str );
		intent.putExtra( "employee",info );

		AppUtils.startActivityForResultAnim( ( Activity ) context,intent );
	}

	/**
	 * Shared failure path for every callback here: logs the localized message at priority 6 and
	 * shows it as a toast.
	 */
	public static void handleError( EmployeeEditPresenter employeeEditPresenter,ServerException serverException )
	{
		String message = serverException.getLocalizedMessage();
		Logger2.log( 6,employeeEditPresenter.tag,message );
		employeeEditPresenter.view.showToast( serverException.getLocalizedMessage() );
	}
}
