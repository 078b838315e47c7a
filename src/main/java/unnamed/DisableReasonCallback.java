/*
 * Finishes an edit of a disable reason. On success it hides loading, shows a toast, returns the
 * remark given to the constructor through setResult and closes the activity. On failure it hides
 * loading and shows the error.
 */
package unnamed;

import android.content.Intent;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.room.EditDisableReasonActivity;

public final class DisableReasonCallback extends HttpCallback
{
	public final EditDisableReasonActivity activity;

	public final String remark;

	public DisableReasonCallback( EditDisableReasonActivity activity,String remark )
	{
		super( 0 );
		this.activity = activity;
		this.remark = remark;
	}

	@ Override
	public final void onSuccess2( Object obj )
	{
		String newRemark = this.remark;

		EditDisableReasonActivity editDisableReasonActivity = this.activity;

		editDisableReasonActivity.dismissLoading();
		ToastUtils.showToast( "更改成功" );

		Intent intent = new Intent();
		intent.putExtra( "remark", newRemark );

		// Callers must check result code 9898 and read the "remark" extra; the value comes from
		// the constructor, not from the response body.
		editDisableReasonActivity.setResult( 9898,intent );
		editDisableReasonActivity.exitWithAnimation();
	}

	@ Override
	public final void onFailure( ServerException serverException )
	{
		EditDisableReasonActivity editDisableReasonActivity = this.activity;
		editDisableReasonActivity.dismissLoading();
		editDisableReasonActivity.showError( serverException );
	}
}
